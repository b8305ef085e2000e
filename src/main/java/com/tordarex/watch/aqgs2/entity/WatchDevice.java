/*
 * Holds a watch's settings and profile as a plain serializable bean: type, id, MAC, password, the
 * wearer's age, gender, height and weight, steps and goal, exercise and heart rate windows, and
 * display and location switches. Values are stored and returned exactly as set, with no parsing or
 * validation, and all start null. Almost every field is a String, so any numeric or time meaning
 * is applied by the code that reads them.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**  手表设备
 */
@Deprecated
public class WatchDevice implements Serializable {
	/*  手表型号 */
	private String device_type;

	/*  Age */
	private String age;

	/*  Alerts */
	private String alerts;

	/*  设备编号 */
	private String device_id;

	/*  Exercise alert */
	private String exercise_alert;

	/*  Exercise begin */
	private String exercise_begin;

	/*  Exercise end */
	private String exercise_end;

	/*  性别 */
	private String gender;

	/*  Heartrate base */
	private String heartrate_base;

	/*  Heartrate begin */
	private String heartrate_begin;

	/*  开启心跳监测 */
	private String heartrate_enable;

	/*  Heartrate end */
	private String heartrate_end;

	/*  Height */
	private String height;

	/*  开启位置信息 */
	private Boolean location_enable;

	/*  MAC */
	private String mac;

	/*  Device password */
	private String password;

	/*  开启常用显示 */
	private Boolean show_enable;

	/*  Step */
	private String step;

	/*  Step objective */
	private String step_objective;

	/*  Weight */
	private String weight;

	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	/**
	 * age, height, weight, step and step_objective are Strings, so a value like "70" must be
	 * parsed before arithmetic, and non-numeric text would fail at that point.
	 */
	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAlerts() {
		return alerts;
	}

	public void setAlerts(String alerts) {
		this.alerts = alerts;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getExercise_alert() {
		return exercise_alert;
	}

	public void setExercise_alert(String exercise_alert) {
		this.exercise_alert = exercise_alert;
	}

	/**
	 * Exercise and heart rate windows use String begin and end pairs; their format isn't fixed
	 * here, and nothing checks that begin comes before end.
	 */
	public String getExercise_begin() {
		return exercise_begin;
	}

	public void setExercise_begin(String exercise_begin) {
		this.exercise_begin = exercise_begin;
	}

	public String getExercise_end() {
		return exercise_end;
	}

	public void setExercise_end(String exercise_end) {
		this.exercise_end = exercise_end;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getHeartrate_base() {
		return heartrate_base;
	}

	public void setHeartrate_base(String heartrate_base) {
		this.heartrate_base = heartrate_base;
	}

	public String getHeartrate_begin() {
		return heartrate_begin;
	}

	public void setHeartrate_begin(String heartrate_begin) {
		this.heartrate_begin = heartrate_begin;
	}

	/**
	 * This switch is a String while location_enable and show_enable are Booleans, so its on and
	 * off values are whatever text the caller stores.
	 */
	public String getHeartrate_enable() {
		return heartrate_enable;
	}

	public void setHeartrate_enable(String heartrate_enable) {
		this.heartrate_enable = heartrate_enable;
	}

	public String getHeartrate_end() {
		return heartrate_end;
	}

	public void setHeartrate_end(String heartrate_end) {
		this.heartrate_end = heartrate_end;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * Boolean switches are null until set; unboxing one in a condition throws NullPointerException
	 * on a fresh instance.
	 */
	public Boolean getLocation_enable() {
		return location_enable;
	}

	public void setLocation_enable(Boolean location_enable) {
		this.location_enable = location_enable;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Boolean getShow_enable() {
		return show_enable;
	}

	public void setShow_enable(Boolean show_enable) {
		this.show_enable = show_enable;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	/**
	 * step_objective and step are independent Strings; no comparison between progress and goal
	 * happens here.
	 */
	public String getStep_objective() {
		return step_objective;
	}

	public void setStep_objective(String step_objective) {
		this.step_objective = step_objective;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

}
