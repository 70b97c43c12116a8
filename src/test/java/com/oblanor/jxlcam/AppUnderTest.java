package com.oblanor.jxlcam;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
     * test's files), no camera was just added, and the phone plays sounds.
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
        CameraCommon.addActivityDeviceId = null;
        Phone.speaker();
        return app;
    }

    /** Runs the main looper (and lets the app's threads work) until c holds; fails after 20 s. */
    public static void await(BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timeout");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The shown view with this text, or the clickable view holding it; null if none. */
    public static View text(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            return c.isClickable() ? c : v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = text(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    private AppUnderTest() {
    }
}
