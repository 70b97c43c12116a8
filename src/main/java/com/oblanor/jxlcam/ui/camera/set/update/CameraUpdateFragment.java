/*
 * Hosts the firmware-update screen for the camera chosen in the activity-scoped CameraViewModel.
 * onCreate passes that camera to a fragment-scoped CameraUpdateViewModel, and the binding exposes
 * the model to the layout. onStart asks the model to check the server for a newer version.
 * onResume creates an RTFileHttpServer and onPause stops it, so the server exists only while the
 * fragment is in the foreground.
 */
package com.oblanor.jxlcam.ui.camera.set.update;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.FragmentCameraSetUpdateBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.oblanor.jxlcam.utils.http.webserver.RTFileHttpServer;

import java.io.IOException;

public class CameraUpdateFragment extends BaseFragment
{
    private CameraUpdateViewModel viewModel = null;

    /**
     * Null while the fragment is paused, and also when creating the server failed.
     */
    private RTFileHttpServer rtFileHttpServer = null;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without a host activity or a selected camera the fragment closes and returns before
        // viewModel is created.
        if(getActivity() == null)
        {
            this.finish();
            return;
        }
        CameraViewModel model = new ViewModelProvider(getActivity()).get(CameraViewModel.class);
        if(model.getCamera() == null)
        {
            this.finish();
            return;
        }

        this.viewModel = new ViewModelProvider(this).get(CameraUpdateViewModel.class);
        this.viewModel.setCamera(model.getCamera());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final FragmentCameraSetUpdateBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_set_update, container, false);

        binding.setLifecycleOwner(this);
        binding.setViewModel(this.viewModel);

        binding.titleBar.setLeftOnClickListener(view -> {
            finish();
        });


        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, so coming back to this screen repeats the version check.
        this.viewModel.btnCheckVersion(getContext());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A failed creation is logged and leaves the field null, which onPause checks before
        // stopping.
        try
        {
            //开启WEB文件服务器
            this.rtFileHttpServer = new RTFileHttpServer(getContext());
            Log.d("onResume", "WebServer started");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Log.e("onResume","WebServer start failed" +e.getMessage());
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // 关闭WEB文件服务器
        if (this.rtFileHttpServer != null)
        {
            this.rtFileHttpServer.stop();
            this.rtFileHttpServer = null;
            Log.d("onPause", "app pause, so web server close");
        }
    }
}
