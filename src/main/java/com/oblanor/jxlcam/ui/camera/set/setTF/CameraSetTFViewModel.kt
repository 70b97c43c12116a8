/*
 * Backs a camera TF card settings screen by reading the card's usage and status, the recording
 * full-time value and the device work mode, and publishing them through LiveData for the view.
 * `init` builds a single `DeviceFacade` and from it the three request objects, so it must run
 * before `onStart`; until then every loader returns without doing anything. The confirmation
 * dialog leads to `formatsd`, which re-reads the card after a successful format. The time picker
 * leads to `updateRecordParam`, which re-reads the record parameters on success and rolls back its
 * local change on failure.
 */
package com.oblanor.jxlcam.ui.camera.set.setTF

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.oblanor.jxlcam.R
import com.oblanor.jxlcam.base.BaseViewModel
import com.oblanor.rtbasemodule.customizeviews.bottomSheetDialog.RTCheckedBottomSheetDialog
import com.oblanor.rtbasemodule.utils.LogUtils
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtp2pcore.core.DeviceFacade
import com.oblanor.rtp2pcore.core.TFCardParamRequest
import com.oblanor.rtp2pcore.core.TFCardRecordParamRequest
import com.oblanor.rtp2pcore.core.WorkmodeRequest

class CameraSetTFViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These stay null until `init` runs; each loader checks for null first and quietly returns.
     */
    private var tfCardRequest: TFCardParamRequest? = null
    private var tfCardRecordRequest: TFCardRecordParamRequest? = null
    private var workmodeRequest: WorkmodeRequest? = null


    val tfCardUsedProgress: MutableLiveData<Int> = MutableLiveData()
    /**
     * Both start empty and show the loading text only while a card fetch is pending.
     */
    val tfCardStatusStr: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val tfCardUsedStr: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    val recordTime: MutableLiveData<Int> = MutableLiveData()
    val isWorkModeLowpower = MutableLiveData(false)

    val loadingRecParam = MutableLiveData(false)
    /**
     * True only while a format request is outstanding.
     */
    val loadingFormatSdMsg = MutableLiveData<Boolean>(false)

    var apability: ApabilityBean? = null
    /**
     * Cached only after a successful card fetch, so a failed fetch keeps any earlier value;
     * `formatsd` refuses to run while it is null.
     */
    private var tfCardParam: TFCardParamRequest.TFCardParam? = null
    /**
     * Last successful record fetch; `updateRecordParam` edits this object in place and
     * `recTimeDialog` reads it to mark the current choice.
     */
    private var recordParam : TFCardRecordParamRequest.RecordParam? = null

    /**
     * All three requests share one facade, and calling this again replaces them along with
     * `apability`.
     */
    fun init(deviceId  : String, isAp : Boolean){
        val deviceFacade = DeviceFacade(deviceId, isAp)
        this.apability = deviceFacade.apability()

        this.workmodeRequest = WorkmodeRequest(deviceFacade)

        this.tfCardRequest = TFCardParamRequest(deviceFacade)
        this.tfCardRecordRequest = TFCardRecordParamRequest(deviceFacade)
    }

    /**
     * The three fetches are started one after another without waiting, so their callbacks can
     * finish in any order.
     */
    fun onStart(){
        currentTfCardParam(getApplication())
        currentRecordParam()
        currentWorkMode()
    }

    private fun currentTfCardParam(context: Context) {
        tfCardRequest ?: return
        this.tfCardUsedStr.value = context.getString(R.string.loading)
        this.tfCardStatusStr.value = context.getString(R.string.loading)

        // Both strings are cleared as soon as the callback runs, so on failure they stay empty
        // rather than keeping the loading text.
        tfCardRequest?.current { resp ->
            this.tfCardUsedStr.value = ""
            this.tfCardStatusStr.value = ""

            if (resp.success) {
                // A successful response without data falls back to default values
                val respData = resp.data ?: TFCardParamRequest.TFCardParam()
                LogUtils.d("获取TF卡容量等信息 成功： $respData")
                this.tfCardUsedProgress.value = respData.usedProgress
                // For example, a `usedProgress` of 42 fills `R.string.used` with "42" and then
                // appends "%".
                this.tfCardUsedStr.value =
                    context.getString(R.string.used, respData.usedProgress.toString()) + "%"

                // Only NoCard, Recording and Abnormality produce text; any other status gives an
                // empty string.
                this.tfCardStatusStr.value = when {
                    TFCardParamRequest.TFCardStatus.NoCard == respData.status -> {
                        context.getString(R.string.tf_not)
                    }
                    TFCardParamRequest.TFCardStatus.Recording == respData.status -> {
                        context.getString(R.string.tf_recording)
                    }
                    TFCardParamRequest.TFCardStatus.Abnormality == respData.status -> {
                        context.getString(R.string.tf_abnormal)
                    }
                    else -> {
                        ""
                    }
                }
                this.tfCardParam = respData
            } else {
                LogUtils.e("获取TF卡容量等信息 出错 code=" + resp.code + " msg:" + resp.message)
            }
        }
    }

    private fun formatsd(context: Context) {
        // Formatting needs at least one successful card fetch first.
        if (this.tfCardParam == null) {
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.not_tf_param), Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        tfCardRequest ?: return

        this.loadingFormatSdMsg.value = true
        tfCardRequest?.format { resp ->
            this.loadingFormatSdMsg.value = false
            if (resp.success) {
                LogUtils.d("格式化TF卡 成功： ")
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.format_succeeded), Toast.LENGTH_SHORT
                )
                    .show()
                // Re-reads the card so capacity and status reflect the freshly formatted card.
                currentTfCardParam(context)
            } else {
                LogUtils.e("格式化TF卡 出错 code=" + resp.code + " msg:" + resp.message)
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.format_failure), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    }

    fun btnFormattingDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.formatted))
            .setMessage(context.getString(R.string.tf_formatted_msg))
            .setPositiveButton(
                context.getString(R.string.formatted)
            ) { dialog, which ->
                dialog.dismiss()
                // Formatting starts only from the positive button, after the user confirms.
                formatsd(context)
            }
            .setNegativeButton(
                context.getString(R.string.btn_close)
            ) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    private fun currentRecordParam() {
        tfCardRecordRequest ?: return

        this.loadingRecParam.value = true
        tfCardRecordRequest?.current {
            this.loadingRecParam.value = false
            if (it.success) {
                LogUtils.d("获取录像参数 成功： " + it.data.toString())
                // A successful response without data falls back to default values
                val respData = it.data ?: TFCardRecordParamRequest.RecordParam()
                this.recordTime.value = respData.fullTime
                this.recordParam = respData
            } else {
                LogUtils.e("获取录像参数 出错 code=" + it.code + " msg:" + it.message)
            }
        }
    }


    private fun updateRecordParam(context: Context, time: Int) {
        this.recordParam  ?: return
        // `sentParam` is the same object as `recordParam`, so the new time is written into the
        // cached value before the device answers. `previousTime` keeps the old value for rollback.
        val sentParam = this.recordParam!!
        // For example, with `fullTime` 5 and the user picking 10, the cache holds 10 during the
        // request and goes back to 5 if the request fails.
        val previousTime = sentParam.fullTime
        this.recordParam!!.fullTime = time

        this.loadingRecParam.value = true
        tfCardRecordRequest?.update(this.recordParam!!) {
            this.loadingRecParam.value = false
            if (it.success) {
                LogUtils.d("设置录像信息 成功： ")
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.setting_success),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Re-fetches so the cached parameters match what the device actually stored.
                currentRecordParam()
            } else {
                LogUtils.e("设置录像信息 出错 code=" + it.code + " msg:" + it.message)
                // Undoes the in-place edit so the picker still marks the device's real value.
                sentParam.fullTime = previousTime
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.setting_failure),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    }

    fun recTimeDialog(context: Context) {
        // No dialog is shown until the record parameters have loaded at least once.
        val curPicRecInterval = this.recordParam?.fullTime ?: return
        val recTime = context.resources.getStringArray(R.array.rec_interval_time)

        RTCheckedBottomSheetDialog(context).apply {
            this.setTitle(context.getString(R.string.full_rec_time))
            // Each array entry becomes a button, and the one whose text equals the current value
            // is shown checked, such as "10" when `fullTime` is 10. The chosen text is parsed with
            // `toInt`, so the entries must be plain integers.
            recTime.forEach { time ->
                this.addButton(
                    time,
                    time == curPicRecInterval.toString()
                ) { dialog, position, msg: String ->
                    dialog.dismiss()
                    updateRecordParam(context, msg.toInt())
                }
            }
        }.show()
    }

    private fun currentWorkMode() {
        workmodeRequest ?: return
        workmodeRequest?.current {
            if (it.success) {
                LogUtils.d("OnCmdMsg: MSG_TYPE_GET_WORKMODE =$it")
                // Only LOWPOWER sets this to true; any other mode, or missing data, sets it to
                // false.
                this.isWorkModeLowpower.value = WorkmodeRequest.WorkMode.LOWPOWER == it.data
            } else {
                LogUtils.e("OnCmdMsg: MSG_TYPE_GET_WORKMODE =$it")
            }
        }
    }
}
