/*
 * Modal dialog that shows a message inside an inflated loading layout, centred over a half-dimmed
 * screen. Each constructor passes its message to initView, which builds the content and sets the
 * window options, and setMsg replaces the text afterwards.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.oblanor.rtbasemodule.R;

/**
 * 1.加载框
 */
public class LoadingDialog extends Dialog {

    TextView tv_mgs;

    public LoadingDialog(Context context) {
        super(context);
        // With no message given, the text view is left blank.
        initView("");
    }

    public LoadingDialog(Context context, String msg) {
        super(context);
        initView(msg);
    }

    public LoadingDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        initView(msg);
    }

    private void initView(String msg) {
        // 触摸屏幕不消失
        setCanceledOnTouchOutside(false);
        // The layout is inflated without a parent because setContentView attaches it to the dialog
        // window.
        @SuppressLint("InflateParams") View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        tv_mgs = root.findViewById(R.id.tv_mgs);
        tv_mgs.setText(msg);
        setContentView(root);
        // 设置背景
        getWindow().setBackgroundDrawableResource(R.drawable.block_gray);
        // 设置屏幕居中
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // 设置背景变暗程度0.5
        getWindow().getAttributes().dimAmount = 0.5f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Needs tv_mgs, which initView has already set during construction.
     */
    public void setMsg(String msg) {
        tv_mgs.setText(msg);
    }
}
