/*
 * Acts as a GATT client for one Bluetooth LE device. connect leads to service discovery, then
 * configureCharacteristics picks a write and a read characteristic and enables notifications on
 * the read one. After that, connectCallback hears success or error -3. Only one request runs at a
 * time: writeData or writePktData write on a background thread after fixed pauses. The next
 * notification on the read characteristic after writing ends is passed to that request's callback.
 * isSendingData, isWriteFinish and callback are shared between the caller, the worker thread and
 * the GATT callback thread, so they are volatile.
 */
package com.oblanor.rtnetworkcamera.base

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils
import java.util.UUID

/**
 * 用于跟蓝牙设备进行通信
 */
class BleService(private val context: Context) {
    /**
     * Set by connect; it is answered from onServicesDiscovered each time discovery completes.
     */
    private var connectCallback: RTCallback<RTResp<Unit>>? = null
    /**
     * At most one GATT link is held: connect closes the previous one, and disconnect closes and
     * clears it.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Both characteristics are chosen by configureCharacteristics. Writes go to
     * writeCharacteristic, and responses are taken only from notifications of readCharacteristic.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var readCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * True from the start of a request until its response arrives or the link drops; while true,
     * new requests are refused with code -1.
     */
    @Volatile
    private var isSendingData = false
    /**
     * Set by the worker thread after its last write. A notification counts as the response only
     * once this is true, so earlier notifications are logged and ignored.
     */
    @Volatile
    private var isWriteFinish = false
    /**
     * Callback of the request in progress, replaced by each accepted request.
     */
    @Volatile
    private var callback: RTCallback<RTResp<ByteArray?>>? = null
    var isConn: Boolean = false

    fun connect(bleDevice: BluetoothDevice, connectCallback: RTCallback<RTResp<Unit>>) {
        // Without BLUETOOTH_CONNECT permission nothing happens, and connectCallback is not stored
        // or called.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        this.connectCallback = connectCallback
        // Closing any previous link first means a second connect does not leave an older GATT
        // client open.
        bluetoothGatt?.close()
        // autoConnect is false, so this is a direct connection attempt; its result arrives later
        // through gattCallback.
        bluetoothGatt = bleDevice.connectGatt(context, false, gattCallback)
    }

