/*
 * Handles the button clicks on the "my" page. Each button method starts either WebActivity with a
 * local page URL from RTAssetManage, or MyActivity with the id of the fragment to open, and does
 * nothing when the context is null. The view model also keeps the tap counter behind the
 * hidden-function dialog.
 */
package com.oblanor.jxlcam.ui.main.my;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseAndroidViewModel;
import com.oblanor.jxlcam.ui.my.MyActivity;
import com.oblanor.jxlcam.ui.my.WebActivity;
import com.oblanor.jxlcam.utils.RTAssetManage;

public class MyViewModel extends BaseAndroidViewModel {
    public MyViewModel(@NonNull Application application) {
        super(application);
    }

    public void btn_faq(Context context) {
        if (context == null) {
            return;
        }

        // The page URL goes to WebActivity under the key web_url; the privacy button uses the same
        // key with privacy.html.
        Intent intent = new Intent(context, WebActivity.class);
        String faqUrl = RTAssetManage.getWebUrl(context, "faq.html");
        intent.putExtra("web_url", faqUrl);
        context.startActivity(intent);
    }

    public void btn_privacy(Context context) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, WebActivity.class);
        String faqUrl = RTAssetManage.getWebUrl(context, "privacy.html");
        intent.putExtra("web_url", faqUrl);
        context.startActivity(intent);
    }

    public void btn_suggestion(Context context) {
        if (context == null) {
            return;
        }
        // The target fragment is passed to MyActivity as a navigation id under fragmentId; the
        // buttons below differ only in that id.
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("fragmentId", R.id.suggestionFragment);
        context.startActivity(intent);
    }

    public void btn_personalization(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("fragmentId", R.id.personalizationFragment);
        context.startActivity(intent);
    }

    public void btn_as_jxlcam(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("fragmentId", R.id.asFragment);
        context.startActivity(intent);
    }

    public void btn_app_log(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("fragmentId", R.id.appLogFragment);
        context.startActivity(intent);
    }


    //隐藏
    private int concealFunctional = 30;

    /**
     * Returns true on the 31st call, because the counter starts at 30 and must fall below 0. It
     * then resets to 30, so the next true needs another 31 calls. For example, calls 1 to 30 take
     * it from 29 down to 0 and return false, and call 31 makes it -1 and returns true.
     */
    protected boolean checkConcealFunctional() {
        concealFunctional -= 1;
        if (concealFunctional < 0) {
            concealFunctional = 30;
            return true;
        }
        return false;
    }
}
