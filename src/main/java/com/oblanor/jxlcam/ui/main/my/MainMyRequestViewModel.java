/*
 * Opens the profile page's screens: help and privacy open WebActivity with the URL of a bundled
 * page, while feedback, about and log open MyActivity with the id of the fragment to show. It also
 * holds a hidden switch: repeated taps count down a counter, and on the 31st tap a dialog stores
 * the user's choice and updates isShowLog, which MainMyViewModel reads as the same instance.
 */
package com.oblanor.jxlcam.ui.main.my;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.ui.my.MyActivity;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.RTAssetManage;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;

public class MainMyRequestViewModel extends BaseViewModel {

    public MainMyRequestViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<Boolean> isShowLog = new MutableLiveData<>();
    /**
     * Taps left before the dialog shows; kept only in this instance and not saved.
     */
    private int concealFunctional = 30;

    public MutableLiveData<Boolean> getIsShowLog() {
        if (isShowLog == null) {
            isShowLog = new MutableLiveData<>();
        }
        return isShowLog;
    }


    protected void btn_faq(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        // WebActivity receives the page URL through the "web_url" extra.
        intent.putExtra("web_url", RTAssetManage.getWebUrl(context, "faq.html"));
        context.startActivity(intent);
    }

    protected void btn_privacy(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", RTAssetManage.getWebUrl(context, "privacy.html"));
        context.startActivity(intent);
    }

    protected void btn_suggestion(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyActivity.class);
        // The "fragmentId" extra tells MyActivity which fragment to show.
        intent.putExtra("fragmentId", R.id.suggestionFragment);
        context.startActivity(intent);

    }

    protected void btn_as_jxlcam(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("fragmentId", R.id.asFragment);
        context.startActivity(intent);
    }

    protected void btn_app_log(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("fragmentId", R.id.appLogFragment);
        context.startActivity(intent);
    }

    /**
     * Tracing from 30, each call subtracts one, and the 31st call takes it to -1, resets it to 30
     * and returns true.
     */
    private boolean checkConcealFunctional() {
        --concealFunctional;
        if (concealFunctional < 0) {
            concealFunctional = 30;
            return true;
        }
        return false;
    }

    protected void concealFunctionalOpen(Context context) {
        // Taps are counted before the context check, so a call with a null context still uses up a
        // tap.
        if (!checkConcealFunctional()) {
            return;
        }
        if (context == null) {
            return;
        }

        // The dialog cannot be cancelled, so one button must be picked; both save the choice and
        // push it to isShowLog.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.test_func))
                .setMessage(context.getString(R.string.test_func_info))
                .setPositiveButton(context.getResources().getText(R.string.btn_ok), (dialog, which) -> {
                    dialog.dismiss();
                    SharedPreferencesUtils.setConcealFunctional(context, true);
                    getIsShowLog().setValue(true);
                })
                .setNegativeButton(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    SharedPreferencesUtils.setConcealFunctional(context, false);
                    getIsShowLog().setValue(false);
                })
                .setCancelable(false)
                .show();
    }
}
