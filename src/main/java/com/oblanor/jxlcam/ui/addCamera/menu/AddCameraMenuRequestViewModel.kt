/*
 * Keeps at most one MediaPlayer for a sound resource, replacing any current one on start and
 * releasing it on stop.
 */
package com.oblanor.jxlcam.ui.addCamera.menu

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import com.oblanor.jxlcam.base.BaseViewModel

class AddCameraMenuRequestViewModel(application: Application):BaseViewModel(application) {
    private var mediaPlayer: MediaPlayer? = null

    fun startRing(context: Context?, resid:Int){
        // Releasing first means repeated starts leave no earlier player alive.
        stopRing()
        mediaPlayer = MediaPlayer.create(context, resid)
        mediaPlayer?.start()
    }

    fun stopRing(){
        // Returns early when nothing was started, so onStop can call it repeatedly.
        if (mediaPlayer == null)
            return
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
