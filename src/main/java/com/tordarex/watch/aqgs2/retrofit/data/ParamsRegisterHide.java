package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * V1 auth/registerhide body (signed with time_str and check_str). Field names are the JSON keys; unset fields are left out.
 */
public class ParamsRegisterHide {
    private String time_str;
    private String check_str;
    private String phone;
    private String password;
    private String areacode;
    private String email;
    private String app;

    public ParamsRegisterHide() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
