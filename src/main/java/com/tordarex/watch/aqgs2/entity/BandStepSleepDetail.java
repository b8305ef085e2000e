package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 手环一段（15 分钟）的运动或睡眠明细
 */
public class BandStepSleepDetail implements Serializable {
    /** 段序号（0-95） */
    private int index;
    /** 运动：卡路里、步数、距离、紫外线时间；睡眠：每分钟睡眠质量 */
    private Integer[] datas;

    public BandStepSleepDetail(int index, Integer[] datas) {
        this.index = index;
        this.datas = datas;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Integer[] getDatas() {
        return datas;
    }

    public void setDatas(Integer[] datas) {
        this.datas = datas;
    }
}
