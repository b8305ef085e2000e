package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.HeartRateData;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One heart rate record (one or more samples) of a Bluetooth band or watch.
 */
@Entity
public class HeartRateDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /**
     * Time of the record as the device sends it, yyMMddHHmmss; queries range and sort on this
     * text.
     */
    private String date;
    /** 1 single measurement, 2 automatic measurement (0 on bands). */
    private int type;
    private int averageValue;
    /** The samples of the record, stored as JSON text. */
    @Convert(converter = IntArrayConverter.class, columnType = String.class)
    private int[] heartRates;

    public HeartRateDataDB(String mac, HeartRateData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.type = data.getType();
        this.averageValue = data.getAverageValue();
        this.heartRates = data.getHeartRates();
    }

    @Keep
    public HeartRateDataDB(Long id, String mac, String date, int type, int averageValue,
            int[] heartRates) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.type = type;
        this.averageValue = averageValue;
        this.heartRates = heartRates;
    }

    @Keep
    public HeartRateDataDB() {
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

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAverageValue() {
        return this.averageValue;
    }

    public void setAverageValue(int averageValue) {
        this.averageValue = averageValue;
    }

    public int[] getHeartRates() {
        return this.heartRates;
    }

    public void setHeartRates(int[] heartRates) {
        this.heartRates = heartRates;
    }
}
