package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 一天的计步汇总
 */
public class StepData implements Serializable {
    /** 编号 */
    private int index;
    /** 第几天（0 为今天） */
    private int day;
    /** 日期 */
    private String date;
    /** 步数 */
    private int step;
    /** 紫外线时间 */
    private int uvTime;
    /** 卡路里 */
    private int calorie;
    /** 距离 */
    private int distance;
    /** 运动时长 */
    private int sportTime;
    /** 目标完成百分比 */
    private int percent;

    public StepData() {
    }

    public StepData(int index, int day, String date, int calorie, int step, int distance, int uvTime, int sportTime, int percent) {
        this.index = index;
        this.day = day;
        this.date = date;
        this.calorie = calorie;
        this.step = step;
        this.distance = distance;
        this.uvTime = uvTime;
        this.sportTime = sportTime;
        this.percent = percent;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getUvTime() {
        return uvTime;
    }

    public void setUvTime(int uvTime) {
        this.uvTime = uvTime;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
