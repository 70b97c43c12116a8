/*
 * Callbacks reporting a finished photo capture and the end of playback.
 */
package com.oblanor.jxlcam.ui.camera.tfReplay.play;

import com.dormenix.rtbasemodel.base.BaseIView;

public interface CameraTFPlaybackPlayIView extends BaseIView {
    void onPhotoFinish(final String absolutePath, int type);

    void onPlaybackFinish();
}
