/*
 * Opens MyActivity with an optional fragmentId extra and checks the about screen's update check,
 * the suggestion screen and the log screen. open sets the activity up and idles the main looper
 * before returning. With no extra, as in open(0), the about screen appears, as the version checks
 * show. Waits go through await, which hands a condition and a limit of 10000 to
 * AppUnderTest.await. The update answers come from what StandIns.server starts. The failure case
 * points the jxlcam.server property at a local port and expects the cannot-connect text.
 */
package com.oblanor.jxlcam.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.jxlcam.utils.logcat.LogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    static void await(BooleanSupplier c) throws Exception {
        AppUnderTest.await(c, 10000);
    }

    private ActivityController<MyActivity> open(int fragmentId) {
        Intent intent = new Intent(app, MyActivity.class);
        // An id of 0 leaves the extra out, so MyActivity shows its default screen.
        if (fragmentId != 0) intent.putExtra("fragmentId", fragmentId);
        ActivityController<MyActivity> c = Robolectric.buildActivity(MyActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static String text(MyActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps "check for updates" and waits for the answer shown. */
    private static void check(MyActivity a, String answer) throws Exception {
        a.findViewById(R.id.updata_app_version).performClick();
        // Every call clicks the same button, and what the button does depends on the screen's
        // state before the click. check returns only once the label holds the expected text, so a
        // wrong answer ends in a timeout.
        await(() -> answer.equals(text(a, R.id.checkingfor)));
    }

    @Test
    public void aboutShowsTheServersNewerVersionThenTheSameVersion() throws Exception {
        StandIns.server();
        MyActivity about = open(0).get();
        assertEquals("v1.0.0", text(about, R.id.versionName));
        check(about, "New version 9.9.9 available");
        assertEquals("Update now", text(about, R.id.updata_app_version));
        // Update now only says so: nothing is downloaded or opened.
        check(about, "Checking for updates…");
        assertNull(shadowOf(about).getNextStartedActivity());

        // Setting the installed versionName equal to the server's 9.9.9 makes the next check
        // report no update. A new activity is opened so that it reads the new name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.9.9";
        about = open(0).get();
        check(about, "You have the latest version");
        assertEquals("Check for updates", text(about, R.id.updata_app_version));

        // Versions compare part by part as numbers: 10.0.0 is newer than 9.9.9.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "10.0.0";
        check(open(0).get(), "You have the latest version");
    }

    @Test
    public void aboutWithoutTheServerSaysSo() throws Exception {
        // The old value is kept so that finally can restore it for the other tests.
        String server = System.getProperty("jxlcam.server");
        System.setProperty("jxlcam.server", "http://127.0.0.1:9");
        try {
            // Passing R.id.asFragment explicitly reaches the same about screen that open(0) does.
            check(open(R.id.asFragment).get(), "Cannot connect to the server");
        } finally {
            System.setProperty("jxlcam.server", server);
        }
    }

    @Test
    public void anEmptySuggestionIsRefusedAndOneIsKeptAfterReopening() throws Exception {
        ActivityController<MyActivity> c = open(R.id.suggestionFragment);
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        // Sending with an empty field adds nothing to the list.
        c.get().findViewById(R.id.btn_send).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) c.get().findViewById(R.id.send_msg)).setText("The night picture is too dark");
        c.get().findViewById(R.id.btn_send).performClick();
        // After a send the text field is cleared.
        assertEquals("", text(c.get(), R.id.send_msg));
        // The first activity is destroyed, so the second one's list cannot come from the first's
        // views.
        c.pause().stop().destroy();

        MyActivity again = open(R.id.suggestionFragment).get();
        RecyclerView kept = again.findViewById(R.id.recyclerView);
        // Rows appear asynchronously, so the test waits for the single kept message.
        await(() -> kept.getChildCount() == 1);
        assertEquals("The night picture is too dark", ((TextView) kept.getChildAt(0).findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void theLogScreenListsTheLogsLogServiceKeepsAndSharesOne() throws Exception {
        // Five older logs: the service keeps the four newest and starts a new one (logcat: stubs/bin).
        File logs = RTFileUtils.getAppLogPath(app);
        // Gives the five logs modification times one day apart, with i = 1 the oldest, so the
        // service can tell which one to drop.
        for (int i = 1; i <= 5; i++) {
            File old = new File(logs, "2024-01-0" + i + "_00-00-00.log");
            old.createNewFile();
            old.setLastModified(1704067200000L + i * 86400000L);
        }
        Robolectric.buildService(LogService.class).create();
        // Five files remain: the four newest old logs plus the new one, with the oldest removed.
        await(() -> logs.list().length == 5 && !new File(logs, "2024-01-01_00-00-00.log").exists());

        MyActivity a = open(R.id.appLogFragment).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // There is one row per file kept.
        await(() -> list.getChildCount() == 5);
        list.getChildAt(0).performClick();
        // Tapping a row starts a chooser that wraps ACTION_SEND. The log goes as a content URI
        // under the packageName + ".fileprovider" authority, not as a file path.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", shared.getAuthority());
    }
}
