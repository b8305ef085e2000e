/*
 * Holds one sleep report as a serializable bean: Integer averages, durations, their shares,
 * efficiency and quality scores, a suggestion String, and four lists of per-period values.
 * Accessors store and return values as given, with no derivation between fields, so a new report
 * has everything null.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**  睡眠报告
 */
@Deprecated
public class SleepReport implements Serializable {
	/*  呼吸率均值 */
	private Integer avgbr;

	/*  心跳率均值 */
	private Integer avghr;

	/*  清醒时间占比 */
	private Integer awakePer;

	/*  清醒时间 */
	private Integer awakeTime;

	/*  深睡时间占比 */
	private Integer deepPer;

	/*  深睡时间 */
	private Integer deepTime;

	/* 睡眠效率 */
	private Integer efficiency;

	/*  入睡时间 */
	private Integer fallasleep;

	/*  浅睡时间占比 */
	private Integer lightPer;

	/*  浅睡时间 */
	private Integer lightTime;

	/*  睡眠质量 */
	private Integer quality;

	/*  REM占比 */
	private Integer remPer;

	/*  REM时间 */
	private Integer remTime;

	/*  休息时间 */
	private Integer restTime;

	/*  睡眠时间 */
	private Integer sleepTime;

	/*  建议 */
	private String suggestion;

	/*  一天睡眠仪检测到的心跳率 */
	private List<Float> HeartRate;

	/*  一天睡眠仪检测到的呼吸率 */
	private List<Float> breathRate;

	/*  时间段 */
	private List<String> bucket;

	/*  睡眠质量明细 */
	private List<Float> qualityDetail;

	/**
	 * Averages are Integers, so any rounding happened before they were set, while the per-period
	 * lists below hold Floats.
	 */
	public Integer getAvgbr() {
		return avgbr;
	}

	public void setAvgbr(Integer avgbr) {
		this.avgbr = avgbr;
	}

	public Integer getAvghr() {
		return avghr;
	}

	public void setAvghr(Integer avghr) {
		this.avghr = avghr;
	}

	/**
	 * Each share and its duration, such as awakePer and awakeTime, are stored independently;
	 * nothing recomputes a share from the times, so the two can disagree.
	 */
	public Integer getAwakePer() {
		return awakePer;
	}

	public void setAwakePer(Integer awakePer) {
		this.awakePer = awakePer;
	}

	public Integer getAwakeTime() {
		return awakeTime;
	}

	public void setAwakeTime(Integer awakeTime) {
		this.awakeTime = awakeTime;
	}

	public Integer getDeepPer() {
		return deepPer;
	}

	public void setDeepPer(Integer deepPer) {
		this.deepPer = deepPer;
	}

	public Integer getDeepTime() {
		return deepTime;
	}

	public void setDeepTime(Integer deepTime) {
		this.deepTime = deepTime;
	}

	public Integer getEfficiency() {
		return efficiency;
	}

	public void setEfficiency(Integer efficiency) {
		this.efficiency = efficiency;
	}

	public Integer getFallasleep() {
		return fallasleep;
	}

	public void setFallasleep(Integer fallasleep) {
		this.fallasleep = fallasleep;
	}

	public Integer getLightPer() {
		return lightPer;
	}

	public void setLightPer(Integer lightPer) {
		this.lightPer = lightPer;
	}

	public Integer getLightTime() {
		return lightTime;
	}

	public void setLightTime(Integer lightTime) {
		this.lightTime = lightTime;
	}

	public Integer getQuality() {
		return quality;
	}

	public void setQuality(Integer quality) {
		this.quality = quality;
	}

	public Integer getRemPer() {
		return remPer;
	}

	public void setRemPer(Integer remPer) {
		this.remPer = remPer;
	}

	public Integer getRemTime() {
		return remTime;
	}

	public void setRemTime(Integer remTime) {
		this.remTime = remTime;
	}

	public Integer getRestTime() {
		return restTime;
	}

	public void setRestTime(Integer restTime) {
		this.restTime = restTime;
	}

	public Integer getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(Integer sleepTime) {
		this.sleepTime = sleepTime;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	/**
	 * The field name starts uppercase, but this accessor pair maps to property heartRate under
	 * bean naming, so a field-based mapper and a property-based one would see different keys.
	 */
	public List<Float> getHeartRate() {
		return HeartRate;
	}

	public void setHeartRate(List<Float> heartRate) {
		HeartRate = heartRate;
	}

	/**
	 * List getters and setters hand over the same List reference with no copy, so a caller editing
	 * the returned list edits this report; nothing ties the lengths of bucket and the three value
	 * lists together.
	 */
	public List<Float> getBreathRate() {
		return breathRate;
	}

	public void setBreathRate(List<Float> breathRate) {
		this.breathRate = breathRate;
	}

	public List<String> getBucket() {
		return bucket;
	}

	public void setBucket(List<String> bucket) {
		this.bucket = bucket;
	}

	public List<Float> getQualityDetail() {
		return qualityDetail;
	}

	public void setQualityDetail(List<Float> qualityDetail) {
		this.qualityDetail = qualityDetail;
	}

}
