package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 设备回复的一帧原始数据
 */
public class BleData implements Serializable {
    /** 设备地址 */
    private String address;
    /** 数据 */
    private byte[] value;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
