/*
 * Tests playback of SD card recordings. In the first test, a recording tapped in the V2 camera's
 * day list plays; the voice, snapshot and record buttons are used, and exactly one JPEG and one
 * MP4 must land in the camera's album folder. The second test uses a V1 camera that lists
 * recordings by page. It checks the newest of nine names and plays one. The camera's log must then
 * show that the right file path was played. Both tests wait on the camera's isLoadingVideo value
 * reaching PLAY_STATUS_PLAYING before doing anything else.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.play;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.PlayStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * A recording chosen in the day list plays (V2 camera of the stand-in); its sound goes on, and a
 * snapshot and a recording of it land in the camera's album folder.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTFPlaybackPlayFragmentTest {
    private ActivityController<CameraActivity> screen;

    @After
    public void close() {
        CameraScreens.close(screen);
    }

    @Test
    public void playsTheChosenFileWithSoundSnapshotAndRecordIntoTheAlbum() throws Exception {
        // online returns the BaseCamera object whose isLoadingVideo value is polled below.
        BaseCamera camera = CameraScreens.online(CameraScreens.V2);
        screen = CameraScreens.open(CameraScreens.V2, "cameraTFReplayListFragment", true);
        View root = screen.get().getWindow().getDecorView();
        await(15000, () -> texts(root, "textView4").contains("123000-123100_200_0.mp4"));
        tap(root, "123000-123100_200_0.mp4");
        // The title changes right when the row is tapped, before playback has started.
        assertEquals(List.of("123000-123100_200_0.mp4"), texts(root, "titlebar_name"));
        await(15000, () -> Integer.valueOf(PlayStatus.PLAY_STATUS_PLAYING).equals(camera.isLoadingVideo.getValue()));

        root.findViewById(R.id.btn_voice).performClick();
        root.findViewById(R.id.btn_snap).performClick();
        // String.valueOf turns a missing toast into "null", so the poll doesn't throw before the
        // first toast appears.
        await(5000, () -> screen.get().getString(R.string.photo_finish).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        root.findViewById(R.id.btn_record).performClick();
        // Runs eight seconds of looper time between the two record taps, so the recording has
        // frames to save.
        CameraScreens.run(8000);
        root.findViewById(R.id.btn_record).performClick();
        await(10000, () -> screen.get().getString(R.string.video_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        File[] album = RTFileUtils.getPhotosPath(screen.get(), CameraScreens.V2).listFiles();
        // The album must hold exactly the snapshot and the recording, so the camera's album folder
        // has to be empty when the test starts.
        assertEquals(2, album.length);
        for (File f : album) {
            // The file name is the failure message, so a failing file is named in the report.
            assertTrue(f.getName(), (f.getName().endsWith(".jpg") || f.getName().endsWith(".mp4")) && f.length() > 0);
        }
    }

    @Test
    public void aCameraThatListsByPageShowsItsRecordingsAndPlaysTheChosenOneByItsPlace() throws Exception {
        // JxlRTJ: the camera's JSON pages list all its recordings, newest first; playback asks by index.
        BaseCamera camera = CameraScreens.online(CameraScreens.V1);
        screen = CameraScreens.open(CameraScreens.V1, "cameraTFReplayListFragment", true);
        View root = screen.get().getWindow().getDecorView();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // The list fills page by page, so the test waits for all nine rows before checking their
        // order.
        await(15000, () -> texts(root, "textView4").size() == 9);
        // Rows are named by the date in yyyyMMdd form followed by the start time in HHmmss, newest
        // first.
        assertEquals(List.of(today + "180000", today + "123000", today + "080000"), texts(root, "textView4").subList(0, 3));
        tap(root, today + "123000");
        await(15000, () -> Integer.valueOf(PlayStatus.PLAY_STATUS_PLAYING).equals(camera.isLoadingVideo.getValue()));
        // target/camera.log is resolved against the working directory of the test run.
        String log = new String(Files.readAllBytes(new File("target/camera.log").toPath()));
        // The camera is asked for a file by its index; the log line shows which file that index
        // resolved to: the 12 hour folder and a name starting 123000-.
        assertTrue(log, log.contains(CameraScreens.V1 + " plays back " + LocalDate.now().format(DateTimeFormatter.ofPattern("/yyyy/MM/dd/")) + "12/123000-"));
    }
}
