/*
 * Base for one live-view button whose label and icon follow an integer value. A subclass maps the
 * value through onSyncView and receives the latest value in onClick. The constructor syncs once
 * with 0, then again on each change of the optional LiveData, with null treated as 0.
 */
package com.oblanor.jxlcam.ui.camera.live.function;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

public abstract class CameraFunction {

    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<Drawable> imageResId = new MutableLiveData<>();

    private int mValue = 0;

    public CameraFunction(MutableLiveData<Integer> value) {

        // This runs before subclass field initialisers, so onSyncView implementations must not
        // depend on their own fields.
        onSyncView(name, imageResId, mValue);

        if (value != null) {
            // observeForever has no lifecycle, so the observer stays attached while value lives.
            value.observeForever(integer -> {
                mValue = integer == null ? 0 : integer;
                onSyncView(name, imageResId, mValue);
            });
        }
    }

    protected abstract void onSyncView(MutableLiveData<String> name, MutableLiveData<Drawable> imageResId, int value);

    protected abstract void onClick(Context context, int value);

    public void onBtnClick(Context context) {
        onClick(context, mValue);
    }
}
