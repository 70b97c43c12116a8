/*
 * Backs an alarm-settings screen for one device. init builds the device facade and the alarm and
 * work-mode requests, and onStart reads the current alarm parameters and work mode into the
 * LiveData fields the view observes. The PIR switch and the two bottom-sheet dialogs each change
 * the cached parameter object from the last successful read, send it through updateAlter, and then
 * read the values back from the device. Progress text goes out through the loading callback, and
 * an empty string is sent when a reply arrives. init must run before onStart or any edit, because
 * every request is reached through nullable fields that stay null until then.
 */
package com.oblanor.jxlcam.ui.camera.set.setAlter

import android.app.Application
import android.content.Context
import android.widget.CompoundButton
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.rtbasemodule.customizeviews.bottomSheetDialog.RTCheckedBottomSheetDialog
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.core.AlarmParamRequest
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.WorkmodeRequest

class CameraSetAlterViewModel(private val application: Application) : BaseViewModel(application) {

    private var alarmRequest: AlarmParamRequest? = null
    /**
     * Holds the last alarm parameters that were read successfully. Edits change this same object
     * before sending it, and while it is null every edit handler returns without doing anything.
     */
    private var alermEx: AlarmParamRequest.AlarmParam? = null
    private var workmodeRequest:WorkmodeRequest?= null
    /**
     * Receives progress text to show, and an empty string once a request has been answered.
     */
    private var loadingDialogCallback: RTCallback<String>?= null
    var apability:ApabilityBean?= null
    /**
     * Stays false until the first successful work-mode read.
     */
    var isWorkModeLowpower = MutableLiveData(false)
    var mdSensitiveStr = MutableLiveData<String>()
    /**
     * An index into R.array.level, which is why mdSensitiveStr is looked up from it.
     */
    var mdSensitive = MutableLiveData(0)
    var mdInterval = MutableLiveData(0)
    var ioEnable = MutableLiveData<Boolean>()


    fun init(deviceId: String, ap: Boolean,loadingDialogCallback: RTCallback<String>) {
        val dev = DeviceFacade(deviceId, ap)
        apability = dev.apability()
        alarmRequest = AlarmParamRequest(dev)
        workmodeRequest = WorkmodeRequest(dev)
        this@CameraSetAlterViewModel.loadingDialogCallback = loadingDialogCallback
    }

    fun onStart() {
        currentAlter()
        currentWorkMode()
    }

    private fun currentWorkMode(){
        // Only a successful reply updates isWorkModeLowpower. A failure is only logged and keeps
        // the previous value.
        workmodeRequest?.current {
            if(it.success){
                LogUtils.d("OnCmdMsg: MSG_TYPE_GET_WORKMODE =$it")
                isWorkModeLowpower.value = WorkmodeRequest.WorkMode.LOWPOWER==it.data
            }else{
                LogUtils.e("OnCmdMsg: MSG_TYPE_GET_WORKMODE =$it")
            }
        }
    }

    private fun currentAlter() {
        loadingDialogCallback?.accept(application.getString(R.string.getting))
        alarmRequest?.current {
            // The loading text is cleared on every reply, before the success check, so a failed
            // read does not leave it showing. On failure or null data, the LiveData fields and the
            // cache keep their old values.
            loadingDialogCallback?.accept("")
            if (!it.success) {
                return@current
            }
            val param = it.data ?: return@current
            mdSensitive.value = param.mdSensitive
            mdSensitiveStr.value = mdSensitive2Str(application, param.mdSensitive)
            mdInterval.value = param.mdInterval
            ioEnable.value = param.ioEnable
            // Caching param here lets later edits start from the values the device last reported.
            alermEx = param
        }
    }

    private fun updateAlter(param: AlarmParamRequest.AlarmParam) {
        if (alarmRequest == null) {
            return
        }
        // Sets the busy text here, so a missing alarmRequest shows no loading state at all.
        loadingDialogCallback?.accept(application.getString(R.string.btn_setting))
        alarmRequest?.update(param) {
            loadingDialogCallback?.accept("")
            if (it.success) {
                Toast.makeText(
                        application.applicationContext,
                        application.getString(R.string.setting_success),
                        Toast.LENGTH_SHORT
                ).show()
                // Reading back after a success refreshes the LiveData from the device, not from
                // the locally edited object.
                currentAlter()
            } else {
                Toast.makeText(
                        application.applicationContext,
                        application.getString(R.string.setting_failure),
                        Toast.LENGTH_SHORT
                ).show()
                // The cached params hold the rejected value, so drop them and read back what the
                // device reports.
                alermEx = null
                currentAlter()
            }
        }
    }

    fun pirSwitch(buttonView: CompoundButton, isChecked: Boolean) {
        val param = alermEx ?: return
        // An unchanged state sends no request.
        if (param.ioEnable == isChecked) {
            return
        }
        // This writes into the cached object itself, so the new value is in the cache before the
        // device has accepted it.
        param.ioEnable = isChecked
        updateAlter(param)
    }

    // Falls back to the first level when the value is out of range
    private fun mdSensitive2Str(context: Context, sensitive: Int): String {
        val sensitivityStrs = context.resources.getStringArray(R.array.level)
        if (sensitive < sensitivityStrs.size) {
            return sensitivityStrs[sensitive];
        }
        return sensitivityStrs[0]
    }

    fun mdSensitiveDialog(context: Context, mdSensitive: Int) {
        val sensitivityStrs = context.resources.getStringArray(R.array.level)
        val dialog = RTCheckedBottomSheetDialog(context)
        dialog.setTitle(context.getString(R.string.md_sensitive))
        // The entry whose index equals mdSensitive starts out checked. The value the dialog passes
        // back is what gets compared with the cache and stored as the new sensitivity.
        sensitivityStrs.forEachIndexed { index, s ->
            dialog.addButton(s, mdSensitive == index) { sheetDialog, value, _ ->
                sheetDialog.dismiss()
                // The sheet is dismissed first, so it closes even when no update is sent.
                val param = alermEx ?: return@addButton
                if (param.mdSensitive == value) {
                    return@addButton
                }
                param.mdSensitive = value
                updateAlter(param)
            }
        }
        dialog.show()
    }

    fun mdIntervalDialog(context: Context, interval: Int) {
        val intervalArray = context.resources.getIntArray(R.array.alarm_interval_time)
        val dialog = RTCheckedBottomSheetDialog(context)
        dialog.setTitle(context.getString(R.string.md_interval))
        // Buttons are titled with the interval numbers, and the choice is parsed back from the
        // title. For example, a button titled 30 sets mdInterval to 30, and the button equal to
        // the current interval starts out checked.
        intervalArray.forEachIndexed { _, value ->
            dialog.addButton(value.toString(), value == interval) { sheetDialog, _, btnTitle ->
                sheetDialog.dismiss()
                val mdInterval = btnTitle.toInt()
                val param = alermEx ?: return@addButton
                if (param.mdInterval == mdInterval) {
                    return@addButton
                }
                param.mdInterval = mdInterval
                updateAlter(param)
            }
        }
        dialog.show()
    }

}
