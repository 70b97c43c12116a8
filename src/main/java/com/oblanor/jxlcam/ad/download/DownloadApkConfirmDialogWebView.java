/*
 * Full-screen dialog that shows an ad's page in a WebView it creates itself and turns the two
 * buttons into the SDK callback's answer. Close calls onCancel and confirm calls onConfirm, each
 * after dismissing the dialog.
 */
package com.oblanor.jxlcam.ad.download;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.DownloadConfirmDialogBinding;
import com.unad.sdk.listener.UNADDownloadConfirmCallBack;

/**
 * Asks before an ad's app is downloaded: shows the ad's information page, and hands the answer to
 * the SDK's callback (confirm, or cancel when closed).
 */
public class DownloadApkConfirmDialogWebView extends Dialog {

    private final String url;
    private final UNADDownloadConfirmCallBack callBack;

    public DownloadApkConfirmDialogWebView(Activity context, String url, UNADDownloadConfirmCallBack callBack) {
        super(context, R.style.DownloadConfirmDialogFullScreen);
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadConfirmDialogBinding binding = DownloadConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The WebView is made in code and placed in the holder, so the layout needs only an empty
        // container.
        WebView webView = new WebView(getContext());
        binding.downloadConfirmHolder.addView(webView);
        // Nothing drives the progress bar, so it is hidden from the start.
        binding.downloadConfirmProgressBar.setVisibility(View.GONE);
        binding.downloadConfirmReloadButton.setOnClickListener(v -> webView.loadUrl(url));
        binding.downloadConfirmClose.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is gone whatever the
            // callback does next; a null callback only closes it.
            dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        });
        binding.downloadConfirmConfirm.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onConfirm();
            }
        });
        // With no url the page stays blank until reload is pressed.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
