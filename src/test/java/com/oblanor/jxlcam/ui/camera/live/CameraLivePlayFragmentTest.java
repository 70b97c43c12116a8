/*
 * Exercises a camera's live screen, CameraActivity's first child fragment, against a camera bound
 * and logged in for each test. Before each test the static singletons of the database, camera
 * manager and repository are reset by reflection so the bind starts from empty. open() logs in,
 * waits for a real capability set, builds the activity and waits until the view model reports
 * PLAYING. After that, tests press the screen's buttons and compare the view model, button images
 * and toasts with what the camera reports back through sendMsg and through its log file.
 */
package com.oblanor.jxlcam.ui.camera.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Microphone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType;
import com.oblanor.rtnetworkcamera.baseCamera.bean.CameraParamsBean;
import com.oblanor.rtnetworkcamera.database.RTDatabase;
import com.oblanor.rtnetworkcamera.database.camera.CameraInfo;
import com.oblanor.rtnetworkcamera.database.camera.CameraRepository;
import com.oblanor.rtnetworkcamera.utils.RTSharedPreferences;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingDevice;
import com.oblanor.rtp2pcore.core.MediaRender;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The live screen of a camera stand-in (RTRTJ family), opened as a home row opens it:
 * CameraActivity with the camera's uid, the real camera layer over the replaced native library.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraLivePlayFragmentTest {
    static final String UID = "RTCA200002ABCDEFG";

    private Application app;
    private BaseCamera camera;
    private ActivityController<CameraActivity> screen;
    private CameraLivePlayViewModel vm;

    @BeforeClass
    public static void standIn() {
        StandIns.camera();
    }

    static void await(BooleanSupplier c, long ms) throws Exception {
        AppUnderTest.await(c, ms);
    }

    /**
     * Alternates 20 ms of main-looper time with 20 ms of real sleep, so background threads and
     * posted main-thread work both make progress until the deadline.
     */
    static void run(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void clear(Class<?> c, String f) throws Exception {
        Field x = c.getDeclaredField(f);
        x.setAccessible(true);
        // A database held in the field is closed before the field is nulled, so the next
        // getInstance opens a new one instead of reusing an open handle.
        if (x.get(null) instanceof RTDatabase) ((RTDatabase) x.get(null)).close();
        x.set(null, null);
    }

    /** The camera stand-in's log (its own, or the start's). */
    static String cameraLog() throws Exception {
        // The log file grows across tests, so callers count matching lines before and after an
        // action and compare the difference.
        return new String(Files.readAllBytes(new File("target/camera.log").toPath()), StandardCharsets.UTF_8);
    }

    @Before
    public void bind() throws Exception {
        // The database is cleared first, then the manager and repository that hold references into
        // it.
        clear(RTDatabase.class, "instance");
        clear(CameraManage.class, "mCameraManage");
        clear(CameraRepository.class, "instance");
        app = RuntimeEnvironment.getApplication();
        Microphone.install();
        SharedPreferencesUtils.setConcealFunctional(app, true);
        // The manager is configured with the app before binding, because bind adds the camera into
        // this new manager.
        CameraManage.getInstance().config(app);
        new BindingDevice().binding(app, UID, "door", "admin", r -> { });
        // Binding finishes in the background, so the test polls the manager until the camera
        // exists.
        await(() -> CameraManage.getInstance().getCamera(UID) != null, 5000);
        camera = CameraManage.getInstance().getCamera(UID);
    }

    /** Logs the camera in and opens its live screen once the camera's own capability set is in. */
    private void open() throws Exception {
        open(false);
    }

    private void open(boolean hotspot) throws Exception {
        camera.login();
        // State 2 alone is not enough: the wait also skips the first capability set, whose sysver
        // is 20210601, and holds out for the camera's own.
        await(() -> camera.checkCameraState(2) && camera.getApabilityBean().getValue() != null
                && !"20210601".equals(camera.getApabilityBean().getValue().getSysver()), 15000);
        // isAPMOdel is true only for the hotspot test, where the camera comes from getAPCamera.
        screen = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)
                .putExtra("BaseCamera", UID).putExtra("isAPMOdel", hotspot)).setup();
        // The live fragment is the first child of the fragment in R.id.fragment; its view model is
        // scoped to that fragment, so the test reads the same instance the screen uses.
        Fragment live = screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getFragments().get(0);
        vm = new ViewModelProvider(live).get(CameraLivePlayViewModel.class);
        await(() -> vm.isLoadingVideo.getValue() == MediaRender.RenderStatus.PLAYING, 10000);
    }

    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
        // Runs even when a test has already destroyed and nulled the screen, so every test's
        // camera is logged out.
        camera.logout();
    }

    private View view(int id) {
        return screen.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int image(int id) {
        // Compares drawables by the resource id they were created from, because the buttons change
        // image rather than state.
        return shadowOf(((ImageView) view(id).findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    private View function(String name) {
        // Only laid-out rows of the function list are searched; a name whose row is not bound
        // fails the test.
        ViewGroup list = (ViewGroup) view(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_function);
            if (name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        fail("no function " + name);
        return null;
    }

    private CameraParamsBean params() throws Exception {
        CameraParamsBean[] out = new CameraParamsBean[1];
        // Asks the camera for its settings; the one-element array lets the callback hand its data
        // out of the lambda, and the wait covers the reply arriving on another thread.
        camera.sendMsg(CameraMsgType.MSG_TYPE_GET_CAMERA_PARAMS, null, (RTCallback<RTResp<CameraParamsBean>>) r -> out[0] = r.getData());
        await(() -> out[0] != null, 5000);
        return out[0];
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Sends one event at the view's centre, so a press and its release are separate calls with
        // time in between, as with a held finger.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    private File[] album(String suffix) {
        File[] files = RTFileUtils.getPhotosPath(app, UID).listFiles((d, n) -> n.endsWith(suffix));
        // listFiles returns null when the folder does not exist yet; that becomes an empty array
        // so length checks read as zero files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void liveScreenShowsTheStreamsFiguresChangingWithoutARelayLimit() throws Exception {
        open();
        assertEquals("door", text(R.id.titlebar_name));
        assertEquals(View.VISIBLE, view(R.id.date).getVisibility());
        ArrayList<String> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Samples speed and frame rate four times, a second apart; at least two differing
            // samples show the figures are live and not frozen.
            run(1000);
            seen.add(text(R.id.networkSpeed) + " " + text(R.id.fps));
        }
        assertTrue(seen.toString(), seen.stream().distinct().count() > 1);
        Matcher fps = Pattern.compile("(\\d+) fps").matcher(text(R.id.fps));
        assertTrue(fps.find());
        // The fps text must contain a number above 5.
        assertTrue(Integer.parseInt(fps.group(1)) > 5);
        // A peer-to-peer link has no time limit, and the screen shows no countdown.
        assertNull(vm.relayStopTime.getValue());
        // With relayStopTime null, formatting relay_msg with null gives the text a countdown would
        // show, and no view may carry it.
        assertNull(AppUnderTest.text(screen.get().getWindow().getDecorView(), app.getString(R.string.relay_msg, (Object) null)));
    }

    @Test
    public void qualityButtonSwitchesTheCamerasStreamBothWays() throws Exception {
        open();
        assertEquals(R.mipmap.hd, image(R.id.btn_switch_video));
        view(R.id.btn_switch_video).performClick();
        run(500);
        // Resolution 1 goes with the fhd image and 0 with hd, so each press flips both the camera
        // and the button.
        assertEquals(1, params().getResolution());
        assertEquals(R.mipmap.fhd, image(R.id.btn_switch_video));
        view(R.id.btn_switch_video).performClick();
        run(500);
        assertEquals(0, params().getResolution());
        assertEquals(R.mipmap.hd, image(R.id.btn_switch_video));
    }

    @Test
    public void flipAndMirrorAreKeptForTheCameraEachKeepingTheOther() throws Exception {
        open();
        function("Flip").performClick();
        run(200);
        assertEquals(1, (int) vm.flip.getValue());
        function("Mirror").performClick();
        run(200);
        // Flip gives 1, adding Mirror gives 3, and Flip again gives 2. Each switch changes only
        // its own part and keeps the other's.
        assertEquals(3, (int) vm.flip.getValue());
        function("Flip").performClick();
        run(200);
        assertEquals(2, (int) vm.flip.getValue());
        // The last value is also stored per camera uid.
        assertEquals(2, RTSharedPreferences.INSTANCE.currentFlip(app, UID));
    }

    @Test
    public void soundButtonTurnsListeningOnAndOff() throws Exception {
        open();
        view(R.id.btn_voice).performClick();
        run(100);
        assertTrue(vm.isAudio.getValue());
        assertEquals(R.mipmap.btn_voice_on, image(R.id.btn_voice));
        view(R.id.btn_voice).performClick();
        run(100);
        assertFalse(vm.isAudio.getValue());
        assertEquals(R.mipmap.btn_voice_off, image(R.id.btn_voice));
    }

    /** What the camera heard in each talk, as its log says. */
    private static ArrayList<Long> talks(String log) {
        ArrayList<Long> bytes = new ArrayList<>();
        // Each finished talk leaves a line with its byte count; the list keeps them in log order.
        Matcher m = Pattern.compile(UID + " talk ended, (\\d+) bytes").matcher(log);
        while (m.find()) bytes.add(Long.parseLong(m.group(1)));
        return bytes;
    }

    @Test
    public void holdingTalkSendsTheMicrophoneToTheCamera() throws Exception {
        open();
        int before = talks(cameraLog()).size();
        // Without the microphone permission a press only explains why.
        touch(view(R.id.btn_talk), MotionEvent.ACTION_DOWN);
        run(500);
        // Without RECORD_AUDIO the press opens an explanation dialog and talk never turns on.
        assertNotEquals(Boolean.TRUE, vm.isTalk.getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Once the permission is granted, the same press starts talking, and releasing it ends the
        // talk.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(view(R.id.btn_talk), MotionEvent.ACTION_DOWN);
        await(() -> Boolean.TRUE.equals(vm.isTalk.getValue()), 3000);
        assertEquals(R.mipmap.btn_talback_on, image(R.id.btn_talk));
        run(1000);
        touch(view(R.id.btn_talk), MotionEvent.ACTION_UP);
        await(() -> Boolean.FALSE.equals(vm.isTalk.getValue()), 3000);
        // The camera logs the talk's end separately, so the test waits for exactly one new entry.
        await(() -> { try { return talks(cameraLog()).size() == before + 1; } catch (Exception e) { return false; } }, 3000);
        // about a second of 8 kHz 16-bit sound
        long heard = talks(cameraLog()).get(before);
        // 8 kHz 16-bit mono is 16000 bytes per second. The bounds 8000 and 64000 allow half a
        // second to four seconds around the one-second hold.
        assertTrue(String.valueOf(heard), heard > 8000 && heard < 64000);
    }

    @Test
    public void snapshotLeavesAJpegOfThePictureInTheCamerasAlbum() throws Exception {
        open();
        view(R.id.btn_snap).performClick();
        // Waits for exactly one non-empty .jpg, since the file can be seen before its bytes are
        // written.
        await(() -> album(".jpg").length == 1 && album(".jpg")[0].length() > 0, 5000);
        run(300);
        assertEquals(app.getString(R.string.photo_finish), ShadowToast.getTextOfLatestToast());
        byte[] jpeg = Files.readAllBytes(album(".jpg")[0].toPath());
        // The first three bytes must be FF D8 FF: the JPEG start-of-image marker followed by the
        // first segment marker.
        assertEquals(0xFFD8FF, (jpeg[0] & 0xff) << 16 | (jpeg[1] & 0xff) << 8 | (jpeg[2] & 0xff));
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The decoded snapshot must be 320 by 240.
        assertEquals(320, picture.getWidth());
        assertEquals(240, picture.getHeight());
    }

    @Test
    public void recordingLeavesAnMp4WithPictureAndSoundInTheCamerasAlbum() throws Exception {
        open();
        // Seven seconds of recording.
        record(7000);
    }

    private void record(long ms) throws Exception {
        view(R.id.btn_record).performClick();
        // Recording starts only once the view model says so, and the button switches to its on
        // image.
        await(() -> Boolean.TRUE.equals(vm.isRecord.getValue()), 3000);
        assertEquals(R.mipmap.btn_record_on, image(R.id.btn_record));
        run(ms);
        view(R.id.btn_record).performClick();
        await(() -> Boolean.FALSE.equals(vm.isRecord.getValue()), 5000);
        assertEquals(app.getString(R.string.video_success), ShadowToast.getTextOfLatestToast());
        File[] mp4 = album(".mp4");
        // Exactly one .mp4 must exist.
        assertEquals(1, mp4.length);
        String boxes = new String(Files.readAllBytes(mp4[0].toPath()), StandardCharsets.ISO_8859_1);
        // An MP4 file opens with a 4-byte box size followed by the type ftyp, hence index 4. The
        // boxes then checked are the movie header, the media data, H.264 video with its config,
        // AAC audio, and the sync-sample table of key frames.
        assertEquals(4, boxes.indexOf("ftyp"));
        for (String box : new String[]{"moov", "mdat", "avc1", "avcC", "mp4a", "stss"}) assertTrue(box, boxes.contains(box));
    }

    @Test
    public void aHotspotCamerasPictureAndSoundAreRecordedToo() throws Exception {
        // The phone on the camera's own hotspot; its MJPEG picture and PCM sound come over UDP.
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The phone's Wi-Fi reports an SSID equal to the camera uid; getAPCamera then gives a
        // camera whose protocol is 4.
        shadowOf(info).setSSID(UID);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        camera = CameraManage.getInstance().getAPCamera(UID);
        assertEquals(4, camera.getProtocol());
        // The hotspot camera replaces the bound one, so open(true) logs this one in, and @After
        // logs this one out.
        open(true);
        record(8000);
    }

    @Test
    public void aRecordingStoppedAtOnceIsTooShortAndLeavesNoFile() throws Exception {
        open();
        view(R.id.btn_record).performClick();
        await(() -> Boolean.TRUE.equals(vm.isRecord.getValue()), 3000);
        view(R.id.btn_record).performClick();
        await(() -> Boolean.FALSE.equals(vm.isRecord.getValue()), 5000);
        // Stopping right after the start gives the rec_time_short toast and leaves no .mp4.
        assertEquals(app.getString(R.string.rec_time_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, album(".mp4").length);
    }

    @Test
    public void lightSwitchesChangeTheCameraAndShowWhatItReports() throws Exception {
        open();
        // Three separate requests read the camera's starting values for night vision, the
        // indicator light and the white light.
        int ir = params().getIrcut(), led = params().getLed(), wled = params().getWled();
        assertEquals(ir, (int) vm.ircut.getValue());
        function("Night vision").performClick();
        await(() -> vm.ircut.getValue() != ir, 3000);
        assertEquals((int) vm.ircut.getValue(), params().getIrcut());
        function("Indicator light").performClick();
        await(() -> vm.led.getValue() != led, 3000);
        // The indicator check expects 1 - led, so a tap flips a value of 0 or 1.
        assertEquals(1 - led, params().getLed());
        function("White light").performClick();
        await(() -> vm.wled.getValue() != wled, 3000);
        assertEquals((int) vm.wled.getValue(), params().getWled());
    }

    private static int pans(String log) {
        // Counts pan/tilt lines for this uid in the camera log.
        Matcher m = Pattern.compile(UID + " pan/tilt").matcher(log);
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    @Test
    public void panTiltPadMovesTheCameraWhileHeld() throws Exception {
        open();
        // The pad is the first child of nav_view; its background image shows which direction is
        // held.
        ViewGroup pad = (ViewGroup) ((ViewGroup) view(R.id.nav_view)).getChildAt(0);
        int before = pans(cameraLog());
        touch(pad.getChildAt(0), MotionEvent.ACTION_DOWN);
        run(300);
        // While the first child is pressed the pad shows btn_ptz_up_on, and after release it shows
        // the plain circle again.
        assertEquals(R.mipmap.btn_ptz_up_on, shadowOf(pad.getBackground()).getCreatedFromResId());
        touch(pad.getChildAt(0), MotionEvent.ACTION_UP);
        run(300);
        assertEquals(R.mipmap.btn_ptz_circle, shadowOf(pad.getBackground()).getCreatedFromResId());
        // one step per press
        await(() -> { try { return pans(cameraLog()) == before + 1; } catch (Exception e) { return false; } }, 3000);
    }

    @Test
    public void aRelayedLinkCountsDownTheLiveViewAndStopsCountingWhenTheScreenStops() throws Exception {
        // The same camera, reached through the relay server.
        CameraInfo info = new CameraInfo(UID, "door", "admin", "admin", camera.getProtocol());
        ArrayList<BaseCamera> cameras = CameraManage.getInstance().getCameras().getValue();
        // The only change from the bound camera is connection mode 1, the relayed link.
        camera = new BaseCamera(app, info) {
            @Override
            public int getCameraConnectionMode() {
                return 1;
            }
        };
        // Index 0 is the camera bound in bind(), since the store was emptied first; replacing it
        // there makes the screen open this camera.
        cameras.set(0, camera);
        open();
        await(() -> vm.relayStopTime.getValue() != null && vm.relayStopTime.getValue() < 179, 4000);
        // The countdown must already be running, below 179, yet not far along, above 170.
        assertTrue(vm.relayStopTime.getValue() > 170);
        // The screen shows the seconds left.
        await(() -> AppUnderTest.text(screen.get().getWindow().getDecorView(), app.getString(R.string.relay_msg, vm.relayStopTime.getValue())) != null, 3000);
        screen.pause().stop();
        // Stopping the screen sets the countdown to 0 and pauses rendering.
        await(() -> vm.relayStopTime.getValue() == 0, 3000);
        assertEquals(MediaRender.RenderStatus.PAUSE, vm.isLoadingVideo.getValue());
        screen.destroy();
        // The screen is already destroyed, so nulling it stops @After from destroying it again.
        screen = null;
    }
}
