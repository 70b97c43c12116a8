/*
 * Checks the camera share screen under Robolectric: a QR code for a saved camera reaches the share
 * sheet through the FileProvider. Opening the screen for the camera stored by saved writes a JPEG
 * into the share QR folder. The test decodes that JPEG and expects JSON carrying only the uid. It
 * then taps share and expects a chooser wrapping an ACTION_SEND. That intent's stream Uri must use
 * the app's FileProvider authority and read back as many bytes as the file holds.
 */
package com.oblanor.jxlcam.ui.camera.set.share;

import static com.oblanor.jxlcam.ui.camera.CameraScreens.await;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.open;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.saved;
import static com.oblanor.jxlcam.ui.camera.CameraScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.utils.RTFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CameraShareFragmentTest {
    private static final String UID = "RTCA200002ABCDEFG";

    @Test
    public void theQrOfTheUidIsSavedAndHandedToTheShareSheetThroughTheFileProvider() throws Exception {
        // From the home row's sheet: the camera need not be online.
        saved(UID, "admin");
        CameraActivity a = open(UID, R.id.cameraShareFragment, false).get();
        File qr = new File(RTFileUtils.getShareQrImagePath(a), UID + ".jpg");
        // The file does not have to exist when the screen first opens, so the test polls until its
        // length is above zero; decoding a missing or empty file would give a null bitmap.
        await(() -> qr.length() > 0);
        Bitmap image = BitmapFactory.decodeFile(qr.getPath());
        // getPixels fills a row-major ARGB array with stride equal to the width, so a 300 by 300
        // image needs 90000 entries.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; decode throws
        // if it finds no code, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("{\"strDeviceID\":\"" + UID + "\"}", text);

        // FileProvider keeps the folders it found first for good; this test's are others (a phone's stay).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        tap(a.findViewById(R.id.btn_share));
        // getNextStartedActivity returns the latest start recorded on the application; the share
        // button must start a chooser, not the send intent itself.
        Intent chooser = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.oblanor.jxlcam.fileprovider", uri.getAuthority());
        try (InputStream shared = a.getContentResolver().openInputStream(uri)) {
            // Equal lengths show that the provider resolved the Uri to the QR file written above,
            // without comparing the contents byte by byte.
            assertEquals(qr.length(), shared.readAllBytes().length);
        }
    }
}
