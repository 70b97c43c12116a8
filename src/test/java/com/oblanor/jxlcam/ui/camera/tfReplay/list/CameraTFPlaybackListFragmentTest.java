/*
 * Tests the day list of a V2 camera's SD card recordings. On opening it shows today's three
 * recordings, newest first. pick then chooses yesterday in the calendar and expects the same names
 * with a 60s duration each. Finally it chooses a day five days back and expects an empty list.
 * Each check polls the textView4 and titlebar_name labels because the list fills in
 * asynchronously.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.list;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.List;

/**
 * The recordings of a day (V2 camera of the stand-in: recordings at 08:00, 12:30 and 18:00 of the
 * last three days): today's on opening, a day picked in the calendar, none for a day without any.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTFPlaybackListFragmentTest {
    private ActivityController<CameraActivity> screen;

    @After
    public void close() {
        CameraScreens.close(screen);
    }

    /** Opens the calendar (the title bar's right button), goes back to the day's month, taps the day. */
    static void pick(View root, LocalDate day) {
        View date = root.findViewById(R.id.titlebar_right_image);
        // The calendar button must be visible before it is clicked; performClick on a hidden view
        // would still fire and hide a layout fault.
        assertTrue(date.isShown());
        date.performClick();
        // Runs the looper for 300 ms so the calendar lays out and its month header exists before
        // it is read.
        CameraScreens.run(300);
        TextView month = (TextView) ((ViewGroup) root.findViewById(R.id.calendarLayout)).getChildAt(0);
        // The header is compared with the first seven characters of LocalDate.toString(), the year
        // and month in yyyy-MM form. Each ‹ tap goes back one month, so the day must be in the
        // shown month or an earlier one.
        while (!month.getText().toString().equals(day.toString().substring(0, 7))) {
            tap(root, "‹");
        }
        // Days are tapped by their unpadded number, such as 7, inside calendarView only, so a
        // matching number elsewhere on screen is not hit.
        tap(root.findViewById(R.id.calendarView), String.valueOf(day.getDayOfMonth()));
    }

    @Test
    public void listsTheRecordingsOfTheChosenDayAndNoneForAnEmptyDay() throws Exception {
        CameraScreens.online(CameraScreens.V2);
        screen = CameraScreens.open(CameraScreens.V2, "cameraTFReplayListFragment", true);
        View root = screen.get().getWindow().getDecorView();
        List<String> names = List.of("180000-180100_100_0.mp4", "123000-123100_200_0.mp4", "080000-080100_100_0.mp4");
        await(15000, () -> texts(root, "textView4").equals(names));
        // The title bar shows the chosen day as an ISO date, which is today's when the screen
        // opens.
        assertEquals(LocalDate.now().toString(), texts(root, "titlebar_name").get(0));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        pick(root, yesterday);
        // Both parts must hold at once: the title has changed to yesterday and the list holds that
        // day's recordings.
        await(15000, () -> texts(root, "titlebar_name").get(0).equals(yesterday.toString()) && texts(root, "textView4").equals(names));
        assertEquals(List.of("60s", "60s", "60s"), texts(root, "textView5"));

        LocalDate empty = LocalDate.now().minusDays(5);
        pick(root, empty);
        await(15000, () -> texts(root, "titlebar_name").get(0).equals(empty.toString()));
        // An empty list is what the screen shows before any load too, so the test waits two
        // seconds of looper time before asserting, letting the load for that day finish first.
        CameraScreens.run(2000);
        assertEquals(List.of(), texts(root, "textView4"));
    }
}
