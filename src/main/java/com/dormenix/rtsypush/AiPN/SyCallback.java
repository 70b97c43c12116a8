/*
 * Base for asynchronous results: subclasses must implement onSuccess and may override onFailure,
 * which does nothing by default.
 */
package com.dormenix.rtsypush.AiPN;

import android.os.Handler;
import android.os.Looper;

public abstract class SyCallback<T> {
    public abstract void onSuccess(T variable);

    public void onFailure(Integer code,String msg){

    }

    /**
     * Callable from a worker thread; onSuccess runs afterwards on the main looper.
     */
    public void postSuccess(T t) {
        new Handler(Looper.getMainLooper()).post(() -> onSuccess(t));
    }

    public void postFailure(Integer code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure(code, msg));
    }
}
