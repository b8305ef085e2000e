/*
 * Carries one temperature reading: a start time as a string, two Float temperature values, and
 * integer codes named abnormal, measure_type and measure_result. Each accessor reads or writes one
 * field with no conversion or checks.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class TemperatureData implements Serializable {
    private String time_begin;
    /**
     * temperature and measure_temperature are separate fields that nothing here links, so either
     * can be null on its own. Unboxing a null Float throws a NullPointerException.
     */
    private Float temperature;
    private Integer abnormal;
    private Integer measure_type;
    private Integer measure_result;
    private Float measure_temperature;

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Integer getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(Integer abnormal) {
        this.abnormal = abnormal;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }

    public Integer getMeasure_result() {
        return measure_result;
    }

    public void setMeasure_result(Integer measure_result) {
        this.measure_result = measure_result;
    }

    public Float getMeasure_temperature() {
        return measure_temperature;
    }

    public void setMeasure_temperature(Float measure_temperature) {
        this.measure_temperature = measure_temperature;
    }
}
