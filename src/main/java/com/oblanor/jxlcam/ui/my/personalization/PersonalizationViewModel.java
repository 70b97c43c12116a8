/*
 * Adds nothing beyond BaseViewModel; the personalization fragment obtains it but reads the
 * preference directly.
 */
package com.oblanor.jxlcam.ui.my.personalization;

import android.app.Application;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.base.BaseViewModel;

public class PersonalizationViewModel extends BaseViewModel {


    public PersonalizationViewModel(@NonNull Application application) {
        super(application);
    }
}
