package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * 套餐
 */
public class PackageDetail implements Serializable {
    /** 套餐 ID */
    private String id;
    /** 名称 */
    private String name;
    /** 价格（元） */
    private String price;
    /** 说明，各行用 ";" 分隔 */
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
