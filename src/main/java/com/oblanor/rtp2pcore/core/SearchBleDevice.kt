/*
 * Runs a BLE scan and turns matching advertisements into BleDevice results on the caller's
 * callback. An advertisement passes if its name starts with "CAM" or the external matchingRule
 * accepts it. Its ID comes from the manufacturer-specific data by unpark, or from the name when
 * there is none. A device that CameraCommon marks as just added is held back for a cooldown.
 * startSearch, stopSearch and isScan first check BLUETOOTH_SCAN and report error -1 through the
 * same callback when it is missing. isScanning stops the callback from being registered twice and
 * is cleared by stopSearch or by a failed scan.
 */
package com.oblanor.rtp2pcore.core

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.oblanor.rtnetworkcamera.baseCamera.CameraCommon
import com.oblanor.rtp2pcore.common.RTCallback
import com.oblanor.rtp2pcore.common.RTResp
import com.oblanor.rtp2pcore.utils.RTLogUtils

class SearchBleDevice(
    private val context: Context,
    private val callback: RTCallback<RTResp<BleDevice>>
) {

    /**
     * One accepted advertisement; deviceId holds the manufacturer-data string, or the advertised
     * name when that is absent.
     */
    data class BleDevice(
        val bluetoothDevice: BluetoothDevice,
        val name: String = "",
        val rssi: Int = 0,
        val deviceId: String = ""
    )

    /**
     * 外部设置这个是为了扫描指定 BLE 名称
     */
    interface MatchingRule {
        /**
         * Asked only about names that lack the prefix; a null rule rejects them.
         */
        fun match(source: String): Boolean
    }

    // 外部使用该接口
    var matchingRule: MatchingRule? = null

    /**
     * Names that start with this are accepted without asking matchingRule.
     */
    private val prefix = "CAM"

    // 蓝牙管理器
    private val bleManager: BluetoothManager =
        context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    // 蓝牙适配器
    private var bleAdapter: BluetoothAdapter? = bleManager.adapter

    // 扫描的超时时间
    var outtime = 10 * 1000L

    init {
        if (!isOpenBle()) {
            // Bluetooth is not enabled
            RTLogUtils.d("该设备支持蓝牙4.0")
        }
    }

    // Whether a BLE scan started by startSearch is currently running
    private var isScanning = false

    private val scanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            if (result != null && result.device != null) {
                // Results without a scan record, or with an empty advertised name, are dropped
                // without any callback.
                val scanRecord = result.scanRecord ?: return
                val deviceName = scanRecord.deviceName

                if (!deviceName.isNullOrEmpty()) {
                    if (!deviceName.startsWith(prefix)) {
                        // 不是系统标准规则，按照自定义设置的 matchingRule 匹配，不匹配则不处理
                        if (matchingRule?.match(deviceName) != true) {
                            return
                        }
                    }

                    // unpark returns "" when no 0xff structure exists, so the name then serves as
                    // the ID.
                    var deviceId = unpark(scanRecord.bytes)
                    if (deviceId.isEmpty()) {
                        deviceId = deviceName
                    }

                    // 目标设备的冷却时间
                    if (deviceId == CameraCommon.addActivityDeviceId && System.currentTimeMillis() - CameraCommon.addActivityTime < CameraCommon.addIntervalTime) {
                        // Drops the result while its ID equals the last added device and less than
                        // addIntervalTime ms have passed. For example, with an interval of 5000,
                        // an add at t=1000 and an advertisement at t=3000, the 2000 ms gap is
                        // below the limit, so it is dropped.
                        return
                    }

                    // Nothing is de-duplicated here, so a device is reported again every time its
                    // advertisement is received.
                    val device = result.device
                    val rssi = result.rssi
                    // 数据认为合格
                    callback.accept(
                        RTResp.successBuild(
                            BleDevice(
                                device,
                                deviceName,
                                rssi,
                                deviceId
                            )
                        )
                    )
                    RTLogUtils.e("BleInfo: deviceName: $deviceName deviceId: $deviceId")
                }
            }
        }

        override fun onBatchScanResults(results: List<ScanResult?>?) {
            super.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // Clearing the flag lets a later startSearch try again after the stack reports a
            // failure.
            isScanning = false
            callback.accept(RTResp.errorBuild(errorCode, "扫描失败处理"))
        }
    }

    private fun isOpenBle(): Boolean {
        return bleAdapter != null && bleAdapter!!.isEnabled
    }

    @SuppressLint("MissingPermission")
    fun startSearch() {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            callback.accept(RTResp.errorBuild(-1, "没有权限"))
            return
        }

        // A second start while running would register the same scanCallback again, so it returns
        // early.
        if (isScanning) {
            return
        }

        // bluetoothLeScanner is null when Bluetooth is off. The method then returns with no
        // callback and isScanning stays false.
        val scanner = bleAdapter?.bluetoothLeScanner ?: return
        scanner.startScan(scanCallback)
        isScanning = true
    }

    @SuppressLint("MissingPermission")
    fun stopSearch() {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            callback.accept(RTResp.errorBuild(-1, "没有权限"))
            return
        }

        bleAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        isScanning = false
    }

    @SuppressLint("MissingPermission")
    fun isScan(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Besides returning false, a missing permission also sends an error result to the scan
            // callback.
            callback.accept(RTResp.errorBuild(-1, "没有权限"))
            return false
        }
        return isScanning
    }

    /**
     * 解析蓝牙广播数据中的 deviceId
     * 广播数据由若干 Length(1字节) + AD type(1字节) + 数据 组成，
     * deviceId 取自 AD type 0xff（厂商自定义数据）
     */
    private fun unpark(datas: ByteArray): String {
        var deviceId = ""
        var index = 0
        // Walks the advertisement's AD structures. Each length byte counts the type byte plus the
        // data. For example, [3, 0xFF, 0x41, 0x42, 0] gives skip=3, type -1 and data "AB", then
        // index moves to 4, where the zero length ends the walk with "AB".
        while (index < datas.size) {
            val skip = datas[index].toInt() and 0xFF
            // A zero length marks the padding after the last structure.
            if (skip == 0) break
            // A structure that runs past the array ends parsing and keeps any ID already found.
            if (index + 1 + skip > datas.size) break
            // The byte is read signed, so the 0xff type arrives as -1 in the when below.
            val type = datas[index + 1].toInt()
            val dst = datas.copyOfRange(index + 2, index + 1 + skip)

            when (type) {
                0x09 -> {
                    RTLogUtils.d("0xff: ${String(dst)}")
                }

                0x16 -> {
                    RTLogUtils.array(dst, dst.size)
                }

                // 0xff 作为有符号字节为 -1
                -1 -> {
                    // If several 0xff structures appear, the last one wins; the bytes are decoded
                    // with the platform default charset.
                    deviceId = String(dst)
                    RTLogUtils.d("0xff: $deviceId")
                }
            }
            // 跳到下一个 AD 结构
            index += (skip + 1)
        }
        return deviceId
    }
}
