package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 推送消息的内容
 */
public class TsModel implements Serializable {
    /** 消息类型 */
    private String type;
    /** 组 ID */
    private String gid;
    /** 设备 IMEI */
    private String imei;
    /** 用户 ID */
    private String pid;
    /** 链接 */
    private String url;
    /** 标签 ID */
    private String label_id;
    /** 设备类型 */
    private String device_type;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 通知类型 */
    private String notif_type;
    /** 动作 */
    private String action;
    /** 通知 ID */
    private String notification_id;

    public TsModel(String type, String gid, String imei, String pid, String url, String label_id, String device_type, String title, String content, String notif_type, String action, String notification_id) {
        this.type = type;
        this.gid = gid;
        this.imei = imei;
        this.pid = pid;
        this.url = url;
        this.label_id = label_id;
        this.device_type = device_type;
        this.title = title;
        this.content = content;
        this.notif_type = notif_type;
        this.action = action;
        this.notification_id = notification_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }
}
