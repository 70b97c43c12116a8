/*
 * Value holder for a scanned Bluetooth device. It keeps the platform device together with the
 * name, address and signal strength captured when it was built. All fields are set only in the
 * constructor and exposed through getters.
 */
package com.oblanor.jxlcam.utils.ble;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private BluetoothDevice bluetoothDevice;
    private String name;
    private String address;
    /**
     * The signal strength as passed in; it is not updated after construction.
     */
    private int RSSI;

    public BleDevice(BluetoothDevice bluetoothDevice,String name,String address,int RSSI){
        this.bluetoothDevice = bluetoothDevice;
        this.name = name;
        this.address = address;
        this.RSSI = RSSI;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRSSI() {
        return RSSI;
    }

    @Override
    public String toString() {
        return "BleDevice{" +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", RSSI=" + RSSI +
                '}';
    }
}
