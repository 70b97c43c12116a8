package com.oblanor.rtnetworkcamera.base

import com.oblanor.rtp2pcore.core.DeviceFacade

/**
 * 各个厂商的媒体资源需要继承此基类
 */
abstract class BaseMediaSource(internal val device: DeviceFacade)
