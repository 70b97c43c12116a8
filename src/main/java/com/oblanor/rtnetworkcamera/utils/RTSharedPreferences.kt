/*
 * Reads and writes a per-device flip value as an Int in the private "RTCore" preferences, keyed
 * "flip_" plus the device id. A null context or empty id makes reads return 0 and skips writes.
 */
package com.oblanor.rtnetworkcamera.utils

import android.content.Context
import android.text.TextUtils

object RTSharedPreferences {
    fun currentFlip(context: Context?, did: String): Int {
        if (context == null || TextUtils.isEmpty(did)) {
            return 0
        }
        return context.getSharedPreferences("RTCore", Context.MODE_PRIVATE)
            .getInt("flip_$did", 0)
    }

    fun updateFlip(context: Context?, did: String, flip: Int) {
        if (context == null || TextUtils.isEmpty(did)) {
            return
        }
        context.getSharedPreferences("RTCore", Context.MODE_PRIVATE)
            .edit().putInt("flip_$did", flip).apply()
    }
}
