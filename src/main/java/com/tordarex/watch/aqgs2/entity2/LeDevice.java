package com.tordarex.watch.aqgs2.entity2;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描到的蓝牙设备
 */
public class LeDevice {
    /** 设备 */
    private BluetoothDevice bluetoothDevice;
    /** 信号强度 */
    private int rssi;

    public LeDevice(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
