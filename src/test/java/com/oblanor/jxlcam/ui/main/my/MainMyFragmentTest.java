/*
 * Hosts MainMyFragment in a plain AppCompatActivity and drives it by tapping rows found by their
 * visible text, checking the activity each row starts. It also checks the hidden "App log" row
 * that taps on the title unlock. tab commits the fragment at once and idles the main looper, so
 * posted work has run before any view is searched. row walks the view tree depth-first, and tap
 * clicks what it finds and reads the next started activity. The unlock choice is read back through
 * SharedPreferencesUtils and outlives the host, as the last assertion shows.
 */
package com.oblanor.jxlcam.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.my.MyActivity;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMyFragmentTest {

    private AppCompatActivity tab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMyFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The row showing the text, or null when it is hidden. */
    private static View row(View v, String text) {
        // A view that is not shown cuts off its whole subtree, so a row under a GONE parent counts
        // as absent. The log row's absence is asserted this way.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched in order and the first match wins.
                View f = row(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static Intent tap(AppCompatActivity host, String text) {
        // The row must be shown: row gives null otherwise and performClick would throw.
        row(host.getWindow().getDecorView(), text).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheBundledPagesAndTheMyScreens() throws Exception {
        AppCompatActivity host = tab();
        // Each pair holds the row text and the asset file the intent must point to.
        for (String[] page : new String[][]{{"FAQ", "faq.html"}, {"Privacy", "privacy.html"}}) {
            Intent web = tap(host, page[0]);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            String url = web.getStringExtra("web_url");
            assertEquals("file:///android_asset/en/web/" + page[1], url);
            // Opening the asset proves the page is really bundled. Cutting the prefix turns the
            // URL into a path such as en/web/faq.html, which is the form AssetManager takes.
            host.getAssets().open(url.substring("file:///android_asset/".length())).close();
        }
        // About and Feedback are only checked for their fragment id.
        assertEquals(R.id.asFragment, tap(host, "About").getIntExtra("fragmentId", 0));
        assertEquals(R.id.suggestionFragment, tap(host, "Feedback").getIntExtra("fragmentId", 0));
        Intent personal = tap(host, "Personalisation");
        assertEquals(MyActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(R.id.personalizationFragment, personal.getIntExtra("fragmentId", 0));
    }

    @Test
    public void theLogRowShowsAfterThirtyOneTapsOnTheTitleAndOk() {
        AppCompatActivity host = tab();
        View title = host.findViewById(R.id.titleBar);
        // Thirty taps are not enough; the dialog must appear only on the 31st.
        for (int i = 0; i < 30; i++) title.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        title.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining keeps the row hidden and leaves the stored flag false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(host.getWindow().getDecorView(), "App log"));
        assertFalse(SharedPreferencesUtils.getConcealFunctional(host));

        // The count starts again: 31 more taps, then OK.
        for (int i = 0; i < 31; i++) title.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting stores the flag and shows the row, and tapping it opens the log screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreferencesUtils.getConcealFunctional(host));
        assertEquals(R.id.appLogFragment, tap(host, "App log").getIntExtra("fragmentId", 0));
        // The choice is kept: a new tab shows the row at once.
        assertNotNull(row(tab().getWindow().getDecorView(), "App log"));
    }
}
