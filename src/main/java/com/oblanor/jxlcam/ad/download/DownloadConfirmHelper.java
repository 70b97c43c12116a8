/*
 * Holds one shared download-confirm listener, which the feed, interstitial and splash ad wrappers
 * all attach. For each download request it opens a confirm dialog, passing the request's string
 * and callback.
 */
package com.oblanor.jxlcam.ad.download;

import android.app.Activity;

import com.unad.sdk.listener.UNADDownloadConfirmCallBack;
import com.unad.sdk.listener.UNADDownloadConfirmListener;

public class DownloadConfirmHelper {
    public static final UNADDownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new UNADDownloadConfirmListener() {
        /**
         * 下载确定回调
         */
        @Override
        public void onDownloadConfirm(Activity context, int i, String s, UNADDownloadConfirmCallBack unadDownloadConfirmCallBack) {
            //这里有一个简单的页面演示
            new DownloadApkConfirmDialogWebView(context, s, unadDownloadConfirmCallBack).show();

        }
    };
}
