/*
 * Plain serializable holder for one blood pressure record: an index, a date string, and the
 * diastolic and systolic values, read and set through getters and setters with only the implicit
 * no-argument constructor.
 */
package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 血压
 */
public class BloodPressureData implements Serializable {

    /**
     * 编号
     */
    private int index;
    /**
     * 日期
     */
    private String date;
    /**
     * 舒张压
     */
    private int diasValue;
    /**
     * 收缩压
     */
    private int sysValue;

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

    public int getDiasValue() {
        return diasValue;
    }

    public void setDiasValue(int diasValue) {
        this.diasValue = diasValue;
    }

    public int getSysValue() {
        return sysValue;
    }

    public void setSysValue(int sysValue) {
        this.sysValue = sysValue;
    }

    @Override
    public String toString() {
        // The date is wrapped in single quotes, so an unset date prints as 'null', while unset int
        // fields print as 0.
        return "BloodPressureData{" +
                "index=" + index +
                ", date='" + date + '\'' +
                ", diasValue=" + diasValue +
                ", sysValue=" + sysValue +
                '}';
    }
}
