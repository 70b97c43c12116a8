/*
 * Settings menu for the camera chosen in the activity-scoped CameraViewModel. onCreate gives that
 * camera to a fragment-scoped CameraSetMenuViewModel, and onCreateView binds it to the layout,
 * sending most buttons to other settings screens through the navigation graph. Reboot and reset
 * first ask for confirmation in a dialog, then show a loading dialog and call the view model. The
 * push switch is read in onStart through getPush and changed by the user through setPush, with the
 * view model's LiveData carrying the state to the layout.
 */
package com.oblanor.jxlcam.ui.camera.set.setMenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraSetMenuBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

/**
 * 类 描述 : 设备设置界面
 */

public class CameraSetMenuFragment extends BaseFragment {

    private CameraSetMenuViewModel viewModel = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no activity there is no shared CameraViewModel to read the camera from, so the
        // fragment finishes and stops setting up, leaving viewModel null.
        if (getActivity() == null) {
            finish();
            return;
        }

        BaseCamera camera = new ViewModelProvider(getActivity()).get(CameraViewModel.class).getCamera();
        if (camera == null) {
            finish();
            return;
        }

        // Scoped to this fragment, so the device handles and push state last as long as this menu
        // rather than the whole activity.
        viewModel = new ViewModelProvider(this).get(CameraSetMenuViewModel.class);
        viewModel.setCamera(camera);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCameraSetMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_set_menu, container, false);
        // Uses the view's lifecycle, so the binding's LiveData observers stop when the view is
        // destroyed, even if the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.titleBar.setLeftOnClickListener(v -> finish());
        // Each of these buttons moves to another settings screen through an action id, using the
        // navigation controller found from the clicked view; none of them passes arguments.
        binding.btnName.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraSetNameFragment));
        binding.btnWifi.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraSetWifiFragment));
        binding.btnWorkMode.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraSetWorkModeFragment));
        binding.shareCamera.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraShareFragment));
        binding.updateCamera.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_updateFragment2));
        binding.btnAlter.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraSetAlterFragment));
        binding.btnUser.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraUserFragment));
        binding.btnTf.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.action_cameraSetMenuFragment_to_cameraSetTFFragment));
        binding.btnReboot.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.reboot));
            builder.setMessage(getString(R.string.reboot_info));
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.btn_ok), (dialog, which) -> {
                dialog.dismiss();
                // Shows a loading dialog titled with the action and then sends the request; the
                // view model discards the device's reply.
                showLoadDialog(getString(R.string.reboot));
                viewModel.reboot();
            });
            // Cancel only closes the dialog and sends nothing to the camera.
            builder.setNeutralButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss());
            builder.show();
        });
        // Reset follows the same confirm, show loading, send request order as reboot, with its own
        // title and message.
        binding.btnReset.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.reset));
            builder.setMessage(getString(R.string.reset_info));
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.btn_ok), (dialog, which) -> {
                dialog.dismiss();
                showLoadDialog(getString(R.string.reset));
                viewModel.reset();
            });
            builder.setNeutralButton(getString(R.string.btn_cancel), (dialog, which) -> dialog.dismiss());
            builder.show();
        });

        binding.push.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only while the user touches the switch, so checked changes made
            // from code are ignored and do not call setPush again.
            if (!buttonView.isPressed()) return;
            viewModel.setPush(getContext(), isChecked);
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rereads the push state each time the fragment starts, so coming back from another
        // settings screen shows the current value.
        viewModel.getPush(getContext());
    }
}
