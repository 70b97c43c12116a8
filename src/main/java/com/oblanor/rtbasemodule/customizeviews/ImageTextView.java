/*
 * Compound view that inflates an image and a text label into itself and reads its icon, label,
 * enabled and checked flags and three colours from XML attributes. It tints both children with one
 * colour chosen from those flags. The setters end in image_text_checked, which recomputes the tint
 * on each call: disabled uses the invalid colour, enabled and checked uses the checked colour, and
 * otherwise the enabled colour.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblanor.rtbasemodule.R;

/**
 * 1。文字按钮
 */
public class ImageTextView extends LinearLayoutCompat {

    private ImageView imageView;
    private TextView textView;
    /**
     * These -1 values are placeholders; initView overwrites all three with the attribute value or
     * the colour-resource default when it is given a context.
     */
    private int invalidColor = -1;
    private int enabledcolor = -1;
    private int checkedColor = -1;
    /**
     * Stored so that image_text_enabled can reapply the current checked state and
     * image_text_checked can reuse the current enabled state.
     */
    private boolean enabled = true;
    private boolean checked = false;

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context mContext, @Nullable AttributeSet attrs) {
        // With a null context nothing is inflated and no attributes are read, so the child view
        // fields stay unset.
        if (mContext == null) return;
        // Inflating with this view as root attaches the layout's children directly to it, so
        // findViewById on the returned view finds them.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.image_text_view, this);
        imageView = view.findViewById(R.id.image);
        textView = view.findViewById(R.id.name);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        // -1 marks a missing image attribute; image_text_image ignores it and keeps the layout's
        // own drawable.
        int image = typedArray.getResourceId(R.styleable.ImageTextView_image_text_image, -1);
        String name = typedArray.getString(R.styleable.ImageTextView_image_text_name);
        enabled = typedArray.getBoolean(R.styleable.ImageTextView_image_text_enabled, true);
        checked = typedArray.getBoolean(R.styleable.ImageTextView_image_text_checked, false);
        invalidColor = typedArray.getColor(R.styleable.ImageTextView_image_text_invalid_color, mContext.getColor(R.color.not_enabled));
        enabledcolor = typedArray.getColor(R.styleable.ImageTextView_image_text_enabled_color, mContext.getColor(R.color.enabled));
        checkedColor = typedArray.getColor(R.styleable.ImageTextView_image_text_checked_color, mContext.getColor(R.color.checked));
        // All reads must come before recycle, since the typed array may not be used afterwards.
        typedArray.recycle();
        image_text_image(image);
        image_text_name(name);
        // Only the enabled flag is passed here; it chains to image_text_checked, which applies the
        // checked flag read above and sets the tint.
        image_text_enabled(enabled);
    }

    /**
     * 设置图片
     *
     * @param resource 图片的id
     */
    public void image_text_image(int resource) {
        if (resource == -1) return;
        imageView.setImageResource(resource);
    }

    /**
     * 设置名字
     *
     * @param name 名字
     */
    public void image_text_name(String name) {
        // A null or empty name hides the label with GONE, so it takes no space, rather than
        // showing blank text.
        if (TextUtils.isEmpty(name)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(name);
        }
    }

    /**
     * 设置是否可以点击
     *
     * @param enabled true 可以点击，false 不可以点击
     */
    public void image_text_enabled(boolean enabled) {
        this.enabled = enabled;
        // Reapplies the stored checked state so that the tint and the view's enabled flag change
        // together.
        image_text_checked(checked);
    }

    /**
     * 设置选中状态
     *
     * @param checked true选中，false未选中
     */
    public void image_text_checked(boolean checked) {
        this.checked = checked;
        // Keeps the view's own enabled state, and so whether it performs clicks, in step with the
        // tint.
        setEnabled(enabled);
        // Disabled takes priority over checked: for example, enabled=false with checked=true gives
        // invalidColor.
        if (enabled) {
            if (checked) {
                imageView.setColorFilter(checkedColor);
                textView.setTextColor(checkedColor);
            } else {
                imageView.setColorFilter(enabledcolor);
                textView.setTextColor(enabledcolor);
            }
        } else {
            imageView.setColorFilter(invalidColor);
            textView.setTextColor(invalidColor);
        }
    }
}
