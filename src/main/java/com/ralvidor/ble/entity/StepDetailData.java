package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 一段时间的计步明细
 */
public class StepDetailData implements Serializable {
    /** 编号 */
    private int index;
    /** 日期 */
    private String date;
    /** 步数 */
    private int step;
    /** 卡路里 */
    private int calorie;
    /** 距离 */
    private int distance;
    /** 明细 */
    private int[] details;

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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int[] getDetails() {
        return details;
    }

    public void setDetails(int[] details) {
        this.details = details;
    }
}
