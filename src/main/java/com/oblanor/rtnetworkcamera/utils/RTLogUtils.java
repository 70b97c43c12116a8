package com.oblanor.rtnetworkcamera.utils;

import com.oblanor.rtbasemodule.utils.LogUtils;

/**
 * The log utility of the camera layer is LogUtils under this name.
 */
public class RTLogUtils extends LogUtils {
}
