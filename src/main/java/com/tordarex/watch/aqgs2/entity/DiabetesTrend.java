package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 糖尿病风险趋势
 */
public class DiabetesTrend implements Serializable {
    /** 趋势（-1 表示无数据） */
    private Integer trend;
    /** 星期 */
    private String weekday_text;

    public Integer getTrend() {
        return trend;
    }

    public void setTrend(Integer trend) {
        this.trend = trend;
    }

    public String getWeekday_text() {
        return weekday_text;
    }

    public void setWeekday_text(String weekday_text) {
        this.weekday_text = weekday_text;
    }
}
