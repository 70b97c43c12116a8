/*
 * Shows a camera's device-ID QR code and lets the user share it or save it to public storage.
 * onCreate takes the camera from the activity-scoped CameraViewModel and hands it to a
 * fragment-scoped CameraShareViewModel. onStart asks that model to build the QR bitmap and its
 * file, and onCreateView binds the bitmap LiveData to the image view. The share and save buttons
 * both act on the file held in the model's shareFile LiveData, so they do nothing until that file
 * has been produced.
 */
package com.oblanor.jxlcam.ui.camera.set.share;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraShareBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.utils.RTPermissionsManage;

public class CameraShareFragment extends BaseFragment
{
    private CameraShareViewModel viewModel = null;
    /**
     * Only permission results carrying this request code lead to the deferred save in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUESTCODE = 1100;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // With no host activity, or no camera selected in the shared model, the fragment closes
        // and returns before viewModel is created.
        if(getActivity() == null)
        {
            this.finish();
            return;
        }
        // Scoped to the activity, so the camera chosen on earlier screens is the one shown here.
        CameraViewModel model = new ViewModelProvider(getActivity()).get(CameraViewModel.class);
        if(model.getCamera() == null)
        {
            this.finish();
            return;
        }

        // Scoped to this fragment, so the QR state survives configuration changes but not leaving
        // the screen.
        this.viewModel = new ViewModelProvider(this).get(CameraShareViewModel.class);
        this.viewModel.setCamera(model.getCamera());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final FragmentCameraShareBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_share, container, false);

        binding.setLifecycleOwner(this);
        binding.setViewModel(this.viewModel);

        binding.titleBar.setLeftOnClickListener(view -> {
            finish();
        });

        binding.btnShare.setOnClickListener(view -> {
            this.viewModel.shareCameraQrImage(getContext(), this.viewModel.getShareFile().getValue());
        });

        binding.btnSave.setOnClickListener(view -> {
            // Up to API 32 the legacy storage permission is checked first; when that check returns
            // false, no save happens here and onRequestPermissionsResult saves instead once the
            // permission is granted.
            if((Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2))
            {
                boolean flag = RTPermissionsManage.writeExternalStoragePermissionDialog(getActivity());
                if(!flag)
                {
                    return;
                }
            }

            this.viewModel.saveImage2Public(getContext(), this.viewModel.getShareFile().getValue());
        });


        // Observed with the view lifecycle owner so the observer goes away with the view; null
        // values are skipped and the previous image stays.
        this.viewModel.getBitmapQr().observe(getViewLifecycleOwner(), bitmap -> {
            if(bitmap == null) return;
            binding.ivQr.setImageBitmap(bitmap);
        });


        return binding.getRoot();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PERMISSION_REQUESTCODE)
        {
            // Runs the same save as the button, but only when the write permission ends up
            // granted.
            RTPermissionsManage.RTPermissionsResult(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.read_storage_permission_msg),
                    (grant) -> {
                        if (grant)
                        {
                            this.viewModel.saveImage2Public(getContext(), this.viewModel.getShareFile().getValue());
                        }
                    });
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, so the QR image and its file are rebuilt each time the screen
        // becomes visible again.
        this.viewModel.createQrcode();
    }
}
