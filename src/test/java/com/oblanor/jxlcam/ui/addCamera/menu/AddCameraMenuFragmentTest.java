/*
 * Drives the add-camera menu by its visible labels and checks where each entry navigates, and what
 * mode and uid it leaves in the shared AddCameraViewModel. Before each test the app is reset and
 * AddCameraActivity is built with no extras, so the menu fragment is where navigation starts. The
 * QR helper follows the result path: tapping the entry starts ScanQrcodeActivity for a result, and
 * the test feeds back a result code and SCAN_RESULT text. The looper is then idled so the fragment
 * reacts before the asserts.
 */
package com.oblanor.jxlcam.ui.addCamera.menu;

import static com.oblanor.jxlcam.AppUnderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.addCamera.AddCameraActivity;
import com.oblanor.jxlcam.ui.addCamera.AddCameraViewModel;
import com.oblanor.jxlcam.ui.other.ScanQrcodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCameraMenuFragmentTest {
    /**
     * Rebuilt in open before every test.
     */
    private AddCameraActivity menu;
    /**
     * The controller of the activity's R.id.fragment host, used to read and pop the current
     * destination.
     */
    private NavController nav;

    @Before
    public void open() throws Exception {
        AppUnderTest.fresh();
        menu = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
        nav = Navigation.findNavController(menu, R.id.fragment);
    }

    /**
     * Idles before the lookup so the menu is laid out, and again after the click so navigation has
     * run.
     */
    private void choose(String entry) {
        shadowOf(Looper.getMainLooper()).idle();
        text(menu.getWindow().getDecorView(), entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the QR entry and answers the scanner screen it starts with resultCode and the scanned text. */
    private void scan(int resultCode, String scanned) {
        choose("Set up with QR code");
        ShadowActivity.IntentForResult scanner = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(ScanQrcodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // With scanned null, no data intent is returned, which is how the NOT_QR_CODE case is fed
        // back.
        shadowOf(menu).receiveResult(scanner.intent, resultCode, scanned == null ? null : new Intent().putExtra("SCAN_RESULT", scanned));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesOpenTheirAddScreens() {
        // The view model is scoped to the activity, so this is the same instance the menu entries
        // write their mode into.
        AddCameraViewModel flow = new ViewModelProvider(menu).get(AddCameraViewModel.class);
        choose("Add camera manually");
        assertEquals(R.id.addCameraWriteFragment, nav.getCurrentDestination().getId());
        assertEquals("WRITE", flow.getAddMode());
        nav.popBackStack();
        choose("Tutorial videos");
        assertEquals(R.id.addCameraTeachingVideosFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        // Idled after the second pop so the menu is back before the next tap; after the first pop,
        // choose idles on its own first.
        shadowOf(Looper.getMainLooper()).idle();
        choose("Add camera");
        assertEquals(R.id.addCameraWifiFragment, nav.getCurrentDestination().getId());
        assertEquals("AP0", flow.getAddMode());
    }

    @Test
    public void scannedCameraQrGoesOnToTheRouterWifiInQrMode() {
        scan(Activity.RESULT_OK, "{\"strDeviceID\":\"JXLA100001ABCDE\"}");
        AddCameraViewModel flow = new ViewModelProvider(menu).get(AddCameraViewModel.class);
        assertEquals(R.id.addCameraWifiFragment, nav.getCurrentDestination().getId());
        // A scanned camera code sets the DQR mode and the uid taken from the JSON, and goes
        // straight to the router Wi-Fi form.
        assertEquals("DQR", flow.getAddMode());
        assertEquals("JXLA100001ABCDE", flow.getUid());
    }

    @Test
    public void unreadableQrStaysAndNoQrCloses() {
        // Text the flow rejects keeps the menu open and shows a toast instead of finishing.
        scan(Activity.RESULT_OK, "hello");
        assertEquals(R.id.addCameraMenuFragment, nav.getCurrentDestination().getId());
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        // The scanner's NOT_QR_CODE result with no data closes the whole activity.
        scan(ScanQrcodeActivity.NOT_QR_CODE, null);
        assertTrue(menu.isFinishing());
    }
}
