/*
 * Searches for cameras through the native rtsdk library and reports each valid uid to the
 * callback. startSearch and stopSearch switch native searching on and off. Both are guarded by
 * isSearch, so repeated calls do nothing. Results arrive as JSON in cameraSearchJNICallback.
 * unpack reduces each one to its P2P_ID, which is checked and then posted to the main thread.
 */
package com.oblanor.rtnetworkcamera.v2

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.oblanor.rtnetworkcamera.base.BaseSearchDevice
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon
import com.oblanor.rtnetworkcamera.utils.RTUidUtils
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Describe: jni库
 *
 */
class V2SearchDevice(callback: RTCallback<RTResp<String>>) : BaseSearchDevice(callback) {

    private val handler: Handler

    private var isSearch = false

    init {
        // The library must load before InitFromJNI or any external function is called.
        System.loadLibrary("rtsdk")
        InitFromJNI()
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * jni回调
     *
     * @param notifyJson json字符串
     */
    private fun cameraSearchJNICallback(notifyJson: String?) {
        if (TextUtils.isEmpty(notifyJson)) return

        val uid = unpack(notifyJson)
        if (uid == null) return
        if (!RTUidUtils.isUID(uid)) return

        // A uid added less than CameraCommon.addIntervalTime ago is not reported again.
        if (uid == CameraCommon.addActivityDeviceId) {
            if (System.currentTimeMillis() - CameraCommon.addActivityTime < CameraCommon.addIntervalTime) {
                //同一设备录入时间间隔太小，不上报
                return
            }
        }

        // Posting moves the report to the main looper, whatever thread delivered the JSON.
        handler.post {
            callback.accept(RTResp.successBuild(uid))
        }
    }

    private fun unpack(jsonStr: String?): String? {
        if (TextUtils.isEmpty(jsonStr)) return null

        // Starts empty, so JSON that lacks P2P_ID or fails to parse yields "", which then has to
        // pass RTUidUtils.isUID.
        var uid: String? = ""
        try {
            val json = JSONObject(jsonStr)
            if (json.has("P2P_ID")) uid = json.getString("P2P_ID")
            // IP and mac are read but not returned.
            if (json.has("IP")) json.getString("IP")
            if (json.has("mac")) json.getString("mac")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return uid
    }

    /**************************************************************************************************
     * jni接口
     **************************************************************************************************
     */

    private external fun start_search(): Int
    private external fun stop_search(): Int
    private external fun InitFromJNI(): Long

    /**************************************************************************************************
     * 外部接口
     **************************************************************************************************
     */

    override fun startSearch() {
        // Returns early when already searching, so start_search runs once per start/stop cycle.
        if (isSearch) return

        RTLogUtils.d("startSearch")
        isSearch = true
        start_search()
    }

    override fun stopSearch() {
        if (!isSearch) return

        RTLogUtils.d("stopSearch")
        isSearch = false
        stop_search()
    }

    fun isSearch(): Boolean {
        return isSearch
    }

}
