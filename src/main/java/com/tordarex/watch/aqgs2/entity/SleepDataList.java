package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 睡眠报告中的一段睡眠
 */
public class SleepDataList implements Serializable {
    /** 开始 HHmm */
    private String begin;
    /** 结束 HHmm */
    private String end;
    /** 时间 HHmm */
    private String time;
    /** 睡眠状态 */
    private int s;
    /** 时长 */
    private int m;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getM() {
        return m;
    }

    public void setM(int m) {
        this.m = m;
    }
}
