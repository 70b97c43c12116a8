/*
 * Turns press-and-hold on four arrow buttons into pan/tilt start and stop commands for the
 * activity's shared camera. A press sends a start code and swaps the background of the GridLayout
 * view to the matching lit arrow image. Releasing or cancelling sends the paired stop code and
 * restores the plain circle image. Under right-to-left layout the left and right buttons trade
 * codes and images, so each button moves the camera in the direction it faces on screen.
 */
package com.oblanor.jxlcam.ui.camera.live.ptz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.databinding.FragmentCameraLivePtzBinding;
import com.oblanor.jxlcam.ui.camera.CameraViewModel;
import com.dormenix.rtbasemodel.base.BaseFragment;

public class CameraPTZFragment extends BaseFragment<CameraPTZViewModel, FragmentCameraLivePtzBinding> implements View.OnTouchListener {

    private static final String TAG = "CameraLivePlay_PTZ";

    /**
     * Every command reads its camera from here, so onTouch depends on onCreate having set this
     * field.
     */
    private CameraViewModel cameraViewModel;

    @Override
    protected FragmentCameraLivePtzBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_camera_live_ptz, container, false);
    }

    @Override
    public CameraPTZViewModel initViewModel() {
        return new ViewModelProvider(this).get(CameraPTZViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cameraViewModel = new ViewModelProvider(getActivity()).get(CameraViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // One listener serves all four buttons; onTouch tells them apart by view id.
        mBinding.btnPtzUp.setOnTouchListener(this);
        mBinding.btnPtzLeft.setOnTouchListener(this);
        mBinding.btnPtzRight.setOnTouchListener(this);
        mBinding.btnPtzDown.setOnTouchListener(this);

        mBinding.setViewModel(mViewModel);
    }

    // PTZ commands: 0/1 up start/stop, 2/3 down, 4/5 left, 6/7 right
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each branch reacts only to ACTION_DOWN and to ACTION_UP or ACTION_CANCEL, so move events
        // send nothing and the motion keeps running until the finger lifts, even if it slides off
        // the button.
        if (v.getId() == R.id.btn_ptz_up) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_up_on);
                mViewModel.btnPtzControl(cameraViewModel.getCamera(), 0);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_circle);
                mViewModel.btnPtzControl(cameraViewModel.getCamera(), 1);
            }
        } else if (v.getId() == R.id.btn_ptz_left) {
            // In right-to-left layouts this button sends the right pair 6/7 and shows the
            // right-lit image instead of 4/5; for example, a press sends 6 and the release sends
            // 7.
            if (View.LAYOUT_DIRECTION_RTL == v.getLayoutDirection()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_right_on);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 6);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_circle);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 7);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_left_on);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 4);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_circle);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 5);
                }
            }
        } else if (v.getId() == R.id.btn_ptz_right) {
            // The mirror of the left button: under right-to-left layout this one sends the left
            // pair 4/5.
            if (View.LAYOUT_DIRECTION_RTL == v.getLayoutDirection()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_left_on);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 4);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_circle);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 5);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_right_on);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 6);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_circle);
                    mViewModel.btnPtzControl(cameraViewModel.getCamera(), 7);
                }
            }
        } else if (v.getId() == R.id.btn_ptz_down) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_down_on);
                mViewModel.btnPtzControl(cameraViewModel.getCamera(), 2);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mBinding.GridLayout.setBackgroundResource(R.mipmap.btn_ptz_circle);
                mViewModel.btnPtzControl(cameraViewModel.getCamera(), 3);
            }
        }
        // Always consumes the event, so the button's own click and pressed-state handling never
        // run, and the later events of the gesture, including UP, reach this listener.
        return true;
    }
}
