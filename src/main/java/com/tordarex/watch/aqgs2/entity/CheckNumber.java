package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 查询设备校验码的结果
 */
public class CheckNumber implements Serializable {
    /** 是否成功 */
    private boolean success;
    /** 校验码 */
    private String checknum;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getChecknum() {
        return checknum;
    }

    public void setChecknum(String checknum) {
        this.checknum = checknum;
    }
}
