/*
 * Base view model for screens. It is an AndroidViewModel that can also be registered as a
 * lifecycle observer, and it holds two string LiveData channels, one for toast text and one for
 * the loading dialog, created eagerly and visible only to subclasses.
 */
package com.oblanor.jxlcam.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

public class BaseAndroidViewModel extends AndroidViewModel implements LifecycleObserver {

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<String> toastMsg = new MutableLiveData<>();
    private MutableLiveData<String> loadingDialog = new MutableLiveData<>();

    protected MutableLiveData<String> getToastMsg(){
        return toastMsg;
    }

    protected MutableLiveData<String> getLoadingDialog(){

        return loadingDialog;
    }






}
