/*
 * A header bar that inflates its layout into itself, then fills a left and right icon, left and
 * right label and a horizontal divider from XML attributes. Only the constructors that receive an
 * AttributeSet populate the child fields, so every public setter and click-listener method needs a
 * view built from XML. Until then the fields stay null.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.rtbasemodule.R;

public class BannerView extends ConstraintLayout {
    private ImageView leftImage = null;
    private TextView leftName = null;
    private TextView rightName = null;
    private ImageView rightImage = null;
    private View horizontalLine = null;

    /**
     * Skips initViews, so the child fields keep their null defaults.
     */
    public BannerView(@NonNull Context context) {
        super(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Returns before inflating when attrs is null, leaving the child fields null.
     */
    private void initViews(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        // Inflating with this as parent attaches the layout's children directly under this view,
        // so the lookups below search that tree.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_view, this);
        leftImage = view.findViewById(R.id.left_image);
        leftName = view.findViewById(R.id.left_name);
        rightName = view.findViewById(R.id.right_name);
        rightImage = view.findViewById(R.id.right_image);
        horizontalLine = view.findViewById(R.id.horizontal_line);

        // The attributes are read only after the children are found, because each apply method
        // writes straight into a child view.
        TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.banner_view);
        banner_left_image(typedArray.getDrawable(R.styleable.banner_view_banner_left_image));
        banner_left_name(typedArray.getString(R.styleable.banner_view_banner_left_name));
        banner_right_name(typedArray.getString(R.styleable.banner_view_banner_right_name));
        banner_right_image(typedArray.getDrawable(R.styleable.banner_view_banner_right_image));
        // 0xffeee444 is the fallback when banner_color is unset, and banner_color treats that
        // exact value as no tint.
        banner_color(
            typedArray.getColor(R.styleable.banner_view_banner_color, 0xffeee444));
        // With banner_model absent the value is 0, so the divider starts hidden.
        banner_model(typedArray.getInt(R.styleable.banner_view_banner_model, 0));
        // The TypedArray must be recycled once all reads are done, and is not touched afterwards.
        typedArray.recycle();
    }

    private void banner_model(int anInt) {
        // 0 hides the divider and removes its space; any other value, such as 1, shows it.
        horizontalLine.setVisibility(anInt == 0 ? GONE : VISIBLE);
    }

    private void banner_color(int color) {
        // The sentinel default means no tint was configured
        if (color == 0xffeee444) {
            return;
        }
        // A configured color tints both icons through a color filter and both labels through their
        // text color.
        leftImage.setColorFilter(color);
        leftName.setTextColor(color);
        rightName.setTextColor(color);
        rightImage.setColorFilter(color);
    }

    public void banner_left_image(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
    }

    public void setLeftImageClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void banner_left_name(String name) {
        leftName.setText(name);
    }

    public void banner_right_name(String name) {
        rightName.setText(name);
    }

    public void banner_right_image(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }
}
