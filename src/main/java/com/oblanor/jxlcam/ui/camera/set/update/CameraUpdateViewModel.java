/*
 * Checks a remote endpoint for newer camera firmware and, once the user confirms, tells the camera
 * to update from the URL the server returned. btnCheckVersion resets the state LiveData and posts
 * the camera's hardware version as JSON from a background thread. mCallback parses the reply into
 * cameraVersion and flags a new version only when the hardware versions match and the server's
 * system version compares higher. btnUpdateCamera depends on that parsed reply and asks for
 * confirmation before calling the camera.
 */
package com.oblanor.jxlcam.ui.camera.set.update;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.RTWiFiUtils;
import com.oblanor.jxlcam.utils.http.BaseCameraVersion;
import com.oblanor.jxlcam.utils.http.HttpUtils;
import com.oblanor.rtnetworkcamera.baseCamera.BaseCamera;
import com.oblanor.rtnetworkcamera.baseCamera.bean.UpdateCameraBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraUpdateViewModel extends BaseViewModel
{
    private static final String TAG = "CameraUpdate";
    private BaseCamera camera;
    private BaseCameraVersion cameraVersion;
    /**
     * loading, isNewVersion and updateMsg are written from both the main thread and the HTTP
     * callback, which is why the callback always uses postValue.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> isNewVersion = new MutableLiveData<>();
    private MutableLiveData<String> updateMsg = new MutableLiveData<>();
    private final String url = "http://firmware.example/ipcv7/getCameraVersion.php";

    public CameraUpdateViewModel(@NonNull Application application)
    {
        super(application);
    }

    public MutableLiveData<Boolean> getLoading()
    {
        return loading;
    }

    public MutableLiveData<Boolean> getIsNewVersion()
    {
        return isNewVersion;
    }

    public MutableLiveData<String> getUpdateMsg()
    {
        return updateMsg;
    }

    public BaseCamera getCamera()
    {
        return camera;
    }


    public void setCamera(BaseCamera camera)
    {
        this.camera = camera;
    }


    public void btnCheckVersion(Context context)
    {
        if(context == null) return;
        Log.d(TAG, "btnCheckVersion: ");
        // These setValue calls must run on the main thread; updateMsg uses postValue, so its
        // change lands after the two above.
        this.getIsNewVersion().setValue(false);
        this.getLoading().setValue(true);
        this.getUpdateMsg().postValue(context.getString(R.string.checkingfor));

        new Thread(() -> {
            // If adding the hardware version fails, the request body is just "{}".
            JSONObject json = new JSONObject();
            try
            {
                json.put("hwver", camera.getApabilityBean().getValue().getHwver());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            HttpUtils.postJson(url, json.toString(), mCallback);

        }).start();
    }

    public void btnUpdateCamera(Context context)
    {
        Log.d(TAG, "btnUpdateCamera: ");
        if(context == null) return;

        String ipAddress = RTWiFiUtils.getLocalIpAddress(getApplication());
        if(ipAddress == null) return;

        // cameraVersion is set only by mCallback after a non-empty reply body, so the dialog
        // cannot open until a check has answered.
        if(cameraVersion == null) return;

        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.update_now))
                .setMessage(context.getString(R.string.update_now_msg))
                .setPositiveButton(context.getString(R.string.update), (di, i) ->
                {
                    di.dismiss();
                    camera.updateCamera(new UpdateCameraBean(cameraVersion.getUrl()));

                    // loading stays true after the update is sent, until the next version check's
                    // callback sets it false.
                    getLoading().setValue(true);
                    getUpdateMsg().postValue(context.getString(R.string.updated));

                }).setNegativeButton(context.getString(R.string.btn_cancel), (di, i) ->
                {
                    di.dismiss();
                }).show();
    }

    /**
     * Compares two version strings number by number without parsing to int. It splits on runs of
     * non-digits, drops leading zeros, treats a longer part as the larger number, compares
     * equal-length parts by characters, and treats a missing part as empty. For "1.10.2" against
     * "1.9.5", the "1" parts match, then "10" (length 2) beats "9" (length 1), so the result is 1.
     * "1.2" against "1.2.0" gives 0, because "0" becomes "" after stripping. A positive result
     * means a is newer.
     */
    private static int compareVersions(String a, String b)
    {
        String[] pa = a.split("\\D+");
        String[] pb = b.split("\\D+");
        for(int i = 0; i < Math.max(pa.length, pb.length); i++)
        {
            String x = i < pa.length ? pa[i].replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceFirst("^0+", "") : "";
            if(x.length() != y.length()) return x.length() - y.length();
            int c = x.compareTo(y);
            if(c != 0) return c;
        }
        return 0;
    }

    private final Callback mCallback = new Callback()
    {

        @Override
        public void onFailure(Call call, IOException e)
        {
            getLoading().postValue(false);
            getIsNewVersion().postValue(false);
            getUpdateMsg().postValue(getApplication().getString(R.string.server_conn_fail));
            Log.e(TAG, "OnFaile:", e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException
        {
            // Any non-2xx status ends the check with the connection-failure message.
            if (!response.isSuccessful()) {
                getLoading().postValue(false);
                getIsNewVersion().postValue(false);
                getUpdateMsg().postValue(getApplication().getString(R.string.server_conn_fail));
                return;
            }
            // This "current version" message is the default outcome; every early return below
            // leaves it in place.
            getLoading().postValue(false);
            getIsNewVersion().postValue(false);
            getUpdateMsg().postValue(getApplication().getString(R.string.new_curr_versions));

            if(response.body() == null) return;

            // The body can be read only once, so it is kept in a local variable.
            String responseBody = response.body().string();
            if(TextUtils.isEmpty(responseBody)) return;

            Log.d(TAG, "onResponse: responseBody = " + responseBody);
            cameraVersion = new BaseCameraVersion(responseBody);

            // Only status "1" is compared further; "-1" just logs, and any other status changes
            // nothing after the default message.
            if(cameraVersion.getStatus().equals("-1"))
            {
                Log.e(TAG, "onResponse: 没有这个版本");
            }
            else if(cameraVersion.getStatus().equals("1"))
            {
                //获取相机版本
                String sysver = camera.getApabilityBean().getValue().getSysver();
                String hwver = camera.getApabilityBean().getValue().getHwver();
                // If the camera has not reported both versions, the check stops with the default
                // message.
                if(sysver == null || hwver == null) return;

                // A firmware built for different hardware is never offered.
                if(!cameraVersion.getHwver().equals(camera.getApabilityBean().getValue().getHwver()))
                {
                    return;
                }

                int flag = compareVersions(cameraVersion.getSysver(), camera.getApabilityBean().getValue().getSysver());
                // Only a strictly newer server version is flagged; an equal one keeps the default
                // message.
                if(flag > 0)
                {
                    getIsNewVersion().postValue(true);
                    getUpdateMsg().postValue(getApplication().getString(R.string.new_version, cameraVersion.getSysver()));
                }
            }
        }
    };
}
