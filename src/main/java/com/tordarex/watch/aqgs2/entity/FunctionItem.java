package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 功能菜单项
 */
public class FunctionItem implements Serializable {
    /** 名称 */
    private String name;
    /** 图标 */
    private int imageResourceId;

    public FunctionItem(String name, int imageResourceId) {
        this.name = name;
        this.imageResourceId = imageResourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
