package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.ble.entity.SportData;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One workout recorded by a Bluetooth watch.
 */
@Entity
public class SportDataDB {

    @Id(autoincrement = true)
    private Long id;
    /** Bluetooth address of the device the record came from. */
    private String mac;
    /** Start time of the workout, yyMMddHHmmss. */
    private String date;
    /** Kind of workout as the watch numbers it. */
    private int type;
    private int heartRate;
    /** Duration in seconds. */
    private int sportTime;
    private int step;
    private float calorie;
    private float distance;
    private float speed;
    /**
     * Average, minimum and maximum of the automatic heart rate samples taken during the workout;
     * set by the caller, not by the device record.
     */
    private int averageHeartRate;
    private int minHeartRate;
    private int maxHeartRate;

    public SportDataDB(String mac, SportData data) {
        this.mac = mac;
        this.date = data.getDate();
        this.type = data.getType();
        this.heartRate = data.getHeartRate();
        this.sportTime = data.getSportTime();
        this.step = data.getStep();
        this.calorie = data.getCalorie();
        this.distance = data.getDistance();
        this.speed = data.getSpeed();
    }

    @Keep
    public SportDataDB(Long id, String mac, String date, int type, int heartRate, int sportTime,
            int step, float calorie, float distance, float speed, int averageHeartRate,
            int minHeartRate, int maxHeartRate) {
        this.id = id;
        this.mac = mac;
        this.date = date;
        this.type = type;
        this.heartRate = heartRate;
        this.sportTime = sportTime;
        this.step = step;
        this.calorie = calorie;
        this.distance = distance;
        this.speed = speed;
        this.averageHeartRate = averageHeartRate;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
    }

    @Keep
    public SportDataDB() {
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

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSportTime() {
        return this.sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getCalorie() {
        return this.calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getAverageHeartRate() {
        return this.averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getMinHeartRate() {
        return this.minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getMaxHeartRate() {
        return this.maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }
}
