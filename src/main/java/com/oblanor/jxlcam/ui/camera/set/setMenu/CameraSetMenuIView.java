/*
 * View callback that receives the integer result of a settings push.
 */
package com.oblanor.jxlcam.ui.camera.set.setMenu;

import com.dormenix.rtbasemodel.base.BaseIView;

public interface CameraSetMenuIView extends BaseIView {
    void pushSettingCallback(int result);
}
