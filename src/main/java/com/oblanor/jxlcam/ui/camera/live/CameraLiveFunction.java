/*
 * Represents one button in the live-view function list: its label and icon are LiveData for a
 * layout to bind, and they are redrawn from an integer state. Subclasses turn that state into a
 * name and icon in onSyncView, and receive a tap together with the current state in onClick,
 * reached through onBtnClick.
 */
package com.oblanor.jxlcam.ui.camera.live;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

/**
 * 类 描述 : 直播功能
 */

public abstract class CameraLiveFunction {

    /**
     * 功能名
     */
    public MutableLiveData<String> name = new MutableLiveData<>();

    /**
     * 图标
     */
    public MutableLiveData<Drawable> imageResId = new MutableLiveData<>();

    /**
     * 状态
     */
    private int mValue = 0;

    public CameraLiveFunction(MutableLiveData<Integer> value) {
        // Fills name and icon once for state 0 before any update arrives; this runs inside the
        // superclass constructor, so subclass fields are not yet initialized here.
        onSyncView(this.name, this.imageResId, mValue);
        if (value != null) {
            value.observeForever(integer -> {
                // A null update counts as state 0, the same as the starting value.
                mValue = (integer == null ? 0 : integer);
                onSyncView(this.name, this.imageResId, mValue);
            });
        }
    }

    protected abstract void onSyncView(MutableLiveData<String> name, MutableLiveData<Drawable> imageResId, int value);

    protected abstract void onClick(Context context, int value);

    public void onBtnClick(Context context) {
        onClick(context, mValue);
    }

}
