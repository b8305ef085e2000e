package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity.WifiInfo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A Wi-Fi network given to a device before, offered again when setting one up.
 */
@Entity
public class WifiInfoDB {

    @Id(autoincrement = true)
    private Long id;
    private String ssid;
    private String password;

    public WifiInfoDB(WifiInfo wifiInfo) {
        this.ssid = wifiInfo.getSsid();
        this.password = wifiInfo.getPassword();
    }

    @Keep
    public WifiInfoDB(Long id, String ssid, String password) {
        this.id = id;
        this.ssid = ssid;
        this.password = password;
    }

    @Keep
    public WifiInfoDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
