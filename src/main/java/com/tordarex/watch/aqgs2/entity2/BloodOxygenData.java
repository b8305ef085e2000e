/*
 * Serializable record of one blood oxygen reading: a start time kept as an unparsed String, an
 * Integer value and an Integer measure type.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class BloodOxygenData implements Serializable {
    private String time_begin;
    /**
     * Boxed Integers stay null until set, so check them before unboxing.
     */
    private Integer blood_oxygen;
    private Integer measure_type;

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public Integer getBlood_oxygen() {
        return blood_oxygen;
    }

    public void setBlood_oxygen(Integer blood_oxygen) {
        this.blood_oxygen = blood_oxygen;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }
}
