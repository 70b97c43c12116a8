/*
 * Drives a pan-tilt camera from press-and-hold touches on four direction buttons, and publishes
 * which background image the control pad should show. init must run first to build the PtzRequest
 * for a device. Each touch handler sends a direction when the finger goes down and STOP when it
 * lifts or the gesture is cancelled, resetting the image to the neutral circle. Move responses are
 * not checked, because every callback is an empty lambda.
 */
package com.oblanor.jxlcam.ui.camera.live

import android.app.Application
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.PtzRequest

class CameraLivePtzViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null until init runs, so any press before then changes the image but sends no move, because
     * of the safe call in btnPtzControl.
     */
    private var ptzRequest: PtzRequest? = null
    /**
     * Holds a drawable resource id that the layout observes to show the pressed direction; it
     * starts as the neutral circle.
     */
    val bgResId: MutableLiveData<Int> = MutableLiveData()


    init {
        bgResId.value = R.mipmap.btn_ptz_circle
    }

    fun init(context: Context, deviceId: String, isAp: Boolean) {
        // Replaces any earlier request, so calling init again points later moves at the new
        // device.
        ptzRequest = PtzRequest(DeviceFacade(deviceId, isAp))
    }

    private fun btnPtzControl(direction: PtzRequest.Direction, callback: RTCallback<RTResp<Unit>>) {
        ptzRequest?.move(direction, callback)
    }

    /**
     * Returns true for every action so the view keeps the whole gesture and receives the matching
     * ACTION_UP or ACTION_CANCEL, which sends STOP. ACTION_MOVE and other actions change nothing.
     */
    fun btn_ptz_up(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            bgResId.setValue(R.mipmap.btn_ptz_up_on)
            btnPtzControl(PtzRequest.Direction.UP) { resp -> }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            bgResId.setValue(R.mipmap.btn_ptz_circle)
            btnPtzControl(PtzRequest.Direction.STOP) { resp -> }
        }
        return true
    }

    fun btn_ptz_left(v: View, event: MotionEvent): Boolean {
        // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL. In a right-to-left layout the pad
        // is mirrored, so this button sends RIGHT and shows the right-pressed image. In a
        // left-to-right layout it sends LEFT.
        if (1 == v.layoutDirection) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                bgResId.setValue(R.mipmap.btn_ptz_right_on)
                btnPtzControl(PtzRequest.Direction.RIGHT) { resp -> }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                bgResId.setValue(R.mipmap.btn_ptz_circle)
                btnPtzControl(PtzRequest.Direction.STOP) { resp -> }
            }
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                bgResId.setValue(R.mipmap.btn_ptz_left_on)
                btnPtzControl(PtzRequest.Direction.LEFT) { resp -> }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                bgResId.setValue(R.mipmap.btn_ptz_circle)
                btnPtzControl(PtzRequest.Direction.STOP) { resp -> }
            }
        }
        return true
    }

    fun btn_ptz_right(v: View, event: MotionEvent): Boolean {
        // Mirrors btn_ptz_left: a right-to-left layout turns this button into a LEFT move, and any
        // other direction sends RIGHT.
        if (1 == v.layoutDirection) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                bgResId.setValue(R.mipmap.btn_ptz_left_on)
                btnPtzControl(PtzRequest.Direction.LEFT) { resp -> }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                bgResId.setValue(R.mipmap.btn_ptz_circle)
                btnPtzControl(PtzRequest.Direction.STOP) { resp -> }
            }
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                bgResId.setValue(R.mipmap.btn_ptz_right_on)
                btnPtzControl(PtzRequest.Direction.RIGHT) { resp -> }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                bgResId.setValue(R.mipmap.btn_ptz_circle)
                btnPtzControl(PtzRequest.Direction.STOP) { resp -> }
            }
        }
        return true
    }

    fun btn_ptz_down(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            bgResId.setValue(R.mipmap.btn_ptz_down_on)
            btnPtzControl(PtzRequest.Direction.DOWN) { resp -> }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            bgResId.setValue(R.mipmap.btn_ptz_circle)
            btnPtzControl(PtzRequest.Direction.STOP) { resp -> }
        }
        return true
    }

}
