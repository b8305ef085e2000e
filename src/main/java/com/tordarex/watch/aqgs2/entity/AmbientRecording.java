package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 环境录音
 */
public class AmbientRecording implements Serializable {
    /** 录音文件名 */
    private String filename;
    /** 录音下载地址 */
    private String url;
    /** 录音时间 */
    private String voice_time;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }
}
