package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 亲情号码（SOS 号码）
 */
public class SosNumber implements Serializable {
    /** 序号 */
    private Integer seqid;
    /** 名称 */
    private String name;
    /** 号码 */
    private String num;
    /** 是否拨打 */
    private Boolean dial_flag;

    public Integer getSeqid() {
        return seqid;
    }

    public void setSeqid(Integer seqid) {
        this.seqid = seqid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Boolean getDial_flag() {
        return dial_flag;
    }

    public void setDial_flag(Boolean dial_flag) {
        this.dial_flag = dial_flag;
    }
}
