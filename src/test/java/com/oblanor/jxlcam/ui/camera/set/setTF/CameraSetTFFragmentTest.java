/*
 * Tests the memory-card screen: setting the full-recording length, reading it back on a reopened
 * screen, and formatting the card. value() waits for a row's answer before reading it, and
 * lengthRow() finds the length row by its label. The test ends with a factory reset of the camera.
 */
package com.oblanor.jxlcam.ui.camera.set.setTF;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.byText;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.dialogButton;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.loggedIn;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.ui.camera.CameraScreens;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtp2pcore.core.DeviceFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraSetTFFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @After
    public void logout() {
        CameraScreens.logoutAll();
    }

    /** A row's value once the camera has answered (the rows show nothing or "Loading…" before). */
    private static String value(CameraActivity a, View row) {
        TextView v = row.findViewById(R.id.seting_right_name);
        // Both checks are needed, because an empty text and the loading text each mean the answer
        // has not arrived.
        await(() -> v.getText().length() > 0 && !v.getText().toString().equals(a.getString(R.string.loading)));
        return v.getText().toString();
    }

    private static View lengthRow(CameraActivity a) {
        return byText(a.getWindow().getDecorView(), a.getString(R.string.full_rec_time));
    }

    @Test
    public void recordingLengthIsSetAndReadBackAndTheCardIsFormatted() {
        BaseCamera camera = loggedIn(UID, "admin");
        ActivityController<CameraActivity> c = open(UID, R.id.cameraSetTFFragment, true);
        CameraActivity a = c.get();
        // Picks a length other than the shown one: "30 s" becomes 10, anything else becomes 30.
        // The dialog button shows the bare number, and the row adds " s".
        String length = value(a, lengthRow(a)).equals("30 s") ? "10" : "30";
        tap(lengthRow(a));
        tap(dialogButton(length));
        await(() -> value(a, lengthRow(a)).equals(length + " s"));
        CameraScreens.leave(c);

        CameraActivity again = open(UID, R.id.cameraSetTFFragment, true).get();
        // The reopened screen shows the stored length, for example "10 s" when 10 was chosen.
        assertEquals(length + " s", value(again, lengthRow(again)));
        tap(again.findViewById(R.id.btn_formatting));
        tap(dialogButton(again.getString(R.string.formatted)));
        // The toast marks the end of formatting; String.valueOf turns a missing toast into "null",
        // so the comparison is false rather than throwing.
        await(() -> again.getString(R.string.format_succeeded).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After formatting, the card's usage row reads 0%.
        assertEquals("Used: 0%", value(again, again.findViewById(R.id.sv_sdfree)));
        // The recordings and alarms back (factory settings) for the tests after this one.
        new DeviceFacade(UID).reset(r -> { });
        await(() -> !camera.checkCameraState(2));
    }
}
