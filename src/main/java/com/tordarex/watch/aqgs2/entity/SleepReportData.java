package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 睡眠报告的一项
 */
public class SleepReportData implements Serializable {
    /** 项目：fallasleep、bucket、remTime、deepTime、efficiency、restTime */
    private String type;
    /** 时长（分钟） */
    private Integer value;
    /** 文字值（上床时间、睡眠效率） */
    private String stringValue;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
