/*
 * Dialog that shows a loading layout with one message line, centred over a half-dimmed background.
 * Every constructor funnels into initView, which inflates the layout, sets the text and applies
 * the window attributes; setMsg later replaces the text.
 */
package com.dormenix.rtbasemodel.customViews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dormenix.rtbasemodel.R;

public class LoadingDialog extends Dialog {
    TextView tv_mgs;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        initView("");
    }

    public LoadingDialog(@NonNull Context context, String msg) {
        super(context);
        initView(msg);
    }

    public LoadingDialog(@NonNull Context context, int themeResId, String msg) {
        super(context, themeResId);
        initView(msg);
    }

    private void initView(String msg) {
        // Touches outside the dialog do not dismiss it; the other ways of cancelling keep Dialog's
        // defaults.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        tv_mgs = view.findViewById(R.id.tv_mgs);
        tv_mgs.setText(msg);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(R.drawable.block_gray);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.5f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Changes the label in place, so the message can be updated while the dialog is showing.
     */
    public void setMsg(String msg) {
        tv_mgs.setText(msg);
    }
}
