package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 一次心电测量的波形数据
 */
public class ECGDetailData implements Serializable {
    /** 设备 MAC */
    private String mac;
    /** 测量时间 yyMMddHHmmss */
    private String date;
    /** 原始心电值 */
    private int[] ecgValues;
    /** 滤波后的心电值 */
    private int[] ecgFilterValues;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int[] getEcgValues() {
        return ecgValues;
    }

    public void setEcgValues(int[] ecgValues) {
        this.ecgValues = ecgValues;
    }

    public int[] getEcgFilterValues() {
        return ecgFilterValues;
    }

    public void setEcgFilterValues(int[] ecgFilterValues) {
        this.ecgFilterValues = ecgFilterValues;
    }
}
