/*
 * Stateless view model for the tutorial screen; it only hands the Application to BaseViewModel.
 */
package com.oblanor.jxlcam.ui.addCamera.teachingVideos;

import android.app.Application;

import com.oblanor.jxlcam.base.BaseViewModel;

public class AddCameraTeachingVideosViewModel extends BaseViewModel {

    public AddCameraTeachingVideosViewModel(Application application) {
        super(application);
    }
}
