/*
 * Holds one reminder's settings as a mutable, serializable bean. Every field is a boxed wrapper or
 * String, so each reads null until its setter is called. Getters and setters only read and assign
 * the field, with no validation, conversion or defaults, so any range or format rule for values
 * such as cycle or alert_type must be kept by the code that fills the object.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 提醒对像
 */
@Deprecated
public class Alert implements Serializable {
    //提醒ID
    private Integer seqid;
    //是否启用
    private Boolean enable;
    //音频类型
    private String voice_type;
    //是否启用回复
    private Boolean reply_enable;
    //是否是吃药闹钟
    private Boolean is_medicine;
    /**
     * Display name of the reminder; no length or emptiness check is made.
     */
    private String name;
    //提醒类型
    private Integer alert_type;
    //重复周期
    private Integer cycle;
    //最近一次提醒时间
    private String time;
    //创建时间
    private String created_at;
    //时间长度
    private Long media_length;
    //校验码
    private Integer file_checksum;
    /**
     * Stored as plain text; nothing here checks that it is well formed or fetches it.
     */
    private String url;

    public Integer getSeqid() {
        return seqid;
    }

    public void setSeqid(Integer seqid) {
        this.seqid = seqid;
    }

    /**
     * Returns the boxed flag as is; a never-set value is null, so writing if (alert.getEnable())
     * throws NullPointerException on unboxing.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(String voice_type) {
        this.voice_type = voice_type;
    }

    public Boolean getReply_enable() {
        return reply_enable;
    }

    public void setReply_enable(Boolean reply_enable) {
        this.reply_enable = reply_enable;
    }

    public Boolean getIs_medicine() {
        return is_medicine;
    }

    public void setIs_medicine(Boolean is_medicine) {
        this.is_medicine = is_medicine;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(Integer alert_type) {
        this.alert_type = alert_type;
    }

    public Integer getCycle() {
        return cycle;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getMedia_length() {
        return media_length;
    }

    /**
     * Accepts any Long, including null or negative values; it is not tied to the file_checksum or
     * url values.
     */
    public void setMedia_length(Long media_length) {
        this.media_length = media_length;
    }

    public Integer getFile_checksum() {
        return file_checksum;
    }

    public void setFile_checksum(Integer file_checksum) {
        this.file_checksum = file_checksum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
