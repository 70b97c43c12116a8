/*
 * Walks the QR set-up path end to end: the menu's QR entry, a scanned plain uid, the router Wi-Fi
 * form, and the fragment that shows the router credentials as a QR code. The test reads that code
 * back with ZXing and checks its text. It then confirms and waits for the camera to be saved under
 * the scanned uid with its default name and password, and for the activity to finish.
 */
package com.oblanor.jxlcam.ui.addCamera.qrCode;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static com.oblanor.jxlcam.AppUnderTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddCameraQrCodeFragmentTest {

    @Test
    public void phoneShowsTheRouterWifiAsQrAndNextSavesTheScannedCamera() throws Exception {
        // Location permission is granted and the network is set before the activity opens, so the
        // Wi-Fi form finds HomeNet.
        shadowOf(AppUnderTest.fresh()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Phone.wifi("HomeNet", "192.168.1.23", 2437);
        AddCameraActivity a = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
        text(a.getWindow().getDecorView(), "Set up with QR code").performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(a).getNextStartedActivityForResult();
        // A bare uid is accepted as scanned text, since qrCodeScanResult returns plain text as is.
        shadowOf(a).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "JXLA100001ABCDE"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.et_wifi_password)).setText("pw");
        a.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The shown drawable is a bitmap; its ARGB pixels are copied row by row into one int array
        // for RGBLuminanceSource.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader decodes the
        // single code from it.
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The router's name and password, each as hexadecimal bytes ("HomeNet", "pw").
        assertEquals("ssid=486f6d654e6574&&&pwd=7077", shown);

        // The check box is ticked before the second next, which leads to saving the camera.
        a.findViewById(R.id.checkBox).performClick();
        a.findViewById(R.id.btn_next).performClick();
        // The saved camera is awaited rather than read at once.
        await(() -> CameraManage.getInstance().getCamera("JXLA100001ABCDE") != null);
        BaseCamera camera = CameraManage.getInstance().getCamera("JXLA100001ABCDE");
        assertEquals("camera", camera.getName());
        assertEquals("admin", camera.getPassword());
        assertEquals(true, a.isFinishing());
    }
}
