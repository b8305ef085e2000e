package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.BodyTemperatureData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One body temperature reading of a Bluetooth watch.
 */
@Entity
public class BodyTemperatureDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /**
     * Time of the record as the device sends it, yyMMddHHmmss; queries range and sort on this
     * text.
     */
    private String date;
    /** Body temperature in 0.1 degree Celsius (365 is 36.5). */
    private int temperature;

    public BodyTemperatureDataDB(String mac, BodyTemperatureData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.temperature = data.getTemperature();
    }

    @Keep
    public BodyTemperatureDataDB(Long id, String mac, String date, int temperature) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.temperature = temperature;
    }

    @Keep
    public BodyTemperatureDataDB() {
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

    public int getTemperature() {
        return this.temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
