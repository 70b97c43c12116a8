/*
 * Backs one camera row in the camera list. It builds the intents that open the camera, replay,
 * settings, login, share and local-file screens, shows the share and delete bottom sheet, and
 * resolves the row thumbnail. Every public method does nothing, or returns null, when the context
 * or camera is null. Live play and replay branch on the camera's state. In state 11 they call
 * wakeup and defer the launch until the camera reports net status 12. That deferred launch is
 * tracked by is2CameraFragmentActivity and launchToken, and a background timer gives up the wait.
 */
package com.oblanor.jxlcam.ui.main.cameraList;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.ui.camera.CameraFragmentActivity;
import com.oblanor.jxlcam.ui.localFiles.FileFragmentActivity;
import com.oblanor.jxlcam.utils.LogUtils;
import com.oblanor.jxlcam.utils.RTFileUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.CameraManage;
import com.dormenix.rtcustomviews.rtBottomSheetDialog.RTButtonBottomSheetDialog;

public class CameraItemModel {
    /**
     * The camera this row represents; the action methods act on the camera passed to them, not on
     * this field.
     */
    public BaseCamera camera;
    /**
     * True while a deferred launch waits for status 12. It is set and cleared only inside
     * synchronized code, and is volatile so the timer thread's unsynchronized loop sees the
     * change.
     */
    private volatile boolean is2CameraFragmentActivity = false;

    /**
     * Incremented for each deferred launch. The timer and listener capture its value, so one left
     * from an earlier launch cannot clear or fire for a newer one.
     */
    private volatile int launchToken = 0;

    protected CameraItemModel(BaseCamera camera) {
        this.camera = camera;
    }

    /**
     * Returns null when the context or camera is missing or the camera has an empty uid; otherwise
     * the thumbnail location is looked up by uid.
     */
    public String thumbnailUri(Context context, BaseCamera camera) {
        if (context != null && camera != null && !TextUtils.isEmpty(camera.getUid())) {
            return RTFileUtils.getThumbnailUri(context, camera.getUid());
        }
        return null;
    }

