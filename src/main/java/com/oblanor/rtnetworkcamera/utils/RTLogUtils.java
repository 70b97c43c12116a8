package com.oblanor.rtnetworkcamera.utils;

import com.oblanor.rtbasemodule.utils.LogUtils;

/**
 * Written for the callers (not in the first commit): the log utility of the camera layer is LogUtils under this name.
 */
public class RTLogUtils extends LogUtils {
}
