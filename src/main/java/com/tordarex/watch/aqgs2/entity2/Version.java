package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * App 新版本信息
 */
public class Version implements Serializable {
    /** 是否有版本信息 */
    private boolean success;
    /** 版本号 */
    private String versionCode;
    /** 更新说明，"|" 为换行 */
    private String content;
    /** 安装包地址 */
    private String url;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
