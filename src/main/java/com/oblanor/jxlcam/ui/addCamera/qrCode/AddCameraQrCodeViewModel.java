/*
 * Produces the QR bitmap for the add-camera screen and holds a check-box state for data binding.
 * getQr works in two asynchronous steps: BindingDeviceInfo first turns the Wi-Fi name and password
 * into data, then RTQrcode encodes that data as a 1080 by 1080 bitmap and hands it to the caller's
 * callback.
 */
package com.oblanor.jxlcam.ui.addCamera.qrCode;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTQrcode;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingDeviceInfo;

public class AddCameraQrCodeViewModel extends BaseViewModel {

    // 是否选中
    private MutableLiveData<Boolean> checkBox = new MutableLiveData<>();

    public AddCameraQrCodeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 设置默认选中状态
     */
    protected void setCheckBox() {
        // Called from the fragment's onStart, so every start resets the value to unchecked.
        checkBox.setValue(false);
    }
    public MutableLiveData<Boolean> getCheckBox() {
        return checkBox;
    }

    protected void getQr(String ssid, String password, RTCallback<RTResp<Bitmap>> callback) {
        // If this first step fails, the caller's callback is never called, and the caller receives
        // no reply at all.
        BindingDeviceInfo.INSTANCE.create(ssid, password, resp -> {
            if (resp.getSuccess()) {
                RTQrcode.INSTANCE.encodeAsBitmap(resp.getData(), 1080, 1080, callback);
            }
        });
    }

}
