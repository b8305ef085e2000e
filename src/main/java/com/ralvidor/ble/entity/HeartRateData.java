package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 心率数据
 */
public class HeartRateData implements Serializable {
    /** 编号 */
    private int index;
    /** 日期 */
    private String date;
    /** 心率值 */
    private int[] heartRates;
    /** 平均心率 */
    private int averageValue;
    /** 1 单次测量，2 自动测量 */
    private int type;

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

    public int[] getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(int[] heartRates) {
        this.heartRates = heartRates;
    }

    public int getAverageValue() {
        return averageValue;
    }

    public void setAverageValue(int averageValue) {
        this.averageValue = averageValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
