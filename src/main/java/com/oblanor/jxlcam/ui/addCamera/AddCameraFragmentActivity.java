/*
 * Hosts the add-camera navigation flow and lets the user leave it. onCreate reads two intent
 * extras: "fragmentId" picks the screen the flow opens on, and an "AddMode" of "BLE" is stored in
 * the activity-scoped AddCameraViewModel. quitAddCamera asks for confirmation before finishing the
 * activity.
 */
package com.oblanor.jxlcam.ui.addCamera;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;

public class AddCameraFragmentActivity extends BaseActivity {

    public AddCameraFragmentActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_camera_activity);

        // The default equals the id tested below, so a missing extra leaves the navigation
        // controller's current graph unchanged.
        int gotoFragmentId = getIntent().getIntExtra("fragmentId", R.id.addCameraMenuFragment);

        NavController navController = Navigation.findNavController(this, R.id.fragment);

        if (gotoFragmentId != R.id.addCameraMenuFragment) {

            // The start destination is changed by inflating a fresh copy of the graph, setting its
            // start, then installing it with setGraph, so the controller opens at gotoFragmentId.
            NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.add_camera_nav_graph);

            navGraph.setStartDestination(gotoFragmentId);

            navController.setGraph(navGraph);
        }

        if ("BLE".equals(getIntent().getStringExtra("AddMode"))) {

            // ViewModelProvider with this activity as owner returns the same instance to anyone
            // else asking with this activity as owner.
            new ViewModelProvider(this).get(AddCameraViewModel.class).setAddMode("BLE");
        }
    }

    /*
     * 按钮：退出添加设备状态
     * @param view
     */
    public void quitAddCamera(View view) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.cancel_add_camera));
        alertDialog.setMessage(getString(R.string.cancel_add_camera_info));
        // OK dismisses the dialog and then finishes the activity, which ends the whole flow; the
        // neutral button only closes the dialog.
        alertDialog.setPositiveButton(getString(R.string.btn_ok), (dialogInterface, which) -> {

            dialogInterface.dismiss();
            finish();
        });
        alertDialog.setNeutralButton(getString(R.string.btn_cancel), (dialogInterface, which) -> dialogInterface.dismiss());
        alertDialog.show();
    }
}
