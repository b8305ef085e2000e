package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 发现页的横幅
 */
public class Banner implements Serializable {
    /** 图片地址 */
    private String pic_url;
    /** 点击打开的页面 */
    private String url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
