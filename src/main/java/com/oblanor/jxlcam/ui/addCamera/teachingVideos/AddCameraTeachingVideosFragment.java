/*
 * Help screen in the add-camera flow with two buttons. Each opens LocalVideoPlayActivity on a
 * tutorial video bundled in the app's raw resources: one for access-point pairing, one for
 * Bluetooth pairing. The video goes in the "url" extra and a display title in "name". The view
 * model carries no state.
 */
package com.oblanor.jxlcam.ui.addCamera.teachingVideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.P2PApp;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseFragment;
import com.oblanor.jxlcam.databinding.AddCameraTeachingVideosFragmentBinding;
import com.oblanor.jxlcam.ui.localVideoPlay.LocalVideoPlayActivity;

public class AddCameraTeachingVideosFragment extends BaseFragment {

    private AddCameraTeachingVideosViewModel viewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(AddCameraTeachingVideosViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddCameraTeachingVideosFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.add_camera_teaching_videos_fragment, container, false);

        binding.setLifecycleOwner(this);

        binding.title.setLeftOnClickListener(view -> finish());

        binding.btnApConnect.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), LocalVideoPlayActivity.class);
            // Builds an android.resource URI from the package name and raw resource id, so the
            // player reads the packaged video directly.
            intent.putExtra("url", "android.resource://"+ P2PApp.getPackage()+"/"+R.raw.ap_conn_teaching_videos);
            // Title shown by the player, taken from a string resource.
            intent.putExtra("name", getString(R.string.AP连接));
            startActivity(intent);
        });

        binding.btnBleConnect.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), LocalVideoPlayActivity.class);
            intent.putExtra("url", "android.resource://"+ P2PApp.getPackage()+"/"+R.raw.ble_conn_teaching_videos);
            // Same extras as the access-point button, pointing at the Bluetooth tutorial instead.
            intent.putExtra("name", getString(R.string.蓝牙连接));
            startActivity(intent);
        });

        return binding.getRoot();
    }
}
