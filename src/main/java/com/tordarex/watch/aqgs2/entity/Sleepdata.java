package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 旧接口的睡眠数据
 */
public class Sleepdata implements Serializable {
    /** 深睡（小时） */
    private String deep_sleep;
    /** 浅睡（小时） */
    private String light_sleep;
    /** 总睡眠（小时） */
    private String total_sleep;
    /** 每 30 分钟的睡眠状态 */
    private List<SleepdataItem> data;

    public String getDeep_sleep() {
        return deep_sleep;
    }

    public void setDeep_sleep(String deep_sleep) {
        this.deep_sleep = deep_sleep;
    }

    public String getLight_sleep() {
        return light_sleep;
    }

    public void setLight_sleep(String light_sleep) {
        this.light_sleep = light_sleep;
    }

    public String getTotal_sleep() {
        return total_sleep;
    }

    public void setTotal_sleep(String total_sleep) {
        this.total_sleep = total_sleep;
    }

    public List<SleepdataItem> getData() {
        return data;
    }

    public void setData(List<SleepdataItem> data) {
        this.data = data;
    }
}
