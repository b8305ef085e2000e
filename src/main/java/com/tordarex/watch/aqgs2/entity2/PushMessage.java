package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 推送消息
 */
public class PushMessage implements Serializable {
    /** 消息类型 */
    private String type;
    /** 设备 IMEI */
    private String imei;
    /** 组 ID */
    private String gid;
    /** 通知类型 */
    private String notif_type;
    /** 动作 */
    private String action;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getNotif_type() {
        return notif_type;
    }

    public void setNotif_type(String notif_type) {
        this.notif_type = notif_type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
