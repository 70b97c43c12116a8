/*
 * Base callback that lets code on any thread report events that are then delivered on the
 * listener's Handler thread. Each post method wraps the event in a Message whose what code picks
 * the callback: 0 is complete, 1 is error with an int code, 2 is next with a T value.
 */
package com.oblanor.jxlcam.base;

import android.os.Handler;
import android.os.Message;

public abstract class RTBaseListener<T> {

    /**
     * Built with the Looper of the thread that constructs the listener, so callbacks run on that
     * thread; constructing it on a thread without a Looper throws.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                onComplete();
            } else if (msg.what == 1) {
                onError((int) msg.obj);
            } else if (msg.what == 2) {
                // The unchecked cast matches the value postNext stored under what code 2.
                onNext((T) msg.obj);
            }
            return false;
        }
    });


    public void onError(int error) {
    }

    public abstract void onNext(T obj);

    public void onComplete() {
    }

    public void postonComplete() {

        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    public void postonError(int error) {
        Message message = new Message();
        message.what = 1;
        message.obj = error;
        handler.sendMessage(message);
    }

    public void postNext(T obj) {
        Message message = new Message();
        message.what = 2;
        message.obj = obj;
        handler.sendMessage(message);
    }
}
