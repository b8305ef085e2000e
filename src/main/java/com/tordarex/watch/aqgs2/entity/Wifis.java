package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 设备可连接的 Wi-Fi
 */
public class Wifis implements Serializable {
    /** 名称 */
    private String name;
    /** MAC 地址 */
    private String mac;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