    fun disconnect() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        bluetoothGatt = null
    }

    /**
     * The return value of writeCharacteristic is not used; the write status is only logged in
     * onCharacteristicWrite.
     */
    private fun writeData(data: ByteArray) {
        RTLogUtils.array(data, data.size)
        writeCharacteristic?.setValue(data)
        bluetoothGatt?.writeCharacteristic(writeCharacteristic)
    }

    @Synchronized
    fun writeData(data: ByteArray, callback: RTCallback<RTResp<ByteArray?>>) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (data.size == 0) {
            return
        }
        if (isSendingData) {
            callback.accept(RTResp.errorBuild(-1, "正在发送数据"))
            return
        }
        isSendingData = true
        isWriteFinish = false
        this.callback = callback
        Thread(object : Runnable {
            override fun run() {
                Thread.sleep(2000)
                this@BleService.writeData(data)
                isWriteFinish = true
            }
        }).start()
    }

    @Synchronized
    fun writePktData(data: ByteArray, callback: RTCallback<RTResp<ByteArray?>>) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (data.size == 0) {
            return
        }
        if (isSendingData) {
            callback.accept(RTResp.errorBuild(-1, "正在发送数据"))
            return
        }
        isSendingData = true
        isWriteFinish = false
        this.callback = callback
        RTLogUtils.array(data, data.size)
        val pkt: MsgDataPkt = MsgDataPkt(data)
        Thread(object : Runnable {
            override fun run() {
                while (pkt.isHasData) {
                    Thread.sleep(2000)
                    val msg: ByteArray? = pkt.readMsg()
                    // readMsg returns null once the payload is used up, which also ends the loop.
                    if (msg == null) {
                        break
                    }
                    this@BleService.writeData(msg)
                }
                isWriteFinish = true
            }
        }).start()
    }

    private val gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // Connect is not reported yet; connectCallback is answered once services are
                    // discovered and the characteristics are configured.
                    gatt?.discoverServices()
                    RTLogUtils.d("蓝牙连接成功")
                }

                BluetoothProfile.STATE_DISCONNECTED -> {
                    RTLogUtils.e("蓝牙连接断开")
                    isConn = false
                    // A request still outstanding gets no answer now: it fails, and the next one may go.
                    if (isSendingData) {
                        isSendingData = false
                        callback?.accept(RTResp.errorBuild(-2, "蓝牙连接断开"))
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            // A failed discovery or a null gatt is reported as a failed connect.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt != null) {
                isConn = configureCharacteristics(gatt)
                if (isConn) {
                    connectCallback?.accept(RTResp.successBuild())
                } else {
                    connectCallback?.accept(RTResp.errorBuild(-3, "-3"))
                }
            } else {
                connectCallback?.accept(RTResp.errorBuild(-3, "-3"))
            }
        }

        // Only logs the status; a request is completed by the next notification, not by this
        // callback.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> RTLogUtils.e("写入成功")
                BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> RTLogUtils.e("没有权限！")
                BluetoothGatt.GATT_FAILURE -> RTLogUtils.e("写入失败")
                else -> RTLogUtils.d("向蓝牙设备写入数据结果回调")
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && characteristic == readCharacteristic) {
                val value: ByteArray = characteristic.value ?: return
                RTLogUtils.d("蓝牙接口读到数据 ${value.contentToString()}")
                // A notification is the response only after all writes are done. Clearing both
                // flags lets the next request start.
                if (isSendingData && isWriteFinish) {
                    isSendingData = false
                    isWriteFinish = false
                    callback?.accept(RTResp.successBuild(value))
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            super.onCharacteristicChanged(gatt, characteristic, value)
            if (characteristic == readCharacteristic) {
                val resValue: String = value.contentToString()
                RTLogUtils.d("蓝牙接口读到数据 $resValue")
                if (isSendingData && isWriteFinish) {
                    isSendingData = false
                    isWriteFinish = false
                    callback?.accept(RTResp.successBuild(value))
                }
            }
        }
    }

    /**
     * Picks a service that has a readable or notifying characteristic and a writable one, stores
     * both, and enables notifications on the read one. The result depends only on whether such
     * UUIDs were found; the notification setup does not change it.
     */
    private fun configureCharacteristics(gatt: BluetoothGatt): Boolean {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        var serviceUUID: UUID? = null
        var writeUUID: UUID? = null
        var readUUID: UUID? = null
        // Stop at the first service that offers both a readable/notifying and a writable characteristic
        outer@ for (service in gatt.services ?: emptyList()) {
            serviceUUID = service.uuid
            // Candidates are reset for each service, so both UUIDs come from the same service;
            // within a service, a later matching characteristic replaces an earlier one.
            writeUUID = null
            readUUID = null
            for (characteristic in service.characteristics) {
                if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    || (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_READ) != 0
                ) {
                    readUUID = characteristic.uuid
                }
                if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                    writeUUID = characteristic.uuid
                }
                if (serviceUUID != null && writeUUID != null && readUUID != null) {
                    break@outer
                }
            }
        }

        // serviceUUID is set as soon as any service exists, so the result rests on both
        // characteristics having been found.
        return if (serviceUUID != null && writeUUID != null && readUUID != null) {
            val service: BluetoothGattService = gatt.getService(serviceUUID)
            writeCharacteristic = service.getCharacteristic(writeUUID)
            readCharacteristic = service.getCharacteristic(readUUID)
            if (readCharacteristic != null) {
                // Notification is enabled locally, then the client configuration descriptor of the
                // read characteristic gets ENABLE_NOTIFICATION_VALUE so the device pushes changes.
                if (bluetoothGatt?.setCharacteristicNotification(readCharacteristic, true) == true) {
                    val list: MutableList<BluetoothGattDescriptor?>? = readCharacteristic?.descriptors
                    list?.let {
                        for (descriptor in list) {
                            if (descriptor?.uuid != UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")) continue
                            descriptor!!.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            bluetoothGatt?.writeDescriptor(descriptor)
                        }
                    }
                }
            }
            RTLogUtils.e("完成 serviceUUID：" + serviceUUID + " \n writeUUID：" + writeUUID + " \n readUUID：" + readUUID)
            true
        } else {
            false
        }
    }

    /**
     * Cursor that hands a payload out in chunks for writePktData; readIndex only grows.
     */
    private class MsgDataPkt(private val msg: ByteArray) {
        private var readIndex = 0

        val isHasData: Boolean
            get() = readIndex < msg.size

        fun readMsg(): ByteArray? {
            val remain: Int = msg.size - readIndex
            if (remain <= 0) {
                return null
            }
            val canRead: Int = if (remain > 20) { //最大为20个字节
                20
            } else remain

            // Every chunk is 20 bytes long even when canRead is smaller; unused bytes stay zero,
            // so the 45-byte payload's last chunk holds 5 data bytes and 15 zeros.
            val bytes = ByteArray(20)

            System.arraycopy(msg, readIndex, bytes, 0, canRead)

            readIndex += canRead
            return bytes
        }
    }
}
