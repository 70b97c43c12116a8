package com.oblanor.jxlcam.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;

/** A job that needs a permission or a system switch shows its prompt without it and goes on with it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptsTest {

    /** The view models' application is the one of this test (the factory keeps the first it is given). */
    @Before
    public void freshViewModelFactory() throws Exception {
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text's row in the open dialog. */
    private static void tapInDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The system's permission dialog: the permissions are granted and the answer goes to the screen. */
    private static void allow(Activity activity, String... permissions) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        activity.onRequestPermissionsResult(request.requestCode, permissions, granted);
        idle();
    }

    @Test
    public void addingACameraNeedsLocationAndBluetoothPermissionsAndBothSwitchesOn() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View add = home.findViewById(R.id.btn_add_home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_bleLocationPermissions).getVisibility());

        add.performClick();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        tapInDialog(app.getString(R.string.前往授权));
        allow(home, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

        // Granted, but Bluetooth is off: the prompt comes back with the switch to turn on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapInDialog(app.getString(R.string.前往开启));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        add.performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.id.addCameraMenuFragment, next.getIntExtra("fragmentId", 0));
    }

    @Test
    public void routerWifiNeedsLocationPermissionThenLocationOnToReadAndChangeTheWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the phone plays the voice prompts
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);

        Intent intent = new Intent(app, AddCameraActivity.class).putExtra("fragmentId", R.id.addCameraWifiFragment);
        ActivityController<AddCameraActivity> screen = Robolectric.buildActivity(AddCameraActivity.class, intent).setup();
        AddCameraActivity activity = screen.get();
        TextView ssid = activity.findViewById(R.id.tv_wifi_ssid);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_permission_msg), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", ssid.getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        allow(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        // Location is off: changing the Wi-Fi asks to turn it on first.
        activity.findViewById(R.id.btn_toWifi).performClick();
        idle();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_msg), ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Back from the settings with location on: the screen reads the phone's Wi-Fi and goes on.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        screen.pause().stop().restart().start().resume();
        idle();
        assertEquals("HomeNet", ssid.getText().toString());
        activity.findViewById(R.id.btn_toWifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
