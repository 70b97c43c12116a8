/*
 * Drives StartActivity's first-run privacy dialog under Robolectric. Each test builds and sets up
 * the activity, takes the latest dialog and clicks one of its three buttons. Every click is
 * followed by idling the main looper, so posted work runs before the test checks the started
 * intent, the finishing state and the stored privacy flag.
 */
package com.oblanor.jxlcam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.oblanor.jxlcam.ui.main.MainActivity;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Builds a new activity on every call and hands it back through the one-slot array, returning
     * the dialog it showed during setup. A later call replaces the earlier activity in out[0].
     */
    private AlertDialog startWithDialog(StartActivity[] out) {
        out[0] = Robolectric.buildActivity(StartActivity.class).setup().get();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeClearsTheFlagAndOpensTheMainScreenWithoutAd() {
        StartActivity[] a = new StartActivity[1];
        AlertDialog dialog = startWithDialog(a);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The flag reads back false after agreeing, so a later start does not ask again.
        assertFalse(SharedPreferencesUtils.getPrivacyShow(a[0]));
        // The no-ad stand-in fails the splash load; the app still goes on to the main screen.
        Intent next = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a[0].isFinishing());
    }

    @Test
    public void privacyOpensThePolicyPageAndDisagreeClosesAndAsksAgain() {
        StartActivity[] a = new StartActivity[1];
        AlertDialog dialog = startWithDialog(a);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(a[0]).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The policy page is a bundled asset, passed to WebActivity under the web_url extra.
        assertEquals("file:///android_asset/en/web/privacy.html", web.getStringExtra("web_url"));

        dialog = startWithDialog(a);
        // This is the negative button of the second activity's dialog; the first activity was left
        // after its policy link.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a[0].isFinishing());
        // The flag stays true after refusing, which is why the next start shows the dialog again.
        assertTrue(SharedPreferencesUtils.getPrivacyShow(a[0]));
        assertTrue(((AlertDialog) startWithDialog(a)).isShowing());
    }
}
