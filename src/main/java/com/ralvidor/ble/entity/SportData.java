package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 一次运动记录
 */
public class SportData implements Serializable {
    /** 编号 */
    private int index;
    /** 开始时间 */
    private String date;
    /** 运动类型 */
    private int type;
    /** 心率 */
    private int heartRate;
    /** 运动时长（秒） */
    private int sportTime;
    /** 步数 */
    private int step;
    /** 卡路里 */
    private float calorie;
    /** 距离 */
    private float distance;
    /** 速度 */
    private float speed;
    /** 平均心率 */
    private int averageHeartRate;
    /** 最高心率 */
    private int maxHeartRate;
    /** 最低心率 */
    private int minHeartRate;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }
}
