/*
 * Tests the SD card directory screen of an online RT camera, whose folders follow the
 * /yyyy/MM/dd/HH/ layout. The test taps from year down to month, day and hour until one file
 * shows. It then jumps back to the month through the path row, walks down again and opens the
 * file. Each level is reached by tapping a row's text in the list and then polling the textView4
 * labels for up to 15 seconds. Folder names are built from today's date, so the expected rows move
 * with the clock.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.directory;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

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
 * The SD card's folders (RT camera of the stand-in, /yyyy/MM/dd/HH/ folders): walked down to a file
 * (newest first), back up through the path row, and the file opened for playback.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTFPlaybackDirectoryFragmentTest {
    private ActivityController<CameraActivity> screen;

    @After
    public void close() {
        CameraScreens.close(screen);
    }

    @Test
    public void walksYearMonthDayAndHourFoldersToAFileAndBack() throws Exception {
        CameraScreens.online(CameraScreens.RT);
        screen = CameraScreens.open(CameraScreens.RT, "cameraTFRecordDirectoryFragment", true);
        View root = screen.get().getWindow().getDecorView();
        View rows = root.findViewById(R.id.recyclerView);
        LocalDate today = LocalDate.now();
        // Zero-padded to match the folder names: a year is four digits, and a month or day is two,
        // such as 03.
        String y = String.format("%04d", today.getYear());
        String m = String.format("%02d", today.getMonthValue());
        String d = String.format("%02d", today.getDayOfMonth());
        // Today and the two days before it, newest first, matching the order the list shows.
        List<String> days = List.of(d, String.format("%02d", today.minusDays(1).getDayOfMonth()),
                String.format("%02d", today.minusDays(2).getDayOfMonth()));
        await(15000, () -> texts(root, "textView4").contains(y));

        tap(rows, y);
        await(15000, () -> texts(root, "textView4").contains(m));
        tap(rows, m);
        // If two days ago falls in the previous month, only today's folder is required in this
        // month. On the 2nd, for example, the expected rows are just 02.
        await(15000, () -> texts(root, "textView4").containsAll(today.minusDays(2).getMonth() == today.getMonth() ? days : List.of(d)));
        assertEquals(d, texts(root, "textView4").get(0));
        tap(rows, d);
        // The hour folders under today's date are listed newest first, and only 18, 12 and 08
        // exist.
        await(15000, () -> texts(root, "textView4").equals(List.of("18", "12", "08")));
        // textView3 labels make up the path row: the recording label first, then the year, month
        // and day already walked.
        assertEquals(List.of(root.getContext().getString(R.string.btn_rec), y, m, d), texts(root, "textView3"));
        tap(rows, "12");
        await(15000, () -> texts(root, "textView4").equals(List.of("123000-123100_200_0.mp4")));

        // Tapping the month in the path row jumps straight back to that level, so the day list
        // must show again.
        tap(root.findViewById(R.id.directory_recyclerview), m);
        await(15000, () -> texts(root, "textView4").contains(d));
        tap(rows, d);
        await(15000, () -> texts(root, "textView4").contains("12"));
        tap(rows, "12");
        await(15000, () -> texts(root, "textView4").equals(List.of("123000-123100_200_0.mp4")));
        tap(rows, "123000-123100_200_0.mp4");
        // The title bar shows the file name only once the file is open for playback.
        await(15000, () -> texts(root, "titlebar_name").equals(List.of("123000-123100_200_0.mp4")));
    }
}
