package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 旧接口的定位数据
 */
public class Locationdata implements Serializable {
    /** 地址 */
    private String address;
    /** 位置 */
    private Point point;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
