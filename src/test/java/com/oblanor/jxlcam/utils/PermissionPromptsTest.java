/*
 * Checks two permission flows: MainActivity's location and Bluetooth prompt, and
 * AddCameraActivity's Wi-Fi screen, which needs the location permission and then location turned
 * on. Robolectric answers no permission request by itself, so allow checks the request, grants it
 * and calls onRequestPermissionsResult as the system dialog would. Each test starts from
 * AppUnderTest.fresh and sets the phone's Bluetooth, Wi-Fi or location state before building the
 * activity, because both screens show their prompt as soon as they are set up.
 */
package com.oblanor.jxlcam.utils;

import static com.oblanor.jxlcam.AppUnderTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A job that needs a permission or a system switch shows its prompt without it and goes on with it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The system's permission dialog asks for these: they are granted and the answer goes to the screen. */
    private static void allow(Activity activity, String... permissions) {
        // The last request must name exactly these permissions in this order, since
        // assertArrayEquals compares element by element.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, request.requestedPermissions);
        // Permissions are granted before the callback, so any check made inside it already sees
        // them. The new int array is all zeros, which is PERMISSION_GRANTED for every entry.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[permissions.length]);
        idle();
    }

    @Test
    public void withoutLocationAndBluetoothPermissionsTheHomeAsksTheSystemAndGoesOnOnceGranted() throws Exception {
        Application app = AppUnderTest.fresh();
        // Bluetooth is on, so once permissions are granted nothing else blocks the scan.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View prompt = home.findViewById(R.id.btn_bleLocationPermissions);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // Without permissions, the add button starts no activity and shows a dialog instead. Its
        // button is found by the string resource's text.
        home.findViewById(R.id.btn_add_home).performClick();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.前往授权)).performClick();
        idle();
        allow(home, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

        // Granted, with location and Bluetooth on: the home hides its prompt and looks for cameras.
        assertEquals(View.GONE, prompt.getVisibility());
        // Exactly one scan callback is on the LE scanner, meaning the home started one scan.
        assertEquals(1, shadowOf(app.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
    }

    @Test
    public void routerWifiNeedsLocationPermissionThenLocationOnToReadAndChangeTheWifi() throws Exception {
        Application app = AppUnderTest.fresh();
        // The phone is given a Wi-Fi connection named HomeNet, which the screen should show only
        // once both conditions hold.
        Phone.wifi("HomeNet", "192.168.1.20", 2437);
        // Location is turned off so that the second prompt appears after the permission is
        // granted.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);

        Intent intent = new Intent(app, AddCameraActivity.class).putExtra("fragmentId", R.id.addCameraWifiFragment);
        ActivityController<AddCameraActivity> screen = Robolectric.buildActivity(AddCameraActivity.class, intent).setup();
        AddCameraActivity activity = screen.get();
        TextView ssid = activity.findViewById(R.id.tv_wifi_ssid);
        // The permission dialog is already showing after setup, and until it is answered the SSID
        // stays empty.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_permission_msg), message(ask));
        assertEquals("", ssid.getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        allow(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        // Location is off: changing the Wi-Fi asks to turn it on first.
        activity.findViewById(R.id.btn_toWifi).performClick();
        idle();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_msg), message(gps));
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog opens the system's location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Back from the settings with location on: the screen reads the phone's Wi-Fi and goes on.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // Steps the activity back to resumed, as returning from settings would; this path rereads
        // the Wi-Fi.
        screen.pause().stop().restart().start().resume();
        idle();
        assertEquals("HomeNet", ssid.getText().toString());
        activity.findViewById(R.id.btn_toWifi).performClick();
        // With location on, the same button now opens the Wi-Fi settings instead of prompting.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
