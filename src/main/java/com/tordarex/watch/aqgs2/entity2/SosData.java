package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 求助数据
 */
public class SosData implements Serializable {
    /** 地址 */
    private String address;
    /** 标签名 */
    private String label_name;
    /** 时间 */
    private String time_begin;
    /** 纬度 */
    private Double lat;
    /** 经度 */
    private Double lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
