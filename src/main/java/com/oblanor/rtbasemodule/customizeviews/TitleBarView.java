/*
 * Builds a title bar from an inflated layout with a left icon, a left label, a centre title, a
 * right label and a right icon. initView reads each XML attribute and passes it to the matching
 * public setter, so XML and code follow one rule. A -1 resource id or an empty string hides that
 * part with GONE, and any other value shows it. titlebar_color then tints all five parts unless no
 * color was given. The four click setters attach listeners to the individual icons and labels.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.rtbasemodule.R;

public class TitleBarView extends ConstraintLayout {

    private ImageView titlebarLeftImage;
    private TextView titlebarLeftName;
    private TextView titlebarName;
    private TextView titlebarRightName;
    private ImageView titlebarRightImage;
    /**
     * Kept so the int-resource text setters can resolve strings; initView sets it before any
     * setter can run.
     */
    private  Context mContext = null;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        View root = LayoutInflater.from(context).inflate(R.layout.titlebar_view, this);
        titlebarLeftImage = root.findViewById(R.id.titlebar_left_image);
        titlebarLeftName = root.findViewById(R.id.titlebar_left_name);
        titlebarName = root.findViewById(R.id.titlebar_name);
        titlebarRightName = root.findViewById(R.id.titlebar_right_name);
        titlebarRightImage = root.findViewById(R.id.titlebar_right_image);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleBarView);
        if (null == typedArray) {
            return;
        }
        // Missing resource ids default to -1 and missing strings come back as null, and the
        // setters treat both as hide.
        titlebar_left_image(typedArray.getResourceId(R.styleable.titleBarView_titlebar_left_image, -1));
        titlebar_left_name(typedArray.getString(R.styleable.titleBarView_titlebar_left_name));
        titlebar_name(typedArray.getString(R.styleable.titleBarView_titlebar_name));
        titlebar_right_name(typedArray.getString(R.styleable.titleBarView_titlebar_right_name));
        titlebar_right_image(typedArray.getResourceId(R.styleable.titleBarView_titlebar_right_image, -1));
        // -11111 stands for no color given, and titlebar_color returns early on it, so a color
        // whose int value equals -11111 cannot be applied through this path.
        titlebar_color(typedArray.getColor(R.styleable.titleBarView_titlebar_color, -11111));

        typedArray.recycle();
    }

        /*
        左边ImageView
     */

    public void titlebar_left_image(@DrawableRes int LeftImage) {
        // A hidden icon keeps its last image; showing it again with another id replaces that
        // image.
        if (LeftImage == -1) {
            titlebarLeftImage.setVisibility(GONE);
        } else {
            titlebarLeftImage.setVisibility(VISIBLE);
            titlebarLeftImage.setImageResource(LeftImage);
        }
    }

    public void titlebar_left_name(String LeftName) {
        // TextUtils.isEmpty treats null like an empty string, so both hide the label.
        if (TextUtils.isEmpty(LeftName)) {
            titlebarLeftName.setVisibility(GONE);
        } else {
            titlebarLeftName.setVisibility(VISIBLE);
            titlebarLeftName.setText(LeftName);
        }
    }

    public void titlebar_left_name(@StringRes int resid) {
        // In the int overloads -1 is the only hide value, and any other id is resolved with
        // getString.
        if (resid == -1) {
            titlebarLeftName.setVisibility(GONE);
        } else {
            titlebarLeftName.setVisibility(VISIBLE);
            if (mContext != null)
            titlebarLeftName.setText(mContext.getString(resid));
        }
    }


    /*
        中间文字
     */

    public void titlebar_name(String name) {
        if (TextUtils.isEmpty(name)) {
            titlebarName.setVisibility(GONE);
        } else {
            titlebarName.setVisibility(VISIBLE);
            titlebarName.setText(name);
        }
    }

    public void titlebar_name(@StringRes int resid) {
        if (resid == -1) {
            titlebarName.setVisibility(GONE);
        } else {
            titlebarName.setVisibility(VISIBLE);
            if (mContext != null)
            titlebarName.setText(mContext.getString(resid));
        }
    }


    /*
    右边文字
     */

    public void titlebar_right_name(String RightName) {
        if (TextUtils.isEmpty(RightName)) {
            titlebarRightName.setVisibility(GONE);
        } else {
            titlebarRightName.setVisibility(VISIBLE);
            titlebarRightName.setText(RightName);
        }
    }

    public void titlebar_right_name(@StringRes int resid) {
        if (resid == -1) {
            titlebarRightName.setVisibility(GONE);
        } else {
            titlebarRightName.setVisibility(VISIBLE);
            if (mContext != null)
            titlebarRightName.setText(mContext.getString(resid));
        }
    }

    /*
        右边ImageView
     */

    public void titlebar_right_image(@DrawableRes int RightImage) {
        if (RightImage == -1) {
            titlebarRightImage.setVisibility(GONE);
        } else {
            titlebarRightImage.setVisibility(VISIBLE);
            titlebarRightImage.setImageResource(RightImage);
        }
    }

    /*
        字体颜色
     */

    public void titlebar_color(int color) {
        // Returning here leaves every part with its layout color.
        if (color == -11111) {
            return;
        }
        // Icons are tinted with a color filter and labels with their text color, so all five parts
        // change together.
        titlebarLeftImage.setColorFilter(color);
        titlebarLeftName.setTextColor(color);
        titlebarName.setTextColor(color);
        titlebarRightImage.setColorFilter(color);
        titlebarRightName.setTextColor(color);
    }

    /**
     * Each listener is bound to one child view, so a part hidden with GONE also receives no
     * clicks; the bar itself gets no listener here.
     */
    public void setLeftOnClickListener(OnClickListener onclickListener) {
        titlebarLeftImage.setOnClickListener(onclickListener);
    }

    public void setLeftNameOnClickListener(OnClickListener onclickListener) {
        titlebarLeftName.setOnClickListener(onclickListener);
    }

    public void setRightNameOnClickListener(OnClickListener onclickListener) {
        titlebarRightName.setOnClickListener(onclickListener);
    }

    public void setRightOnClickListener(OnClickListener onclickListener) {
        titlebarRightImage.setOnClickListener(onclickListener);
    }

}
