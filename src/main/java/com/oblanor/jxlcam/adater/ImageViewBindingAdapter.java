/*
 * Data binding adapters that let layout XML set an ImageView's image from a URL string, an int
 * handed to Glide, or a local file path, each with a placeholder drawable. The first two pass
 * loading to Glide, while the thumbnail adapter decodes the file itself on the calling thread.
 */
package com.oblanor.jxlcam.adater;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 将具体类的实现方法映射到xml标签中
 */
public class ImageViewBindingAdapter {

    private static final String TAG = "ImageViewBindingAdapter";

    /**
     * @param imageView 绑定监听的对象
     * @param imgUrl 图片地址
     * @param drawable placeholder
     */
    @BindingAdapter(value = {"imageUrl", "drawable"}, requireAll = false)
    public static void loadImage(ImageView imageView,
                          String imgUrl,
                          Drawable drawable) {
        // With requireAll false either attribute may be left out of the layout, and a missing one
        // arrives here as null.
        Log.d(TAG, "loadImage setSrc: " + imgUrl);
        Glide.with(imageView.getContext()).load(imgUrl).placeholder(drawable).into(imageView);
    }

    /**
     * This adapter also binds "imageUrl" but with an int parameter, so the type of the bound
     * expression decides which adapter runs; an omitted int attribute arrives as 0.
     */
    @BindingAdapter(value = {"imageUrl", "defalut_drawable"}, requireAll = false)
    public static void setImageUrl(ImageView imageView,
                                   int imgUrl,
                                   Drawable defalut_drawable) {
        Glide.with(imageView.getContext()).load(imgUrl).placeholder(defalut_drawable).into(imageView);
    }

    /**
     * requireAll defaults to true, so this adapter applies only when both attributes are set.
     */
    @BindingAdapter(value = {"thumbnailUri", "defalut_drawable"})
    public static void setThumbnailUri(ImageView imageView,
                                     String thumbnailUri,
                                     Drawable defalut_drawable) {
        Log.d(TAG, "thumbnailUri setSrc: " + thumbnailUri);
        // A null or empty path, a missing file or a directory all fall through to the placeholder
        // drawable.
        if (!TextUtils.isEmpty(thumbnailUri)) {
            File file = new File(thumbnailUri);
            if (file.exists() && file.isFile()) {
                // The whole bitmap is decoded at full size on the calling thread; if decoding
                // fails, decodeFile yields null and the view is left empty.
                imageView.setImageBitmap(BitmapFactory.decodeFile(thumbnailUri));
                return;
            }
        }
        imageView.setImageDrawable(defalut_drawable);
    }

}
