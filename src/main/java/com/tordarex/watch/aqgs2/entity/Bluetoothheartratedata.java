package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 服务器上的蓝牙设备心率数据
 */
public class Bluetoothheartratedata implements Serializable {
    /** 心率 */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
