/*
 * Tests the Wi-Fi screen of a camera from another family. The camera's scan fills the list.
 * Confirming with nothing chosen shows one error, and a too-short password shows another. A valid
 * password closes the screen and sets the network. The network is then read back through a
 * DeviceFacade request rather than through the UI.
 */
package com.oblanor.jxlcam.ui.camera.set.setWifi;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.byText;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.DeviceFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraSetWifiFragmentTest {
    // The scan list is read from the replies of this camera family (WifiScanBean: protocols 4 and 5).
    private static final String UID = "CAMD-300003-ABCDE";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    @Test
    public void theCameraScanIsListedAndTheChosenNetworkIsSetOnceItsPasswordFits() {
        loggedIn(UID, "<V2_DEVICE_PASSWORD>");
        CameraActivity a = open(UID, R.id.cameraSetWifiFragment, true).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The scan reply for this camera lists three networks; the wait also keeps the test from
        // reading the list before it is filled.
        await(() -> list.getAdapter().getItemCount() == 3);

        // No network or password has been given yet, so the empty-name-or-password message shows.
        tap(a.findViewById(R.id.onSetWifi));
        assertEquals(a.getString(R.string.ssid_pwd_empty), ShadowToast.getTextOfLatestToast());
        tap(byText(list, "Office-5G"));
        ((EditText) a.findViewById(R.id.et_pwd)).setText("short");
        // The five-character "short" gets the ssid_pwd_overlength message, while the ten-character
        // "office1234" below is accepted.
        tap(a.findViewById(R.id.onSetWifi));
        assertEquals(a.getString(R.string.ssid_pwd_overlength), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_pwd)).setText("office1234");
        tap(a.findViewById(R.id.onSetWifi));
        await(a::isFinishing);
        CameraParamsBean[] params = new CameraParamsBean[1];
        // The cast fixes the callback's type, so getData() yields a CameraParamsBean.
        new DeviceFacade(UID).sendMsg(CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS, null,
                (RTCallback<RTResp<CameraParamsBean>>) r -> params[0] = r.getData());
        await(() -> params[0] != null);
        // The camera now reports the network chosen in the list.
        assertEquals("Office-5G", params[0].getWifiSsid());
    }
}
