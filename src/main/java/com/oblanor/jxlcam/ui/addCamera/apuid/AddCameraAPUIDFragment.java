/*
 * Step of the add-camera flow where the phone joins the camera's own Wi-Fi access point and the
 * SSID becomes the camera UID. It reads the UID from its own view model and checks it. It then
 * stores the UID in the activity-scoped AddCameraViewModel and navigates to a check or login step
 * depending on that model's add mode. Opening Wi-Fi settings needs fine location permission and
 * GPS to be on, and once permission is granted the UID is read again. A guide highlighting the
 * Wi-Fi button is shown until the user dismisses it once.
 */
package com.oblanor.jxlcam.ui.addCamera.apuid;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.binioter.guideview.GuideBuilder;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraApUidFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.oblanor.jxlcam.utils.GpsUtil;
import com.oblanor.jxlcam.utils.RTPermissionsManage;
import com.oblanor.jxlcam.utils.guidTip.GuideViewDemoComponent;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.dormenix.rtbasemodel.base.BaseFragment;
import com.dormenix.rtbasemodel.utils.SharedPreferencesUtils;
import com.dormenix.rtbasemodel.utils.UiUtils;

public class AddCameraAPUIDFragment extends BaseFragment<AddCameraAPUIDViewModel, AddCameraApUidFragmentBinding> {

    /**
     * Request code that onRequestPermissionsResult matches on.
     */
    private static final int PERMISSION_REQUESTCODE = 1110;

    /**
     * Read for the add mode, and written with the chosen uid when Next is pressed.
     */
    private AddCameraViewModel addCameraViewModel;

    @Override
    protected AddCameraApUidFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return (AddCameraApUidFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.add_camera_ap_uid_fragment, container, false);
    }

    @Override
    public AddCameraAPUIDViewModel initViewModel() {
        return new ViewModelProvider(this).get(AddCameraAPUIDViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so the uid set here is still there
        // after navigating to the next fragment.
        addCameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.setViewModel(mViewModel);

        mBinding.titleBar.setLeftOnClickListener((v -> {
            finish();
        }));

        mBinding.btnToWifi.setOnClickListener(view -> {
            // Permission is requested first and this click returns. After the grant, the user must
            // press the button again to reach settings.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUESTCODE);
                return;
            }
            // With GPS off, openGPS is called and the click again returns without opening
            // settings.
            if(!GpsUtil.isOPen(getContext())){
                GpsUtil.openGPS(getContext(), null);
                return;
            }
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });

        mBinding.btnNext.setOnClickListener((view -> {
            String uid = mViewModel.getUid().getValue();
            // The view model sets an empty uid when the current Wi-Fi is not accepted as a camera
            // access point.
            if(TextUtils.isEmpty(uid)){
                Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.ssid_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // Restricted uids are rejected before they reach the shared view model.
            if(RTUidUtils.isRestrictedUid(getContext(), uid)){
                Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.invalid_id), Toast.LENGTH_SHORT).show();
                return;
            }
            addCameraViewModel.setUid(uid);

            // AP0 goes to the check step and AP1 to login. Any other mode stores the uid but does
            // not navigate.
            if("AP0".equals(addCameraViewModel.getAddMode())) {
                Navigation.findNavController(view).navigate(R.id.action_addCameraAPUIDFragment_to_addCameraCheckFragment);
            } else if ("AP1".equals(addCameraViewModel.getAddMode())) {
                Navigation.findNavController(view).navigate(R.id.action_addCameraAPUIDFragment_to_addCameraLoginFragment);
            }
        }));

        // Posted so the guide is built after the button has been laid out and can be highlighted.
        mBinding.btnToWifi.post(() -> {
            showSwitchApTip(getContext());
        });

    }

    private void showSwitchApTip(Context context) {
        if(context ==null) return;
        // The preference is cleared in onDismiss, so the guide keeps appearing until the user
        // dismisses it once.
        if(!SharedPreferencesUtils.getAddAPTipShow(context)) return;

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mBinding.btnToWifi)
                .setAlpha(150)
                .setHighTargetCorner( UiUtils.dip2px(context, 2))
                .setHighTargetPadding(UiUtils.dip2px(context, 4))
                .setOutsideTouchable(false)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                        SharedPreferencesUtils.setAddAPTipShow(context, false);
                    }
                });
        builder.addComponent(new GuideViewDemoComponent(getString(R.string.switch_uid)));
        builder.createGuide().show(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if(requestCode == PERMISSION_REQUESTCODE) {
            // On grant, the uid is read again now that the SSID lookup has location access.
            RTPermissionsManage.RTPermissionsResult(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.location_permission_msg), (isOK) -> {
                if(isOK) {
                    mViewModel.getUID(getContext());
                }
            });
        }
    }

}
