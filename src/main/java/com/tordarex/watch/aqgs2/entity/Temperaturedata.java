/*
 * Holds one temperature record: an _id, an abnormal code, a device String, creation and time_begin
 * Dates, a measurement result and type as Integers, and two Float readings. Accessors store and
 * return values as given, with no checks or derivation.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**  体温
 */
@Deprecated
public class Temperaturedata implements Serializable {
	/*  ID */
	private ID _id;

	/*  异常 */
	private Integer abnormal;

	/*  创建日期 */
	private Date created_at;

	/*  设备 */
	private String device;

	/**
	 * time_begin has no matching end field, and nothing here orders it against created_at.
	 */
	private Date time_begin;

	/*  测量结果 */
	private Integer measure_result;

	/*  测量的体温 */
	private Float measure_temperature;

	/*  温度 */
	private Float temperature;

	/*  测量类型 */
	private Integer measure_type;

	public ID get_id() {
		return _id;
	}

	public void set_id(ID id) {
		this._id = id;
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

	public Integer getAbnormal() {
		return abnormal;
	}

	public void setAbnormal(Integer abnormal) {
		this.abnormal = abnormal;
	}

	public Integer getMeasure_result() {
		return measure_result;
	}

	public void setMeasure_result(Integer measure_result) {
		this.measure_result = measure_result;
	}

	/**
	 * measure_temperature and temperature are separate Floats set independently; nothing derives
	 * one from the other, and either may be null.
	 */
	public Float getMeasure_temperature() {
		return measure_temperature;
	}

	public void setMeasure_temperature(Float measure_temperature) {
		this.measure_temperature = measure_temperature;
	}

	public Float getTemperature() {
		return temperature;
	}

	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}

	public Integer getMeasure_type() {
		return measure_type;
	}

	public void setMeasure_type(Integer measure_type) {
		this.measure_type = measure_type;
	}

}
