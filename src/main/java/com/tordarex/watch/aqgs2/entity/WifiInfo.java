package com.tordarex.watch.aqgs2.entity;

import com.tordarex.watch.aqgs2.db.entity.WifiInfoDB;
import java.io.Serializable;

/**
 * 配置过的 Wi-Fi
 */
public class WifiInfo implements Serializable {
    /** 名称 */
    private String ssid;
    /** 密码 */
    private String password;

    public WifiInfo(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public WifiInfo(WifiInfoDB infoDB) {
        this.ssid = infoDB.getSsid();
        this.password = infoDB.getPassword();
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
