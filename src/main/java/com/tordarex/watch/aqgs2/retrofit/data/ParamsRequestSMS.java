/*
 * Bean for a verification code request, carrying phone, purpose, time_str, check_str and app, all
 * Strings kept in snake_case so that serialization emits those keys. The five-argument constructor
 * takes them in that order, and since every parameter is a String, swapped arguments compile
 * without error. The no-argument constructor leaves each field null for the setters to fill.
 */
package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * 请求验证码参数
 */

public class ParamsRequestSMS {
    private String phone;
    private String purpose;
    /**
     * time_str and check_str are held as opaque strings; nothing in this class computes or checks
     * them.
     */
    private String time_str;
    private String check_str;
    private String app;

    public ParamsRequestSMS() {
    }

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
