/*
 * Encodes a string as a QR code bitmap and reports the result through a callback instead of a
 * return value.
 */
package com.oblanor.jxlcam.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp

/**
 * Draws text as a QR code bitmap (black on white), for a camera's lens to read.
 */
object RTQrcode {
    fun encodeAsBitmap(content: String, width: Int, height: Int, callback: RTCallback<RTResp<Bitmap>>) {
        try {
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // The matrix is read row by row: index i is column i % width and row i / width, so
            // with width 200, index 450 is column 50, row 2.
            val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
            callback.accept(RTResp.successBuild(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)))
        } catch (e: WriterException) {
            // An encoding failure reaches the callback as code -1 with the exception message, or
            // "" when the exception has no message.
            callback.accept(RTResp.errorBuild(-1, e.message ?: ""))
        }
    }
}
