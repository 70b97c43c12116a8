/*
 * Screen that renames the camera held by the activity's shared CameraViewModel. onCreate fetches
 * that camera and hands it to a CameraSetNameViewModel with a callback that closes the screen on
 * success. onCreateView binds the layout to that model, and its right title-bar button hides the
 * keyboard and passes the typed text to setCameraName, so onCreate must have set the model before
 * the view is bound.
 */
package com.oblanor.jxlcam.ui.camera.set.setName;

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
import com.oblanor.jxlcam.databinding.FragmentCameraSetNameBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.utils.RTSystemUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

public class CameraSetNameFragment extends BaseFragment {

    private CameraSetNameViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Without a host activity there is no shared camera to edit, so the screen closes before
        // any model exists.
        if(getActivity() == null){
            finish();
            return;
        }
        BaseCamera camera = new ViewModelProvider(getActivity()).get(CameraViewModel.class).getCamera();
        if(camera == null){
            finish();
            return;
        }

        // Scoped to this fragment, while the camera comes from the activity-scoped model, so the
        // name model lives only as long as this screen.
        viewModel = new ViewModelProvider(this).get(CameraSetNameViewModel.class);
        viewModel.config(camera, resp -> {
            // A failed response leaves the screen open; only success closes it.
            if(resp.getSuccess()){
                finish();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentCameraSetNameBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_set_name,container,false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.titleBar.setLeftOnClickListener(v -> finish());
        binding.titleBar.setRightOnClickListener(v -> {
            if (getActivity() != null) {
                RTSystemUtils.hintKeyBoard(getActivity());
            }
            viewModel.setCameraName(binding.name.getText().toString());
        });
        return binding.getRoot();
    }


}
