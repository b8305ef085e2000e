/*
 * Carries five string parameters for an SMS request. They are either set one by one after the
 * empty constructor or passed together to the full constructor. Unlike its sibling beans, this
 * class does not implement Serializable.
 */
package com.tordarex.watch.aqgs2.entity;

@Deprecated
public class ParamsRequestSMS {

    private String phone;//电话号码

    private String purpose;//用途

    private String time_str;//时间戳

    private String check_str;//校验字符串

    private String app;//应用

    /**
     * Leaves every field null until its setter is called.
     */
    public ParamsRequestSMS() {

    }

    /**
     * All five parameters are Strings, so swapping two arguments still compiles. The order is
     * phone, purpose, time_str, check_str, app.
     */
    public ParamsRequestSMS(String phone, String purpose, String time_str, String check_str, String app) {
        this.phone = phone;
        this.purpose = purpose;
        this.time_str = time_str;
        this.check_str = check_str;
        this.app = app;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public String getCheck_str() {
        return check_str;
    }

    public void setCheck_str(String check_str) {
        this.check_str = check_str;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

}
