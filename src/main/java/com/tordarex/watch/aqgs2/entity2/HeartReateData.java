/*
 * Serializable record of one heart rate reading: a String id, a start time kept as an unparsed
 * String, the rate and a measure type.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class HeartReateData implements Serializable {
    private String time_begin;
    /**
     * heart_rate and measure_type are boxed and null until set; there is no range check, so any
     * Integer is accepted.
     */
    private Integer heart_rate;
    private Integer measure_type;
    private String id;

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public Integer getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(Integer heart_rate) {
        this.heart_rate = heart_rate;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
