package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 一段睡眠数据
 */
public class SleepData implements Serializable {
    /** 编号 */
    private int index;
    /** 日期 */
    private String date;
    /** 睡眠质量（每分钟） */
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

    public int[] getSleepQuality() {
        return sleepQuality;
    }

    public void setSleepQuality(int[] sleepQuality) {
        this.sleepQuality = sleepQuality;
    }
}
