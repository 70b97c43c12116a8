package com.oblanor.jxlcam.ui.camera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.oblanor.jxlcam.StandIns;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.database.RTDatabase;
import com.oblanor.rtnetworkcamera.database.camera.CameraRepository;
import com.oblanor.rtp2pcore.core.BindingDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the camera screens: a camera of the stand-in saved (BindingDevice) and logged in,
 * and CameraActivity started on one of its screens as the home row and the live screen start it.
 */
public final class CameraScreens {

    /**
     * Runs the main looper (and its frames) until the condition holds (the camera answers on its own
     * threads), then lets what was posted on the way there run.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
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
        CameraManage.getInstance().config(app);
        new BindingDevice().binding(app, uid, "cam", password, null);
        await(() -> CameraManage.getInstance().getCamera(uid) != null);
        return CameraManage.getInstance().getCamera(uid);
    }

    /** Forgets the cameras and the database the singletons hold from an earlier test. */
    private static void fresh() {
        try {
            Field db = RTDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            if (db.get(null) != null) {
                ((RTDatabase) db.get(null)).close();
            }
            db.set(null, null);
            for (Class<?> c : new Class<?>[]{CameraManage.class, CameraRepository.class}) {
                Field f = c.getDeclaredField(c == CameraManage.class ? "mCameraManage" : "instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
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

    /** Logs every saved camera out (the stand-in takes a few sessions per camera only); after each test. */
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

    public static void close(ActivityController<CameraActivity> c) {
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
        await(() -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    private static View find(View root, String text) {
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
