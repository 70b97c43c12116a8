package com.oblanor.jxlcam.ui.main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseActivity;
import com.oblanor.jxlcam.databinding.MainActivityBinding;

/**
 * Main screen: the camera, album and my tabs of main_nav, switched by the bottom navigation.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityBinding binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The menu items carry the ids of the graph's destinations, so a tap opens the tab of the
        // same id, and a tab opened otherwise marks its item.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        binding.navView.setOnItemSelectedListener(item -> {
            if (controller.getCurrentDestination() == null || controller.getCurrentDestination().getId() != item.getItemId()) {
                controller.popBackStack(controller.getGraph().getStartDestinationId(), false);
                if (item.getItemId() != controller.getGraph().getStartDestinationId()) {
                    controller.navigate(item.getItemId());
                }
            }
            return true;
        });
        controller.addOnDestinationChangedListener((c, destination, arguments) -> {
            if (binding.navView.getMenu().findItem(destination.getId()) != null) {
                binding.navView.getMenu().findItem(destination.getId()).setChecked(true);
            }
        });
    }
}
