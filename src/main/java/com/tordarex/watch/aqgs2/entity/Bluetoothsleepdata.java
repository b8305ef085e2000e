package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 服务器上的蓝牙设备睡眠数据
 */
public class Bluetoothsleepdata implements Serializable {
    /** 深睡时长 */
    private String deep_sleep;
    /** 中度睡眠时长 */
    private String moderate_sleep;
    /** 浅睡时长 */
    private String light_sleep;

    public String getDeep_sleep() {
        return deep_sleep;
    }

    public void setDeep_sleep(String deep_sleep) {
        this.deep_sleep = deep_sleep;
    }

    public String getModerate_sleep() {
        return moderate_sleep;
    }

    public void setModerate_sleep(String moderate_sleep) {
        this.moderate_sleep = moderate_sleep;
    }

    public String getLight_sleep() {
        return light_sleep;
    }

    public void setLight_sleep(String light_sleep) {
        this.light_sleep = light_sleep;
    }
}
