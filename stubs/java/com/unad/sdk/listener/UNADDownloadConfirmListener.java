// Stand-in for the UNAD ad SDK, which no registry serves (see README).
package com.unad.sdk.listener;

import android.app.Activity;

public interface UNADDownloadConfirmListener {
    void onDownloadConfirm(Activity context, int scenes, String infoUrl, UNADDownloadConfirmCallBack callBack);
}
