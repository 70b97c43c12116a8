/*
 * Wraps one Android Bluetooth adapter to scan for low-energy devices, connect to one of them and
 * write to it in chunks. initBle must run first so the adapter and context exist.
 * startDiscoveryDevice reports named devices until a handler timeout stops the scan.
 * connectBleDevice opens a GATT link whose callbacks discover services, find the read and write
 * characteristics, enable notifications and then start a background writer thread. Queued messages
 * are framed by BleWriteDate, sent in 20-byte pieces and acknowledged by the next notification,
 * with volatile flags shared between that thread, the GATT callbacks and handler timeouts pacing
 * each step.
 */
package com.oblanor.jxlcam.utils.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.oblanor.jxlcam.utils.LogUtils;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * <p/>
 * BLE蓝牙 4.0蓝牙
 */

public class BleManager {
    /**
     * 用于连接设备的主要服务UUID
     */
    private String serviceUUID;

    /**
     * 用于读取数据的UUID
     */
    private String readUUID;
    /**
     * 用于写入数据的UUID
     */
    private String writeUUID;

    private Context mContext = null;
    private BluetoothManager bleManager = null;
    private BluetoothAdapter bleAdapter = null;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this manager; every scan, connect, discovery and write timeout runnable runs there.
     */
    private Handler mHandler = new Handler();

    private OnBleConnectListener onBleConnectListener;


    private OnDeviceSearchListener onDeviceSearchListener = null;

    /**
     * Keeps the context for openBluetooth and reports whether a Bluetooth adapter is available;
     * call it before openBluetooth, which uses both the stored context and the adapter.
     */
    public boolean initBle(Context context) {
        mContext = context;
        return checkBle(context);
    }

    @SuppressLint("NewApi")
    private boolean checkBle(Context context) {
        // Returns false when the system has no Bluetooth service or that service has no adapter.
        bleManager = (BluetoothManager) context
                .getSystemService(Context.BLUETOOTH_SERVICE);
        if (bleManager == null) {
            return false;
        }
        bleAdapter = bleManager.getAdapter();
        if (bleAdapter != null) {
            LogUtils.d("该设备支持蓝牙4.0");
        }
        return bleAdapter != null;
    }

    public boolean isEnable() {
        if (bleAdapter == null) {
            return false;
        }
        return bleAdapter.isEnabled();
    }

    /**
     * 打开手机蓝牙
     *
     * @param isSet true：直接打开  false：提示用户去打开
     */
    @SuppressLint("NewApi")
    public void openBluetooth(boolean isSet) {
        // When Bluetooth is already on nothing changes; otherwise true switches the adapter on
        // without asking, and false launches the system enable-request screen from the stored
        // context.
        if (!isEnable()) {
            if (isSet) {
                LogUtils.d("直接打开手机蓝牙");
                bleAdapter.enable();
            } else {
                LogUtils.d("提示用户去打开手机蓝牙");
                Intent intentOpen = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mContext.startActivity(intentOpen);
            }

        } else {
            LogUtils.d("手机蓝牙状态已开");
        }
    }

    /**
     * 关闭蓝牙
     */
    @SuppressLint("NewApi")
    public void closeBluetooth() {
        if (bleAdapter == null) {
            return;
        }
        bleAdapter.disable();
    }


    public boolean isDiscovery() {
        if (bleAdapter == null) {
            return false;
        }
        return bleAdapter.isDiscovering();
    }

    /**
     * 搜索蓝牙设备
     */
    @SuppressLint("NewApi")
    public void startDiscoveryDevice(OnDeviceSearchListener onDeviceSearchListener, long delay) {
        if (bleAdapter == null) {
            LogUtils.e("startDiscoveryDevice-->bluetooth4Adapter == null");
            return;
        }

        // Kept in a field so the scan callback and the timeout runnable, which run later, can
        // reach it; a new scan replaces the previous listener.
        this.onDeviceSearchListener = onDeviceSearchListener;

        LogUtils.d("开始扫描设备");
        bleAdapter.startLeScan(leScanCallback);

        // After delay milliseconds the scan stops by itself and the listener gets
        // onDiscoveryOutTime; calling stopDiscoveryDevice earlier cancels that.
        mHandler.postDelayed(stopScanRunnable, delay);
    }

