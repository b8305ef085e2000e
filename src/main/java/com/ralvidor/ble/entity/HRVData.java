/*
 * Serializable holder for one heart rate variability record: index, date string, HRV value,
 * vascular aging value, heart rate, fatigue value, and diastolic and systolic pressure. There is
 * no explicit constructor, so a new instance has every int at 0 and a null date until the setters
 * fill it.
 */
package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * HRV: Heart Rate Variability
 * 心率变异性
 */
@SuppressWarnings("ALL")
public class HRVData implements Serializable {

    /**
     * 编号
     */
    private int index;
    /**
     * 日期
     */
    private String date;
    /**
     * HRV值
     */
    private int hrvValue;
    /**
     * 血管年龄值
     */
    private int vascularAgingValue;
    /**
     * 心率值
     */
    private int hearRateValue;
    /**
     * 疲劳度值
     */
    private int fatigueValue;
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

    public int getHrvValue() {
        return hrvValue;
    }

    public void setHrvValue(int hrvValue) {
        this.hrvValue = hrvValue;
    }

    public int getVascularAgingValue() {
        return vascularAgingValue;
    }

    public void setVascularAgingValue(int vascularAgingValue) {
        this.vascularAgingValue = vascularAgingValue;
    }

    /**
     * The accessor names follow the field hearRateValue exactly, so callers must use
     * getHearRateValue and setHearRateValue.
     */
    public int getHearRateValue() {
        return hearRateValue;
    }

    public void setHearRateValue(int hearRateValue) {
        this.hearRateValue = hearRateValue;
    }

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }

    /**
     * The diastolic and systolic pair has the same names and int type as the fields in
     * BloodPressureData, but it is stored separately in this class.
     */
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
        // Lists all eight fields in declaration order, with the date in single quotes.
        return "HRVData{" +
                "index=" + index +
                ", date='" + date + '\'' +
                ", hrvValue=" + hrvValue +
                ", vascularAgingValue=" + vascularAgingValue +
                ", hearRateValue=" + hearRateValue +
                ", fatigueValue=" + fatigueValue +
                ", diasValue=" + diasValue +
                ", sysValue=" + sysValue +
                '}';
    }
}
