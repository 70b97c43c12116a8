/*
 * Holds the state shared across the add-camera screens: the scanned UID, the Wi-Fi credentials and
 * the add mode, which defaults to AP0. It also performs the final bind. addCameraToMySQL checks
 * its arguments and hands off to BindingDevice. If any argument is empty, or the UID is restricted
 * or badly formed, it shows a toast and returns. qrCodeScanResult turns a scanned QR payload into
 * a device ID string.
 */
package com.oblanor.jxlcam.ui.addCamera;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.oblanor.rtp2pcore.common.RTCallback;
import com.oblanor.rtp2pcore.common.RTResp;
import com.oblanor.rtp2pcore.core.BindingDevice;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCameraViewModel extends BaseViewModel {

    private String uid = "";

    private String wifiSsid = "";

    private String wifiPwd = "";

    private String AddMode = ADD_MODE_AP0;

    public static final String ADD_MODE_AP0 = "AP0";
    public static final String ADD_MODE_AP1 = "AP1";
    public static final String ADD_MODE_AP1_1 = "AP1_1";
    public static final String ADD_MODE_DQR = "DQR";
    public static final String ADD_MODE_WRITE = "WRITE";
    public static final String ADD_MODE_MENU = "MENU";
    public static final String ADD_MODE_BLE = "BLE";

    /**
     * A single BindingDevice belongs to this ViewModel and is reused for every bind attempt in the
     * flow.
     */
    private BindingDevice bindingDevice = new BindingDevice();

    public AddCameraViewModel(@NonNull Application application) {
        super(application);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getAddMode() {
        return AddMode;
    }

    public void setAddMode(String addMode) {
        AddMode = addMode;
    }

    public void addCameraToMySQL(Context context, String uid, String secret, String name, RTCallback<RTResp<Unit>> callback) {

        // A failed check only shows a toast. The callback is not called on these paths, so a
        // caller waiting on it gets no reply.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(name)) {
            Toast.makeText(context.getApplicationContext(), getApplication().getResources().getString(R.string.uid_name_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断是否为规定无效UID
        if (RTUidUtils.isRestrictedUid(getApplication(), uid) || !RTUidUtils.isUID(uid)) {
            Toast.makeText(context.getApplicationContext(), getApplication().getString(R.string.invalid_id), Toast.LENGTH_SHORT).show();
            return;
        }

        bindingDevice.binding(context, uid, name, secret, callback);
    }


    //扫描二维码结果为did
    public String qrCodeScanResult(String result) {
        if (TextUtils.isEmpty(result)) return null;
        try {
            // JSON that has strDeviceID is replaced by that field. Text that is not JSON throws,
            // is logged and is kept as it is. JSON without the field is also kept whole.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("strDeviceID"))
                result = jsonObject.getString("strDeviceID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: "ABCD-123456-XYZ,extra" is cut to "ABCD-123456-XYZ" and then becomes
        // "ABCD123456XYZ". Hyphens are removed only when a comma was present, so "ABCD-123456"
        // comes back unchanged.
        if (result.contains(",")) {
            result = result.substring(0, result.indexOf(","));
            if (result.contains("-")) {
                result = result.replace("-", "");
            }
        }
        return result;
    }

}
