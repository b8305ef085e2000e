/*
 * Holds one blood glucose record, an index and a list of integer readings. It can be built empty
 * and filled through setters, built from a list that it keeps as given, or copied with its list
 * duplicated.
 */
package com.ralvidor.ble.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 血糖值
 */
public class BloodGlucoseData implements Serializable {
    /**
     * 编号
     */
    private int index;
    /**
     * 血糖值
     */
    private List<Integer> values;

    public BloodGlucoseData() {
    }

    public BloodGlucoseData(int index, List<Integer> values) {
        this.index = index;
        this.values = values;
    }

    /**
     * Copies the index. The readings are copied into a new ArrayList only when the source list is
     * non-null and non-empty; otherwise values stays null, so copying a record with an empty list
     * gives null rather than an empty list.
     */
    public BloodGlucoseData(BloodGlucoseData bloodGlucoseData) {
        this.index = bloodGlucoseData.getIndex();
        if (bloodGlucoseData.getValues() != null && !bloodGlucoseData.getValues().isEmpty()) {
            List<Integer> values = new ArrayList<>();
            values.addAll(bloodGlucoseData.getValues());
            this.values = values;
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Integer> getValues() {
        return values;
    }

    public void setValues(List<Integer> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "BloodGlucoseData{" +
                "index=" + index +
                ", values=" + values +
                '}';
    }
}
