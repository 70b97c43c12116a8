/*
 * Tests RTUidUtils on sample strings: which UID shapes count as UIDs, the protocol number and
 * password each shape maps to, when a network name plus an IP is a camera hotspot, and which UIDs
 * are restricted under a Chinese locale. The default locale is global state, so it is put back
 * after every test.
 */
package com.oblanor.rtnetworkcamera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RTUidUtilsTest {
    /**
     * JUnit builds a new instance for each test, so this holds the locale from before that test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void uidShapesAndTheProtocolTheyName() {
        // Accepted forms: four letters, six digits and a 5-, 7- or 9-letter tail, or three
        // dash-separated groups whose first group may mix letters and digits.
        for (String uid : new String[]{"JXLA100001ABCDE", "RTCA200002ABCDEFG", "ABCD123456ABCDEFGHI", "CAMD-300003-ABCDE", "ABC123-123456-ABCDE"}) {
            assertTrue(uid, RTUidUtils.isUID(uid));
        }
        // Each rejected case breaks one part: a short tail, lowercase or a digit in the prefix, a
        // letter among the digits, five digits, or a three-letter tail.
        for (String uid : new String[]{"", "ABC123", "JXLA100001ABCD", "jxla100001ABCDE", "JXL1100001ABCDE", "JXLA10000XABCDE", "CAMD-30003-ABCDEF", "ABCD-123456-ABC"}) {
            assertFalse(uid, RTUidUtils.isUID(uid));
        }
        assertEquals(5, RTUidUtils.getUidPostfixToprotocol("CAMD-300003-ABCDE", false));
        assertEquals(3, RTUidUtils.getUidPostfixToprotocol("RTCA200002ABCDEFG", false));
        // The flag changes the number only for some shapes: RTCA gives 3 or 4, JXLA gives 2 or 1.
        assertEquals(4, RTUidUtils.getUidPostfixToprotocol("RTCA200002ABCDEFG", true));
        assertEquals(2, RTUidUtils.getUidPostfixToprotocol("JXLA100001ABCDE", false));
        assertEquals(1, RTUidUtils.getUidPostfixToprotocol("JXLA100001ABCDE", true));
        assertEquals(0, RTUidUtils.getUidPostfixToprotocol("ABC123", false));
        assertEquals("admin", RTUidUtils.pwd("RTCA200002ABCDEFG"));
        assertFalse("admin".equals(RTUidUtils.pwd("CAMD-300003-ABCDE")));
    }

    @Test
    public void cameraHotspotIsAUidNamedWifiInAHotspotSubnet() {
        assertTrue(RTUidUtils.isConnectCameraApWifi("RTCA200002ABCDEFG", "192.168.238.100"));
        assertTrue(RTUidUtils.isConnectCameraApWifi("JXLA100001ABCDE", "192.168.4.2"));
        assertTrue(RTUidUtils.isConnectCameraApWifi("CAMD-300003-ABCDE", "192.168.234.9"));
        // The name has a UID shape but the address lies outside the hotspot subnets, so this is
        // not the hotspot.
        assertFalse(RTUidUtils.isConnectCameraApWifi("RTCA200002ABCDEFG", "192.168.1.100"));
        assertFalse(RTUidUtils.isConnectCameraApWifi("HomeNet", "192.168.238.100"));
        assertEquals(RTUidUtils.DeviceType.V1, RTUidUtils.ssid2DeviceType("RTCA200002ABCDEFG"));
        assertEquals(RTUidUtils.DeviceType.V2, RTUidUtils.ssid2DeviceType("CAMDUCK-300003"));
        assertEquals(RTUidUtils.DeviceType.NULL, RTUidUtils.ssid2DeviceType("HomeNet"));
    }

    @Test
    public void someUidsAreRestrictedInChinaOnly() {
        Locale.setDefault(Locale.CHINA);
        // 242426 is restricted and 242425 is not, so the check depends on a single digit of the
        // number.
        assertTrue(RTUidUtils.isRestrictedUid(null, "BCCQ242426ABCDEFG"));
        assertTrue(RTUidUtils.isRestrictedUid(null, "RTCA200002ABCDE3X"));
        assertFalse(RTUidUtils.isRestrictedUid(null, "BCCQ242425ABCDEFG"));
        assertFalse(RTUidUtils.isRestrictedUid(null, "JXLA100001ABC3X"));
        // The same UID is not restricted once the locale is no longer Chinese.
        Locale.setDefault(Locale.UK);
        assertFalse(RTUidUtils.isRestrictedUid(null, "BCCQ242426ABCDEFG"));
    }
}
