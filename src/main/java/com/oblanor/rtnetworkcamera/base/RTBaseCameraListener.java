/*
 * Callback base for camera results: subclasses implement onNext and may override onStart,
 * onComplete and onError, while each post method wraps its event in a Message for the Handler, so
 * the matching callback runs later on the Looper thread that created the listener rather than on
 * the caller's thread.
 */
package com.oblanor.rtnetworkcamera.base;

import android.os.Handler;
import android.os.Message;

public abstract class RTBaseCameraListener<T>{


    public void onComplete(){}

    public void onError(int code){

    }
    public abstract void onNext(T t);

    public void onStart(){

    }

    /**
     * Built with no explicit Looper, so the listener must be created on a thread that has one;
     * codes 0 to 3 select onComplete, onError, onNext and onStart, and the error code travels
     * boxed in obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0){
                onComplete();
            }else if (msg.what == 1){
                onError((int) msg.obj);
            }else if (msg.what == 2){
                onNext((T) msg.obj);
            }else if (msg.what == 3){
                onStart();
            }
            return false;
        }
    });
    public void postStart(){
        Message message = new Message();
        message.what = 3;
        handler.sendMessage(message);
    }
    public void postonComplete(){
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }
    public void postonError(int code){
        Message message = new Message();
        message.what = 1;
        message.obj = code;
        handler.sendMessage(message);
    }

    public void postNext(T t){
        Message message = new Message();
        message.what = 2;
        message.obj = t;
        handler.sendMessage(message);
    }
}
