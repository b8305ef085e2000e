package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * V1 change password body. Field names are the JSON keys; unset fields are left out.
 */
public class ParamsChangePassword {
    private String old_password;
    private String password;

    public ParamsChangePassword() {
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
