/*
 * Screen that changes the password of the camera held by the activity's shared CameraViewModel.
 * onCreate hands the camera to a CameraSetUserViewModel, which builds its request object from it.
 * The right title-bar button hides the keyboard and passes the three password fields to
 * setCameraUser. When the device reports success, the callback stores the new password on the
 * camera object and closes the whole host activity, not just this fragment.
 */
package com.oblanor.jxlcam.ui.camera.set.setUser;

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
import com.oblanor.jxlcam.databinding.FragmentCameraSetUserBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.utils.RTSystemUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

public class CameraSetUserFragment extends BaseFragment {

    private CameraSetUserViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity() == null){
            finish();
            return;
        }
        BaseCamera camera = new ViewModelProvider(getActivity()).get(CameraViewModel.class).getCamera();
        if(camera == null){
            finish();
            return;
        }

        // setCamera must run here, before any click, because setCameraUser does nothing while its
        // request object is unset.
        viewModel = new ViewModelProvider(this).get(CameraSetUserViewModel.class);
        viewModel.setCamera(camera);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentCameraSetUserBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_set_user,container,false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.titleBar.setLeftOnClickListener(v -> finish());
        binding.titleBar.setRightOnClickListener(v -> {

            if (getActivity() != null) {
                RTSystemUtils.hintKeyBoard(getActivity());
            }

            viewModel.setCameraUser(
                    getContext(),
                    binding.oldPassword.getText().toString(),
                    binding.newPassword.getText().toString(),
                    binding.checkPassword.getText().toString(),
                    resp -> {

                        // A failed response leaves the screen open with the fields as typed.
                        if (resp.getSuccess()) {
                            if (viewModel.camera != null) {
                                // Keeping the local copy in step matters because the model's
                                // checks compare the old-password field against
                                // camera.getPassword() on the next change.
                                viewModel.camera.setPassword(binding.newPassword.getText().toString());
                            }
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
            );
        });

        return binding.getRoot();
    }
}
