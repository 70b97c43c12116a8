/*
 * Tests the hotspot pairing step. After the router password is entered, the user joins the
 * camera's own Wi-Fi and returns to the app, which then finds the camera, gives it the router
 * network and saves it. The helper plays this out by switching the phone's network with Phone.wifi
 * and then running a lifecycle round trip on the activity controller. The two tests use the
 * hotspot names, addresses and uids of two camera kinds and check the saved password and protocol
 * number.
 */
package com.oblanor.jxlcam.ui.addCamera.setApWifi;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddCameraSetApWifiFragmentTest {
    private Application app;

    @Before
    public void fresh() throws Exception {
        app = AppUnderTest.fresh();
        // StandIns.camera is called here, before either test builds its activity.
        StandIns.camera();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Phone.wifi("HomeNet", "192.168.1.23", 2437);
    }

    /** Router Wi-Fi entered, then the user joins the camera's hotspot in the Wi-Fi settings and comes back. */
    private BaseCamera pairOver(String hotspot, String address, String uid) throws Exception {
        ActivityController<AddCameraActivity> c = Robolectric.buildActivity(AddCameraActivity.class,
                new Intent(app, AddCameraActivity.class).putExtra("fragmentId", R.id.addCameraWifiFragment)).setup();
        ((EditText) c.get().findViewById(R.id.et_wifi_password)).setText("secret123");
        c.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.addCameraSetApWifiFragment, Navigation.findNavController(c.get(), R.id.fragment).getCurrentDestination().getId());

        // 2412 MHz is 2.4 GHz channel 1; from here the phone reports the camera's hotspot as its
        // network.
        Phone.wifi(hotspot, address, 2412);
        // This round trip matches leaving for the Wi-Fi settings and coming back, after which the
        // step goes on with the camera's hotspot.
        c.pause().stop().restart().start().resume();
        await(() -> c.get().isFinishing() && CameraManage.getInstance().getCamera(uid) != null);
        return CameraManage.getInstance().getCamera(uid);
    }

    @Test
    public void cameraOnItsHotspotGetsTheRouterWifiAndIsSaved() throws Exception {
        BaseCamera camera = pairOver("RTCA200002ABCDEFG", "192.168.238.100", "RTCA200002ABCDEFG");
        assertEquals("camera", camera.getName());
        assertEquals("admin", camera.getPassword());
        assertEquals(3, camera.getProtocol());
    }

    @Test
    public void secondGenerationCameraIsPairedThroughItsHotspotSearch() throws Exception {
        // The hotspot name is not the uid here, so the uid comes from the hotspot search that the
        // test name refers to, not from the network name.
        BaseCamera camera = pairOver("CAMDUCK-300003", "192.168.234.100", "CAMD-300003-ABCDE");
        // This kind's password is derived from its uid by RTUidUtils.pwd, not the fixed admin of
        // the first test.
        assertEquals(RTUidUtils.pwd("CAMD-300003-ABCDE"), camera.getPassword());
        assertEquals(5, camera.getProtocol());
    }
}
