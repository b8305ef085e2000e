package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * V1 sms/check body. Field names are the JSON keys; unset fields are left out.
 */
public class ParamsCheckRelevanceSMS {
    private String phone;
    private String checknum;

    public ParamsCheckRelevanceSMS() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getChecknum() {
        return checknum;
    }

    public void setChecknum(String checknum) {
        this.checknum = checknum;
    }
}
