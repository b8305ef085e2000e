package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 血糖报告
 */
public class BloodGlucoseData implements Serializable {
    /** 报告 ID */
    private String id;
    /** 报告状态：2 生成成功 */
    private int status;
    /** 血糖状态：high / normal / none */
    private String glu_status;
    /** 报告时间 yyyy-MM-dd HH:mm:ss */
    private String glu_report_date;
    /** 测量时段：1、2、3 */
    private Integer within_hrs_meal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public Integer getWithin_hrs_meal() {
        return within_hrs_meal;
    }

    public void setWithin_hrs_meal(Integer within_hrs_meal) {
        this.within_hrs_meal = within_hrs_meal;
    }
}