    /**
     * 停止搜索蓝牙设备
     */
    @SuppressLint("NewApi")
    public void stopDiscoveryDevice() {
        // Removing the pending timeout first keeps a manual stop from being followed by a late
        // onDiscoveryOutTime.
        mHandler.removeCallbacks(stopScanRunnable);
        if ((bleAdapter == null | leScanCallback == null)) {
            LogUtils
                    .e("stopDiscoveryDevice-->bluetooth4Adapter == null");
            LogUtils.e("stopDiscoveryDevice-->leScanCallback == null");
            return;
        }
        LogUtils.d("停止扫描设备");
        bleAdapter.stopLeScan(leScanCallback);
    }

    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] arg2) {
            if (device == null) {
                return;
            }

            String name = device.getName();
            String address = device.getAddress();
            // Devices with a null or empty name are dropped, so unnamed advertisers never reach
            // the listener.
            if (!TextUtils.isEmpty(name)) {
                BleDevice bleDevice = new BleDevice(device, name, address, rssi);
                if (onDeviceSearchListener != null) {
                    onDeviceSearchListener.onDeviceFound(bleDevice);
                }
            }
        }
    };

    private Runnable stopScanRunnable = new Runnable() {

        @Override
        public void run() {
            if (onDeviceSearchListener != null) {
                onDeviceSearchListener.onDiscoveryOutTime();
            }
            stopDiscoveryDevice();
        }
    };

    private BluetoothDevice curConnDevice;

    /**
     * 连接超时时间
     */
    private static final long MAX_CONNECT_TIME = 10000L;

    /**
     * Blocks a second connect while one is pending; it is set after connectGatt returns and
     * cleared by the first connection-state callback or by either timeout runnable.
     */
    private boolean isConnectIng = false;

    public void connectBleDevice(Context context, BluetoothDevice bluetoothDevice, long delayTime, String serviceUuid
            , String readUuid, String writeUuid, OnBleConnectListener onBleConnectListener) {
        if (bluetoothDevice == null) {
            LogUtils.e("connectBleDevice()-->bluetoothDevice == null");
            return;
        }

        // While a connect is pending, further calls are ignored and the listener is not told.
        if (isConnectIng) {
            LogUtils.e("connectBleDevice()-->isConnectIng = true");
            return;
        }

        // Stored before connecting because the GATT callbacks, not this method, use these UUIDs
        // and the listener once services are discovered.
        this.serviceUUID = serviceUuid;
        this.readUUID = readUuid;
        this.writeUUID = writeUuid;
        this.onBleConnectListener = onBleConnectListener;

        curConnDevice = bluetoothDevice;

        LogUtils.d("开始准备连接：" + bluetoothDevice.getName() + "-->"
                + bluetoothDevice.getAddress());
        try {
            mBleGatt = bluetoothDevice.connectGatt(context, false,
                    bluetoothGattCallback);
            mBleGatt.connect();

            // If connectGatt or connect throws, the catch reports failure with code -1 and returns
            // before the timeout is posted, so this flag stays false.
            isConnectIng = true;
        } catch (Exception e) {
            LogUtils.e("e:" + e.getMessage());
            if (onBleConnectListener != null) {
                onBleConnectListener.onConnectFailure("连接失败！", -1);
            }
            return;
        }

        // delayTime bounds only link setup; onConnectionStateChange removes this runnable on any
        // state change, and service discovery gets its own MAX_CONNECT_TIME limit.
        mHandler.postDelayed(connectOutTimeRunnable, delayTime);
    }

    /**
     * Runs when no state change arrived within the caller's delay: it clears isConnectIng, asks
     * the link to disconnect and reports failure with code -1.
     */
    private Runnable connectOutTimeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mBleGatt == null) {
                LogUtils.e("connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            isConnectIng = false;
            mBleGatt.disconnect();

            if (onBleConnectListener != null) {
                onBleConnectListener.onConnectFailure("连接超时！", -1);
            }
        }
    };

    /**
     * Same handling as the connect timeout, but it is posted once the link is up and cancelled by
     * onServicesDiscovered.
     */
    private Runnable serviceDiscoverOutTimeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mBleGatt == null) {
                LogUtils.e("connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            isConnectIng = false;
            mBleGatt.disconnect();

            if (onBleConnectListener != null) {
                onBleConnectListener.onConnectFailure("发现服务超时！", -1);
            }
        }
    };

    /**
     * 蓝牙连接
     */
    private BluetoothGatt mBleGatt;

    /**
     * Android delivers these callbacks on a binder thread, separate from mHandler's looper and
     * from the writer thread; the flags they share with both are volatile.
     */
    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            LogUtils.d("连接状态回调-连接成功/断开连接 status:" + status
                    + " newState:" + newState);
            BluetoothDevice gattDevice = gatt.getDevice();
            LogUtils.d("连接的设备：" + gattDevice.getName() + "  "
                    + gattDevice.getAddress());

            // Any state change ends the pending connect, so the flag and the connect timeout are
            // both cleared before the new state is examined.
            isConnectIng = false;
            mHandler.removeCallbacks(connectOutTimeRunnable);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.d("连接成功");
                // Discovery completes asynchronously in onServicesDiscovered, which cancels the
                // 10-second timeout posted below.
                gatt.discoverServices();// 发现服务

                mHandler.postDelayed(serviceDiscoverOutTimeRunnable,
                        MAX_CONNECT_TIME);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clearing isWriteRun lets writeMsgThread leave its loops the next time it checks
                // the flag.
                isWriteRun = false;
                ClsUtils.refreshDeviceCache(gatt);
                LogUtils.e("断开连接status:" + status);
                // The handle is closed on every disconnect; the branches below only choose the
                // listener call, with status 0 reported through onDisConnectSuccess and every
                // other status through onConnectFailure carrying that status.
                gatt.close();
                if (status == 133) {
                    if (onBleConnectListener != null) {
                        gatt.close();
                        onBleConnectListener.onConnectFailure(
                                "133连接异常 异常断开", status);
                        LogUtils.e("连接失败status："
                                + status + "  "
                                + gattDevice.getAddress());
                    }
                } else if (status == 62) {
                    if (onBleConnectListener != null) {
                        gatt.close();
                        onBleConnectListener.onConnectFailure("连接成功服务未发现断开！",
                                status);
                        LogUtils.e("连接成功服务未发现断开status:"
                                + status);
                    }
                } else if (status == 0) {
                    if (onBleConnectListener != null) {
                        onBleConnectListener.onDisConnectSuccess(status);
                    }
                } else if (status == 8) {
                    if (onBleConnectListener != null) {
                        onBleConnectListener.onConnectFailure(
                                "因为距离远或者电池无法供电断开连接", status);
                    }
                } else if (status == 34) {
                    if (onBleConnectListener != null) {
                        onBleConnectListener.onConnectFailure("34断开", status);
                    }
                } else {
                    if (onBleConnectListener != null) {
                        onBleConnectListener.onConnectFailure("其它断开", status);
                    }
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                LogUtils.d("正在连接回调...");
            } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                LogUtils.d("正在断开回调...");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // status is not checked here; setupService alone decides success, and the listener
            // receives status either way.
            mHandler.removeCallbacks(serviceDiscoverOutTimeRunnable);
            LogUtils.d("发现服务");
            if (setupService(gatt, serviceUUID, readUUID, writeUUID)) {
                // A writer left from an earlier connection is interrupted; its next sleep throws
                // InterruptedException and its run method returns, so the new thread takes over
                // the queue.
                if (mWriteMsgThread != null) {
                    mWriteMsgThread.interrupt();
                }
                mWriteMsgThread=new writeMsgThread();
                mWriteMsgThread.start();


                if (onBleConnectListener != null) {
                    onBleConnectListener.onConnectSuccess(status);
                }
            } else {
                if (onBleConnectListener != null) {
                    onBleConnectListener.onConnectFailure("发现服务失败回调",
                            status);
                }
            }
        }

        // Confirms each chunk: on success the 1-second chunk timeout is cancelled and isWriteBack
        // releases writeMsgThread to send the next chunk; on failure nothing is released here, so
        // the thread waits for that timeout instead.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            LogUtils.d("向蓝牙设备写入数据结果回调");
            // A null value returns before status is checked, so that write is also left to the
            // chunk timeout.
            if (characteristic.getValue() == null) {
                LogUtils.e("characteristic.getValue() == null");
                return;
            }

            String str = TypeConversion
                    .bytes2HexString(characteristic.getValue(),
                            characteristic.getValue().length);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.w("写入成功：" + str);
                mHandler.removeCallbacks(writeBackOutTimeRunnable);
                isWriteBack = true;
            } else if (status == BluetoothGatt.GATT_FAILURE) {
                LogUtils.e("写入失败：" + str);
            } else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {// 3
                LogUtils.e("没有权限！");
            }
        }

        // Any notification from the device counts as the reply to the current message: the
        // 5-second reply timeout is cancelled, the message is marked successful and isWaitBack
        // lets the writer report it and move on; the payload itself is only logged.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            LogUtils.d("读取蓝牙设备发出来的数据回调");
            mHandler.removeCallbacks(waitBackOutTimeRunnable);
            // Read once into a local because writeMsgThread may set the volatile field to null
            // between the check and the call.
            BleWriteDate writeDate = bleWriteDate;
            if (writeDate != null) {
                writeDate.setWriteSuccess(true);
            }
            isWaitBack = true;
            byte[] b = characteristic.getValue();
            String data = null;
            data = TypeConversion.bytes2HexString(b, b.length);
            LogUtils.w("收到数据str:" + data);
        }
    };

    /**
     * Only requests the disconnect; closing the handle and notifying the listener follow in
     * onConnectionStateChange.
     */
    public void disConnectDevice() {
        if (mBleGatt == null) {
            LogUtils.e("disConnectDevice-->bluetoothGatt == null");
            return;
        }
        mBleGatt.disconnect();
    }

    /**
     * 蓝牙服务
     */
    private BluetoothGattService bluetoothGattService;

    /**
     * Read特征
     */
    private BluetoothGattCharacteristic readCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;// Write特征

    /**
     * Finds the configured service and its read and write characteristics on the discovered GATT,
     * stores them in the fields above and requests notifications; it returns false at the first
     * missing piece.
     */
    private boolean setupService(BluetoothGatt bluetoothGatt, String serviceUUID
            , String readUUID, String writeUUID) {
        if (bluetoothGatt == null) {
            LogUtils.e("setupService()-->bluetoothGatt == null");
            return false;
        }
        if (serviceUUID == null) {
            LogUtils.e("setupService()-->serviceUUID == null");
            return false;
        }
        // Reset first so handles from an earlier connection do not survive a setup that fails to
        // find them.
        this.bluetoothGattService = null;
        readCharacteristic = null;
        writeCharacteristic = null;
        for (BluetoothGattService bluetoothGattService : bluetoothGatt
                .getServices()) {
            LogUtils.d("service = " + bluetoothGattService.getUuid().toString());
            // Matching compares against UUID.toString, which yields lowercase hyphenated hex, so
            // the configured strings must be in that form; if several services match, the last one
            // is kept.
            if (serviceUUID.equals(bluetoothGattService.getUuid().toString())) {
                this.bluetoothGattService = bluetoothGattService;
            }
        }
        if (bluetoothGattService == null) {
            LogUtils.e("setupService()-->bluetoothGattService == null");
            return false;
        }
        LogUtils.d("setupService()-->bluetoothGattService ");
        if (readUUID == null || writeUUID == null) {
            LogUtils.e("setupService()-->readUUID == null || writeUUID == null");
            return false;
        }

        // A characteristic equal to both UUIDs is taken only as the read one, leaving
        // writeCharacteristic null and failing setup, so the two UUIDs must differ.
        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService
                .getCharacteristics()) {
            if (bluetoothGattCharacteristic.getUuid().toString()
                    .equals(readUUID)) {
                readCharacteristic = bluetoothGattCharacteristic;
                LogUtils.d("READ_UUID = "
                        + bluetoothGattCharacteristic.getUuid().toString());
            } else if (bluetoothGattCharacteristic.getUuid().toString()
                    .equals(writeUUID)) {
                writeCharacteristic = bluetoothGattCharacteristic;
                LogUtils.d("WRITE_UUID = "
                        + bluetoothGattCharacteristic.getUuid().toString());
            }
        }

        if (readCharacteristic == null) {
            LogUtils.e("setupService()-->readCharacteristic == null");
            return false;
        }
        if (writeCharacteristic == null) {
            LogUtils.e("setupService()-->writeCharacteristic == null");
            return false;
        }

        // These notifications arrive in onCharacteristicChanged, which the writer thread waits on
        // after each message.
        enableNotification(true, bluetoothGatt, readCharacteristic);

        // Every descriptor of the write characteristic is also given the enable-notification value
        // and written.
        List<BluetoothGattDescriptor> descriptor = writeCharacteristic
                .getDescriptors();
        for (BluetoothGattDescriptor temp : descriptor) {
            LogUtils.d("setupService()-->descriptor == " + temp.toString());
            temp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(temp);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },2000);


        // True means the service, both characteristics and the notification requests were handled;
        // onServicesDiscovered then starts the writer.
        return true;
    }

    /**
     * 打开读取蓝牙通道
     *
     * @param enable
     * @param characteristic
     */
    public void enableNotification(boolean enable, BluetoothGatt bluetoothGatt
            , BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null) {
            LogUtils.e("enableNotification-->gatt == null");
            return;
        }

        if (characteristic == null) {
            LogUtils.e("enableNotification-->characteristic == null");
            return;
        }

        // Turns on local delivery of notifications; the descriptor writes below ask the device to
        // send them and run only if this step returned true.
        boolean isEnableNotification = bluetoothGatt.setCharacteristicNotification(
                characteristic, enable);
        LogUtils.e("isEnableNotification = " + isEnableNotification);
        if (isEnableNotification) {
            List<BluetoothGattDescriptor> clientConfig = characteristic
                    .getDescriptors();

            if (clientConfig != null && clientConfig.size() > 0) {
                for (BluetoothGattDescriptor data : clientConfig) {
                    data.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBleGatt.writeDescriptor(data);
                }
            }
        }
    }


    /**
     * Chunk timeout: if no write callback arrives within 1 second, the writer is released anyway
     * and sends the next chunk.
     */
    private Runnable writeBackOutTimeRunnable=new Runnable() {
        @Override
        public void run() {
            isWriteBack=true;
        }
    };

    /**
     * Reply timeout: if no notification arrives within 5 seconds of the last chunk, the message is
     * marked unsuccessful and the writer reports onTimeout before taking the next message.
     */
    private Runnable waitBackOutTimeRunnable=new Runnable() {
        @Override
        public void run() {
            isWaitBack=true;
            if (bleWriteDate!=null){
                bleWriteDate.setWriteSuccess(false);
            }
        }
    };

    /**
     * Sends queued messages one at a time: each 20-byte chunk waits for the previous write
     * callback or its 1-second timeout, then the whole message waits for a notification or the
     * 5-second timeout before its listener is called and the next message is polled. It stops when
     * isWriteRun is cleared or it is interrupted.
     */
    private class writeMsgThread extends Thread {

        @Override
        public void run() {
            super.run();

            // Both wait flags start true so the first pass waits neither for a reply nor for a
            // write confirmation.
            isWriteRun=true;
            isWaitBack=true;
            isWriteBack=true;

            while (isWriteRun) {
                try {
                    // Until the previous message's reply or timeout arrives, no listener is called
                    // and nothing new is taken from the queue.
                    if (!isWaitBack)
                    {
                        Thread.sleep(10);
                        continue;
                    }

                    // Reports the finished message; when it has no listener the field is not
                    // cleared here, but the next poll replaces it.
                    if (bleWriteDate!=null&&bleWriteDate.getListener()!=null)
                    {
                        if (bleWriteDate.isWriteSuccess())//写入成功
                        {
                            bleWriteDate.getListener().onSuccess();
                        }
                        else//写入超时
                        {
                            bleWriteDate.getListener().onTimeout();
                        }
                        bleWriteDate=null;
                    }

                    if (writeMsgs.isEmpty())//已经没有发送数据了
                    {
                        Thread.sleep(10);
                        continue;
                    }
                    bleWriteDate=writeMsgs.poll();

                    if (bleWriteDate==null)
                    {
                        Thread.sleep(10);
                        continue;
                    }
                    // Arms the reply wait; onCharacteristicChanged or the reply timeout sets it
                    // back to true.
                    isWaitBack=false;

                    while (isWriteRun) {
                        if (!isWriteBack)
                        {
                            Thread.sleep(10);
                            continue;
                        }

                        // Example: a 45-byte message is framed into 65 bytes and yields four
                        // chunks, the last holding 5 data bytes plus 15 zeros; null ends this
                        // loop.
                        byte[] bytes = bleWriteDate.getMsg();
                        if (bytes == null) {
                            break;
                        }

                        // Each chunk is preceded by a half-second pause, so the four chunks above
                        // take at least two seconds.
                        Thread.sleep(500);

                        // Cleared before the write so the next iteration waits for
                        // onCharacteristicWrite or the 1-second timeout.
                        isWriteBack=false;
                        mHandler.postDelayed(writeBackOutTimeRunnable,1000);
                        //写入数据到蓝牙设备，等待回调，成功后getMsg就会为空就可以结束发送数据
                        sendMessage(bytes);
                    }

                    // Posted only after the last chunk, so the 5-second reply window counts from
                    // the end of sending.
                    mHandler.postDelayed(waitBackOutTimeRunnable,5000);
                    //等待回调超时，自动下一条（极端情况）

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }//isRun
        }//run
    }

    private writeMsgThread mWriteMsgThread;
    /**
     * Cleared on disconnect to stop the writer thread.
     */
    private volatile boolean isWriteRun=false;
    /**
     * True once the last chunk's write was confirmed or timed out.
     */
    private volatile boolean isWriteBack=false;
    /**
     * True once the current message's reply or reply timeout has arrived.
     */
    private volatile boolean isWaitBack=false;
    /**
     * Filled by sendMessage(byte[], listener) and drained by writeMsgThread, which run on
     * different threads.
     */
    private ConcurrentLinkedQueue<BleWriteDate> writeMsgs=new ConcurrentLinkedQueue<>();




    /**
     * Only queues the data; it is sent once a connection's writer thread is running. Null or empty
     * data is dropped without calling the listener.
     */
    public void sendMessage(byte[] data,OnBleWriteListener listener)
    {
        if (data!=null&&data.length>0)
        {
            writeMsgs.add(new BleWriteDate(data,listener));
        }
    }


    /**
     * Message being sent or awaiting its reply; the writer thread sets and clears it, and
     * onCharacteristicChanged and the reply timeout mark its result.
     */
    private volatile BleWriteDate bleWriteDate=null;


    /**
     * Converts the text through TypeConversion and writes it at once as one value, bypassing the
     * queue and the chunking.
     */
    public boolean sendMessage(String msg) {
        return sendMessage(TypeConversion.stringToByteArray(msg));
    }

    /**
     * Starts one characteristic write and returns whether it was started; the outcome arrives
     * later in onCharacteristicWrite. Returns false until setupService has found the write
     * characteristic and a GATT handle exists.
     */
    public boolean sendMessage(byte[] bytes) {
        if (writeCharacteristic == null) {
            LogUtils.e("sendMessage(byte[])-->writeGattCharacteristic == null");
            return false;
        }

        if (mBleGatt == null) {
            LogUtils.e("sendMessage(byte[])-->mBluetoothGatt == null");
            return false;
        }
        LogUtils.d("写特征设置值结果："
                + writeCharacteristic.setValue(bytes));
        boolean writed = mBleGatt.writeCharacteristic(writeCharacteristic);
        LogUtils.d("writeCharacteristic："
                + writed);
        return writed;
    }
}
