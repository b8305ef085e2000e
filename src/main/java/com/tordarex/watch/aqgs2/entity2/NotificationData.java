package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 通知列表的一项
 */
public class NotificationData implements Serializable {
    /** 通知 ID */
    private String id;
    /** 通知类型 */
    private String type;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 创建时间 */
    private String create_time;
    /** 更新时间 */
    private String update_time;
    /** 地址 */
    private String address;
    /** SIM 卡 ICCID */
    private String iccid;
    /** 设备号码 */
    private String sim_phone;
    /** 设备号码类型 */
    private String sim_phone_type;
    /** 设备 ID */
    private String device_id;
    /** 是否已读 */
    private Boolean is_cleared;
    /** 列表中是否选中（本地状态） */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getSim_phone() {
        return sim_phone;
    }

    public void setSim_phone(String sim_phone) {
        this.sim_phone = sim_phone;
    }

    public String getSim_phone_type() {
        return sim_phone_type;
    }

    public void setSim_phone_type(String sim_phone_type) {
        this.sim_phone_type = sim_phone_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Boolean getIs_cleared() {
        return is_cleared;
    }

    public void setIs_cleared(Boolean is_cleared) {
        this.is_cleared = is_cleared;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
