package com.dormenix.utils;

import com.oblanor.rtbasemodule.utils.LogUtils;

/**
 * The log helper under the name the older code imports; its static v/d/i/w/e are those of LogUtils.
 */
public class LogUtil extends LogUtils {
}
