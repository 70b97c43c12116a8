/*
 * Holds one observable Boolean, isAdd, with no initial value.
 */
package com.oblanor.jxlcam.ui.addCamera.setApWifi;

import androidx.lifecycle.MutableLiveData;

public class AddCameraSetApWifiModel {

    public MutableLiveData<Boolean> isAdd = new MutableLiveData<>();

}
