package com.oblanor.jxlcam;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.oblanor.jxlcam.guanggao.RTAdManage;
import com.oblanor.jxlcam.guanggao.hotlaunch.AppLifeCycleHandler;
import com.oblanor.jxlcam.push.RTPush;
import com.oblanor.jxlcam.utils.logcat.LogService;
import com.oblanor.rtp2pcore.RTCore;

/**
 * The application the manifest names. It keeps the application context for code that has none at
 * hand and starts the parts that nothing else starts.
 */
public class P2PApp extends Application {

    private static Context context = null;

    /**
     * The camera uid (hotspot name) that the add-camera flow last worked on, and when; the camera
     * list does not treat that hotspot as a camera of its own for a while after.
     */
    public static String addActivityUid = null;
    public static long addActivityTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The camera layer (saved cameras, device queries).
        RTCore.INSTANCE.init(this);
        // The hot-launch ad watches the app go to the background and come back.
        registerActivityLifecycleCallbacks(AppLifeCycleHandler.getInstance());
        RTAdManage.getInstance().init(this);
        // Alarm push: the vendor push service of the phone's maker, and the camera subscriptions.
        FirebaseApp.initializeApp(this);
        RTPush.getInstance().init(this);
        // The app log that the hidden log screen lists and shares.
        try {
            startService(new Intent(this, LogService.class));
        } catch (IllegalStateException e) {
            // A process started in the background may not start a background service.
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackage() {
        return context.getPackageName();
    }
}
