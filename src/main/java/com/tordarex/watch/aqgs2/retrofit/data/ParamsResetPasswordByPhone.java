package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * Password reset by SMS code body. Field names are the JSON keys; unset fields are left out.
 */
public class ParamsResetPasswordByPhone {
    private String phone;
    private String password;
    private String phone_checksum;

    public ParamsResetPasswordByPhone() {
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

    public String getPhone_checksum() {
        return phone_checksum;
    }

    public void setPhone_checksum(String phone_checksum) {
        this.phone_checksum = phone_checksum;
    }
}
