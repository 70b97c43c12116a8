/*
 * Drives the motion-alarm settings screen of a logged-in camera by tapping its rows and the
 * dialogs they open, and reads results from the rows' value text. sensitivity() is the shared read
 * step: it finds the sensitivity row by its label and waits for the camera's answer to fill the
 * value. Every test calls it before tapping anything. The first test changes the level and reopens
 * the screen to show the camera kept it. The second raises the level to High and then opens the
 * interval dialog.
 */
package com.oblanor.jxlcam.ui.camera.set.setAlter;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.byText;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.dialogButton;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraSetAlterFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    /** The sensitivity the screen shows once the camera's alarm settings are read. */
    private static String sensitivity(CameraActivity a) {
        View row = byText(a.getWindow().getDecorView(), a.getString(R.string.md_sensitive));
        TextView value = row.findViewById(R.id.seting_right_name);
        // The value stays empty until the camera replies; reading earlier would return an empty
        // string.
        await(() -> value.getText().length() > 0);
        return value.getText().toString();
    }

    @Test
    public void motionSensitivityIsSetOnTheCameraAndReadBackWhenReopened() {
        loggedIn(UID, "admin");
        ActivityController<CameraActivity> c = open(UID, R.id.cameraSetAlterFragment, true);
        CameraActivity a = c.get();
        // Picks a level other than the current one so the change is visible: Low becomes Medium,
        // anything else becomes Low.
        String level = sensitivity(a).equals("Low") ? "Medium" : "Low";
        tap(byText(a.getWindow().getDecorView(), a.getString(R.string.md_sensitive)));
        tap(dialogButton(level));
        await(() -> sensitivity(a).equals(level));
        // The screen is closed before reopening, so the assertion reads the level the new screen
        // loads from the camera.
        CameraScreens.leave(c);
        assertEquals(level, sensitivity(open(UID, R.id.cameraSetAlterFragment, true).get()));
    }

    @Test
    public void theAlarmIntervalOffersItsChoicesAboveTheLowestSensitivity() {
        loggedIn(UID, "admin");
        CameraActivity a = open(UID, R.id.cameraSetAlterFragment, true).get();
        // Only waits for the first read to finish; the value itself is not used.
        sensitivity(a);
        tap(byText(a.getWindow().getDecorView(), a.getString(R.string.md_sensitive)));
        tap(dialogButton("High"));
        await(() -> sensitivity(a).equals("High"));
        tap(byText(a.getWindow().getDecorView(), a.getString(R.string.md_interval)));
        // Looks up the 5, 10, 30 and 60 second buttons in the interval dialog opened after High
        // was set; nothing else is asserted here.
        for (String seconds : new String[]{"5", "10", "30", "60"}) dialogButton(seconds);
    }
}
