/*
 * Carries one blood-glucose record as a serializable bean: device, a start and end date as text, a
 * meal-timing count, a status code, a predicted probability, and a textual status with its report
 * date. All fields are objects left null until set, and the accessors only read and assign them.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Bloodglucosedata implements Serializable {
    /**
     * Held by reference; the accessors neither copy it nor check it for null.
     */
    private ID _id;
    private Integer within_hrs_meal;
    private String device;
    /**
     * Dates are plain strings; nothing parses them or checks that start_date comes before
     * end_date.
     */
    private String start_date;
    private String end_date;
    private Integer status;
    /**
     * No range check is made, so any Double, including null or values outside 0 to 1, is accepted.
     */
    private Double predict_probability;
    private String glu_status;
    private String glu_report_date;

    public ID get_id() {
        return _id;
    }

    public void set_id(ID _id) {
        this._id = _id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public Integer getWithin_hrs_meal() {
        return within_hrs_meal;
    }

    public void setWithin_hrs_meal(Integer within_hrs_meal) {
        this.within_hrs_meal = within_hrs_meal;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getGlu_status() {
        return glu_status;
    }

    public void setGlu_status(String glu_status) {
        this.glu_status = glu_status;
    }

    public String getGlu_report_date() {
        return glu_report_date;
    }

    public void setGlu_report_date(String glu_report_date) {
        this.glu_report_date = glu_report_date;
    }

    public Double getPredict_probability() {
        return predict_probability;
    }

    public void setPredict_probability(Double predict_probability) {
        this.predict_probability = predict_probability;
    }
}
