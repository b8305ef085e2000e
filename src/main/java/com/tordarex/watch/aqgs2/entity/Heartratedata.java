/*
 * Holds one heart rate record for a device: an ID, the device string, two Dates, the heartrate
 * value and an Integer measure_type. Every field is an object type, so each reads null until its
 * setter is called.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Heartratedata implements Serializable {
    private ID _id;
    private String device;
    private Date created_at;
    private Date time_begin;
    private Integer heartrate;
    private Integer measure_type;

    /**
     * The accessor names keep the leading underscore of _id, giving get_id and set_id.
     */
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

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Date getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(Date time_begin) {
        this.time_begin = time_begin;
    }

    public Integer getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(Integer heartrate) {
        this.heartrate = heartrate;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }
}
