/*
 * Screen where the user enters a password for the current camera. onCreate takes the camera from
 * the activity-scoped CameraViewModel and configures its own CameraLoginUserViewModel with it,
 * plus a callback that closes the host activity. The title bar's right button passes the text
 * field's content to setCameraUser, which fires that callback, and the left button closes the
 * activity without saving. onCreateView binds the view model that onCreate set up, so it depends
 * on onCreate having completed.
 */
package com.oblanor.jxlcam.ui.camera.set.loginUser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraLoginUserBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.utils.RTSystemUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

/**
 * 类 描述 : 设备登录方式Fragment
 */

public class CameraLoginUserFragment extends BaseFragment {

    private CameraLoginUserViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            finish();
            return;
        }
        // The camera is shared through the activity's view models, so this screen works on the
        // camera chosen by the hosting screen; without one there is nothing to configure and the
        // fragment finishes.
        BaseCamera camera = new ViewModelProvider(getActivity()).get(CameraViewModel.class).getCamera();
        if (camera == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(CameraLoginUserViewModel.class);
        viewModel.config(camera, resp -> {
            // Only a successful response closes the host activity; any other response leaves the
            // screen open.
            if (!resp.getSuccess()) return;

            if (getActivity() == null) {
                return;
            }

            getActivity().finish();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCameraLoginUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_login_user, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.titleBar.setLeftOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }

            getActivity().finish();
        });
        binding.titleBar.setRightOnClickListener(v -> {
            if (getActivity() != null) {
                // Hides the soft keyboard before the password is handed on.
                RTSystemUtils.hintKeyBoard(getActivity());
            }
            // An empty field is dropped inside setCameraUser, so the callback never fires and the
            // screen stays open.
            viewModel.setCameraUser(binding.pwd.getText().toString());
        });
        return binding.getRoot();
    }
}
