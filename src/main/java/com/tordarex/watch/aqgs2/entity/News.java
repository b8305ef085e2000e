package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 资讯
 */
public class News implements Serializable {
    /** 资讯 ID */
    private String id;
    /** 标题 */
    private String title;
    /** 来源 */
    private String source;
    /** 发布时间 */
    private String timeStr;
    /** 阅读数 */
    private Long read_count;
    /** 标签 */
    private String tagName;
    /** 图片地址 */
    private String pic_url;
    /** 详情页地址 */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public Long getRead_count() {
        return read_count;
    }

    public void setRead_count(Long read_count) {
        this.read_count = read_count;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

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
