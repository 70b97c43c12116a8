/*
 * Checks how AddCameraViewModel.qrCodeScanResult turns scanned text into a camera uid. A JSON
 * object gives its strDeviceID field, plain text is returned as is, and empty text gives null.
 */
package com.oblanor.jxlcam.ui.addCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddCameraViewModelTest {

    @Test
    public void scannedTextGivesTheUid() {
        AddCameraViewModel vm = new AddCameraViewModel(RuntimeEnvironment.getApplication());
        assertEquals("RTCA200002ABCDEFG", vm.qrCodeScanResult("{\"strDeviceID\":\"RTCA200002ABCDEFG\"}"));
        assertEquals("JXLA100001ABCDE", vm.qrCodeScanResult("JXLA100001ABCDE"));
        // When text follows a comma, the part before it is kept with its dashes removed. Without a
        // comma the dashes stay, as the next line shows.
        assertEquals("CAMD300003ABCDE", vm.qrCodeScanResult("CAMD-300003-ABCDE,admin"));
        assertEquals("CAMD-300003-ABCDE", vm.qrCodeScanResult("CAMD-300003-ABCDE"));
        assertNull(vm.qrCodeScanResult(""));
    }
}
