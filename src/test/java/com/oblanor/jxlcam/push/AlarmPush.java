package com.oblanor.jxlcam.push;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;

import com.dormenix.rtsypush.AiPN.SyCallback;
import com.oblanor.jxlcam.StandIns;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.database.RTDatabase;
import com.oblanor.rtnetworkcamera.database.camera.CameraRepository;
import com.oblanor.rtp2pcore.core.BindingDevice;

import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * For the tests: the phone registered for alarm push (maker Xiaomi, served by the push stand-ins),
 * what the push service answers about a camera, and a camera of the camera stand-in online in the
 * app (the camera singletons started afresh).
 */
public final class AlarmPush {

    /** Runs RTPush's start again with the Xiaomi push service; returns once its command queue answers. */
    public static void ready(Application app) throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        RTPush.getInstance().init(app);
        await(() -> !app.getSystemService(NotificationManager.class).getNotificationChannels().isEmpty());
        subscribed("none"); // answered once the command queue runs
    }

    /** RTPush's check of a camera's subscription: 0 subscribed, -113 not, -9 no camera id. */
    public static int subscribed(String did) throws Exception {
        Integer[] result = new Integer[1];
        RTPush.getInstance().checkSubscribe(did, "sub-" + did, 0, new SyCallback<Integer>() {
            @Override
            public void onSuccess(Integer r) {
                result[0] = r;
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    public static BaseCamera online(Application app, String uid) throws Exception {
        StandIns.camera();
        Field db = RTDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((RTDatabase) db.get(null)).close();
        }
        for (Field f : new Field[]{db, CameraManage.class.getDeclaredField("mCameraManage"), CameraRepository.class.getDeclaredField("instance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        CameraManage.getInstance().config(app);
        new BindingDevice().binding(app, uid, "cam", "admin", null);
        await(() -> CameraManage.getInstance().getCamera(uid) != null);
        BaseCamera camera = CameraManage.getInstance().getCamera(uid);
        camera.login();
        await(() -> camera.checkCameraState(2));
        return camera;
    }

    public static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timeout");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private AlarmPush() {
    }
}
