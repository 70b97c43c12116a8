package com.oblanor.jxlcam.ui.main.camera;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static com.oblanor.jxlcam.AppUnderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.main.MainActivity;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtp2pcore.core.BindingDevice;
import com.oblanor.rtp2pcore.core.SearchBleDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainCameraFragmentTest {
    private Application app;

    @Before
    public void fresh() throws Exception {
        app = AppUnderTest.fresh();
        StandIns.camera();
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainCameraViewModel vm(MainActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return new ViewModelProvider(f).get(MainCameraViewModel.class);
    }

    private static String shown(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void savedCamerasAreListedWithNameStateAndThumbnail() throws Exception {
        new BindingDevice().binding(app, "JXLA100001ABCDE", "Door", "admin", null);
        File thumb = new File(RTFileUtils.getThumbnailUri(app), "JXLA100001ABCDE.jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        View root = home().findViewById(R.id.recyclerView);
        await(() -> root.findViewById(R.id.tv_camera_state) != null && shown(root, R.id.tv_camera_state).equals("Online"));
        assertEquals("Door", shown(root, R.id.tv_camera_uid));
        assertEquals("JXLA100001ABCDE", shown(root, R.id.uid));
        assertNotNullText(root.getRootView(), "1 camera(s)");
        Bitmap shownThumb = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        assertEquals(thumb.getPath(), shadowOf(shownThumb).getCreatedFromPath());
    }

    private static void assertNotNullText(View root, String text) {
        assertTrue("no text " + text, text(root, text) != null);
    }

    @Test
    public void cameraHotspotIsSeenWhileThePhoneIsOnIt() throws Exception {
        Phone.bluetooth();
        Phone.wifi("RTCA200002ABCDEFG", "192.168.238.100", 2412);
        MainActivity home = home();
        View ap = home.findViewById(R.id.ap_camera);
        await(() -> ap.isShown() && text(ap, "Online") != null);
        assertEquals("RTCA200002ABCDEFG", vm(home).apCamera.getValue().getUid());
        assertNotNullText(ap, "RTCA200002ABCDEFG");

        home.findViewById(R.id.btn_set_wifi).performClick();
        Intent setWifi = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCameraActivity.class.getName(), setWifi.getComponent().getClassName());
        assertEquals(R.id.addCameraSetWifiFragment, setWifi.getIntExtra("fragmentId", 0));
        assertEquals("RTCA200002ABCDEFG", setWifi.getStringExtra("uid"));
    }

    @Test
    public void hotspotTakesAUidSsidAndAnAddressInAHotspotSubnet() throws Exception {
        MainActivity home = home();
        MainCameraViewModel vm = vm(home);
        Phone.wifi("RTCA200002ABCDEFG", "192.168.238.100", 2412);
        assertEquals("RTCA200002ABCDEFG", vm.getApUid(home));
        Phone.wifi("RTCA200002ABCDEFG", "192.168.1.100", 2412);
        assertNull(vm.getApUid(home));
        Phone.wifi("HomeNet", "192.168.4.100", 2412);
        assertNull(vm.getApUid(home));
        Phone.wifi("JXLA100001ABCDE", "192.168.4.100", 2412);
        assertEquals("JXLA100001ABCDE", vm.getApUid(home));
        // The SSID is withheld while location is off: the user is asked to turn it on.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(false);
        assertNull(vm.getApUid(home));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nearbyBluetoothCamerasAreListedOnceAndOpenTheBluetoothAdd() throws Exception {
        Phone.bluetooth();
        MainActivity home = home();
        Phone.bleCamera("CAM-JXLA1", "JXLA100001ABCDE", b -> { });
        Phone.bleCamera("Headphones", "JXLA100009ABCDE", b -> { });
        Phone.bleCamera("CAM-JXLA1", "JXLA100001ABCDE", b -> { });
        Phone.bleCamera("CAM-NOID", "", b -> { });
        await(() -> text(home.findViewById(R.id.ble_layout), "Found 2 smart camera(s)") != null);
        List<SearchBleDevice.BleDevice> found = vm(home).bleDevices.getValue();
        assertEquals("JXLA100001ABCDE", found.get(0).getDeviceId());
        assertEquals("CAM-NOID", found.get(1).getDeviceId());

        text(home.findViewById(R.id.ble_recyclerView), "CAM-JXLA1").performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCameraActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(R.id.addCameraWifiFragment, add.getIntExtra("fragmentId", 0));
        assertEquals("BLE", add.getStringExtra("AddMode"));
        assertEquals("CAM-JXLA1", add.getStringExtra("bleDeviceDid"));
    }

    @Test
    public void addingAsksForLocationAndBluetoothFirst() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.btn_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNullText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Turn on");
        assertNull(shadowOf(home).getNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        Phone.bluetooth();
        home.findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddCameraActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(R.id.addCameraMenuFragment, add.getIntExtra("fragmentId", 0));
    }

    @Test
    public void deletedCameraIsGone() throws Exception {
        new BindingDevice().binding(app, "JXLA100001ABCDE", "Door", "admin", null);
        MainActivity home = home();
        View list = home.findViewById(R.id.recyclerView);
        await(() -> list.findViewById(R.id.btn_set) != null);
        list.findViewById(R.id.btn_set).performClick();
        await(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete") != null);
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNotNullText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete camera Door?");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> CameraManage.getInstance().size() == 0 && list.findViewById(R.id.btn_set) == null);
        assertNotNullText(home.getWindow().getDecorView(), "0 camera(s)");
    }
}
