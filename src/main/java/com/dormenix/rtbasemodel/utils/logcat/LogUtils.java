/*
 * Static logging helpers that send messages to android.util.Log with a tag and text built from the
 * caller's stack frame. init switches them on and off. The tagged overloads ignore their tag and
 * delegate to the single-argument forms, which all build their output through
 * getMsgAndTagWithLineNumber. The Parcelable part carries no state and writes and reads nothing.
 */
package com.dormenix.rtbasemodel.utils.logcat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LogUtils implements Parcelable {
    public static final String PREFIX = "[RTLOG] ";

    private static String mClassname = "com.dormenix.rtbasemodel.utils.logcat.LogUtils";
    /**
     * Names of every method declared on LogUtils, filled once by the static block. Stack frames
     * whose method name is in this list are treated as logging frames and skipped.
     */
    private static ArrayList<String> mMethods = new ArrayList<>();
    /**
     * Defaults to true, so logging is on until init(false) is called.
     */
    private static boolean mLogEnable = true;

    static {
        Method[] methods = LogUtils.class.getDeclaredMethods();
        int length = methods.length;
        for (int i = 0; i < length; i++) {
            mMethods.add(methods[i].getName());
        }
    }


    public static void init(boolean enable) {
        mLogEnable = enable;
    }

    /**
     * The tag argument is not used; the tag comes from the caller's class instead.
     */
    public static void d(String tag, String msg) {
        if (mLogEnable)
            d(msg);
    }

    public static void e(String tag, String msg) {
        if (mLogEnable)
            e(msg);
    }

    public static void i(String tag, String msg) {
        if (mLogEnable)
            i(msg);
    }

    public static void w(String tag, String msg) {
        if (mLogEnable)
            w(msg);
    }

    public static void v(String tag, String msg) {
        if (mLogEnable)
            v(msg);
    }

    public static void d(String msg) {
        if (mLogEnable) {
            String[] strings = getMsgAndTagWithLineNumber(msg);
            Log.d(strings[0], strings[1]);
        }
    }

    public static void e(String msg) {
        if (mLogEnable) {
            String[] strings = getMsgAndTagWithLineNumber(msg);
            Log.e(strings[0], strings[1]);
        }
    }


    public static void i(String msg) {
        if (mLogEnable) {
            String[] strings = getMsgAndTagWithLineNumber(msg);
            Log.i(strings[0], strings[1]);
        }
    }

    public static void i() {
        if (mLogEnable) {
            // Logs only the caller's location, with an empty message after "->".
            String[] strings = getMsgAndTagWithLineNumber("");
            Log.i(strings[0], strings[1]);
        }
    }

    public static void w(String msg) {
        if (mLogEnable) {
            String[] strings = getMsgAndTagWithLineNumber(msg);
            Log.w(strings[0], strings[1]);
        }
    }

    public static void v(String msg) {
        if (mLogEnable) {
            String[] strings = getMsgAndTagWithLineNumber(msg);
            Log.v(strings[0], strings[1]);
        }
    }

    /**
     * 获取打印信息所在的函数名与行数并在其前加[]，显示在log信息头部。
     *
     * @param msg log信息
     * @return 打印时使用的信息
     */
    public static String getMsgWithLineNumber(String msg) {
        try {
            StackTraceElement[] sts = new Throwable().getStackTrace();
            for (StackTraceElement st : sts) {
                if (!mClassname.equals(st.getClassName()) && !mMethods.contains(st.getMethodName())) {
                    int eIndex = st.getClassName().lastIndexOf(".");
                    StringBuilder header = new StringBuilder(st.getClassName().substring(eIndex + 1))
                            .append("->")
                            .append("[").append(st.getMethodName())
                            .append("():").append(st.getLineNumber()).append("]");
                    return header.append(msg).toString();
                }
            }
        } catch (Exception e) {

        }
        return msg;
    }

    /**
     * 获取Tag和打印信息
     *
     * @param msg 打印日志信息
     * @return [tag,desc]
     */

    public static String[] getMsgAndTagWithLineNumber(String msg) {
        try {
            StackTraceElement[] sts = new Throwable().getStackTrace();
            for (StackTraceElement st : sts) {
                // Uses the same frame search as getMsgWithLineNumber. The call above would yield
                // the tag "[RTLOG] MainActivity" and the message "onCreate():42->hi". If no frame
                // qualifies or an exception occurs, the tag is "universal tag" and the message is
                // unchanged.
                if (!mClassname.equals(st.getClassName()) && !mMethods.contains(st.getMethodName())) {
                    int eIndex = st.getClassName().lastIndexOf(".");
                    return new String[]{PREFIX + st.getClassName().substring(eIndex + 1), st.getMethodName() + "():" + st.getLineNumber() + "->" + msg};
                }
            }
        } catch (Exception e) {

        }
        return new String[]{"universal tag", msg};
    }

    public LogUtils() {
    }

    protected LogUtils(Parcel in) {
    }

    /**
     * Creates an instance without reading from the parcel, matching writeToParcel, which writes
     * nothing.
     */
    public static final Parcelable.Creator<LogUtils> CREATOR = new Parcelable.Creator<LogUtils>() {
        @Override
        public LogUtils createFromParcel(Parcel source) {
            return new LogUtils(source);
        }

        @Override
        public LogUtils[] newArray(int size) {
            return new LogUtils[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
