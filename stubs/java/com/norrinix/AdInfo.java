// Stand-in for the "Reaper" ad SDK, which no registry serves: one loaded ad of a request.
package com.norrinix;

import com.norrinix.loader.listener.SimpleNativeAdCallBack;

public class AdInfo {
    private SimpleNativeAdCallBack callBack;

    public void setCallBack(SimpleNativeAdCallBack callBack) {
        this.callBack = callBack;
    }
}
