package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 设备所在地的天气
 */
public class Weather implements Serializable {
    /** 天气代码 */
    private String id;
    /** 温度 */
    private String temperature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
