/*
 * Hosts the add-camera navigation graph. The caller can pick the first screen through the
 * "fragmentId" extra. If that extra is absent or is the menu fragment, the graph from the layout
 * is kept. Otherwise the graph is inflated again with that start destination. An "AddMode" extra
 * equal to BLE is written into the activity-scoped AddCameraViewModel, so the fragments see the
 * mode.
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

public class AddCameraActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_camera_activity);
        NavController navController = Navigation.findNavController(this, R.id.fragment);
        int fragmentID = getIntent().getIntExtra("fragmentId", R.id.addCameraMenuFragment);
        // Only an id other than the menu fragment rebuilds the graph. setGraph replaces the graph
        // attached by the layout and opens the new start destination.
        if (fragmentID != R.id.addCameraMenuFragment) {
            //加载导航图
            NavGraph inflate = navController.getNavInflater().inflate(R.navigation.add_camera_nav_graph);
            //设置起始界面
            inflate.setStartDestination(fragmentID);
            //设置导航图,并跳转
            navController.setGraph(inflate);
        }
        if (AddCameraViewModel.ADD_MODE_BLE.equals(getIntent().getStringExtra("AddMode"))) {
            // Scoped to the activity, so fragments that ask getActivity() for the same ViewModel
            // get this instance and its mode.
            ViewModelProvider provider = new ViewModelProvider(this);
            AddCameraViewModel addCameraViewModel = provider.get(AddCameraViewModel.class);
            addCameraViewModel.setAddMode(AddCameraViewModel.ADD_MODE_BLE);
        }
    }

    /**
     * Takes a View to serve as a click handler. OK finishes the activity and every screen inside
     * it, while Cancel only dismisses the dialog.
     */
    public void quitAddCamera(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.cancel_add_camera));
        dialog.setMessage(getString(R.string.cancel_add_camera_info));
        dialog.setPositiveButton(getString(R.string.btn_ok), (dialog1, which) -> {
            dialog1.dismiss();
            finish();
        });
        dialog.setNeutralButton(getString(R.string.btn_cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.show();

    }

}
