/*
 * Carries one blood-oxygen reading with its device, two timestamps and a measure type as a
 * serializable bean whose accessors only read and assign fields.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Bloodoxygendata implements Serializable {
    private ID _id;
    private String device;
    /**
     * Date resolves to this package's Date class, a holder of one long, because java.util.Date is
     * not imported; its accessors pass that object by reference.
     */
    private Date created_at;//评估开始时间
    private Date time_begin;//数据产生时间点
    /**
     * Boxed, so it may be null; no bounds are enforced.
     */
    private Integer bloodoxygen;//血氧值
    private Integer measure_type;//测试类型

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

    public Integer getBloodoxygen() {
        return bloodoxygen;
    }

    public void setBloodoxygen(Integer bloodoxygen) {
        this.bloodoxygen = bloodoxygen;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }
}