    public void showCameraSetDialog(Context context, BaseCamera camera) {
        if (context != null && camera != null) {
            RTButtonBottomSheetDialog dialog = new RTButtonBottomSheetDialog(context);
            dialog.setTitle(camera.getName());
            dialog.addButton(context.getString(R.string.share), (alertDialog, view) -> {
                alertDialog.dismiss();
                // Share opens CameraFragmentActivity on the share fragment, keyed by the camera
                // uid, with isOnline false.
                Intent intent = new Intent(context, CameraFragmentActivity.class);
                intent.putExtra("BaseCamera", camera.getUid());
                intent.putExtra("fragmentId", R.id.cameraShareFragment);
                intent.putExtra("isOnline", false);
                context.startActivity(intent);
            });
            // Deleting takes two steps: the sheet closes first, then a confirmation dialog names
            // the camera. Only its positive button removes the camera through CameraManage.
            dialog.addButton(context.getString(R.string.btn_delete), (alertDialog, view) -> {
                alertDialog.dismiss();
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.delete_camera))
                        .setMessage(context.getString(R.string.delete_camera_msg, camera.getName()))
                        .setPositiveButton(context.getString(R.string.btn_delete), (confirmDialog, which) -> {
                            confirmDialog.dismiss();
                            CameraManage.getInstance().deleteCamera(camera);
                        })
                        .setNegativeButton(context.getString(R.string.btn_cancel), (cancelDialog, which) -> cancelDialog.dismiss())
                        .show();
            });
            dialog.show();
        }
    }

    public void btnLiveplay(Context context, BaseCamera camera) {
        if (context != null && camera != null) {
            // In state 11, wakeup is called after the pending launch and its listener are
            // registered, so an early status 12 is already heard. A second tap while a launch is
            // pending registers nothing new but still calls wakeup.
            if (camera.checkCameraState(11)) {
                Intent intent = new Intent(context, CameraFragmentActivity.class);
                // NEW_TASK is needed because the deferred launch starts the activity from the
                // application context, which Android rejects without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("BaseCamera", camera.getUid());
                onCallback2CameraFragmentActivity(context, camera, intent);
                camera.wakeup();
            } else if (camera.checkCameraState(2) ||
                    camera.checkCameraState(12)) {
                // States 2 and 12 open the screen at once, with no fragmentId extra.
                LogUtils.d("btnClick: " + camera.toString());
                Intent intent = new Intent(context, CameraFragmentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("BaseCamera", camera.getUid());
                context.startActivity(intent);
            } else {
                // Any other state only shows the device_not_on_live toast.
                Toast.makeText(context.getApplicationContext(),
                        context.getResources().getString(R.string.device_not_on_live),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers one pending launch of the intent. It returns at once if a launch is still pending;
     * otherwise it starts a timer thread and a net status listener. Both race to clear the pending
     * flag through clearPending, and only the winner acts.
     */
    private void onCallback2CameraFragmentActivity(Context context, BaseCamera camera, Intent intent) {
        final int token;
        // Check and set happen under one lock, so two quick taps cannot both start a timer and
        // listener.
        synchronized (this) {
            if (is2CameraFragmentActivity) return;
            token = ++launchToken;
            is2CameraFragmentActivity = true;
        }
        // Stop waiting for the camera to wake up after 60 seconds
        new Thread(() -> {
            try {
                int timeout = 60;
                // Worked timing: timeout counts 59, 58 … 0 with one-second sleeps between, so
                // clearPending runs about 59 seconds after the tap. The loop also ends within a
                // second if the listener clears the flag or a newer launch bumps the token.
                while (is2CameraFragmentActivity && token == launchToken) {
                    timeout--;
                    if (timeout <= 0) {
                        // If the listener already launched, clearPending returns false here and
                        // nothing changes.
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
        // The listener stays set after the wait ends. Its launch check stops a late status 12, or
        // one from an earlier launch, from opening the screen after a timeout, or opening it twice.
        Context appContext = context.getApplicationContext();
        camera.setOnCameraNetStatusListener(cameraNetStatus -> {
            if (cameraNetStatus.check(12)) {
                LogUtils.d("btnClick: " + camera.toString() + " " + is2CameraFragmentActivity);
                // clearPending succeeds once per launch, so only the first matching status 12
                // starts the activity.
                if (!clearPending(token)) return;
                appContext.startActivity(intent);
            }
        });
    }

    /**
     * Clears the pending flag only if it is still set and the token belongs to the current launch.
     * It returns whether this caller won, so the timer and listener exclude each other.
     */
    private synchronized boolean clearPending(int token) {
        if (!is2CameraFragmentActivity || token != launchToken) {
            return false;
        }
        is2CameraFragmentActivity = false;
        return true;
    }

    public void btnReplay(Context context, BaseCamera camera) {
        if (context != null && camera != null) {
            // State 11 defers the launch as live play does, without checking the SD status first.
            if (camera.checkCameraState(11)) {
                Intent intent = new Intent(context, CameraFragmentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("BaseCamera", camera.getUid());
                // The fragment depends on the protocol. Protocol 2 opens the TF replay list.
                // Protocol 3 opens the ruler replay (isOnline false) when the remote playback
                // capability is 3, and the record directory otherwise. Any other protocol sets no
                // fragmentId.
                if (camera.getProtocol() == 2) {
                    intent.putExtra("fragmentId", R.id.cameraTFReplayListFragment);
                } else if (camera.getProtocol() == 3) {
                    if (camera.getApabilityBean().getValue().getRemoteplayback() == 3) {
                        intent.putExtra("isOnline", false);
                        intent.putExtra("fragmentId", R.id.cameraRulerReplayFragment);
                    } else {
                        intent.putExtra("fragmentId", R.id.cameraTFRecordDirectoryFragment);
                    }
                }
                onCallback2CameraFragmentActivity(context, camera, intent);
                camera.wakeup();
            } else if (camera.checkCameraState(2) ||
                        camera.checkCameraState(12)) {
                // In states 2 and 12 the SD status is checked first. Values 0 and 256 each show
                // their own toast and open nothing; any other value opens the same fragment choice
                // as above.
                if (camera.sdstatus.getValue() == 0) {
                    Toast.makeText(context.getApplicationContext(),
                            context.getResources().getString(R.string.tf_not),
                            Toast.LENGTH_SHORT).show();
                } else if (camera.sdstatus.getValue() == 256) {
                    Toast.makeText(context.getApplicationContext(),
                            context.getResources().getString(R.string.tf_abnormal),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, CameraFragmentActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("BaseCamera", camera.getUid());
                    if (camera.getProtocol() == 2) {
                        intent.putExtra("fragmentId", R.id.cameraTFReplayListFragment);
                    } else if (camera.getProtocol() == 3) {
                        if (camera.getApabilityBean().getValue().getRemoteplayback() == 3) {
                            intent.putExtra("isOnline", false);
                            intent.putExtra("fragmentId", R.id.cameraRulerReplayFragment);
                        } else {
                            intent.putExtra("fragmentId", R.id.cameraTFRecordDirectoryFragment);
                        }
                    }
                    context.startActivity(intent);
                }
            } else {
                Toast.makeText(context.getApplicationContext(),
                        context.getResources().getString(R.string.device_not_on_live),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void btnAlter(Context context, BaseCamera camera) {
        if (context != null && camera != null) {
            Intent intent = new Intent(context, CameraFragmentActivity.class);
            intent.putExtra("BaseCamera", camera.getUid());
            intent.putExtra("fragmentId", R.id.cameraAlterFragment);
            intent.putExtra("isOnline", false);
            context.startActivity(intent);
        }
    }

    public void btnUpdateUser(Context context, BaseCamera camera) {
        if (context != null && camera != null) {
            Intent intent = new Intent(context, CameraFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BaseCamera", camera.getUid());
            intent.putExtra("fragmentId", R.id.cameraLoginUserFragment);
            intent.putExtra("isOnline", false);
            context.startActivity(intent);
        }
    }

    /**
     * Local files use the extras uid and name, not the BaseCamera key the camera screens take.
     */
    public void btnLocalFiles(Context context, BaseCamera camera) {
        if (context != null && camera != null) {
            Intent intent = new Intent(context, FileFragmentActivity.class);
            intent.putExtra("uid", camera.getUid());
            intent.putExtra("name", camera.getName());
            context.startActivity(intent);
        }
    }
}
