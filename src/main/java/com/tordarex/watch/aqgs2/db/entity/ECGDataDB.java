package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.ECGData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ECGDataDB {

    @Id(autoincrement = true)
    private Long id;

    private String mac;
    /**
     * 时间 yyyyMMddHHmmss
     */
    private String date;

    /**
     * 采样点数
     */
    private int size;

    /**
     * HRV值
     */
    private int hrvValue;

    /**
     * 心率
     */
    private int heartRateValue;

    /**
     * 情绪水平
     */
    private int moodValue;

    /**
     * 脉率值
     */
    private int pulseValue;

    public ECGDataDB(String mac, ECGData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.size = data.getSize();
        this.hrvValue = data.getHrvValue();
        this.heartRateValue = data.getHeartRateValue();
        this.moodValue = data.getMoodValue();
        this.pulseValue = data.getPulseValue();
    }

    @Generated(hash = 739216545)
    public ECGDataDB(Long id, String mac, String date, int size, int hrvValue,
            int heartRateValue, int moodValue, int pulseValue) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.size = size;
        this.hrvValue = hrvValue;
        this.heartRateValue = heartRateValue;
        this.moodValue = moodValue;
        this.pulseValue = pulseValue;
    }



    @Generated(hash = 1349387787)
    public ECGDataDB() {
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



    public int getSize() {
        return this.size;
    }



    public void setSize(int size) {
        this.size = size;
    }



    public int getHrvValue() {
        return this.hrvValue;
    }



    public void setHrvValue(int hrvValue) {
        this.hrvValue = hrvValue;
    }



    public int getHeartRateValue() {
        return this.heartRateValue;
    }



    public void setHeartRateValue(int heartRateValue) {
        this.heartRateValue = heartRateValue;
    }



    public int getMoodValue() {
        return this.moodValue;
    }



    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }



    public int getPulseValue() {
        return this.pulseValue;
    }



    public void setPulseValue(int pulseValue) {
        this.pulseValue = pulseValue;
    }


}
