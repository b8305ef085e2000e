package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 服务器上的蓝牙设备血压数据
 */
public class Bluetoothbloodpressuredata implements Serializable {
    /** 收缩压 */
    private String sbp;
    /** 舒张压 */
    private String dbp;

    public String getSbp() {
        return sbp;
    }

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }

    public String getDbp() {
        return dbp;
    }

    public void setDbp(String dbp) {
        this.dbp = dbp;
    }
}
