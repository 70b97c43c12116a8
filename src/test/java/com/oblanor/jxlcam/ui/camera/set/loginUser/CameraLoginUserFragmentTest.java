/*
 * Checks that a camera whose saved password is refused can be given another on the login screen. A
 * tap on the confirm icon before a password is typed leaves the screen open, while a typed
 * password closes it and is stored on the camera. A later login then succeeds with the stored
 * password. The @After step logs out every camera, so each test starts with none connected.
 */
package com.oblanor.jxlcam.ui.camera.set.loginUser;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.saved;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraLoginUserFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    @Test
    public void aRefusedCameraLogsInWithThePasswordEnteredAgain() {
        BaseCamera camera = saved(UID, "wrong1");
        camera.login();
        // Waits until the login made with "wrong1" has been refused, so the screen opens on a
        // camera in that state.
        await(() -> camera.checkCameraState(8));
        // From the home row of a refused camera (not online).
        CameraActivity a = open(UID, R.id.cameraLoginUserFragment, false).get();
        // Nothing has been typed yet, so this confirm must not close the screen.
        tap(a.findViewById(R.id.titlebar_right_image));
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.pwd)).setText("admin");
        tap(a.findViewById(R.id.titlebar_right_image));
        await(a::isFinishing);
        assertEquals("admin", camera.getPassword());
        // The home list's refresh logs a refused camera in again, now with the stored password.
        await(() -> {
            // login() is called on each poll, so the wait ends only once a login made with the
            // stored password reaches state 2.
            camera.login();
            return camera.checkCameraState(2);
        });
    }
}
