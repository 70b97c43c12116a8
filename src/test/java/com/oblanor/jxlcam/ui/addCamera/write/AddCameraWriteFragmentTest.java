/*
 * Drives the add-camera screen opened straight on its write step and checks the toasts, the camera
 * store and whether the activity finishes. One test types a device ID, name and password and
 * presses next. The other feeds results back from the QR scanner that the screen starts for a
 * result. Each click is followed by idling the main looper, so toasts and posted work have
 * happened before any assertion.
 */
package com.oblanor.jxlcam.ui.addCamera.write;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.other.ScanQrcodeActivity;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCameraWriteFragmentTest {
    private AddCameraActivity a;

    @Before
    public void open() throws Exception {
        Application app = AppUnderTest.fresh();
        // AppUnderTest.fresh() runs before the activity is built so the camera store starts empty,
        // which the later size check of 0 depends on. The fragmentId extra makes the write step
        // the first screen shown.
        a = Robolectric.buildActivity(AddCameraActivity.class,
                new Intent(app, AddCameraActivity.class).putExtra("fragmentId", R.id.addCameraWriteFragment)).setup().get();
    }

    private void type(int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    private void next() {
        a.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedUidIsCheckedThenSavedWithItsNameAndPassword() throws Exception {
        type(R.id.uid, "ABC123");
        // A six-character ID fails the ID check and only raises its toast.
        next();
        assertEquals("Invalid device ID", ShadowToast.getTextOfLatestToast());
        type(R.id.uid, "JXLA100001ABCDE");
        type(R.id.name, "");
        next();
        assertEquals("Device ID and name cannot be empty", ShadowToast.getTextOfLatestToast());
        // Both refused presses leave the store empty and the screen open.
        assertEquals(0, CameraManage.getInstance().size());
        assertFalse(a.isFinishing());

        type(R.id.name, "Door");
        type(R.id.pwd, "secret");
        next();
        // The save completes after the click returns, so the test polls until a camera exists
        // under the typed ID before reading its fields.
        await(() -> CameraManage.getInstance().getCamera("JXLA100001ABCDE") != null);
        BaseCamera camera = CameraManage.getInstance().getCamera("JXLA100001ABCDE");
        assertEquals("Door", camera.getName());
        assertEquals("secret", camera.getPassword());
        // Only the accepted save finishes the activity.
        assertTrue(a.isFinishing());
    }

    private void scan(int resultCode, String scanned) {
        a.findViewById(R.id.btn_qr).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanQrcodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // A null scanned value sends the result with no data Intent at all; otherwise the text
        // travels in the SCAN_RESULT extra.
        shadowOf(a).receiveResult(scanner.intent, resultCode, scanned == null ? null : new Intent().putExtra("SCAN_RESULT", scanned));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scannedLabelFillsTheUidAndCancellingCloses() {
        // The strDeviceID value of a JSON label is copied into the ID field.
        scan(Activity.RESULT_OK, "{\"strDeviceID\":\"RTCA200002ABCDEFG\"}");
        assertEquals("RTCA200002ABCDEFG", ((EditText) a.findViewById(R.id.uid)).getText().toString());
        scan(Activity.RESULT_OK, "hello");
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
        // Unreadable text only toasts; the ID from the earlier good scan is left in place.
        assertEquals("RTCA200002ABCDEFG", ((EditText) a.findViewById(R.id.uid)).getText().toString());
        // The scanner's CANCEL_SCAN_CODE result both toasts and finishes the add-camera activity.
        scan(ScanQrcodeActivity.CANCEL_SCAN_CODE, null);
        assertEquals("Scan cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
