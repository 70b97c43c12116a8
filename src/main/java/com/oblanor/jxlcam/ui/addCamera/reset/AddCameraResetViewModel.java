/*
 * Holds the reset step's checkbox state and sets it to false each time the observed lifecycle
 * reaches ON_START, so coming back to the screen unchecks it.
 */
package com.oblanor.jxlcam.ui.addCamera.reset;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblanor.jxlcam.base.BaseAndroidViewModel;

/**
 * 重置相机
 */
public class AddCameraResetViewModel extends BaseAndroidViewModel {
    
    /**
     * Holds null until the first ON_START.
     */
    private MutableLiveData<Boolean> checkBox = new MutableLiveData<>();
    
    
    public AddCameraResetViewModel(Application application) {
        super(application);
    }
    
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        checkBox.setValue(false);
    }
    
    
    public MutableLiveData<Boolean> getCheckBox() {
        return checkBox;
    }
    
}
