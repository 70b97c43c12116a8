/*
 * Tests renaming a camera from the settings menu. Tapping the name row opens the name screen in
 * the same activity. An empty name is refused, while a new name appears on the menu row and again
 * after the menu is reopened. menuName() reads the value text inside the name row.
 */
package com.oblanor.jxlcam.ui.camera.set.setName;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraSetNameFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    private static String menuName(Activity menu) {
        // The lookup goes through the name row, so the value view of another row with the same id
        // is not picked up.
        return ((TextView) menu.findViewById(R.id.btn_name).findViewById(R.id.seting_right_name)).getText().toString();
    }

    @Test
    public void anEmptyNameIsRefusedAndANewOneIsShownOnTheMenu() {
        BaseCamera camera = loggedIn(UID, "admin");
        ActivityController<CameraActivity> c = open(UID, R.id.cameraSetMenuFragment, true);
        CameraActivity a = c.get();
        tap(a.findViewById(R.id.btn_name));
        ((EditText) a.findViewById(R.id.name)).setText("");
        tap(a.findViewById(R.id.titlebar_right_image));
        // Still on the name screen, the name unchanged.
        assertNotNull(a.findViewById(R.id.name));
        // The camera still has "cam", the name the test expects it to start with.
        assertEquals("cam", camera.getName());

        ((EditText) a.findViewById(R.id.name)).setText("Porch");
        tap(a.findViewById(R.id.titlebar_right_image));
        // Saving returns to the menu in the same activity, so the row can be read from a.
        assertEquals("Porch", menuName(a));
        CameraScreens.leave(c);
        // A newly opened menu shows Porch as well, so the name was kept beyond the first screen.
        assertEquals("Porch", menuName(open(UID, R.id.cameraSetMenuFragment, true).get()));
    }
}
