/*
 * Describes one sleep session: start and end times, light, deep and total sleep, awake time, and a
 * list of detail entries. Every duration and time is a String stored exactly as set, so no
 * arithmetic or format checks happen here. Unlike most of the beans beside it, this class is not
 * marked deprecated, and SleepDataNew nests it.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

public class SleepDataDetail implements Serializable {

    /**
     * The list is stored and returned by reference, so edits to the returned list change this
     * object; it stays null until set.
     */
    private List<SleepDataList> detail_data;//睡眠记录详情

    private String light_sleep;//浅睡

    private String time_end_str;//结束时间

    private String total_sleep;//总睡眠时长

    private String time_begin_str;//开始时间

    private String deep_sleep;//深睡

    private String awake_time;//觉醒时间

    public List<SleepDataList> getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(List<SleepDataList> detail_data) {
        this.detail_data = detail_data;
    }

    public String getLight_sleep() {
        return light_sleep;
    }

    public void setLight_sleep(String light_sleep) {
        this.light_sleep = light_sleep;
    }

    public String getTime_end_str() {
        return time_end_str;
    }

    public void setTime_end_str(String time_end_str) {
        this.time_end_str = time_end_str;
    }

    public String getTotal_sleep() {
        return total_sleep;
    }

    public void setTotal_sleep(String total_sleep) {
        this.total_sleep = total_sleep;
    }

    public String getTime_begin_str() {
        return time_begin_str;
    }

    public void setTime_begin_str(String time_begin_str) {
        this.time_begin_str = time_begin_str;
    }

    public String getDeep_sleep() {
        return deep_sleep;
    }

    public void setDeep_sleep(String deep_sleep) {
        this.deep_sleep = deep_sleep;
    }

    public String getAwake_time() {
        return awake_time;
    }

    public void setAwake_time(String awake_time) {
        this.awake_time = awake_time;
    }
}
