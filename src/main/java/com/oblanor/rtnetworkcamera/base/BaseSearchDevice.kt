package com.oblanor.rtnetworkcamera.base

import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * 搜索设备基类
 */
abstract class BaseSearchDevice(protected val callback: RTCallback<RTResp<String>>) {

    /**
     * 开始搜索
     */
    abstract fun startSearch()

    /**
     * 结束搜索
     */
    abstract fun stopSearch()

}
