package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.SleepData;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One sleep record of a Bluetooth watch.
 */
@Entity
public class SleepDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /**
     * Time of the record as the device sends it, yyMMddHHmmss; queries range and sort on this
     * text.
     */
    private String date;
    /** Sleep state per interval, stored as JSON text. */
    @Convert(converter = IntArrayConverter.class, columnType = String.class)
    private int[] sleepQuality;

    public SleepDataDB(String mac, SleepData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.sleepQuality = data.getSleepQuality();
    }

    @Keep
    public SleepDataDB(Long id, String mac, String date, int[] sleepQuality) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.sleepQuality = sleepQuality;
    }

    @Keep
    public SleepDataDB() {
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

    public int[] getSleepQuality() {
        return this.sleepQuality;
    }

    public void setSleepQuality(int[] sleepQuality) {
        this.sleepQuality = sleepQuality;
    }
}
