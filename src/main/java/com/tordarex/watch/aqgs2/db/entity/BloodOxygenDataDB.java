package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.BloodOxygenData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One blood oxygen reading of a Bluetooth watch.
 */
@Entity
public class BloodOxygenDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /**
     * Time of the record as the device sends it, yyMMddHHmmss; queries range and sort on this
     * text.
     */
    private String date;
    /** 0 measured by hand, 1 automatic measurement. */
    private int type;
    /** Blood oxygen saturation in percent. */
    private int value;

    public BloodOxygenDataDB(String mac, BloodOxygenData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.type = data.getType();
        this.value = data.getValue();
    }

    @Keep
    public BloodOxygenDataDB(Long id, String mac, String date, int type, int value) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.type = type;
        this.value = value;
    }

    @Keep
    public BloodOxygenDataDB() {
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

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
