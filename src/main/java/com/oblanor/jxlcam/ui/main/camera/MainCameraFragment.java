/*
 * Shows the camera screen as two lists, and opens Wi-Fi settings, the add-camera flow, live play
 * or Wi-Fi setup from its buttons. The first list holds saved cameras, fed from the view model's
 * camera LiveData through MainCameraItemAdater. The second holds Bluetooth devices, fed from the
 * view model's bleDevices through MainCameraItemBleAdapter. onCreate builds the adapters and the
 * view model, onCreateView attaches them to the inflated binding, and onViewStateRestored
 * subscribes the lists to the LiveData. BLE search starts in onStart, or later from the permission
 * result, once the permission check passes, and it stops in onStop.
 */
package com.oblanor.jxlcam.ui.main.camera;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.MainCameraFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtp2pcore.core.SearchBleDevice;

import java.util.ArrayList;
import java.util.List;

public class MainCameraFragment extends BaseFragment {

    private MainCameraFragmentBinding binding = null;//通过databingding获取跟页面对象

    private MainCameraViewModel viewModel = null;

    private MainCameraItemAdater adater;//RecyclerView绑定数据的adater

    /**
     * Adapter for the BLE search results shown in bleRecyclerView.
     */
    private MainCameraItemBleAdapter bleAdater;

    //fragment虚拟的"构造方法"
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are created here, before any view exists, so the ad setup below can pass
        // their callbacks, and so the same instances are reattached each time onCreateView builds
        // a new view.
        adater = new MainCameraItemAdater(getContext());
        bleAdater = new MainCameraItemBleAdapter(getContext());
        //广告
        if(adater != null && getActivity() != null) {
            // Hands the adapter's add and remove callbacks to the ad manager so a feed ad can be
            // inserted at the top of the camera list and taken out again; "camera" is the same key
            // onStart uses when loading ads.
            AdManage.getInstance().initFeedAd(getActivity(), "camera", adater.addAdlistener,adater.removeAdlistener);
        }
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives the
        // fragment's view and each new binding gets the same instance.
        viewModel = new ViewModelProvider(this).get(MainCameraViewModel.class);
    }

    //fragment创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_camera_fragment, container, false);
        // With the view lifecycle owner, LiveData used by the layout updates the views only while
        // this view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVm(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//定义布局方向
        binding.recyclerView.setAdapter(adater);
        binding.bleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//定义ble布局
        binding.bleRecyclerView.setAdapter(bleAdater);
        binding.btnRefresh.setOnClickListener(v -> viewModel.btn_refresh());
        binding.btnAp.setOnClickListener(v -> {
            if (getContext() == null || getActivity() == null) {
                return;
            }
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
        binding.btnCloseBleLayout.setOnClickListener(v -> viewModel.isBleLayoutShow.setValue(false));
        binding.btnAdd.setOnClickListener(v -> {
            // The helper's boolean gates the action: when it returns false the click ends here and
            // the add flow is not opened.
            if (!RTPermissionsManage.BleLocationPermissionsDialog(this)) {
                return;
            }

            viewModel.logoutAPCamera();

            Intent intent = new Intent(getActivity(), AddCameraActivity.class);
            intent.putExtra("fragmentId", R.id.addCameraMenuFragment);
            startActivity(intent);
        });
        // Same steps as btnAdd: both buttons lead to the add-camera menu.
        binding.btnAddHome.setOnClickListener(v -> {
            if (!RTPermissionsManage.BleLocationPermissionsDialog(this)) {
                return;
            }

            viewModel.logoutAPCamera();

            Intent intent = new Intent(getActivity(), AddCameraActivity.class);
            intent.putExtra("fragmentId", R.id.addCameraMenuFragment);
            startActivity(intent);
        });
        binding.btnLiveplay.setOnClickListener(v -> {
            // The camera comes from the button's tag; a null tag or a camera that is not in state
            // 2 shows the "not on live" toast instead of opening the page.
            BaseCamera camera = (BaseCamera) v.getTag();
            if (getContext() == null) {
                return;
            }
            if (camera == null || !camera.checkCameraState(2)) {
                Toast.makeText(getContext().getApplicationContext(), getContext().getResources().getString(R.string.device_not_on_live), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the camera uid is sent, under "BaseCamera", with isAPMOdel set to true.
            intent.putExtra("isAPMOdel", true);
            intent.putExtra("BaseCamera", camera.getUid());
            intent.putExtra("fragmentId", R.id.cameraLivePlayFragment);
            startActivity(intent);
        });
        binding.btnSetWifi.setOnClickListener(v -> {
            BaseCamera camera = (BaseCamera) v.getTag();
            if (getContext() == null) {
                return;
            }
            if (camera == null || !camera.checkCameraState(2)) {
                Toast.makeText(getContext().getApplicationContext(), getContext().getResources().getString(R.string.device_not_on_live), Toast.LENGTH_SHORT).show();
                return;
            }
            // Wi-Fi setup passes the uid under the key "uid", not "BaseCamera".
            Intent intent = new Intent(getActivity(), AddCameraActivity.class);
            intent.putExtra("fragmentId", R.id.addCameraSetWifiFragment);
            intent.putExtra("uid", camera.getUid());
            startActivity(intent);
        });

        binding.btnBleLocationPermissions.setOnClickListener(v -> {
            // The result is ignored here; when a permission request completes,
            // onRequestPermissionsResult hides this button and starts the search.
            RTPermissionsManage.BleLocationPermissionsDialog(this);
        });

        return binding.getRoot();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again for each new view; a null list becomes an empty one, so the
        // adapter is cleared instead of left stale.
        viewModel.getCameras().observe(getViewLifecycleOwner(), baseCameras -> {
            if (baseCameras == null) {
                baseCameras = new ArrayList<>();
            }
            adater.onRefresh(baseCameras);
        });
        viewModel.bleDevices.observe(getViewLifecycleOwner(), new Observer<List<SearchBleDevice.BleDevice>>() {
            @Override
            public void onChanged(List<SearchBleDevice.BleDevice> bleDevices) {
                if(bleDevices == null) {
                    bleDevices = new ArrayList<>();
                }
                bleAdater.onRefreshData(bleDevices);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ads are loaded only when at least one camera is stored.
        if (CameraManage.getInstance().size() > 0) {
            AdManage.getInstance().loadInteractAd(getActivity(), "camera");
            AdManage.getInstance().loadFeedAd("camera");
        }
        // When permission is granted, the request button is hidden and searching starts; otherwise
        // the button is shown so the user can ask again.
        if(RTPermissionsManage.checkBleLocationPermissions(getActivity())) {
            binding.btnBleLocationPermissions.setVisibility(View.GONE);
            viewModel.startSearch(getContext());
        } else {
            binding.btnBleLocationPermissions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with startSearch in onStart, so searching runs only while the fragment is started.
        viewModel.stopSearch();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RTPermissionsManage.bleLocationPermission:
                // Checks again with the same helper and starts the search only if it now returns
                // true; other request codes are ignored.
                if(RTPermissionsManage.BleLocationPermissionsDialog(this)) {
                    binding.btnBleLocationPermissions.setVisibility(View.GONE);
                    viewModel.startSearch(getContext());
                }
                break;
        }
    }
}
