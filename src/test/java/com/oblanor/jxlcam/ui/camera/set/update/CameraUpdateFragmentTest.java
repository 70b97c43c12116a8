package com.oblanor.jxlcam.ui.camera.set.update;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.byText;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.dialogButton;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.online;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraUpdateFragmentTest {
    // The only camera the tests upgrade (the stand-in keeps its new version while it runs).
    private static final String UID = "CAMD-300003-ABCDE";

    @After
    public void logout() {
        // Ends every camera session that loggedIn started, so each test begins logged out.
        CameraScreens.logoutAll();
    }

    /**
     * Formats the string resource with args, waits until tv_msg shows exactly that text, and
     * returns it. For example, new_version with a version string must appear fully formatted, not
     * just its resource template.
     */
    private static String message(CameraActivity a, int id, Object... args) {
        String expected = a.getString(id, args);
        await(() -> text(a, R.id.tv_msg).equals(expected));
        return expected;
    }

    @Test
    public void aNewerFirmwareIsOfferedAndTheCameraFetchesIt() {
        // The update server has to be running before the screen opens, because the screen asks it
        // for the newest firmware as soon as it loads.
        StandIns.server();
        BaseCamera camera = loggedIn(UID, "<V2_DEVICE_PASSWORD>");
        CameraActivity a = open(UID, R.id.updateFragment, true).get();
        message(a, R.string.new_version, "20250101");
        tap(byText(a.getWindow().getDecorView(), a.getString(R.string.update_now)));
        // The first tap only opens a confirmation dialog; the update starts when its update button
        // is pressed.
        tap(dialogButton(a.getString(R.string.update)));
        // The camera fetches the file, installs it and restarts: the screen closes with the link.
        await(a::isFinishing);

        // Once the camera has restarted, the test brings it back online and waits for its
        // capability bean to report the new system version. The screen is reopened only after
        // that, because it reads the version when it opens.
        online(camera);
        await(() -> "20250101".equals(camera.getApabilityBean().getValue().getSysver()));
        ActivityController<CameraActivity> again = open(UID, R.id.updateFragment, true);
        // new_curr_versions is the up-to-date message; the sysver label must also show the
        // installed version.
        message(again.get(), R.string.new_curr_versions);
        assertEquals(again.get().getString(R.string.software_version, "20250101"), text(again.get(), R.id.sysver));
    }

    private static String get(File file) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:8081" + file.getAbsolutePath()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theScreensFileServerServesTheAppsFilesAndNoOthers() throws Exception {
        loggedIn(UID, "<V2_DEVICE_PASSWORD>");
        CameraActivity a = open(UID, R.id.updateFragment, true).get();
        // The first file sits in the external share folder and must be served. The second sits in
        // internal storage and its content must not come back.
        File own = new File(a.getExternalFilesDir("share"), "firmware.bin");
        File privateFile = new File(a.getFilesDir(), "private.txt");
        Files.writeString(own.toPath(), "firmware");
        Files.writeString(privateFile.toPath(), "secret");
        assertEquals("firmware", get(own));
        // The check only requires that the response body lacks the private text; it does not
        // expect any particular status or body.
        assertFalse(get(privateFile).contains("secret"));
    }

    @Test
    public void anUnreachableServerIsSaid() {
        loggedIn(UID, "<V2_DEVICE_PASSWORD>");
        String server = System.getProperty("jxlcam.server");
        // Port 9 on the loopback address is expected to refuse the connection, so the screen's
        // first request fails quickly.
        System.setProperty("jxlcam.server", "http://127.0.0.1:9");
        try {
            message(open(UID, R.id.updateFragment, true).get(), R.string.server_conn_fail);
        } finally {
            // The previous value is restored in finally, so later tests in the same JVM reach the
            // usual server even if the wait fails.
            System.setProperty("jxlcam.server", server);
        }
    }
}
