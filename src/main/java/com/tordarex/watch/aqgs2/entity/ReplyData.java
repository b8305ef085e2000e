/*
 * Holds the fields of a reply about an alert, plus an optional advert id and text and a push flag,
 * as a pass-through bean. Numeric codes such as reply_type, alert_type and result are plain
 * Integers with no checks, so any value or null is kept as given. The device is a plain String
 * here, not the Device type that HomeData uses.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class ReplyData implements Serializable {

    private Integer alert_id;

    /**
     * The start time is kept as a String with no parsing, so its format is whatever the setter
     * receives.
     */
    private String time_begin;

    private String device;

    private Integer reply_type;

    private String alert_name;

    private Integer alert_type;

    private Integer result;

    private Integer advert_id;

    private String advert_text;

    /**
     * This is a primitive, so it defaults to false. Its getter uses the isX form, isNeed_push,
     * unlike the getX getters elsewhere in this package.
     */
    private boolean need_push;

    public Integer getAlert_id() {
        return alert_id;
    }

    public void setAlert_id(Integer alert_id) {
        this.alert_id = alert_id;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(String time_begin) {
        this.time_begin = time_begin;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public Integer getReply_type() {
        return reply_type;
    }

    public void setReply_type(Integer reply_type) {
        this.reply_type = reply_type;
    }

    public String getAlert_name() {
        return alert_name;
    }

    public void setAlert_name(String alert_name) {
        this.alert_name = alert_name;
    }

    public Integer getAlert_type() {
        return alert_type;
    }

    public void setAlert_type(Integer alert_type) {
        this.alert_type = alert_type;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(Integer advert_id) {
        this.advert_id = advert_id;
    }

    public String getAdvert_text() {
        return advert_text;
    }

    public void setAdvert_text(String advert_text) {
        this.advert_text = advert_text;
    }

    public boolean isNeed_push() {
        return need_push;
    }

    public void setNeed_push(boolean need_push) {
        this.need_push = need_push;
    }
}
