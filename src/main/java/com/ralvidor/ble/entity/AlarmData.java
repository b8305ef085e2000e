package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 闹钟
 */
public class AlarmData implements Serializable {
    /** 闹钟编号 */
    private int index;
    /** 闹钟类型 */
    private int type;
    /** 时间 HH:mm */
    private String time;
    /** 重复的星期：7 个 '0'/'1' */
    private String week;
    /** 开关 */
    private boolean toggle;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isToggle() {
        return toggle;
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }
}
