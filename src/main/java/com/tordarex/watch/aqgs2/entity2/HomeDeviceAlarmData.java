/*
 * Serializable record of one device alarm: an id, a code and a description as Strings, an
 * is_normal flag with its own update time, and a begin time.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class HomeDeviceAlarmData implements Serializable {
    private String id;
    private String alarm_code;
    private String alarm_desc;
    /**
     * This boxed Boolean has three states: true, false, and null when never set. if
     * (getIs_normal()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getIs_normal()) treats null as false.
     */
    private Boolean is_normal;
    /**
     * Times are kept as raw Strings; nothing here parses them or checks their format.
     */
    private String is_normal_update_time;
    private String time_begin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlarm_code() {
        return alarm_code;
    }

    public void setAlarm_code(String alarm_code) {
        this.alarm_code = alarm_code;
    }

    public String getAlarm_desc() {
        return alarm_desc;
    }

    public void setAlarm_desc(String alarm_desc) {
        this.alarm_desc = alarm_desc;
    }

    public Boolean getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(Boolean is_normal) {
        this.is_normal = is_normal;
    }

    public String getIs_normal_update_time() {
        return is_normal_update_time;
    }

    public void setIs_normal_update_time(String is_normal_update_time) {
        this.is_normal_update_time = is_normal_update_time;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
