package com.tordarex.watch.aqgs2.device.bluetooth.watch.report;

import java.io.Serializable;

/**
 * One status tag offered for a health report share, and whether the user picked it. Passed
 * between screens as a Serializable list ("SelectStatusList").
 */
public class SelectStatus implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
