package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 设备短信
 */
public class ShortMessage implements Serializable {
    /** 短信 ID */
    private String id;
    /** 时间 */
    private String created_at;
    /** 类型 */
    private String type;
    /** 功能 */
    private String function;
    /** 号码 */
    private String phone;
    /** 内容 */
    private String text;
    /** 结果 */
    private String result;
    /** 列表中是否选中（本地状态） */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
