/*
 * Carries one blood-pressure record as a serializable bean: device, three timestamps, the sbp, dbp
 * and pul readings, the ano flag, and the user fields type, nickname and user_number. Every field
 * starts null, and each accessor only reads or assigns its field.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Bloodpressuredata implements Serializable {
    private ID _id;
    private String device;
    /**
     * All three time fields use this package's Date class, which wraps one long, not
     * java.util.Date.
     */
    private Date created_at;
    private Date time_begin;
    /**
     * No relation between sbp and dbp, and no range for either of them or for pul, is enforced
     * here.
     */
    private Integer sbp;
    private Integer dbp;
    private Boolean ano;
    private Integer pul;
    private Date date;
    private String type;
    private String nickname;
    private String user_number;

    public ID get_id() {
        return _id;
    }

    public void set_id(ID _id) {
        this._id = _id;
    }

    /**
     * Returns the boxed flag; when never set it is null, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getAno() {
        return ano;
    }

    public void setAno(Boolean ano) {
        this.ano = ano;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Integer getDbp() {
        return dbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public Integer getPul() {
        return pul;
    }

    public void setPul(Integer pul) {
        this.pul = pul;
    }

    public Integer getSbp() {
        return sbp;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public Date getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(Date time_begin) {
        this.time_begin = time_begin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUser_number() {
        return user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
