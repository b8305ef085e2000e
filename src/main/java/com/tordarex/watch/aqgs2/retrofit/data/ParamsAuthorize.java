/*
 * Bean holding third-party login parameters: auth_type, auth_uid, union_id and app, all Strings,
 * named in snake_case so they serialize under exactly those keys. The four-argument constructor
 * fills the fields in declaration order, and because every type is String, swapped arguments
 * compile silently. The no-argument constructor leaves each field null until a setter fills it.
 */
package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * 第三方登录参数
 */

public class ParamsAuthorize {
    private String auth_type;
    private String auth_uid;
    private String union_id;
    private String app;

    public ParamsAuthorize() {
    }

    public ParamsAuthorize(String auth_type, String auth_uid, String union_id, String app) {
        this.auth_type = auth_type;
        this.auth_uid = auth_uid;
        this.union_id = union_id;
        this.app = app;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getAuth_uid() {
        return auth_uid;
    }

    public void setAuth_uid(String auth_uid) {
        this.auth_uid = auth_uid;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
