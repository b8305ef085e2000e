package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 手环的分段运动/睡眠数据（type 0 运动，0xFF 睡眠）
 */
public class SportSleepData implements Serializable {
    /** 编号 */
    private int index;
    /** 日期 */
    private String date;
    /** 0 运动，0xFF 睡眠 */
    private int type;
    /** 卡路里 */
    private int calorie;
    /** 步数 */
    private int step;
    /** 距离 */
    private int distance;
    /** 紫外线时间 */
    private int uvTime;
    /** 睡眠质量 */
    private int[] sleepQuality;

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

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getUvTime() {
        return uvTime;
    }

    public void setUvTime(int uvTime) {
        this.uvTime = uvTime;
    }

    public int[] getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(int[] sleepQuality) {
        this.sleepQuality = sleepQuality;
    }
}
