package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 天气
 */
public class Weather2 implements Serializable {
    /** 天气代码 */
    private int weather_id;
    /** 当前温度 */
    private int temperature;
    /** 最高温度 */
    private int temperature_high;
    /** 最低温度 */
    private int temperature_low;

    public int getWeather_id() {
        return weather_id;
    }

    public void setWeather_id(int weather_id) {
        this.weather_id = weather_id;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getTemperature_high() {
        return temperature_high;
    }

    public void setTemperature_high(int temperature_high) {
        this.temperature_high = temperature_high;
    }

    public int getTemperature_low() {
        return temperature_low;
    }

    public void setTemperature_low(int temperature_low) {
        this.temperature_low = temperature_low;
    }
}
