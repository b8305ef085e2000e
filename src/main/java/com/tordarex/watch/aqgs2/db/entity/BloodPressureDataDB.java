package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.BloodPressureData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BloodPressureDataDB {

    @Id(autoincrement = true)
    private Long id;
    private String mac;
    /**
     * 时间 yyyyMMddHHmmss
     */
    private String date;

    /**
     * 舒张压
     */
    private int diasValue;

    /**
     * 收缩压
     */
    private int sysValue;

    public BloodPressureDataDB(String mac, BloodPressureData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.diasValue = data.getDiasValue();
        this.sysValue = data.getSysValue();
    }

    @Generated(hash = 1522826948)
    public BloodPressureDataDB(Long id, String mac, String date, int diasValue,
            int sysValue) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.diasValue = diasValue;
        this.sysValue = sysValue;
    }

    @Generated(hash = 416402503)
    public BloodPressureDataDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDiasValue() {
        return this.diasValue;
    }

    public void setDiasValue(int diasValue) {
        this.diasValue = diasValue;
    }

    public int getSysValue() {
        return this.sysValue;
    }

    public void setSysValue(int sysValue) {
        this.sysValue = sysValue;
    }
}
