package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * SIM 卡切换选项
 */
public class SimCardSwitch implements Serializable {
    /** 名称 */
    private String name;
    /** 是否选中 */
    private boolean selected;

    public SimCardSwitch(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
