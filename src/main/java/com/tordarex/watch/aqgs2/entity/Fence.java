package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 电子围栏
 */
public class Fence implements Serializable {
    /** 序号 */
    private Integer seqid;
    /** 是否开启 */
    private Boolean enable;
    /** 名称 */
    private String name;
    /** 是否高频定位 */
    private Boolean freq;
    /** 生效开始时间（当天秒数） */
    private Integer time_begin;
    /** 生效结束时间（当天秒数） */
    private Integer time_end;
    /** 围栏区域 */
    private SafeArea safe_area;

    public Integer getSeqid() {
        return seqid;
    }

    public void setSeqid(Integer seqid) {
        this.seqid = seqid;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getFreq() {
        return freq;
    }

    public void setFreq(Boolean freq) {
        this.freq = freq;
    }

    public Integer getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(Integer time_begin) {
        this.time_begin = time_begin;
    }

    public Integer getTime_end() {
        return time_end;
    }

    public void setTime_end(Integer time_end) {
        this.time_end = time_end;
    }

    public SafeArea getSafe_area() {
        return safe_area;
    }

    public void setSafe_area(SafeArea safe_area) {
        this.safe_area = safe_area;
    }
}
