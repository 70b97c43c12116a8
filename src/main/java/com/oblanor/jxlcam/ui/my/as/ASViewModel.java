/*
 * Checks the server for a newer app version and exposes the result as LiveData: a display version
 * string, a status message, a loading flag and a new-version flag. checkUpdates is the entry
 * point. While loading is true, further calls are ignored, and once a newer version has been found
 * a repeat call takes the updateNow branch instead of querying again.
 */
package com.oblanor.jxlcam.ui.my.as;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.base.BaseViewModel;
import com.oblanor.jxlcam.utils.http.AppVersion;
import com.oblanor.jxlcam.utils.http.HttpUtils;
import com.oblanor.jxlcam.utils.logcat.SystemInfoUtil;
import com.oblanor.rtbasemodule.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ASViewModel extends BaseViewModel {

    private MutableLiveData<String> versionName = new MutableLiveData<>();
    private MutableLiveData<String> msg = new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<Boolean> newVersion = new MutableLiveData<>();

    public ASViewModel(@NonNull Application application) {
        super(application);

        // The v prefix turns a version such as 1.2.3 into v1.2.3 for display.
        versionName.setValue("v" + SystemInfoUtil.getVersion(getApplication()));

        // Both flags start false so checkUpdates can unbox them without a null check.
        loading.setValue(false);
        newVersion.setValue(false);
    }

    public MutableLiveData<String> getVersionName() {
        return versionName;
    }

    public MutableLiveData<String> getMsg() {
        return msg;
    }

    public MutableLiveData<Boolean> getNewVersion() {
        return newVersion;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void checkUpdates() {
        if (loading.getValue()) return;
        loading.setValue(true);

        if (newVersion.getValue()) {
            updateNow();
        } else {
            getVersion();
        }
    }

    private void getVersion() {
        loading.setValue(true);
        msg.setValue(getApplication().getResources().getString(R.string.checkingfor));
        AppVersion appVersion = new AppVersion("JXLCAM", SystemInfoUtil.getVersion(getApplication()));
        // OkHttp runs these callbacks off the main thread, which is why they use postValue rather
        // than setValue.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("onResponse: responseBody = " + e.toString());
                loading.postValue(false);
                newVersion.postValue(false);
                msg.postValue(getApplication().getString(R.string.server_conn_fail));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    loading.postValue(false);
                    newVersion.postValue(false);
                    msg.postValue(getApplication().getString(R.string.server_conn_fail));
                    return;
                }
                // The up-to-date message is posted first and stays unless the body parses to a
                // newer version; an empty or missing body leaves it in place.
                loading.postValue(false);
                newVersion.postValue(false);
                msg.postValue(getApplication().getString(R.string.new_curr_versions));

                if (response.body() == null) return;
                String responseBody = response.body().string();
                if (TextUtils.isEmpty(responseBody)) return;
                LogUtils.d("onResponse: responseBody = " + responseBody);
                // unpack fills appVersion from the response text, so hasNewVersion and
                // getNewVersion below read the parsed data.
                appVersion.unpack(responseBody);
                if (appVersion.hasNewVersion()) {
                    newVersion.postValue(true);
                    msg.postValue(getApplication().getString(R.string.new_version, appVersion.getNewVersion()));
                }
            }
        };

        // The request body comes from appVersion, which was built with the app name and the
        // current version, and the reply is handled by the callback above.
        HttpUtils.postJson(appVersion.getAppInfoUrl(), appVersion.getAppInfoJson(), callback);
    }

    private void updateNow() {
        loading.setValue(true);
        getMsg().postValue(getApplication().getResources().getString(R.string.checkingfor));
    }
}
