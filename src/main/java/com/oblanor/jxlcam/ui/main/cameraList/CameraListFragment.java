/*
 * Shows the camera list screen: saved cameras, with a feed ad, in one list and nearby BLE devices
 * in another. It also has buttons to refresh, open system Wi-Fi settings, add a camera and act on
 * a camera reached in AP mode. The two adapters are created in onCreate, attached when initBinding
 * builds the view, and refilled by LiveData observers registered in onViewStateRestored. Once BLE
 * and location permissions are granted, in onStart or later in onRequestPermissionsResult, the
 * fragment shows the BLE layout, starts scanning and logs in to an AP camera if the view model
 * finds one. onStop stops the scan.
 */
package com.oblanor.jxlcam.ui.main.cameraList;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ad.AdManage;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraListBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraFragmentActivity;
import com.oblanor.jxlcam.ui.camera.CameraFragmentActivity;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import java.util.ArrayList;
import java.util.List;

public class CameraListFragment extends BaseFragment<CameraListViewModel, FragmentCameraListBinding> {

    /**
     * Holds camera rows and the feed ad; its ad listeners are handed to AdManage in onCreate.
     */
    private CameraListItemAdater adater;
    private CameraListBleAdapter bleAdater;

    @Override
    protected FragmentCameraListBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentCameraListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_list, container, false);
        // The adapters assigned here come from onCreate, so they must exist before the binding is
        // built.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adater);
        binding.bleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.bleRecyclerView.setAdapter(bleAdater);
        binding.btnRefresh.setOnClickListener(v -> mViewModel.btn_refresh());
        binding.btnAp.setOnClickListener(v -> {
            if (getContext() == null || getActivity() == null) return;
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        });
        // Closing only hides the BLE layout; onStart sets it visible again while permissions are
        // granted.
        binding.btnCloseBleLayout.setOnClickListener(v -> mViewModel.model.isBleLayoutShow.setValue(false));
        binding.btnAdd.setOnClickListener(v -> {
            // The add flow proceeds only when the permission check returns true. The AP camera is
            // logged out first, then the add menu opens.
            if (!RTPermissionsManage.BleLocationPermissionsDialog(CameraListFragment.this)) return;
            mViewModel.logoutAPCamera();
            Intent intent = new Intent(getActivity(), AddCameraFragmentActivity.class);
            intent.putExtra("fragmentId", R.id.addCameraMenuFragment);
            startActivity(intent);
        });
        binding.btnAddHome.setOnClickListener(v -> {
            // Same flow as btnAdd; keep the two in step.
            if (!RTPermissionsManage.BleLocationPermissionsDialog(CameraListFragment.this)) return;
            mViewModel.logoutAPCamera();
            Intent intent = new Intent(getActivity(), AddCameraFragmentActivity.class);
            intent.putExtra("fragmentId", R.id.addCameraMenuFragment);
            startActivity(intent);
        });
        binding.btnLiveplay.setOnClickListener(v -> {
            BaseCamera camera = (BaseCamera) v.getTag();
            if (getContext() == null) return;
            // The camera comes from the button's tag. A missing tag or a camera not in state 2
            // gives the device_not_on_live toast instead.
            if (camera != null && camera.checkCameraState(2)) {
                Intent intent = new Intent(getContext(), CameraFragmentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isAPMOdel", true);
                intent.putExtra("BaseCamera", camera.getUid());
                intent.putExtra("fragmentId", R.id.cameraLivePlayFragment);
                startActivity(intent);
            } else {
                Toast.makeText(getContext().getApplicationContext(),
                        getContext().getResources().getString(R.string.device_not_on_live),
                        Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnSetWifi.setOnClickListener(v -> {
            BaseCamera camera = (BaseCamera) v.getTag();
            if (getContext() == null) return;
            // Same tag and state 2 check as live play; on success the Wi-Fi setup fragment opens
            // for this uid.
            if (camera != null && camera.checkCameraState(2)) {
                Intent intent = new Intent(getActivity(), AddCameraFragmentActivity.class);
                intent.putExtra("fragmentId", R.id.addCameraSetWifiFragment);
                intent.putExtra("uid", camera.getUid());
                startActivity(intent);
            } else {
                Toast.makeText(getContext().getApplicationContext(),
                        getContext().getResources().getString(R.string.device_not_on_live),
                        Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnBleLocationPermissions.setOnClickListener(view -> {
            // The button hides before the request; onStart shows it again while permissions are
            // still missing.
            mBinding.btnBleLocationPermissions.setVisibility(View.GONE);
            RTPermissionsManage.BleLocationPermissionsDialog(this);
        });
        binding.setModel(mViewModel.model);
        return binding;
    }

    @Override
    public CameraListViewModel initViewModel() {
        return new ViewModelProvider(this).get(CameraListViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context passed here is cast to LifecycleOwner inside both adapters.
        adater = new CameraListItemAdater(getContext());
        bleAdater = new CameraListBleAdapter(getContext());
        // The ad manager receives the adapter's add and remove listeners, which insert or drop the
        // feed ad row.
        if (adater != null && getActivity() != null) {
            AdManage.getInstance().initFeedAd(getActivity(), "camera", adater.addAdlistener, adater.removeAdlistener);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are added again with each new view. A null list is replaced by an empty one so the
        // adapter clears. The raw List type matches the camera adapter's Object items.
        mViewModel.model.cameras.observe(getViewLifecycleOwner(), cameras -> {
            List items = cameras == null ? new ArrayList<>() : cameras;
            adater.onRefreshData(items);
        });
        mViewModel.model.bleDevices.observe(getViewLifecycleOwner(), bleDevices -> {
            List items = bleDevices == null ? new ArrayList<>() : bleDevices;
            bleAdater.onRefreshData(items);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ads are loaded only when CameraManage holds at least one camera.
        if (CameraManage.getInstance().size() > 0) {
            AdManage.getInstance().loadInteractAd(getActivity(), "camera");
            AdManage.getInstance().loadFeedAd("camera");
        }

        // When permissions are granted, the permission button hides, the BLE layout shows and
        // scanning starts. isAPModel is set from whether getApUid finds an AP camera, and the
        // fragment logs in to that camera when one is found. When they are not granted, the button
        // shows so the user can request again.
        if (RTPermissionsManage.checkBleLocationPermissions(getActivity())) {
            mBinding.btnBleLocationPermissions.setVisibility(View.GONE);
            mViewModel.model.isBleLayoutShow.setValue(true);
            mViewModel.startScanBle();
            String apUid = mViewModel.getApUid(getActivity());
            mViewModel.model.isAPModel.setValue(apUid != null);
            if (apUid != null) {
                mViewModel.loginAPCamera(apUid);
            }
        } else {
            mBinding.btnBleLocationPermissions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startScanBle, so scanning stops whenever the fragment leaves the started
        // state.
        mViewModel.stopScanBle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Repeats the granted branch of onStart after the user answers the permission request.
        // BleLocationPermissionsDialog is called again and must return true before anything runs.
        if (requestCode == RTPermissionsManage.bleLocationPermission &&
                RTPermissionsManage.BleLocationPermissionsDialog(this)) {
            mBinding.btnBleLocationPermissions.setVisibility(View.GONE);
            mViewModel.model.isBleLayoutShow.setValue(true);
            mViewModel.startScanBle();
            String apUid = mViewModel.getApUid(getActivity());
            mViewModel.model.isAPModel.setValue(apUid != null);
            if (apUid != null) {
                mViewModel.loginAPCamera(apUid);
            }
        }
    }
}
