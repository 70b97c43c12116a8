package com.oblanor.jxlcam.ui.my.suggestion;

import android.app.Application;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.base.BaseViewModel;

/**
 * The view model of fragment_suggestion; the messages themselves live in SuggestionAdater.
 */
public class SuggestionViewModel extends BaseViewModel {

    public SuggestionViewModel(@NonNull Application application) {
        super(application);
    }
}
