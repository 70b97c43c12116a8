package com.oblanor.jxlcam;

/**
 * The app's data-binding variable ids: the same ids as the module's BR.
 */
public class BR extends com.oblanor.rtbasemodule.BR {
}
