/*
 * Tests the timeline playback screen for an RT camera that plays back on a ruler. Once the screen
 * opens, today's three one-minute recordings are listed and the 18:00 one starts by itself.
 * Tapping the 12:30 row switches playback to it. When that recording ends, playback moves on to
 * the 08:00 recording, the next row in the newest-first list. Progress is read from the ruler's
 * current time rather than from player state.
 */
package com.oblanor.jxlcam.ui.camera.tfRulerReplay;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.texts;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtbasemodule.customizeviews.rulerView.RulerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

/**
 * Today's recordings on the timeline (RT camera of the stand-in that plays back on a timeline,
 * one-minute recordings at 18:00, 12:30 and 08:00): the first plays at once, a chosen one plays
 * instead, and at its end the next one follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRulerReplayFragmentTest {
    private ActivityController<CameraActivity> screen;

    @After
    public void close() {
        CameraScreens.close(screen);
    }

    /**
     * True when the ruler's time lies strictly inside the one-minute recording that starts at
     * hour:minute today in the default zone. For 12:30 that is after 12:30:00.000 and before
     * 12:31:00.000.
     */
    private static boolean playing(RulerView ruler, int hour, int minute) {
        long start = LocalDate.now().atTime(LocalTime.of(hour, minute)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long at = ruler.getmCurrentTimeMillis();
        return at > start && at < start + 60000;
    }

    @Test
    public void playsTheDayOnTheRulerAChosenFileAndThenTheNextOne() throws Exception {
        CameraScreens.online(CameraScreens.RT_TIMELINE);
        // Unlike the other playback screens, this one is opened with false as the last argument.
        screen = CameraScreens.open(CameraScreens.RT_TIMELINE, "cameraRulerReplayFragment", false);
        View root = screen.get().getWindow().getDecorView();
        RulerView ruler = root.findViewById(R.id.rulerView);
        await(15000, () -> texts(root, "textView6").equals(
                List.of("180000-180100_100_0.mp4", "123000-123100_200_0.mp4", "080000-080100_100_0.mp4")));
        await(15000, () -> playing(ruler, 18, 0));

        tap(root, "123000-123100_200_0.mp4");
        // Six seconds of looper time allow the switch to settle, so the ruler must have moved into
        // 12:30 by then.
        CameraScreens.run(6000);
        assertTrue(playing(ruler, 12, 30));
        // 80 seconds covers the full minute of the 12:30 recording plus the time to load the 08:00
        // one.
        await(80000, () -> playing(ruler, 8, 0));
    }
}
