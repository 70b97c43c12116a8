/*
 * Turns presses on four direction buttons into pan-tilt commands for a camera and swaps the pad's
 * background image to match. Touch down sends a start code and shows the pressed image. Release or
 * cancel sends the matching stop code and restores the circle image. Under a right-to-left layout
 * the left and right buttons swap commands and images.
 */
package com.oblanor.jxlcam.ui.camera.live.ptz;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.PTZControlBean;

public class CameraPTZViewModel {

    /**
     * Drawable id for the pad background; every release or cancel resets it to the circle image.
     */
    public MutableLiveData<Integer> bgResId = new MutableLiveData<>();

    public CameraPTZViewModel(){
        // setValue needs the main thread, so the object must be built there.
        bgResId.setValue(R.mipmap.btn_ptz_circle);
    }

    /**
     * Ignores a null camera; otherwise it wraps the code in a PTZControlBean and sends it.
     */
    public void btnPtzControl(BaseCamera camera, int control){
        if (camera == null) {
            return;
        }
        camera.ptzControl(new PTZControlBean(control));
    }

    /**
     * Gives one listener bound to one camera; it tells the buttons apart by view id, and the same
     * listener can be set on all four.
     */
    public View.OnTouchListener getOnTouchListener(BaseCamera camera) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Control codes: 0/1 up start/stop, 2/3 down, 4/5 left, 6/7 right
                if (view.getId() == R.id.btn_ptz_up) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        bgResId.setValue(R.mipmap.btn_ptz_up_on);
                        btnPtzControl(camera, 0);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        bgResId.setValue(R.mipmap.btn_ptz_circle);
                        btnPtzControl(camera, 1);
                    }
                } else if (view.getId() == R.id.btn_ptz_left) {
                    // With RTL layout this button sends the right codes, start 6 and stop 7;
                    // otherwise it sends left, 4 and 5.
                    int direction = view.getLayoutDirection();
                    if (View.LAYOUT_DIRECTION_RTL == direction) {
                        //右
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            bgResId.setValue(R.mipmap.btn_ptz_right_on);
                            btnPtzControl(camera, 6);
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            bgResId.setValue(R.mipmap.btn_ptz_circle);
                            btnPtzControl(camera, 7);
                        }
                    } else {
                        //左
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            bgResId.setValue(R.mipmap.btn_ptz_left_on);
                            btnPtzControl(camera, 4);
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            bgResId.setValue(R.mipmap.btn_ptz_circle);
                            btnPtzControl(camera, 5);
                        }
                    }
                } else if (view.getId() == R.id.btn_ptz_right) {
                    // Mirrors the left button: RTL gives left codes 4 and 5, otherwise right codes
                    // 6 and 7.
                    int direction = view.getLayoutDirection();
                    if (View.LAYOUT_DIRECTION_RTL == direction) {
                        //左
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            bgResId.setValue(R.mipmap.btn_ptz_left_on);
                            btnPtzControl(camera, 4);
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            bgResId.setValue(R.mipmap.btn_ptz_circle);
                            btnPtzControl(camera, 5);
                        }
                    } else {
                        //右
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            bgResId.setValue(R.mipmap.btn_ptz_right_on);
                            btnPtzControl(camera, 6);
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            bgResId.setValue(R.mipmap.btn_ptz_circle);
                            btnPtzControl(camera, 7);
                        }
                    }
                } else if (view.getId() == R.id.btn_ptz_down) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        bgResId.setValue(R.mipmap.btn_ptz_down_on);
                        btnPtzControl(camera, 2);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        bgResId.setValue(R.mipmap.btn_ptz_circle);
                        btnPtzControl(camera, 3);
                    }
                }
                // Returns true for every event, including moves and views with other ids, so the
                // touch is always consumed.
                return true;
            }
        };
    }

}
