// Stand-in for the UNAD ad SDK, which no registry serves (see README).
package com.unad.sdk.listener;

public interface UNADDownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
