/*
 * Checks the path where the camera is already reachable on its hotspot. The camera is logged in
 * first, and the set-Wi-Fi fragment then opens for its uid, lists router networks and sends the
 * chosen name and password. The test waits for the activity to finish with the camera saved, then
 * checks that the password was stored under the network name.
 */
package com.oblanor.jxlcam.ui.addCamera.setWifi;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static com.oblanor.jxlcam.AppUnderTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCameraSetWifiFragmentTest {

    @Test
    public void hotspotCameraGetsTheChosenRouterWifiAndIsSaved() throws Exception {
        Application app = AppUnderTest.fresh();
        StandIns.camera();
        Phone.wifi("RTCA200002ABCDEFG", "192.168.238.100", 2412);
        // The home screen has logged in to the camera on its hotspot.
        BaseCamera hotspotCamera = CameraManage.getInstance().getAPCamera("RTCA200002ABCDEFG");
        hotspotCamera.login();
        // Waits for checkCameraState(2) before the fragment is opened, so the steps below start
        // from the logged-in camera.
        await(() -> hotspotCamera.checkCameraState(2));

        AddCameraActivity a = Robolectric.buildActivity(AddCameraActivity.class, new Intent(app, AddCameraActivity.class)
                .putExtra("fragmentId", R.id.addCameraSetWifiFragment).putExtra("uid", "RTCA200002ABCDEFG")).setup().get();
        // The network list fills in after opening, so the HomeNet row is awaited before it is
        // tapped.
        await(() -> text(a.findViewById(R.id.recyclerView), "HomeNet") != null);
        text(a.findViewById(R.id.recyclerView), "HomeNet").performClick();
        ((EditText) a.findViewById(R.id.et_pwd)).setText("secret123");
        a.findViewById(R.id.btn_set_wifi).performClick();
        await(() -> a.isFinishing() && CameraManage.getInstance().getCamera("RTCA200002ABCDEFG") != null);

        assertEquals("secret123", SharedPreferencesUtils.getWifiPwd(app, "HomeNet"));
    }
}
