/*
 * Handles the actions of camera rows: it builds the thumbnail path, shows a settings sheet with
 * share and delete, and opens live play, replay, alert, user login or local files. Live play and
 * replay first check the camera state. State 2 or 12 opens CameraActivity at once. State 11 calls
 * wakeup and waits, through onCallback2CameraFragmentActivity, for the camera's net-status
 * listener to report state 12, while a background counter gives up after about 60 seconds. Any
 * other state shows a toast. is2CameraFragmentActivity and launchToken together hold the pending
 * launch, and both change under the instance lock.
 */
package com.oblanor.jxlcam.ui.main.camera;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.push.RTPush;
import com.oblanor.jxlcam.ui.album.AlbumActivity;
import com.oblanor.jxlcam.ui.camera.CameraActivity;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.rtbasemodule.customizeviews.bottomSheetDialog.RTButtonBottomSheetDialog;
import com.oblanor.rtbasemodule.utils.LogUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.PushRequest;

import java.io.File;

public class MainCameraItemRtcameraViewModel {

    /**
     * True while a wake-up launch is waiting; a second wake-up launch is refused until the timeout
     * or a state-12 report clears it, and because the adapter shares this object, that holds
     * across all rows.
     */
    private volatile boolean is2CameraFragmentActivity = false;

    /**
     * Goes up by one for each launch, so the timer thread and listener of an older launch no
     * longer match it and do nothing.
     */
    private volatile int launchToken = 0;

    public MainCameraItemRtcameraViewModel() {

    }

    public String thumbnailUri(Context context, BaseCamera camera) {
        if (context == null || camera == null || TextUtils.isEmpty(camera.getUid())) {
            return null;
        }
        // Returns null when the thumbnail folder is not available; otherwise the path is that
        // folder plus the uid and ".jpg", for example uid ABC gives <folder>/ABC.jpg; whether the
        // file exists is not checked.
        File thumbnailUri = RTFileUtils.getThumbnailUri(context);
        if (thumbnailUri == null) {
            return null;
        }
        return new File(thumbnailUri, camera.getUid() + ".jpg").getAbsolutePath();
    }

