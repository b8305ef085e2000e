package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 蓝牙设备固件的最新版本
 */
public class Bluetoothsoft implements Serializable {
    /** 版本号 */
    private String version;
    /** 固件下载地址 */
    private String update_download;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate_download() {
        return update_download;
    }

    public void setUpdate_download(String update_download) {
        this.update_download = update_download;
    }
}
