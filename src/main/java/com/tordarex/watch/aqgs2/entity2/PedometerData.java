/*
 * Serializable record of one pedometer entry. It holds a begin time and uv_time as Strings,
 * Integer value, distance and difference, a Float calorie, and completeness as a String.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class PedometerData implements Serializable {
    private String time_begin;
    /**
     * Boxed numbers stay null until set; the class never computes difference or calorie from value
     * and only stores what it is given.
     */
    private Integer value;
    private Integer distance;
    private Integer difference;
    private Float calorie;
    /**
     * completeness is a String, not a number, so any numeric use needs parsing by the caller, and
     * that parsing fails on null or non-numeric text.
     */
    private String completeness;
    private String uv_time;

    public String getUv_time() {
        return uv_time;
    }

    public void setUv_time(String uv_time) {
        this.uv_time = uv_time;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getDifference() {
        return difference;
    }

    public void setDifference(Integer difference) {
        this.difference = difference;
    }

    public Float getCalorie() {
        return calorie;
    }

    public void setCalorie(Float calorie) {
        this.calorie = calorie;
    }

    public String getCompleteness() {
        return completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }
}
