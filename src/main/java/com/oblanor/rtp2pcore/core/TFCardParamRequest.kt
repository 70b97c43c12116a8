/*
 * Reads the memory card's capacity, free space, status and usage through the device facade, and
 * asks the device to format the card. current() sends a get-record message with no payload and
 * turns the raw status code into a TFCardStatus. It then hands the caller a TFCardParam, or
 * forwards the error code and message unchanged. format() passes the caller's callback straight to
 * sendMsg with an extra argument of 30. No state is kept between calls.
 */
package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFCardParamBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class TFCardParamRequest(private val device: DeviceFacade) {

    data class TFCardParam(
        var total: Int = 0,
        var free: Int = 0,
        var status: TFCardStatus = TFCardStatus.NoCard,
        var usedProgress: Int = 0
    )

    enum class TFCardStatus {
        NoCard,
        WithCard,
        Recording,
        Abnormality
    }

    fun current(callback: RTCallback<RTResp<TFCardParam>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_RECORD, null, RTCallback<RTResp<TFCardParamBean>> {
            if (it.success) {
                // If the reply succeeds but carries no data, a default bean is used, so the caller
                // still gets a success built from the bean's default values.
                val data = it.data ?: TFCardParamBean()

                var sdStatus = TFCardStatus.NoCard
                // Only 1, 2 and 256 select a card state. Any other code, such as 0 or 3, ends up
                // as NoCard.
                when (data.sdstatus) {
                    1 -> {
                        // status == 1，有卡
                        sdStatus = TFCardStatus.WithCard
                    }
                    2 -> {
                        // status == 2，正在录像
                        sdStatus = TFCardStatus.Recording
                    }
                    256 -> {
                        // status == 0x100，卡异常
                        sdStatus = TFCardStatus.Abnormality
                    }
                    else -> {
                        // 其他值，视为没插卡
                        sdStatus = TFCardStatus.NoCard
                    }
                }

                // The arguments are positional and must follow the constructor order: total, free,
                // status, usedProgress.
                callback.accept(
                    RTResp.successBuild(
                        TFCardParam(
                            data.sdtotal,
                            data.sdfree,
                            sdStatus,
                            data.usedProgress
                        )
                    )
                )
            } else {
                callback.accept(RTResp.errorBuild(it.code, it.message))
            }
        })
    }

    fun format(callback: RTCallback<RTResp<Unit?>>) {
        device.sendMsg(CameraMsgType.MSG_TYPE_FORMAT_SD, null, callback, 30)
    }
}
