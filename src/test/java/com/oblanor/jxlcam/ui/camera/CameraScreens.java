package com.oblanor.jxlcam.ui.camera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblanor.jxlcam.AppUnderTest;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtp2pcore.core.BindingDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * For the tests of the camera screens: a camera of the stand-in saved (BindingDevice) and logged
 * in, and CameraActivity opened on one of its screens as the home list opens it.
 */
public final class CameraScreens {

    public static final String V1 = "JXLA100001ABCDE";
    public static final String RT = "RTCA200002ABCDEFG";
    public static final String RT_TIMELINE = "RTCB400004ABCDEFG";
    public static final String V2 = "CAMD-300003-ABCDE";

    private static final List<BaseCamera> loggedIn = new ArrayList<>();

    /** Saves the camera in an empty store and logs it in (state 2). */
    public static BaseCamera online(String uid) throws Exception {
        StandIns.camera();
        Application app = AppUnderTest.fresh();
        new BindingDevice().binding(app, uid, "cam", uid.contains("-") ? "<V2_DEVICE_PASSWORD>" : "admin", null);
        await(30000, () -> CameraManage.getInstance().getCamera(uid) != null);
        BaseCamera camera = CameraManage.getInstance().getCamera(uid);
        camera.login();
        loggedIn.add(camera);
        // The RT families first post a capability set of their own (sysver 20210601), then the camera's.
        await(30000, () -> camera.checkCameraState(2) && camera.getApabilityBean().getValue() != null
                && (camera.getProtocol() == 2 || !"20210601".equals(camera.getApabilityBean().getValue().getSysver())));
        return camera;
    }

    /** CameraActivity on the screen of the navigation id (an R.id name), with the extras the home row gives. */
    public static ActivityController<CameraActivity> open(String uid, String screen, boolean isOnline) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CameraActivity.class).putExtra("BaseCamera", uid)
                .putExtra("fragmentId", app.getResources().getIdentifier(screen, "id", app.getPackageName()))
                .putExtra("isOnline", isOnline);
        return Robolectric.buildActivity(CameraActivity.class, intent).setup();
    }

    /** Closes the screen and logs the cameras out (the stand-in takes four logins per camera). */
    public static void close(ActivityController<CameraActivity> screen) {
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        for (BaseCamera c : loggedIn) {
            c.logout();
        }
        loggedIn.clear();
        run(300);
    }

    /** Lets the main looper and the app's threads run for ms. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    public static void await(long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timeout");
            }
            run(50);
        }
    }

    /** The shown text views of the view with that id name, in order. */
    public static List<String> texts(View root, String id) {
        List<String> out = new ArrayList<>();
        collect(root, root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()), out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Taps the shown view with that text as a finger would: the topmost clickable view under its centre. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no '" + text + "' on screen");
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        View hit = under(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        (hit == null ? v : hit).performClick();
        run(300);
    }

    private static View under(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = under(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** await for 20 s, then lets what was posted on the way there run (a state report, say). */
    public static void await(BooleanSupplier condition) {
        await(20000, condition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera saved with that password (in a database of this test alone) and logged in to the
     * camera stand-in.
     */
    public static BaseCamera loggedIn(String uid, String password) {
        return online(saved(uid, password));
    }

    /** The camera saved with that password (in a database of this test alone), not yet logged in. */
    public static BaseCamera saved(String uid, String password) {
        StandIns.camera();
        Application app = RuntimeEnvironment.getApplication();
        fresh();
        new BindingDevice().binding(app, uid, "cam", password, null);
        await(() -> CameraManage.getInstance().getCamera(uid) != null);
        return CameraManage.getInstance().getCamera(uid);
    }

    /** Forgets the cameras and the database the singletons hold from an earlier test. */
    private static void fresh() {
        try {
            AppUnderTest.fresh();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the camera in (again) and waits until it is online. */
    public static BaseCamera online(BaseCamera camera) {
        if (!camera.checkCameraState(2)) {
            camera.login();
        }
        // Online, and the capability the camera sends known (it comes after the state, and after the
        // placeholder some protocols put first, which has no hardware version).
        await(() -> camera.checkCameraState(2) && camera.getApabilityBean().getValue() != null
                && !camera.getApabilityBean().getValue().getHwver().isEmpty());
        return camera;
    }

    /** Logs every saved camera out (the stand-in takes a few logins per camera only); after each test. */
    public static void logoutAll() {
        ArrayList<BaseCamera> cameras = CameraManage.getInstance().getCameras().getValue();
        if (cameras != null) {
            for (BaseCamera camera : cameras) {
                camera.logout();
            }
        }
    }

    /** CameraActivity on the camera_nav_graph destination fragmentId. */
    public static ActivityController<CameraActivity> open(String uid, int fragmentId, boolean online) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putExtra("BaseCamera", uid).putExtra("fragmentId", fragmentId).putExtra("isOnline", online);
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return c;
    }

    /** Leaves the screen (the cameras stay logged in). */
    public static void leave(ActivityController<CameraActivity> c) {
        if (!c.get().isDestroyed()) {
            c.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: the view is pressed while it clicks. */
    public static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The button (or row) of the dialog shown last that shows this text. */
    public static View dialogButton(String text) {
        return byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The view that takes a tap on this text (the text's own view or the one holding it), once shown. */
    public static View byText(View root, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = tappable(root, text)) != null);
        return found[0];
    }

    private static View tappable(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!text.contentEquals(((TextView) v).getText())) {
                continue;
            }
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v.isClickable()) {
                return v;
            }
        }
        return null;
    }

    private CameraScreens() {
    }
}
