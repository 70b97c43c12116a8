/*
 * Covers the router Wi-Fi form that begins the hotspot add path. The form shows the phone's
 * current network, checks the password field, stores the password per network name and moves on to
 * the camera hotspot step. Each test starts a fresh app with location permission on a 5 GHz
 * network, and tests that need 2.4 GHz switch networks before opening the form. open starts the
 * activity at the form, and next types a password, taps next and idles so the toast, dialog or
 * navigation can be checked.
 */
package com.oblanor.jxlcam.ui.addCamera.routerSsid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCameraRouterSsidFragmentTest {
    private Application app;

    @Before
    public void fresh() throws Exception {
        app = AppUnderTest.fresh();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // 5180 MHz lies in the 5 GHz band, which brings up the warning; the 2437 MHz used below is
        // a 2.4 GHz channel.
        Phone.wifi("HomeNet5", "192.168.1.23", 5180);
    }

    private AddCameraActivity open() {
        return Robolectric.buildActivity(AddCameraActivity.class,
                new Intent(app, AddCameraActivity.class).putExtra("fragmentId", R.id.addCameraWifiFragment)).setup().get();
    }

    private static void next(AddCameraActivity a, String password) {
        ((EditText) a.findViewById(R.id.et_wifi_password)).setText(password);
        a.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneWifiIsTakenAndA24GhzOneIsKeptWithItsPassword() throws Exception {
        // Set after the 5 GHz default so that the form reads this 2.4 GHz network when it opens.
        Phone.wifi("HomeNet", "192.168.1.23", 2437);
        AddCameraActivity a = open();
        assertEquals("HomeNet", ((TextView) a.findViewById(R.id.tv_wifi_ssid)).getText().toString());
        next(a, "secret123");
        NavController nav = Navigation.findNavController(a, R.id.fragment);
        // A 2.4 GHz network goes on with no dialog, and the password is saved under the network
        // name.
        assertEquals(R.id.addCameraSetApWifiFragment, nav.getCurrentDestination().getId());
        assertEquals("secret123", SharedPreferencesUtils.getWifiPwd(app, "HomeNet"));

        // Next time on this network, its password is filled in.
        AddCameraActivity again = open();
        assertEquals("secret123", ((EditText) again.findViewById(R.id.et_wifi_password)).getText().toString());
    }

    @Test
    public void emptyOrOverlongEntriesAreRefused() throws Exception {
        AddCameraActivity a = open();
        // An empty password is refused even though the network name is filled in.
        next(a, "");
        assertEquals("Wi-Fi name and password cannot be empty", ShadowToast.getTextOfLatestToast());
        // A 34-character password is over the length limit and gets its own message.
        next(a, "0123456789012345678901234567890123");
        assertEquals(app.getString(R.string.ssid_pwd_overlength), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveGhzWifiIsQueriedBeforeGoingOn() {
        AddCameraActivity a = open();
        next(a, "secret123");
        // On 5 GHz, next shows a warning and stays on the form until the warning is confirmed.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(R.id.addCameraWifiFragment, Navigation.findNavController(a, R.id.fragment).getCurrentDestination().getId());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.addCameraSetApWifiFragment, Navigation.findNavController(a, R.id.fragment).getCurrentDestination().getId());
        // The password is saved under the 5 GHz network name once the warning is accepted.
        assertEquals("secret123", SharedPreferencesUtils.getWifiPwd(app, "HomeNet5"));
    }
}
