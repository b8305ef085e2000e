package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 血氧数据
 */
public class BloodOxygenData implements Serializable {
    /** 编号 */
    private int index;
    /** 0 手动测量，1 自动测量 */
    private int type;
    /** 日期 */
    private String date;
    /** 血氧值 */
    private int value;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
