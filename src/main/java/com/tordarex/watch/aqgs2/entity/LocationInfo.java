/*
 * Bundles a single Locationdata record with device status values: online state, remaining power, a
 * wear flag and a weather string. Unlike in HomeData, online is a Boolean wrapper here, so it can
 * be null when unset. Locationdata is also a single object here rather than a list.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class LocationInfo implements Serializable {
    private Locationdata locationdata;

    private Boolean online;

    private Integer remaining_power;

    private Integer wear_flag;

    private String weather;

    public Locationdata getLocationdata() {
        return locationdata;
    }

    public void setLocationdata(Locationdata locationdata) {
        this.locationdata = locationdata;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public Integer getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(Integer remaining_power) {
        this.remaining_power = remaining_power;
    }

    public Integer getWear_flag() {
        return wear_flag;
    }

    public void setWear_flag(Integer wear_flag) {
        this.wear_flag = wear_flag;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
