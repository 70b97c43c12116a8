/*
 * Logs in BaseCamera objects built from CameraInfo against the cameras that StandIns.camera starts
 * once for the class, and checks two reply parsers on fixed strings. login polls cameraStatus
 * until it reads 2 or 8 or 15 seconds pass, idling the main looper on each turn. It logs out in
 * finally, so no session carries into the next call. The hotspot tests first make WifiManager
 * report a connection named after the camera's uid, and log in with protocol 4.
 */
package com.oblanor.rtnetworkcamera;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.oblanor.jxlcam.StandIns;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.RecordFileListBean;
import com.oblanor.rtnetworkcamera.baseCamera.bean.WifiScanBean;
import com.oblanor.rtnetworkcamera.database.camera.CameraInfo;
import com.oblanor.rtnetworkcamera.protocol.RTJCGI2ParmBean;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs in to the camera stand-in through the replaced native library (peer-to-peer families) and
 * over UDP (hotspot family): the right password brings the camera online (2), a wrong one gives 8.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraLoginTest {

    @BeforeClass
    public static void camera() {
        StandIns.camera();
    }

    private static int login(String uid, String password, int protocol) throws Exception {
        // The last CameraInfo argument is the protocol number that picks the camera family.
        BaseCamera camera = new BaseCamera(RuntimeEnvironment.getApplication(), new CameraInfo(uid, "cam", "admin", password, protocol));
        camera.login();
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Status updates posted to the main thread land only when the looper is idled.
                shadowOf(Looper.getMainLooper()).idle();
                Integer status = camera.cameraStatus.getValue();
                // Only 2 and 8 end the wait; null and any other value count as still waiting.
                if (status != null && (status == 2 || status == 8)) {
                    return status;
                }
                Thread.sleep(50);
            }
            // fail throws AssertionError, so the return below it is never reached.
            fail("no answer from " + uid + ", status " + camera.cameraStatus.getValue());
            return -1;
        } finally {
            camera.logout();
        }
    }

    @Test
    public void peerToPeerFamiliesLogInAndRefuseAWrongPassword() throws Exception {
        assertEquals(2, login("JXLA100001ABCDE", "admin", 2));
        assertEquals(2, login("RTCA200002ABCDEFG", "admin", 3));
        assertEquals(2, login("CAMD-300003-ABCDE", "<V2_DEVICE_PASSWORD>", 5));
        // The same uid with a wrong password must give 8 rather than time out.
        assertEquals(8, login("RTCA200002ABCDEFG", "wrong", 3));
    }

    private static void onTheHotspot() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connected network's SSID is set to the camera's uid.
        shadowOf(info).setSSID("RTCA200002ABCDEFG");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void hotspotFamilyLogsInWhileThePhoneIsOnTheCameraHotspot() throws Exception {
        onTheHotspot();
        assertEquals(2, login("RTCA200002ABCDEFG", "admin", 4));
    }

    @Test
    public void aHotspotCameraStillTakesCommandsOnceLiveVideoStarts() throws Exception {
        onTheHotspot();
        BaseCamera camera = new BaseCamera(RuntimeEnvironment.getApplication(), new CameraInfo("RTCA200002ABCDEFG", "cam", "admin", "admin", 4));
        camera.login();
        try {
            await(() -> Integer.valueOf(2).equals(camera.cameraStatus.getValue()));
            // Live video starts before the scan command, so an answer here shows that commands
            // still get through while video runs.
            camera.startLiveVideo(0);
            List<RTResp<WifiScanBean>> scans = new ArrayList<>();
            // The cast gives the method reference its RTCallback type; each reply is added to
            // scans.
            camera.sendMsg(CameraMsgType.MSG_TYPE_WIFI_SCAN, null, (RTCallback<RTResp<WifiScanBean>>) scans::add);
            await(() -> !scans.isEmpty()); // the camera's own answer
        } finally {
            camera.logout();
        }
    }

    @Test
    public void aCheckUserReplyWithoutJsonIsARefusedLogin() {
        // A plain result=-2; text, not JSON, with a JSON header, must unpack to an ApabilityBean
        // with result -1, not -2.
        Object reply = new RTJCGI2ParmBean().Unpack("RTCA200002ABCDEFG", 3, "result=-2;",
                "{\"startcode\":2561,\"cmd\":24736,\"len\":10,\"version\":256}");
        assertEquals(-1, ((ApabilityBean) reply).getResult());
    }

    @Test
    public void aRecordingListWithoutItsPageIsReadAsPageOne() {
        // The file JSON has no page field, yet its playback index must come out as 1.
        RecordFileListBean list = new RecordFileListBean(2,
                "{\"result\":0,\"files\":[{\"filename\":\"20261216180000\",\"filesize\":100}]}");
        assertEquals(1, list.getFileList().size());
        assertEquals(1, list.getFileList().get(0).getPlayBackInfo().index);
    }
}
