package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 微信用户信息
 */
public class WechatUser implements Serializable {
    /** openid */
    private String openid;
    /** unionid */
    private String unionid;
    /** 头像地址 */
    private String headimgurl;
    /** 性别 */
    private Integer sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
