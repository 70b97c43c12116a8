/*
 * Shows a QR code built from the Wi-Fi name and password held by the activity-scoped
 * AddCameraViewModel, and lets the user go on to register the camera. onCreate takes that shared
 * view model from the host activity and a fragment-scoped view model for this screen. onCreateView
 * binds the layout, wires the buttons and asks the screen view model to render the QR bitmap. An
 * earlier screen must have set the Wi-Fi values on the shared view model before this view is
 * created.
 */
package com.oblanor.jxlcam.ui.addCamera.qrCode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AddCameraQrCodeFragmentBinding;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;

public class AddCameraQrCodeFragment extends BaseFragment {

    private AddCameraViewModel cameraViewModel  =  null;

    private AddCameraQrCodeViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from ViewModelProvider. Without a host activity there is no shared
        // view model to read, so the fragment closes instead.
        if (getActivity() == null) {
            finish();
        } else {
            // This is scoped to the activity, so it is the same instance on which
            // AddCameraRouterSsidFragment stored the Wi-Fi name, password and add mode.
            cameraViewModel = new ViewModelProvider(getActivity()).get(AddCameraViewModel.class);
            viewModel = new ViewModelProvider(this).get(AddCameraQrCodeViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        AddCameraQrCodeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.add_camera_qr_code_fragment, container, false);

        // Setting a lifecycle owner lets bound LiveData, such as the view model's check box,
        // update the layout while this fragment is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.titleBar.setLeftOnClickListener(view -> {
            this.finish();
        });

        binding.btnNext.setOnClickListener(view -> {
            if (getActivity() == null) {
                return;
            }
            // Registers the camera with the uid from the shared view model. The callback closes
            // the host activity only when the response reports success.
            cameraViewModel.addCameraToMySQL(requireActivity(), cameraViewModel.getUid(), "admin", "camera", resp ->{
                if (resp.getSuccess()) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } );
            // The host activity is closed right after the request is started, without waiting for
            // its reply.
            getActivity().finish();
        });

        // The QR code is requested each time the view is created. The image is set only on
        // success, so on failure the image view keeps what the layout gives it.
        viewModel.getQr(cameraViewModel.getWifiSsid(), cameraViewModel.getWifiPwd(), resp -> {
            if (resp.getSuccess()) {
                binding.ivQr.setImageBitmap(resp.getData());
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the check box is reset to false each time the screen becomes
        // visible again.
        viewModel.setCheckBox();
    }

}
