/*
 * Runs the Bluetooth setup screen. On creation it reads the Wi-Fi SSID and password from the
 * activity's AddCameraViewModel and the "bleDeviceDid" extra, and closes itself if any of them is
 * empty. Otherwise it passes them to AddCameraBleViewModel.config. On success that callback ends
 * the whole activity; on failure it logs the code and message. Scanning follows the fragment's
 * visibility: it starts in onStart and stops in onStop.
 */
package com.oblanor.jxlcam.ui.addCamera.ble;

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
import com.oblanor.jxlcam.databinding.AddCameraBleFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class AddCameraBleFragment extends BaseFragment {

    private AddCameraBleViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The early return leaves viewModel null, and onStart and onStop check for that before
        // using it.
        if (getActivity() == null || getActivity().getIntent() == null) {
            finish();
            return;
        }


        AddCameraViewModel addCameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);

        String ssid = addCameraViewModel.getWifiSsid();
        String pwd = addCameraViewModel.getWifiPwd();
        // addMode holds the "bleDeviceDid" extra, which config uses as the device name to match
        // during the search.
        String addMode = getActivity().getIntent().getStringExtra("bleDeviceDid");

        if (TextUtils.isEmpty(addMode) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            finish();
            return;
        }

        // Scoped to the fragment, so the scan and bind state ends with this fragment, unlike the
        // activity-scoped AddCameraViewModel.
        viewModel = new ViewModelProvider(this).get(AddCameraBleViewModel.class);
        viewModel.config(requireContext(), addMode, ssid, pwd, respRTCallback -> {
            if (respRTCallback.getSuccess()) {
                // The result can arrive after the fragment is detached, so the activity is checked
                // before it is finished.
                if (getActivity() == null) return;
                getActivity().finish();
            } else {
                LogUtils.e("code:" + respRTCallback.getCode() + " msg: " + respRTCallback.getMessage());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AddCameraBleFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.add_camera_ble_fragment, container, false);

        binding.setLifecycleOwner(this);

        binding.setVm(viewModel);

        binding.titleBar.setLeftOnClickListener(v -> {
            finish();
        });

        // Next closes the whole activity, while the title bar's back button only finishes this
        // fragment.
        binding.btnNext.setOnClickListener(v -> {
            if (getActivity() != null) getActivity().finish();
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) viewModel.startScan(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) viewModel.stopScan();
    }
}
