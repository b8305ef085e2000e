package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.StepData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * Daily step totals of a Bluetooth watch.
 */
@Entity
public class StepDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /** Day of the totals, yyMMdd. */
    private String date;
    private int step;
    private int uvTime;
    private int calorie;
    private int distance;
    /** Active minutes. */
    private int sportTime;
    /** Share of the step goal reached, in percent. */
    private int percent;

    public StepDataDB(String mac, StepData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.step = data.getStep();
        this.uvTime = data.getUvTime();
        this.calorie = data.getCalorie();
        this.distance = data.getDistance();
        this.sportTime = data.getSportTime();
        this.percent = data.getPercent();
    }

    @Keep
    public StepDataDB(Long id, String mac, String date, int step, int uvTime, int calorie,
            int distance, int sportTime, int percent) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.step = step;
        this.uvTime = uvTime;
        this.calorie = calorie;
        this.distance = distance;
        this.sportTime = sportTime;
        this.percent = percent;
    }

    @Keep
    public StepDataDB() {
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

    public int getUvTime() {
        return this.uvTime;
    }

    public void setUvTime(int uvTime) {
        this.uvTime = uvTime;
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

    public int getSportTime() {
        return this.sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getPercent() {
        return this.percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
