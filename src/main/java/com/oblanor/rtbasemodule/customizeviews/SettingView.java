/*
 * Builds a settings row from an inflated layout with an optional left icon, a left label, a right
 * label and an optional right icon. The row is filled from XML attributes at construction and can
 * be changed later through four setters. Both constructors take an AttributeSet, so the view is
 * set up from layout XML.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.rtbasemodule.R;

public class SettingView extends ConstraintLayout {

    private ImageView setingLeftImage;
    private TextView setingLeftName;
    private TextView setingRightName;
    private ImageView setingRightIamge;

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.setting_view, this);
        setingLeftImage = root.findViewById(R.id.seting_left_image);
        setingLeftName = root.findViewById(R.id.seting_left_name);
        setingRightName = root.findViewById(R.id.seting_right_name);
        setingRightIamge = root.findViewById(R.id.seting_right_iamge);

        // If no attributes could be read, the row keeps the layout's text and both icons keep
        // their layout visibility.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.setingView);
        if (null == typedArray) {
            return;
        }
        // -1 marks an icon that was not given; the icon is then hidden with GONE, so it takes no
        // space in the row.
        int setingLeftImageResId = typedArray.getResourceId(R.styleable.setingView_seting_left_image, -1);
        if (setingLeftImageResId == -1) {
            setingLeftImage.setVisibility(GONE);
        } else {
            setingLeftImage.setVisibility(VISIBLE);
            setingLeftImage.setImageResource(setingLeftImageResId);
        }
        String setingLeftNameStr = typedArray.getString(R.styleable.setingView_seting_left_name);
        // A missing or empty label leaves the layout's own text in place rather than hiding the
        // TextView.
        if (!TextUtils.isEmpty(setingLeftNameStr)) {
            setingLeftName.setText(setingLeftNameStr);
        }
        String setingRightNameStr = typedArray.getString(R.styleable.setingView_seting_right_name);
        if (!TextUtils.isEmpty(setingRightNameStr)) {
            setingRightName.setText(setingRightNameStr);
        }
        int setingRightImageRes = typedArray.getResourceId(R.styleable.setingView_seting_right_image, -1);
        if (setingRightImageRes == -1) {
            setingRightIamge.setVisibility(GONE);
        } else {
            setingRightIamge.setVisibility(VISIBLE);
            setingRightIamge.setImageResource(setingRightImageRes);
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * The icon setters force the image visible, which undoes a GONE applied from XML; the label
     * setters change only the text.
     */
    public void seting_left_image(Drawable left) {
        setingLeftImage.setVisibility(VISIBLE);
        setingLeftImage.setImageDrawable(left);
    }

    public void seting_left_name(String leftName) {
        setingLeftName.setText(leftName);
    }

    public void seting_right_name(String rightName) {
        setingRightName.setText(rightName);
    }

    public void seting_right_image(Drawable rightImage) {
        setingRightIamge.setVisibility(VISIBLE);
        setingRightIamge.setImageDrawable(rightImage);
    }


}
