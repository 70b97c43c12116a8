/*
 * Screen that shows and toggles the low-power work mode of a camera. Unlike the other settings
 * screens it reads the camera uid from the activity intent's "BaseCamera" extra rather than from a
 * shared model. It builds its view model from that uid, re-reads the mode each time it starts, and
 * forwards every switch change to setCameraWorkMode.
 */
package com.oblanor.jxlcam.ui.camera.set.setWorkMode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraSetWorkModeBinding;

public class CameraSetWorkModeFragment extends BaseFragment {


    private CameraSetWorkModeViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity() == null){
            finish();
            return;
        }

        // A missing or empty extra closes the screen before the model is created.
        String uid = getActivity().getIntent().getStringExtra("BaseCamera");
        if(TextUtils.isEmpty(uid)){
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(CameraSetWorkModeViewModel.class);
        viewModel.init(uid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentCameraSetWorkModeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_set_work_mode,container,false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.titleBar.setLeftOnClickListener(v -> finish());
        // The model ignores a value equal to the one it already holds, so only a real change sends
        // a request.
        binding.lowPower.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.setCameraWorkMode(isChecked));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        viewModel.getCameraWorkMode();
    }
}
