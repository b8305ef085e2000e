package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.HRVData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HRVDataDB {

    @Id(autoincrement = true)
    private Long id;

    private String mac;
    /**
     * 时间 yyyyMMddHHmmss
     */
    private String date;


    /**
     * hrv值
     */
    private int hrvValue;


    /**
     * 血管老化值
     */
    private int vascularAgingValue;


    /**
     * 心率
     */
    private int hearRateValue;

    /**
     * 疲劳指数
     */
    private int fatigueValue;



    /**
     * 舒张压
     */
    private int diasValue;

    /**
     * 收缩压
     */
    private int sysValue;

    public HRVDataDB(String mac, HRVData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.hrvValue = data.getHrvValue();
        this.vascularAgingValue = data.getVascularAgingValue();
        this.hearRateValue = data.getHearRateValue();
        this.fatigueValue = data.getFatigueValue();
        this.diasValue = data.getDiasValue();
        this.sysValue = data.getSysValue();
    }


    @Generated(hash = 1951924132)
    public HRVDataDB(Long id, String mac, String date, int hrvValue,
            int vascularAgingValue, int hearRateValue, int fatigueValue,
            int diasValue, int sysValue) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.hrvValue = hrvValue;
        this.vascularAgingValue = vascularAgingValue;
        this.hearRateValue = hearRateValue;
        this.fatigueValue = fatigueValue;
        this.diasValue = diasValue;
        this.sysValue = sysValue;
    }



    @Generated(hash = 279488929)
    public HRVDataDB() {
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



    public int getHrvValue() {
        return this.hrvValue;
    }



    public void setHrvValue(int hrvValue) {
        this.hrvValue = hrvValue;
    }



    public int getVascularAgingValue() {
        return this.vascularAgingValue;
    }



    public void setVascularAgingValue(int vascularAgingValue) {
        this.vascularAgingValue = vascularAgingValue;
    }



    public int getHearRateValue() {
        return this.hearRateValue;
    }



    public void setHearRateValue(int hearRateValue) {
        this.hearRateValue = hearRateValue;
    }



    public int getFatigueValue() {
        return this.fatigueValue;
    }



    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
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
