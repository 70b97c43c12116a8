/*
 * Validates a password change and sends it to the device. setCamera stores the camera and builds a
 * UserInfoRequest over a DeviceFacade for its uid. setCameraUser runs check_password, which stops
 * at the first failing rule with a log line and a short toast, and only if all pass sends the
 * camera's existing user name with the new password through that request. The request's callback
 * goes straight back to the caller; this class does not touch the camera's stored password.
 */
package com.oblanor.jxlcam.ui.camera.set.setUser;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UserInfoBean;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.DeviceFacade;
import com.oblanor.rtp2pcore.core.UserInfoRequest;

import kotlin.Unit;

public class CameraSetUserViewModel extends BaseViewModel {

    private static final String TAG = "CameraUserViewModel";

    public BaseCamera camera = null;
    /**
     * Stays null until setCamera runs; setCameraUser uses that as its sign the model was
     * configured.
     */
    private UserInfoRequest userInfoRequest = null;

    public CameraSetUserViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCamera(@NonNull BaseCamera camera) {
        this.camera = camera;

        userInfoRequest = new UserInfoRequest(
                new DeviceFacade(
                        this.camera.getUid()
                )
        );
    }

    /**
     * Rules are checked in this order: old password present and equal to the camera's stored one,
     * new password present, confirmation present, new password passes isWeakPasswords, then new
     * equals confirmation. A null context or camera fails without any toast. Toasts use the
     * application context, so the passed context is only tested for null.
     */
    private boolean check_password(Context context, String oldPassword, String newPassword, String checkPassword) {
        if (context == null || camera == null) {
            return false;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            Log.e(TAG, "setCameraUser: getOldPassword 为空");
            // The not_empty string is used as a format pattern with the field label as its
            // argument.
            Toast.makeText(
                    getApplication().getApplicationContext(),
                    String.format(
                            getApplication().getResources().getText(R.string.not_empty).toString(),
                            getApplication().getResources().getText(R.string.old_password).toString()
                    ),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        } else if (!oldPassword.equals(camera.getPassword())) {
            Log.e(TAG, "新的密码和校验密码不一致");
            Toast.makeText(
                    getApplication().getApplicationContext(),
                    getApplication().getResources().getText(R.string.old_pwd_error),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            Log.e(TAG, "setCameraUser: newPassword 为空");
            Toast.makeText(
                    getApplication().getApplicationContext(),
                    String.format(
                            getApplication().getResources().getText(R.string.not_empty).toString(),
                            getApplication().getResources().getText(R.string.new_password).toString()
                    ),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }


        if (TextUtils.isEmpty(checkPassword)) {
            Log.e(TAG, "setCameraUser: checkPassword 为空");
            Toast.makeText(
                    getApplication().getApplicationContext(),
                    String.format(
                            getApplication().getResources().getText(R.string.not_empty).toString(),
                            getApplication().getResources().getText(R.string.check_password).toString()
                    ),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }


        // isWeakPasswords returns true for an acceptable password, so a false result here is the
        // rejection case.
        if (!isWeakPasswords(newPassword)) {
            Log.e(TAG, "密码过于简单");
            Toast.makeText(
                    getApplication().getApplicationContext(),
                    getApplication().getResources().getText(R.string.weak_passwords),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }

        if (!newPassword.equals(checkPassword)) {
            Log.e(TAG, "新的密码和校验密码不一致");
            Toast.makeText(
                    getApplication().getApplicationContext(),
                    getApplication().getResources().getText(R.string.new_check_pwd_unlike),
                    Toast.LENGTH_SHORT
            ).show();
            return false;
        }

        return true;
    }

    private static boolean isWeakPasswords(String password) {
        if (password == null) {
            return false;
        }
        // Lookaheads reject all-digit and all-letter strings, and the character class allows only
        // ASCII letters and digits, 4 to 16 long. For example "abc123" matches, "123456" and
        // "abcdef" each fail a lookahead, "ab1" is too short and "abc-123" has a disallowed
        // character.
        String restr = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{4,16}$";
        if (password.matches(restr)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 修改摄像机用户密码
     */
    protected void setCameraUser(
            Context context,
            String oldPassword,
            String newPassword,
            String checkPassword,
            RTCallback<RTResp<Unit>> listener) {

        if (userInfoRequest == null) {
            return;
        }

        if (!check_password(context, oldPassword, newPassword, checkPassword)) {
            return;
        }

        // The user name is taken from the camera unchanged; only the password is replaced.
        UserInfoBean userInfo = new UserInfoBean(camera.getUser(), newPassword);

        userInfoRequest.update(userInfo, listener);

    }
}
