/*
 * Tests the home screen's bottom navigation. The camera tab shows first. Selecting the album tab
 * and then the my tab swaps the nav host's primary fragment each time. Going back to the camera
 * tab must leave it checked and as the only back stack entry. After each selection the main looper
 * is idled, so the navigation transaction has run before the shown fragment is read.
 */
package com.oblanor.jxlcam.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.main.album.MainAlbumFragment;
import com.oblanor.jxlcam.ui.main.camera.MainCameraFragment;
import com.oblanor.jxlcam.ui.main.my.MainMyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The fragment on screen is the primary navigation fragment of the NavHostFragment's child
     * manager, not a fragment in the activity's own manager.
     */
    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomMenuSwitchesBetweenTheThreeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertTrue(shown(activity) instanceof MainCameraFragment);

        nav.setSelectedItemId(R.id.main_album_fragment);
        // Navigation commits its fragment transaction on the main looper; without idling, shown()
        // would still return the previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainAlbumFragment);

        nav.setSelectedItemId(R.id.main_my_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainMyFragment);

        // Back to the first tab leaves only it on the back stack, with its item marked.
        nav.setSelectedItemId(R.id.main_camera_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MainCameraFragment);
        assertEquals(R.id.main_camera_fragment, controller.getCurrentDestination().getId());
        assertTrue(nav.getMenu().findItem(R.id.main_camera_fragment).isChecked());
        // popBackStack returns false when nothing sits below the current destination, so the
        // camera tab is the only entry left.
        assertTrue(!controller.popBackStack());
    }
}
