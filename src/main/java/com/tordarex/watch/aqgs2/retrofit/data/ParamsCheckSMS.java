package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * SMS code check body: the typed code travels in phone_checksum. Field names are the JSON keys; unset fields are left out.
 */
public class ParamsCheckSMS {
    private String phone;
    private String phone_checksum;
    private String type;
    private String purpose;

    public ParamsCheckSMS() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone_checksum() {
        return phone_checksum;
    }

    public void setPhone_checksum(String phone_checksum) {
        this.phone_checksum = phone_checksum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
