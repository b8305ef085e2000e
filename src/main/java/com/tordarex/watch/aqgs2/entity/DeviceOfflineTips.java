package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 设备离线原因说明
 */
public class DeviceOfflineTips implements Serializable {
    /** 说明页面地址 */
    private String offline_url;

    public String getOffline_url() {
        return offline_url;
    }

    public void setOffline_url(String offline_url) {
        this.offline_url = offline_url;
    }
}
