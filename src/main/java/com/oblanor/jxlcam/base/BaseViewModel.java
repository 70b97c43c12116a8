/*
 * ViewModel base that carries the Application, so subclasses can use the app context without
 * holding an activity.
 */
package com.oblanor.jxlcam.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
