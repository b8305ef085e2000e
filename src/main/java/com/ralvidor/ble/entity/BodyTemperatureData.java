package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 体温数据
 */
public class BodyTemperatureData implements Serializable {
    /** 编号 */
    private int index;
    /** 日期 */
    private String date;
    /** 体温，单位 0.1 °C */
    private int temperature;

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

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
