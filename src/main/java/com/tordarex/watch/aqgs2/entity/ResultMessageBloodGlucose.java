/*
 * Groups a list of blood glucose readings, a list of trend entries and three counts into one
 * serializable result. BloodGlucoseData comes from the entity2 package, while DiabetesTrend
 * resolves from this package.
 */
package com.tordarex.watch.aqgs2.entity;

import com.tordarex.watch.aqgs2.entity2.BloodGlucoseData;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ResultMessageBloodGlucose implements Serializable{
    private List<BloodGlucoseData> blood_glucose_data;
    private List<DiabetesTrend> diabetes_trend;
    /**
     * The three counts are stored independently. Nothing here checks that total_high plus
     * total_normal equals total_measure, or that any count matches the list sizes.
     */
    private Integer total_measure;
    private Integer total_high;
    private Integer total_normal;

    public List<BloodGlucoseData> getBlood_glucose_data() {
        return blood_glucose_data;
    }

    public void setBlood_glucose_data(List<BloodGlucoseData> blood_glucose_data) {
        this.blood_glucose_data = blood_glucose_data;
    }

    public List<DiabetesTrend> getDiabetes_trend() {
        return diabetes_trend;
    }

    public void setDiabetes_trend(List<DiabetesTrend> diabetes_trend) {
        this.diabetes_trend = diabetes_trend;
    }

    public Integer getTotal_measure() {
        return total_measure;
    }

    public void setTotal_measure(Integer total_measure) {
        this.total_measure = total_measure;
    }

    public Integer getTotal_high() {
        return total_high;
    }

    public void setTotal_high(Integer total_high) {
        this.total_high = total_high;
    }

    public Integer getTotal_normal() {
        return total_normal;
    }

    public void setTotal_normal(Integer total_normal) {
        this.total_normal = total_normal;
    }
}
