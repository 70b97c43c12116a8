/*
 * View callback that receives the integer result of setting the user.
 */
package com.oblanor.jxlcam.ui.camera.set.setUser;

import com.dormenix.rtbasemodel.base.BaseIView;

public interface CameraSetUserIView extends BaseIView {
    void setUserResult(int result);
}
