package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 家庭 Wi-Fi
 */
public class HomeWiFi implements Serializable {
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