    public void showCameraSetDialog(Context context, BaseCamera camera) {
        if (context == null || camera == null) {
            return;
        }

        RTButtonBottomSheetDialog bottomSheetDialog = new RTButtonBottomSheetDialog(context);
        bottomSheetDialog.setTitle(camera.getName());
        bottomSheetDialog.addButton(context.getString(R.string.share), (dialog, button) -> {
            dialog.dismiss();
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtra("BaseCamera", camera.getUid());
            intent.putExtra("fragmentId", R.id.cameraShareFragment);
            intent.putExtra("isOnline", false);
            context.startActivity(intent);
        });
        bottomSheetDialog.addButton(context.getString(R.string.btn_delete),(dialog, button) -> {
            dialog.dismiss();
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.delete_camera))
                    .setMessage(context.getString(R.string.delete_camera_msg, camera.getName()))
                    .setPositiveButton(context.getString(R.string.btn_delete), (dialog1, which) -> {
                        dialog1.dismiss();
                        // The push lookup runs through a callback, and deleteCamera runs right
                        // after it without waiting; on failure or null data no unsubscribe is
                        // sent.
                        new PushRequest(new DeviceFacade(camera.getUid())).current(resp -> {
                            if(resp.getSuccess()) {
                                PushRequest.Push data = resp.getData();
                                if(data == null) {
                                    return;
                                }
                                RTPush.getInstance().deteleDevUnSubscribe(data.getPushDeviceId(), data.getSubscribeKey(), data.getChannel());
                            }
                        });
                        //移除设备
                        CameraManage.getInstance().deleteCamera(camera.getUid());
                    }).setNegativeButton(context.getString(R.string.btn_cancel), (dialog1, which) -> {
                        dialog1.dismiss();
                    }).show();
        });
        bottomSheetDialog.show();
    }

    public void btnLiveplay(Context context, BaseCamera camera) {
        if (context == null || camera == null) {
            return;
        }
        // For state 11 the page opens only after the camera reports state 12.
        if (camera.checkCameraState(11)) {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BaseCamera", camera.getUid());
            // The status listener is set before wakeup is called, so a state-12 report caused by
            // the wake-up is not missed; if a launch is already pending, this call returns early
            // but wakeup still runs.
            onCallback2CameraFragmentActivity(context, camera, intent);
            camera.wakeup();//唤醒
            return;
        }
        if (camera.checkCameraState(2) || camera.checkCameraState(12)) {
            LogUtils.d("btnClick: " + camera.toString());
            Intent intent = new Intent(context, CameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BaseCamera", camera.getUid());
            context.startActivity(intent);
            return;
        }
        // Reached for any state other than 11, 2 or 12.
        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.device_not_on_live), Toast.LENGTH_SHORT).show();
    }

    // Opens the camera page once the camera reports state 12; gives up waiting after about 60 seconds
    private void onCallback2CameraFragmentActivity(Context context, BaseCamera camera, Intent intent) {
        // A tap while a launch is pending returns here and keeps the first launch's intent.
        if (this.is2CameraFragmentActivity) {
            return;
        }
        // A one-element array lets the thread's lambda change the count; each pass decrements
        // first and then sleeps one second, so the 60th pass reaches 0 after 59 sleeps, about 59
        // seconds in.
        final int[] sonToLivePlay = {60};
        final int token;
        // The token and the flag change together under the lock, so clearPending always sees them
        // as a matching pair.
        synchronized (this) {
            token = ++launchToken;
            this.is2CameraFragmentActivity = true;
        }
        new Thread(() -> {
            try {
                // The loop ends early once a state-12 report clears the flag or a newer launch
                // raises the token.
                while (is2CameraFragmentActivity && token == launchToken) {
                    if (--sonToLivePlay[0] <= 0) {
                        clearPending(token);
                        break;
                    }
                    Thread.sleep(1000);
                }
                LogUtils.d("onToLivePlay: sonToLivePlay = false;");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        // An application context can start an activity only with FLAG_ACTIVITY_NEW_TASK, and both
        // callers set that flag before handing over the intent.
        Context appContext = context.getApplicationContext();
        camera.setOnCameraNetStatusListener((cameraNetStatus) -> {
            // The page opens only if this launch is still pending, so a state-12 report after the
            // timeout or from an earlier launch does nothing. Clearing the flag as it opens stops
            // later reports from opening it again.
            if (cameraNetStatus.check(12)) {
                LogUtils.d("btnClick: " + camera.toString() + " " + is2CameraFragmentActivity);
                if (!clearPending(token)) {
                    return;
                }
                appContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns true only for the first caller that finds this launch still current; the timer and
     * the listener compete for it, so the page opens or the wait expires, never both.
     */
    private synchronized boolean clearPending(int token) {
        if (!is2CameraFragmentActivity || token != launchToken) {
            return false;
        }
        is2CameraFragmentActivity = false;
        return true;
    }

    public void btnReplay(Context context, BaseCamera camera) {
        if (context == null || camera == null) {
            return;
        }
        if (camera.checkCameraState(11)) {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BaseCamera", camera.getUid());
            // Protocol 2 or 5 opens the TF replay list. Protocol 3 chooses by the remote playback
            // value: 3 opens the ruler replay with isOnline false, and any other value opens the
            // record directory. Any other protocol sets no fragmentId.
            if (camera.getProtocol() == 2 || camera.getProtocol() == 5) {
                intent.putExtra("fragmentId", R.id.cameraTFReplayListFragment);
            } else if (camera.getProtocol() == 3) {
                if(((ApabilityBean)camera.getApabilityBean().getValue()).getRemoteplayback() == 3) {
                    intent.putExtra("isOnline", false);
                    intent.putExtra("fragmentId", R.id.cameraRulerReplayFragment);
                } else {
                    intent.putExtra("fragmentId", R.id.cameraTFRecordDirectoryFragment);
                }
            }
            onCallback2CameraFragmentActivity(context, camera, intent);
            camera.wakeup();//唤醒
            return;
        }
        if (camera.checkCameraState(2) || camera.checkCameraState(12)) {
            // The sdstatus values 0 and 256 stop the launch with different toasts; this check runs
            // only on the direct path, not for state 11.
            if (camera.sdstatus.getValue() == 0) {
                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.tf_not), Toast.LENGTH_SHORT).show();
                return;
            }
            if (camera.sdstatus.getValue() == 256) {
                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.tf_abnormal), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, CameraActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BaseCamera", camera.getUid());
            if (camera.getProtocol() == 2 || camera.getProtocol() == 5) {
                intent.putExtra("fragmentId", R.id.cameraTFReplayListFragment);
            } else if (camera.getProtocol() == 3) {
                if(((ApabilityBean)camera.getApabilityBean().getValue()).getRemoteplayback() == 3) {
                    intent.putExtra("isOnline", false);
                    intent.putExtra("fragmentId", R.id.cameraRulerReplayFragment);
                } else {
                    intent.putExtra("fragmentId", R.id.cameraTFRecordDirectoryFragment);
                }
            }
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.device_not_on_live), Toast.LENGTH_SHORT).show();
    }

    public void btnAlter(Context context, BaseCamera camera) {
        if (context == null || camera == null) {
            return;
        }
        // Opens the alert page with isOnline false, whatever the camera's state.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("BaseCamera", camera.getUid());
        intent.putExtra("fragmentId", R.id.cameraAlterFragment);
        intent.putExtra("isOnline", false);
        context.startActivity(intent);
    }

    public void btnUpdateUser(Context context, BaseCamera camera) {
        if (context == null || camera == null) {
            return;
        }
        Intent intent = new Intent(context, CameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BaseCamera", camera.getUid());
        intent.putExtra("fragmentId", R.id.cameraLoginUserFragment);
        intent.putExtra("isOnline", false);
        context.startActivity(intent);
    }

    public void btnLocalFiles(Context context, BaseCamera camera) {
        if(context == null || camera == null) {
            return;
        }
        // The album gets the camera's uid and name, not the camera object.
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("uid", camera.getUid());
        intent.putExtra("name", camera.getName());
        context.startActivity(intent);
    }
}
