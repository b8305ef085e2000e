package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 旧接口的设备组
 */
public class Group implements Serializable {
    /** 组 ID */
    private ID id;
    /** 组主 ID */
    private ID ownerid;
    /** 组名 */
    private String name;
    /** 蓝牙设备组的昵称 */
    private String nickname;
    /** 组内 GPRS 设备 */
    private List<Device> devices;
    /** 组内蓝牙设备 */
    private List<Device> bt_devices;

    public ID getId() {
        return id;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public ID getOwnerid() {
        return ownerid;
    }

    public void setOwnerid(ID ownerid) {
        this.ownerid = ownerid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public List<Device> getBt_devices() {
        return bt_devices;
    }

    public void setBt_devices(List<Device> bt_devices) {
        this.bt_devices = bt_devices;
    }
}
