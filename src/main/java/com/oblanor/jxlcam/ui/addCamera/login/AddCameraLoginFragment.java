/*
 * Shows the login step for the camera held by the activity-scoped AddCameraViewModel.
 * onViewCreated attaches a net-status listener to that camera and then asks the view model to log
 * in. When the camera reports status 2, the listener sends the phone's timezone and navigates to
 * the Wi-Fi setup screen on the UI thread. onDestroyView detaches the listener.
 */
package com.oblanor.jxlcam.ui.addCamera.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.AddCameraLoginFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class AddCameraLoginFragment extends BaseFragment<AddCameraLoginViewModel, AddCameraLoginFragmentBinding> {


    AddCameraViewModel cameraViewModel;

    @Override
    protected AddCameraLoginFragmentBinding initBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.add_camera_login_fragment, container, false);
    }

    @Override
    protected AddCameraLoginViewModel initViewModel() {
        return new ViewModelProvider(this).get(AddCameraLoginViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so this fragment works on the same camera that other screens of the
        // activity see.
        cameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.titleBar.setLeftOnClickListener(v -> {
            finish();
        });
        // Registered before config() calls login(), so statuses produced by that login reach this
        // listener.
        cameraViewModel.getCamera().setOnCameraNetStatusListener(baseNetStatus -> {
            if (baseNetStatus == null) {
                return;
            }
            // status 2: camera connected
            if (!baseNetStatus.check(2)) {
                return;
            }
            mViewModel.setZone(cameraViewModel.getCamera());

            if (getActivity() != null) {
                // Navigation has to run on the main thread; the view check covers a view destroyed
                // before the posted task runs.
                getActivity().runOnUiThread(() -> {
                    if (getView() == null) {
                        return;
                    }
                    Navigation.findNavController(getView()).navigate(R.id.action_addCameraLoginFragment_to_addCameraSetWifiFragment);
                });

            }
        });
        mViewModel.config(cameraViewModel.getCamera());
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so later camera callbacks no longer navigate from
        // this fragment.
        cameraViewModel.getCamera().setOnCameraNetStatusListener(null);
        super.onDestroyView();
    }
}
