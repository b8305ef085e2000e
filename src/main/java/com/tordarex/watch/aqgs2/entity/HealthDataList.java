package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 睡眠报告中的一个健康数据点
 */
public class HealthDataList implements Serializable {
    /** 时间 */
    private String t;
    /** 值 */
    private String v;
    /** 状态值 */
    private String s;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
