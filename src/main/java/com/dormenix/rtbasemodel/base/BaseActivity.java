/*
 * Base activity that sets up its window on creation and manages one shared LoadingDialog for
 * subclasses. onCreate either finishes at once or keeps the screen on. The two showLoadDialog
 * overloads create the dialog lazily and show it. onStop closes it so it is not left open after
 * the activity stops.
 */
package com.dormenix.rtbasemodel.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dormenix.rtbasemodel.customViews.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    protected LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries the brought-to-front flag, the activity finishes and
        // returns before any window setup is done.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        supportRequestWindowFeature(1); //supportRequestWindowFeature 替换requestWindowfeature （去标题栏）
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //禁止手机锁屏
    }

    @Override
    protected void onStop() {
        super.onStop();
        cloaseLoadDialog();
    }

    /**
     * 打开加载等待框
     *
     * @param context
     */
    protected void showLoadDialog(Context context) {
        if (context == null) return;
        // The dialog is created once, with the first context passed, and is reused on later calls.
        if (dialog == null)
            dialog = new LoadingDialog(context);
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * 打开，加载框并显示信息
     *
     * @param context
     * @param msg     显示的消息
     */
    protected void showLoadDialog(Context context, String msg) {
        if (context == null) return;
        if (dialog == null)
            dialog = new LoadingDialog(context, msg);
        else {
            // A null or empty message keeps the existing text instead of clearing it; only a newly
            // created dialog takes msg as given.
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMsg(msg);
            }
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void cloaseLoadDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    protected void btn_return(View view) {
        finish();
    }


}
