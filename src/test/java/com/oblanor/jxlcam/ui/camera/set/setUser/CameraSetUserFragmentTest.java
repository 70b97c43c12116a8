/*
 * Tests the password screen. Each input that breaks a rule is answered with its toast and leaves
 * the screen open. A valid change closes the screen, updates the stored password and is checked
 * with fresh logins. save() fills the old, new and repeat fields, taps confirm and returns the
 * latest toast text. login() makes a separate BaseCamera with a given password and waits for its
 * answer. The test ends with a factory reset.
 */
package com.oblanor.jxlcam.ui.camera.set.setUser;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.database.camera.CameraInfo;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraSetUserFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    private static String save(CameraActivity a, String old, String fresh, String check) {
        ((EditText) a.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) a.findViewById(R.id.newPassword)).setText(fresh);
        ((EditText) a.findViewById(R.id.checkPassword)).setText(check);
        tap(a.findViewById(R.id.titlebar_right_image));
        // If this save shows no toast, the text returned is that of an earlier one.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A new login with this password; the stand-in takes it (2) or refuses it (8). */
    private static BaseCamera login(String password) {
        // A new camera object rather than the logged-in one, so the camera judges this password on
        // its own.
        BaseCamera probe = new BaseCamera(RuntimeEnvironment.getApplication(), new CameraInfo(UID, "probe", "admin", password, 3));
        probe.login();
        await(() -> probe.checkCameraState(2) || probe.checkCameraState(8));
        return probe;
    }

    @Test
    public void passwordsThatBreakTheRulesAreRefusedWithTheirMessageAndAGoodOneIsSetOnTheCamera() {
        BaseCamera camera = loggedIn(UID, "admin");
        CameraActivity a = open(UID, R.id.cameraUserFragment, true).get();
        assertEquals("Old password cannot be empty", save(a, "", "abc123", "abc123"));
        // "admin1" does not match the current password "admin".
        assertEquals(a.getString(R.string.old_pwd_error), save(a, "admin1", "abc123", "abc123"));
        String weak = a.getString(R.string.weak_passwords);
        // A password of digits only, of letters only, of three characters, or containing an
        // underscore is rejected as weak; "abc123" is accepted later.
        assertEquals(weak, save(a, "admin", "123456", "123456"));
        assertEquals(weak, save(a, "admin", "abcdef", "abcdef"));
        assertEquals(weak, save(a, "admin", "ab1", "ab1"));
        assertEquals(weak, save(a, "admin", "abc_123", "abc_123"));
        // The new and repeated passwords differ only in their last digit.
        assertEquals(a.getString(R.string.new_check_pwd_unlike), save(a, "admin", "abc123", "abc124"));
        assertFalse(a.isFinishing());

        // A valid change leaves no error to check, so its toast is ignored and the closing screen
        // is the sign it worked.
        save(a, "admin", "abc123", "abc123");
        await(a::isFinishing);
        assertEquals("abc123", camera.getPassword());
        // Everything is logged out first, so the logins below are new connections.
        CameraScreens.logoutAll();
        BaseCamera refused = login("admin");
        assertTrue(refused.checkCameraState(8));
        refused.logout();
        BaseCamera taken = login("abc123");
        assertTrue(taken.checkCameraState(2));
        // The camera's factory settings (admin) again for the tests after this one.
        taken.sendMsg(CameraMsgType.MSG_TYPE_FACTORY_RESET, null);
        await(() -> !taken.checkCameraState(2));
        taken.logout();
    }
}
