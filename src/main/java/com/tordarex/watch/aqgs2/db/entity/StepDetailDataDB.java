package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.StepDetailData;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * Step counts of one period of a day from a Bluetooth watch.
 */
@Entity
public class StepDetailDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /**
     * Time of the record as the device sends it, yyMMddHHmmss; queries range and sort on this
     * text.
     */
    private String date;
    private int step;
    private int calorie;
    private int distance;
    /** Steps per sub-interval, stored as JSON text. */
    @Convert(converter = IntArrayConverter.class, columnType = String.class)
    private int[] details;

    public StepDetailDataDB(String mac, StepDetailData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.step = data.getStep();
        this.calorie = data.getCalorie();
        this.distance = data.getDistance();
        this.details = data.getDetails();
    }

    @Keep
    public StepDetailDataDB(Long id, String mac, String date, int step, int calorie, int distance,
            int[] details) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        this.details = details;
    }

    @Keep
    public StepDetailDataDB() {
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

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return this.calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int[] getDetails() {
        return this.details;
    }

    public void setDetails(int[] details) {
        this.details = details;
    }
}
