/*
 * Base view model with two LiveData channels that BaseFragment observes in onViewCreated.
 * Subclasses post strings through the protected getters, and the fragment turns them into a toast
 * or a loading dialog.
 */
package com.dormenix.rtbasemodel.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

public class BaseAndroidViewModel extends AndroidViewModel implements LifecycleObserver {

    //用于传递需要显示的toast，为空的消息将不显示
    private MutableLiveData<String> toastMsg = new MutableLiveData<>();
    //用于传递需要显示的loadingDialog的信息，为空表示将loadingDialog取消
    private MutableLiveData<String> loadingDialog = new MutableLiveData<>();

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    protected MutableLiveData<String> getToastMsg() {
        return toastMsg;
    }
    protected MutableLiveData<String> getLoadingDialog() {
        return loadingDialog;
    }
    
}
