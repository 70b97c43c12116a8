/*
 * Holds the page's display flags. init swaps in the request model's isShowLog so that both models
 * use one LiveData, and it must run before binding, or the layout observes the discarded instance.
 * The fragment sets isShowPersonalization.
 */
package com.oblanor.jxlcam.ui.main.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;

public class MainMyViewModel extends BaseViewModel {

    public MainMyViewModel(@NonNull Application application) {
        super(application);
    }


    private MutableLiveData<Boolean> isShowLog = new MutableLiveData<>();
    private MutableLiveData<Boolean> isShowPersonalization = new MutableLiveData<>();
    protected void init(MainMyRequestViewModel requestViewModel) {
        if (requestViewModel == null) {
            return;
        }
        isShowLog = requestViewModel.getIsShowLog();
    }

    public MutableLiveData<Boolean> getIsShowLog() {
        if (isShowLog == null) {
            isShowLog = new MutableLiveData<>();
        }
        return isShowLog;
    }

    public MutableLiveData<Boolean> getIsShowPersonalization() {
        if (isShowPersonalization == null) {
            isShowPersonalization = new MutableLiveData<>();
        }
        return isShowPersonalization;
    }
}
