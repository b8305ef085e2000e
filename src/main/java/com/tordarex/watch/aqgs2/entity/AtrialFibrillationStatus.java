package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 某一天的房颤检测状态（房颤日历中的一格）
 */
public class AtrialFibrillationStatus implements Serializable {
    /** 年月 yyyyMM */
    private String yearMonth;
    /** 日（空串表示日历中的空格） */
    private String day;
    /** 房颤风险：0 无数据，1 低，2 中，3 高 */
    private int status;

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
