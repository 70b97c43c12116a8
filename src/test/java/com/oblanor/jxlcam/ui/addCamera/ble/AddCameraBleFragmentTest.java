/*
 * Pairs a camera over Bluetooth under Robolectric, with Phone setting up the Bluetooth adapter,
 * the Wi-Fi connection and a camera that advertises a name and a uid. The first test enters the
 * add flow at the Wi-Fi form in BLE mode and moves on to the Bluetooth fragment. It then records
 * every byte the camera receives and checks the framing and the payload once the camera is saved.
 * The second test calls BindingBleDevice directly with a camera that drops the link and expects a
 * failed answer.
 */
package com.oblanor.jxlcam.ui.addCamera.ble;

import static com.oblanor.jxlcam.AppUnderTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.Phone;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingBleDevice;
import com.oblanor.rtp2pcore.core.SearchBleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddCameraBleFragmentTest {

    @Test
    public void cameraInRangeGetsTimezoneAndWifiOverBluetoothAndIsSaved() throws Exception {
        Application app = AppUnderTest.fresh();
        Phone.bluetooth();
        Phone.wifi("HomeNet", "192.168.1.23", 2437);
        // fragmentId starts navigation at the Wi-Fi form, AddMode BLE makes next lead to the
        // Bluetooth fragment, and bleDeviceDid names the advertised device to bind.
        AddCameraActivity a = Robolectric.buildActivity(AddCameraActivity.class, new Intent(app, AddCameraActivity.class)
                .putExtra("fragmentId", R.id.addCameraWifiFragment).putExtra("AddMode", "BLE").putExtra("bleDeviceDid", "CAM-JXLA1"))
                .setup().get();
        ((EditText) a.findViewById(R.id.et_wifi_password)).setText("pw");
        a.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.addCameraBleFragment, Navigation.findNavController(a, R.id.fragment).getCurrentDestination().getId());

        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The camera advertises as CAM-JXLA1 but is saved under its uid. Each write it receives is
        // appended to received in order.
        Phone.bleCamera("CAM-JXLA1", "JXLA100001ABCDE", received::writeBytes);
        // The test waits for both: the activity finishing and the camera being stored under its
        // uid.
        await(() -> a.isFinishing() && CameraManage.getInstance().getCamera("JXLA100001ABCDE") != null);
        assertEquals("camera", CameraManage.getInstance().getCamera("JXLA100001ABCDE").getName());
        // 20-byte writes: a header (0x99, body length) and the body, for the timezone and then the Wi-Fi.
        byte[] got = received.toByteArray();
        // Offsets follow the 20-byte writes. Offsets 0 and 40 start the timezone and Wi-Fi
        // headers, offsets 20 and 23 lie in the timezone body, and offset 44 holds 25, the Wi-Fi
        // body length.
        assertEquals((byte) 0x99, got[0]);
        assertEquals(0x55, got[20]);
        assertEquals(0x11, got[23]);
        assertEquals((byte) 0x99, got[40]);
        assertEquals(25, got[44]);
        // ISO-8859-1 maps each byte to one char, so the payload can be searched as text. Its 25
        // characters are f, HomeNet, &&&, HomeNet, ###, pw and two NULs: 1+7+3+7+3+2+2 = 25,
        // matching the length at offset 44.
        assertTrue(new String(got, StandardCharsets.ISO_8859_1).contains("fHomeNet&&&HomeNet###pw\0\0"));
    }

    @Test
    public void aCameraThatDropsTheLinkMidWayIsAFailedBinding() throws Exception {
        Application app = AppUnderTest.fresh();
        Phone.bluetooth();
        // The trailing true makes the camera drop the link partway, as the test name says; the
        // bytes it receives are ignored.
        BluetoothDevice device = Phone.bleCamera("CAM-JXLA1", "JXLA100001ABCDE", bytes -> { }, true);
        List<RTResp<String>> answers = new ArrayList<>();
        new BindingBleDevice(app, new SearchBleDevice.BleDevice(device, "CAM-JXLA1", -50, "JXLA100001ABCDE"))
                .configData("HomeNet", "pw", answers::add);
        await(() -> !answers.isEmpty());
        // The first answer reported must be a failure.
        assertFalse(answers.get(0).getSuccess());
    }
}
