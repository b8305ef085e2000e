package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 血压数据
 */
public class BloodPressureData implements Serializable {
    /** 收缩压 */
    private Integer sbp;
    /** 舒张压 */
    private Integer dbp;
    /** 脉搏 */
    private Integer pul;
    /** 测量人 */
    private String nickname;
    /** 测量时间 yyyy-MM-dd HH:mm:ss */
    private String time_begin;

    public Integer getSbp() {
        return sbp;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public Integer getDbp() {
        return dbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public Integer getPul() {
        return pul;
    }

    public void setPul(Integer pul) {
        this.pul = pul;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }
}
