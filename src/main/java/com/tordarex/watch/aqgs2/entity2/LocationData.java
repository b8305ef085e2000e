package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 定位数据
 */
public class LocationData implements Serializable {
    /** 定位数据 ID */
    private String id;
    /** 地址 */
    private String address;
    /** 时间 yyyy-MM-dd HH:mm:ss */
    private String time_begin;
    /** 纬度 */
    private Double lat;
    /** 经度 */
    private Double lon;
    /** 是否支持校准 */
    private Boolean support_calibration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Boolean getSupport_calibration() {
        return support_calibration;
    }

    public void setSupport_calibration(Boolean support_calibration) {
        this.support_calibration = support_calibration;
    }
}
