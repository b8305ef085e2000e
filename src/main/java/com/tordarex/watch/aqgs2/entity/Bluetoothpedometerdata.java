package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 服务器上的蓝牙设备计步数据
 */
public class Bluetoothpedometerdata implements Serializable {
    /** 步数 */
    private String value;
    /** 卡路里 */
    private String calorie;
    /** 距离 */
    private String distance;
    /** 运动时间 */
    private String uv_time;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUv_time() {
        return uv_time;
    }

    public void setUv_time(String uv_time) {
        this.uv_time = uv_time;
    }
}
