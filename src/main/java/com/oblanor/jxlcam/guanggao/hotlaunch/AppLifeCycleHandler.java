/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks, and
 * passes each foreground or background change to HotLaunchAdManager. A resume stores the resumed
 * activity and, on the first resume after a background state, starts a hot-launch ad check. A
 * pause of the most recently resumed activity clears that reference and schedules a check 750 ms
 * later, which marks the app backgrounded only if no activity has resumed in the meantime.
 * mColdStart is passed into the foreground check and is overwritten with the screen state at each
 * background change.
 */
package com.oblanor.jxlcam.guanggao.hotlaunch;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import com.dormenix.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppLifeCycleHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AppLifeCycleHandler mInstance = null;

    /**
     * Weak reference to the last resumed activity; it is set to null when that activity pauses,
     * and the delayed background check treats null as "no activity came back".
     */
    public WeakReference<Activity> currentActivityReference;
    /**
     * Starts true, so the very first resume counts as entering the foreground and runs the
     * hot-launch check.
     */
    private final AtomicBoolean applicationBackgrounded = new AtomicBoolean(true);
    /**
     * Delay in milliseconds before a pause is treated as leaving the app, giving the next activity
     * time to resume.
     */
    private final long INTERVAL_BACKGROUND_STATE_CHANGE = 750;
    /**
     * Volatile because it is written by setColdStart and onEnterBackground and read when the
     * foreground check runs; it becomes rightNow in checkHotLaunch.
     */
    private volatile boolean mColdStart = false;
    /**
     * Simple class name of the last resumed activity; a pause is only acted on when its class name
     * matches this one.
     */
    private String remainClassName;

    public static AppLifeCycleHandler getInstance() {
        if (mInstance == null) {
            synchronized (AppLifeCycleHandler.class) {
                if (mInstance == null) {
                    mInstance = new AppLifeCycleHandler();
                }
            }
        }

        return mInstance;
    }

    /**
     * 设置冷热启动标识
     *
     * @param coldStart true -- 冷启动  false -- 热启动
     */
    public void setColdStart(boolean coldStart) {
        LogUtil.i("setColdStart:" + coldStart);
        this.mColdStart = coldStart;
    }

    /**
     * Only the first resume after a background state calls onEnterForeground; resumes while
     * already in the foreground do nothing.
     */
    private void determineForegroundStatus(Activity activity) {
        //app was in background, now comes to foreground
        if (applicationBackgrounded.get()) {
            onEnterForeground(activity);
            applicationBackgrounded.set(false);
        }
    }

    private void determineBackgroundStatus(final Activity activity) {
        // The Handler binds to the calling thread's Looper, and lifecycle callbacks arrive on the
        // main thread, so the check also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (applicationBackgrounded.get()) {
                    return;
                }

                // A resume within the delay sets the reference again and cancels the background
                // change, e.g. A pauses at 0 ms, B resumes at 100 ms, the reference is non-null at
                // 750 ms.
                if (currentActivityReference == null) {
                    applicationBackgrounded.set(true);
                    onEnterBackground(activity);
                }
            }
        }, INTERVAL_BACKGROUND_STATE_CHANGE);
    }

    private void onEnterForeground(Activity activity) {
        HotLaunchAdManager.getInstance().checkHotLaunch(activity, mColdStart);
    }

    public static boolean screenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }

    /**
     * Skips recording a background change when the screen is on and the top task's package equals
     * this process name; otherwise it stores the current time through app2Background.
     */
    private void onEnterBackground(Activity activity) {
        LogUtil.i("应用到后台了:" + mColdStart);
        try {
            String topPackageName = null;
            String currentPackageName = null;
        // If getRunningTasks or the reflective process-name lookup throws, the current name falls
        // back to the activity's package, and topPackageName keeps whatever was set before the
        // failure, possibly null.
        try{
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
            ComponentName topActivity = runningTaskInfo.topActivity;
            topPackageName = topActivity.getPackageName();
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            currentPackageName = (String) method.invoke(null);
        }catch (Throwable e){
            e.printStackTrace();
            currentPackageName = activity.getPackageName();
        }
            // Overwritten with the screen state, so the next foreground check gets true if the
            // screen was on when the app left.
            mColdStart = screenOn(activity);
            LogUtil.i("screenOn:" + mColdStart + ", topPackageName:" + topPackageName + ", currentPackageName:" + currentPackageName);
            if (mColdStart && topPackageName != null && topPackageName.equals(currentPackageName)) {
                return;
            }

            LogUtil.i("应用到后台了:" + mColdStart);
            LogUtil.i("onEnterBackground");
            HotLaunchAdManager.getInstance().app2Background();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The reference is set before the foreground check so a pending delayed background check
        // sees a resumed activity.
        setCurrentActivityReference(activity);
        determineForegroundStatus(activity);
        remainClassName = activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String currentClassName = activity.getClass().getSimpleName();
        // A pause is ignored before any resume, or when it belongs to a class other than the last
        // resumed one, for example A pausing after B has already resumed.
        if (isEmpty(remainClassName)) return;
        if (!remainClassName.equals(currentClassName)) return;

        setCurrentActivityReference(null);
        determineBackgroundStatus(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void setCurrentActivityReference(Activity activity) {
        if (activity == null) {
            currentActivityReference = null;
        } else {
            currentActivityReference = new WeakReference<>(activity);
        }
    }

    /**
     * Treats null, the empty string and the literal text "null" all as empty.
     */
    private static boolean isEmpty(String str) {
        return (str == null) || str.equals("") || str.equals("null") || str.length() <= 0;
    }
}
