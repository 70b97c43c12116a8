/*
 * Shows one camera's screens in a navigation host and closes itself when the camera cannot be
 * used. onCreate looks up the camera by the "BaseCamera" uid extra and hands it to the
 * activity-scoped CameraViewModel; it can also change the start screen. For online sessions,
 * onStart checks the camera's state and registers a status listener, and onDestroy clears that
 * listener. Rotating to landscape turns on full screen, and portrait turns it off.
 */
package com.oblanor.jxlcam.ui.camera;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

public class CameraFragmentActivity extends BaseActivity {

    private static final String TAG = "CameraFragmentActivity";

    private CameraViewModel mViewModel;
    private boolean isOnline = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera_fragment);

        String uid = getIntent().getStringExtra("BaseCamera");

        boolean isAPCamera = getIntent().getBooleanExtra("isAPMOdel", false);

        int gotoFragmentId = getIntent().getIntExtra("fragmentId", R.id.cameraLivePlayFragment);

        // False marks an offline session, and onStart and onDestroy then skip the state check and
        // the listener entirely.
        isOnline = getIntent().getBooleanExtra("isOnline",true);

        if (TextUtils.isEmpty(uid)) {

            Log.e(TAG, "onCreate: uid is null");
            finish();
        }

        // The "isAPMOdel" extra decides which CameraManage lookup is queried for the uid.
        BaseCamera baseCamera = isAPCamera ?
                CameraManage.getInstance().getAPCamera(uid) :
                CameraManage.getInstance().getCamera(uid);

        if (baseCamera == null) {

            Log.e(TAG, "onCreate: camera is null");
            finish();
        }

        mViewModel = new ViewModelProvider(this).get(CameraViewModel.class);
        // onStart and onDestroy reach the camera only through mViewModel, so it has to be set
        // here.
        mViewModel.setCamera(baseCamera);

        NavController navController = Navigation.findNavController(this, R.id.fragment);

        // The default id keeps the current graph; any other id re-inflates camera_nav_graph with
        // that screen as its start.
        if (gotoFragmentId != R.id.cameraLivePlayFragment) {

            NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.camera_nav_graph);

            navGraph.setStartDestination(gotoFragmentId);

            navController.setGraph(navGraph);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d(TAG, "onStart: "+isOnline);
        if(isOnline) {

            // state 2 and 12 both count as reachable
            if (!mViewModel.getCamera().checkCameraState(2) && !mViewModel.getCamera().checkCameraState(12)) {

                Log.e(TAG, "onCreate: camera offline");
                finish();
            }

            // The listener returns early on statuses 2 and 12. For any other status it finishes
            // only when the view model reports no live play, so live playback keeps the screen
            // open.
            mViewModel.getCamera().setOnCameraNetStatusListener(status -> {

                if (status.check(2) || status.check(12)) {

                    return;
                }

                if (!mViewModel.isLivePlay()) {

                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isOnline && mViewModel != null && mViewModel.getCamera() != null) {

            // Pairs with the registration in onStart, so later status changes no longer call
            // finish on this destroyed activity.
            mViewModel.getCamera().setOnCameraNetStatusListener(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
