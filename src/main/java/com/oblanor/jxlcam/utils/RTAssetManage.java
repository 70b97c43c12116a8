package com.oblanor.jxlcam.utils;

import android.content.Context;
import android.text.TextUtils;

import com.oblanor.jxlcam.R;

public class RTAssetManage {


    /**
     * 获取 从 assets/language/web 的web 路径
     * @param context
     * @param webName 网页路径
     * @return
     */
    public static String getWebUrl(Context context, String webName) {
        if (context == null || TextUtils.isEmpty(webName)) {
            return null;
        }
        return "file:///android_asset/" + context.getString(R.string.语言) + "/web/" + webName;
    }

}
