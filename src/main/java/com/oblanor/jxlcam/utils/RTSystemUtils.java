/*
 * Hides the soft keyboard for whichever view currently has focus in the given activity; it does
 * nothing when no view has focus or that view has no window token.
 */
package com.oblanor.jxlcam.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class RTSystemUtils {

    /**
     * activity must not be null, since getSystemService is called on it first.
     */
    public static void hintKeyBoard(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空 && view的token不为空
        if (imm.isActive() && (activity.getCurrentFocus()) != null
                && activity.getCurrentFocus().getWindowToken() != null) {
            //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
            imm.hideSoftInputFromWindow((activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
