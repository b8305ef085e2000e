package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 通知详情
 */
public class NotificationDetail implements Serializable {
    /** 通知类型：sos、fence、fall、blp、glu_report、env ... */
    private String type;
    /** 关联数据 ID */
    private String data_id;
    /** 录音文件名 */
    private String voice_id;
    /** 录音下载地址 */
    private String voice_url;
    /** 时间 */
    private String update_time;
    /** 内容 */
    private String content;
    /** 地址 */
    private String address;
    /** 纬度 */
    private Double lat;
    /** 经度 */
    private Double lon;
    /** 围栏区域：多边形环，每个点为 [经度, 纬度] */
    private List<List<List<Double>>> safe_area;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public List<List<List<Double>>> getSafe_area() {
        return safe_area;
    }

    public void setSafe_area(List<List<List<Double>>> safe_area) {
        this.safe_area = safe_area;
    }
}
