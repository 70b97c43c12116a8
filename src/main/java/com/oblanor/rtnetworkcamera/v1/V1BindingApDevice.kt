/*
 * Talks to a camera's access point over UDP to read its capability, set its timezone and set its
 * Wi-Fi credentials. Each request method builds a command frame and queues it together with a
 * result callback. connect starts one worker thread that drains the queue, stamps fields into each
 * frame according to its first byte, sends it to the command port and waits up to one second for a
 * reply. Replies, timeouts and connection state are delivered on the main thread through a
 * Handler. disconnect only clears the running flag, and the worker ends and reports the disconnect
 * at its next loop check.
 */
package com.oblanor.rtnetworkcamera.v1

import android.os.Handler
import android.os.Looper

import com.oblanor.rtnetworkcamera.base.BaseBindingApDevice
import com.oblanor.rtnetworkcamera.baseCamera.bean.ApabilityBean
import com.oblanor.rtnetworkcamera.protocol.CgiCmdType
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.experimental.and

class V1BindingApDevice(
    connectObserver: RTCallback<RTResp<Unit>>
) : BaseBindingApDevice(
    connectObserver
) {

    /**
     * Pairs a frame with the callback that receives its reply. The worker edits the frame bytes in
     * place before sending.
     */
    private data class SendDataObserver(val data: ByteArray, val observer: RTCallback<RTResp<ByteArray>>)

    /**
     * Camera address, which can be overridden through the jxlcam.ap.ip system property.
     */
    private val CAMERA_IP = System.getProperty("jxlcam.ap.ip", "192.168.238.1")
    private val CMD_PORT = 8090
    /**
     * Shared between callers, which add, and the worker, which polls. Frames queued before connect
     * wait until the worker starts.
     */
    private val cmdMsgQueue: ConcurrentLinkedQueue<SendDataObserver> = ConcurrentLinkedQueue()
    /**
     * Read by the worker on every loop pass and written from connect, disconnect and the worker's
     * error path, hence volatile.
     */
    @Volatile
    private var bConnect = false

    private val handler = Handler(Looper.getMainLooper())

    override fun connect() {
        if (bConnect) {
            return
        }
        // Set before the thread starts, so a repeated connect returns early instead of starting a
        // second worker.
        bConnect = true
        CmdThread().start()
    }

    /**
     * The worker sees the cleared flag only at its next loop check, which can come after the 200
     * ms pause plus a one-second receive wait.
     */
    override fun disconnect() {
        bConnect = false
    }

    override fun currentCapability(callback: RTCallback<RTResp<ApabilityBean>>) {
        // 9-byte frame: marker 119, a sequence slot at byte 1, the command id high and low bytes
        // at 2 and 3, then 0 and 1, then a time slot at bytes 6 and 7 that the worker fills.
        val sendBuffer: ByteArray = byteArrayOf(
            119,
            0,
            (CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY and 0xff00 shr 8 and 0xff).toByte(),
            (CgiCmdType.CGI_IEGET_CHECK_USER_GET_CAPABILITY and 0xff).toByte(),
            0,
            1,
            0,
            0,
            0
        )

        cmdMsgQueue.add(SendDataObserver(sendBuffer) { r ->
            if (r.success) {
                // A successful reply with null data is reported as error code 1.
                val bytes: ByteArray = r.data ?: return@SendDataObserver callback.accept(RTResp.errorBuild<ApabilityBean>(1, "bytes == null"))
                try {
                    // Payload length is big-endian in bytes 4 and 5. For example 0x01, 0x2C gives
                    // 300, so the ASCII text spans bytes 6 to 305.
                    val len: Int =
                        ((bytes[4].toInt() shl 8) and 0xff00) or (bytes[5].toInt() and 0xff)
                    val a0 = String(bytes, 6, len, Charset.forName("US-ASCII"))
                    RTLogUtils.d(a0)
                    val bean = ApabilityBean(a0)
                    // wifiparam is set to 1 on every success, but tfparam only when tfstate is
                    // positive and not 512.
                    bean.wifiparam = 1
                    if (bean.tfstate > 0 && bean.tfstate != 512) {
                        bean.tfparam = 1
                    }
                    callback.accept(RTResp.successBuild(bean))
                } catch (e: UnsupportedEncodingException) {
                    // The error is reported first and the exception is then rethrown inside the
                    // posted callback, so it propagates on the main thread.
                    callback.accept(RTResp.errorBuild<ApabilityBean>(1, "send err"))
                    throw RuntimeException(e)
                }
            } else {
                callback.accept(RTResp.errorBuild<ApabilityBean>(1, "1"))
            }
        })
    }

    override fun updateTimezone(timezone: Int, callback: RTCallback<RTResp<Unit>>) {
        // These four bytes only feed the log line. The frame below carries the same bytes in
        // little-endian order.
        val temp1 = (timezone shr 24) and 0x0000_00ff
        val temp2 = (timezone shr 16) and 0x0000_00ff
        val temp3 = (timezone shr 8) and 0x0000_00ff
        val temp4 = (timezone shr 0) and 0x0000_00ff
        RTLogUtils.d("sendMsg: $temp1 $temp2 $temp3 $temp4")

        // 10-byte frame: marker 85, 7, a sequence slot at byte 2, 17, the timezone little-endian,
        // then two trailer slots. For timezone 28800 (0x7080), bytes 4 to 7 are 0x80, 0x70, 0, 0.
        val timezoneBuffer: ByteArray = byteArrayOf(
            85,
            7,
            0,
            17,
            (timezone shr 0 and 0xff).toByte(),
            (timezone shr 8 and 0xff).toByte(),
            (timezone shr 16 and 0xff).toByte(),
            (timezone shr 24 and 0xff).toByte(),
            0,
            0
        )

        cmdMsgQueue.add(SendDataObserver(timezoneBuffer) { r ->
            if (r.success) {
                callback.accept(RTResp.successBuild())
            } else {
                callback.accept(RTResp.errorBuild<Unit>(1, "1"))
            }
        })
    }

    override fun updateWiFi(ssid: String, pwd: String, callback: RTCallback<RTResp<Unit>>) {
        // The first copy of the SSID uses the platform default charset and the second uses GBK.
        val ssidBytes = ssid.toByteArray()
        val ssidBytesGBK = try {
            ssid.toByteArray(charset("GBK"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
        val pwdBytes = pwd.toByteArray()
        // Size is the marker, the SSID, three separators, the GBK SSID, three separators, the
        // password and two trailer slots; the literal 4 counts the marker plus the first three
        // separators. SSID "cam" and password "12345678" give 4+3+3+3+8+2 = 23.
        val bytes = ByteArray(ssidBytes.size + 4 + ssidBytesGBK!!.size + 3 + pwdBytes.size + 2)
        var index = 0
        bytes[index] = 102.toByte()
        index += 1
        run {
            for (i in ssidBytes.indices) {
                bytes[index] = (ssidBytes[i] and 0xff.toByte())
                index += 1
            }
        }
        // Three bytes of 38 separate the two SSID encodings.
        bytes[index] = 38.toByte()
        index += 1
        bytes[index] = 38.toByte()
        index += 1
        bytes[index] = 38.toByte()
        index += 1
        run {
            for (i in ssidBytesGBK.indices) {
                bytes[index] = (ssidBytesGBK[i] and 0xff.toByte())
                index += 1
            }
        }
        // Three bytes of 35 separate the GBK SSID from the password.
        bytes[index] = 35.toByte()
        index += 1
        bytes[index] = 35.toByte()
        index += 1
        bytes[index] = 35.toByte()
        index += 1
        run {
            for (i in pwdBytes.indices) {
                bytes[index] = (pwdBytes[i] and 0xff.toByte())
                index += 1
            }
        }
        // The two zero bytes reserve the checksum and terminator slots that the worker fills in
        // frames starting with 102.
        bytes[index] = 0.toByte()
        index += 1
        bytes[index] = 0.toByte()
        index += 1

        cmdMsgQueue.add(SendDataObserver(bytes) { r ->
            if (r.success) {
                callback.accept(RTResp.successBuild())
            } else {
                callback.accept(RTResp.errorBuild<Unit>(1, "1"))
            }
        })
    }

    /**
     * Runs one send-and-wait cycle at a time, so each queued frame gets exactly one reply, timeout
     * or no callback at all if disconnected first.
     */
    private inner class CmdThread :
        Thread() {
        override fun run() {
            var socket: DatagramSocket? = null
            try {
                var packetIndex = 0
                // Captured once per thread start. Its low 16 bits go into bytes 6 and 7 of every
                // 119 frame, so 0x1234ABCD gives 0xAB, 0xCD.
                val currentSecond = (System.currentTimeMillis() / 1000).toInt()
                socket = DatagramSocket()
                // Each receive waits at most one second before it throws a timeout.
                socket.setSoTimeout(1000)
                val receive = ByteArray(1024 * 100)
                val send = ByteArray(1024 * 2)
                val address = InetAddress.getByName(CAMERA_IP)
                // Despite its name, this packet carries outgoing frames. Its data is replaced by
                // each frame before sending, so the 100 KB array only sizes it at first.
                val pkgReceive: DatagramPacket = DatagramPacket(receive, receive.size, address, CMD_PORT)
                // Despite its name, this packet receives replies into the 2 KB array, and the
                // socket truncates a reply longer than 2048 bytes.
                val pkgSend: DatagramPacket = DatagramPacket(send, send.size, address, CMD_PORT)
                // Success is reported once the socket is set up. No exchange with the camera
                // happens before that.
                handler.post {
                    connectObserver.accept(RTResp.successBuild())
                }

                while (bConnect) {
                    // An empty queue loops straight back without sleeping until a frame arrives or
                    // bConnect is cleared.
                    val sendDataObserver: SendDataObserver = cmdMsgQueue.poll() ?: continue
                    val data = sendDataObserver.data
                    // Frames are stamped by marker byte: 85 gets a sequence number and a checksum
                    // trailer, 119 a sequence number and the time, and 102 only the checksum
                    // trailer. Other markers are sent as they are.
                    when (data[0].toInt()) {
                        85 -> {
                            data[2] = packetIndex.toByte()
                            packetIndex++
                            // Byte sum of data[1 until size - 2], then the 0x99 terminator
                            run {
                                var i = 1
                                var checksum: Byte = 0
                                while (i < data.size - 2) {
                                    checksum = (checksum + data[i]).toByte()
                                    i++
                                }
                                data[data.size - 2] = (checksum and 0xFF.toByte())
                                data[data.size - 1] = 0x99.toByte()
                            }
                        }

                        119 -> {
                            // The 119 frame carries its sequence number at byte 1, while 85 frames
                            // carry it at byte 2.
                            data[1] = packetIndex.toByte()
                            data[6] = ((currentSecond and 0xff00 shr 8) and 0xff).toByte()
                            data[7] = (currentSecond and 0xff).toByte()
                            packetIndex++
                        }

                        102 -> {
                            // Same 8-bit sum over bytes 1 to size-3 as for 85 frames. Bytes 0xF0,
                            // 0x20, 0x05 sum to 0x115, which is stored as 0x15.
                            var checksum: Byte = 0
                            var i = 1
                            while (i < data.size - 2) {
                                checksum = (checksum + data[i]).toByte()
                                i++
                            }
                            data[data.size - 2] = (checksum and 0xFF.toByte())
                            data[data.size - 1] = 0x99.toByte()
                        }
                    }
                    // Sequence numbers cycle from 0 to 255: after a frame stamped 255 the counter
                    // reaches 256 and is reset here.
                    if (packetIndex > 255) {
                        packetIndex = 0
                    }
                    try {
                        // A 200 ms pause comes before every send.
                        sleep(200)
                    } catch (e: InterruptedException) {
                        throw RuntimeException(e)
                    }
                    RTLogUtils.array(data, data.size)
                    pkgReceive.setData(data)
                    pkgReceive.setLength(data.size)
                    socket.send(pkgReceive)
                    try {
                        // Whatever datagram arrives next is taken as the reply to this frame; its
                        // sequence number is not checked.
                        socket.receive(pkgSend)
                    } catch (e: SocketTimeoutException) {
                        RTLogUtils.d("Timeout reached!!! $e")
                        // On timeout the frame's callback gets error -1 and the loop moves on. The
                        // frame is not sent again.
                        handler.post { sendDataObserver.observer.accept(RTResp.errorBuild(-1, "Timeout reached!!! $e")) }
                        continue
                    }
                    // A copy of the whole receive buffer is passed on, not trimmed to nRealLen, so readers
                    // take the length from the payload, as currentCapability does.
                    val dataReceive1: ByteArray? = pkgSend.data.copyOf()

                    val nRealLen = pkgSend.getLength()
                    // An empty datagram is reported as success with null data, which
                    // currentCapability turns into its "bytes == null" error.
                    if (nRealLen == 0) {
                        handler.post { sendDataObserver.observer.accept(RTResp.successBuild<ByteArray?>(null)) }
                    } else {
                        val finalDataReceive = dataReceive1
                        handler.post { sendDataObserver.observer.accept(RTResp.successBuild(finalDataReceive)) }
                    }
                }
                // Reached only after bConnect is cleared. Pending frames are dropped without their
                // callbacks being called, and then the observer gets error -1.
                socket.close()
                socket.disconnect()
                cmdMsgQueue.clear()
                handler.post {
                    connectObserver.accept(RTResp.errorBuild(-1, "断开连接"))
                }
            } catch (e: IOException) {
                // A socket or address failure ends the worker, clears bConnect so connect can
                // start a new one, and reports error -3.
                bConnect = false
                e.printStackTrace()
                RTLogUtils.d("AP 连接错误 $e")
                handler.post {
                    connectObserver.accept(RTResp.errorBuild(-3, "AP 连接错误 $e"))
                }
            } finally {
                // Also closes the socket on the error path. Closing an already closed
                // DatagramSocket has no further effect.
                socket?.close()
            }
            RTLogUtils.d("CmdThread Exit")
        }
    }
}
