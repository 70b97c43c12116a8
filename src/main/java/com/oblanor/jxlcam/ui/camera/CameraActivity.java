/*
 * Opens the camera screens for one camera named by the launching intent. onCreate resolves the
 * camera by uid through CameraManage, from the AP list or the regular list, and hands it to an
 * activity-scoped CameraViewModel that the fragments share; it may also change the navigation
 * start screen. While isOnline is set, onStart closes the activity when the camera is in neither
 * state 2 nor 12.
 */
package com.oblanor.jxlcam.ui.camera;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

public class CameraActivity extends BaseActivity {
    private CameraViewModel mViewModel;
    private boolean isOnline = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_fragment);

        // Extra "BaseCamera" carries the uid, and "fragmentId" defaults to the live play fragment
        // when absent.
        String uid = getIntent().getStringExtra("BaseCamera");
        boolean isAPModel = getIntent().getBooleanExtra("isAPMOdel", false);
        int fragmentId = getIntent().getIntExtra("fragmentId", R.id.cameraLivePlayFragment);

        isOnline = getIntent().getBooleanExtra("isOnline", true);
        if (TextUtils.isEmpty(uid)) {
            LogUtils.e("onCreate: uid is null");
            finish();
        }

        BaseCamera camera = null;
        if (isAPModel) {
            camera = CameraManage.getInstance().getAPCamera(uid);
        } else {
            camera = CameraManage.getInstance().getCamera(uid);
        }

        if (camera == null) {
            LogUtils.e("onCreate: camera is null");
            finish();
            return;
        }

        // Scoped to the activity, so fragments that resolve CameraViewModel with this activity get
        // the camera set here.
        mViewModel = new ViewModelProvider(CameraActivity.this).get(CameraViewModel.class);
        mViewModel.init(this, camera);

        NavController navController = Navigation.findNavController(this, R.id.fragment);
        // Only a non-default fragmentId re-inflates camera_nav_graph with that start destination
        // and replaces the graph the host loaded.
        if (fragmentId != R.id.cameraLivePlayFragment) {
            NavGraph graph = navController.getNavInflater().inflate(R.navigation.camera_nav_graph);
            graph.setStartDestination(fragmentId);
            navController.setGraph(graph);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("onStart: " + isOnline);

        if (isOnline) {
            // Checked on every start, since the camera may have dropped while the activity was
            // stopped; being in either state 2 or 12 is enough to stay.
            if (!mViewModel.getCamera().checkCameraState(2)
                    && !mViewModel.getCamera().checkCameraState(12)) {
                LogUtils.e("onCreate: camera offline");
                finish();
            }

            // Later status changes that leave both states also close the activity, unless live
            // play is active.
            mViewModel.getCamera().setOnCameraNetStatusListener(state -> {
                if (state.check(2)
                        || state.check(12)) {
                    return;
                }

                if (mViewModel.isLivePlay()) {
                    return;
                }

                finish();
            });
        }
    }
    @Override
    protected void onDestroy() {
        if (mViewModel != null) {
            // The listener lambda refers to this activity, so clearing it keeps the camera from
            // calling back into a destroyed one.
            mViewModel.getCamera().setOnCameraNetStatusListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar, and any other orientation restores it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
