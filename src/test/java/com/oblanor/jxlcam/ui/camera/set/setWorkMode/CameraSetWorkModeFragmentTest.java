/*
 * Tests the work-mode screen's low-power switch. The test flips the switch, then reopens the
 * screen to show the camera kept the new mode. It then flips the switch back, so the camera ends
 * in the mode it started with. loaded() waits for the switch's own text to clear, which marks the
 * mode as read.
 */
package com.oblanor.jxlcam.ui.camera.set.setWorkMode;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SwitchCompat;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraSetWorkModeFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    /** The switch once the camera's mode is read (the state text empties then). */
    private static SwitchCompat loaded(ActivityController<CameraActivity> c) {
        SwitchCompat lowPower = c.get().findViewById(R.id.low_power);
        await(() -> lowPower.getText().length() == 0);
        return lowPower;
    }

    @Test
    public void lowPowerIsSetOnTheCameraAndReadBackWhenReopened() {
        loggedIn(UID, "admin");
        ActivityController<CameraActivity> c = open(UID, R.id.cameraSetWorkModeFragment, true);
        SwitchCompat lowPower = loaded(c);
        // The target depends on the starting state, so the test works in either mode.
        boolean before = lowPower.isChecked();
        tap(lowPower);
        // Empty text together with the flipped state means the camera has answered the change.
        await(() -> lowPower.getText().length() == 0 && lowPower.isChecked() != before);
        CameraScreens.leave(c);

        // A new controller, so the reopened switch is loaded from the camera again.
        c = open(UID, R.id.cameraSetWorkModeFragment, true);
        SwitchCompat again = loaded(c);
        assertEquals(!before, again.isChecked());
        // Back to the mode it had.
        tap(again);
        // The same wait as above, now for the starting state.
        await(() -> again.getText().length() == 0 && again.isChecked() == before);
    }
}
