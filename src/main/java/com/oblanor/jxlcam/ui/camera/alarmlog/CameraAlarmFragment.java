/*
 * Shows the alarm log of the camera held by the activity's CameraViewModel. onCreate copies that
 * camera into a fragment-scoped CameraAlarmViewModel and only then builds the adapter, which
 * observes the alarms. onStart requests fresh alarm data from the device, and onStop marks every
 * listed alarm as read.
 */
package com.oblanor.jxlcam.ui.camera.alarmlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraAlarmBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

public class CameraAlarmFragment extends BaseFragment {
    private CameraAlarmViewModel viewModel = null;
    private CameraAlarmAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            finish();
            return;
        }

        CameraViewModel camViewModel = new ViewModelProvider(getActivity()).get(CameraViewModel.class);
        BaseCamera baseCamera = camViewModel.getCamera();
        if (getActivity() == null) {
            finish();
            return;
        }

        // Scoped to this fragment, so the alarm state goes away with the fragment, while the
        // camera itself comes from the activity-shared model.
        viewModel = new ViewModelProvider(CameraAlarmFragment.this).get(CameraAlarmViewModel.class);
        viewModel.setCamera(baseCamera);

        // Must follow setCamera, because the adapter constructor observes getRtAllarms, which is
        // null before a camera is set.
        adapter = new CameraAlarmAdapter(getContext(), viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCameraAlarmBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_alarm, container, false);
        // Lets LiveData used in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        binding.titleBar.setLeftOnClickListener(view -> finish());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.getCameraAlterInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.updateAlarm();
    }
}
