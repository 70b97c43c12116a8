package com.oblanor.jxlcam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.database.RTDatabase;
import com.oblanor.rtnetworkcamera.database.camera.CameraRepository;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app as the tests of its screens meet it: freshly installed, run until something shows, its views found by text. */
public final class AppUnderTest {

    /**
     * Saved cameras of an earlier test are gone (the camera store's singletons start again on this
     * test's files), view models get this test's application, no camera was just added, and the
     * phone plays sounds.
     */
    public static Application fresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field db = RTDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((RTDatabase) db.get(null)).close();
        }
        for (Object[] f : new Object[][]{{CameraManage.class, "mCameraManage"}, {CameraRepository.class, "instance"}, {RTDatabase.class, "instance"}}) {
            Field x = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            x.setAccessible(true);
            x.set(null, null);
        }
        CameraManage.getInstance().config(app);
        // The view models' factory keeps the first test's application (one application a process on a phone).
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        CameraCommon.addActivityDeviceId = null;
        Phone.speaker();
        return app;
    }

    /** Runs the main looper (and lets the app's threads work) until c holds; fails after 20 s. */
    public static void await(BooleanSupplier c) throws Exception {
        await(c, 20000);
    }

    /** Runs the main looper (and lets the app's threads work) until c holds; fails after ms. */
    public static void await(BooleanSupplier c, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timeout");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The clickable view holding a shown text, else the shown view with that text; null if none. */
    public static View text(View root, String text) {
        View v = text(root, text, true);
        return v != null ? v : text(root, text, false);
    }

    private static View text(View v, String text, boolean clickable) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            return c.isClickable() ? c : clickable ? null : v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = text(((ViewGroup) v).getChildAt(i), text, clickable);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private AppUnderTest() {
    }
}
