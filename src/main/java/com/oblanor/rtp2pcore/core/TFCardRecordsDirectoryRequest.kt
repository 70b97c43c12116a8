package com.oblanor.rtp2pcore.core

import com.oblanor.rtnetworkcamera.baseCamera.CameraMsgType
import com.oblanor.rtnetworkcamera.baseCamera.bean.TFDirectoryListBean
import com.oblanor.rtnetworkcamera.model.TFDirectoryBean
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

class TFCardRecordsDirectoryRequest(private val device: DeviceFacade) {

    fun scanRecords(directory: TFDirectoryBean, callback: RTCallback<RTResp<TFDirectoryListBean>>) {
        // The directory bean is the payload. The list goes straight to the caller,
        // with the same 30 argument that format() passes.
        device.sendMsg(CameraMsgType.MSG_TYPE_GET_RECORD_DIRECTORY, directory, callback, 30)
    }
}
