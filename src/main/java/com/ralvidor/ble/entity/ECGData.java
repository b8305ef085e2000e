/*
 * Holds one ECG record: an index, a date string, a size count, HRV, heart rate, mood and pulse
 * values, and a list of integer samples. An instance can be built empty and filled by setters,
 * built all at once by the full constructor, or duplicated by the copy constructor. The size is
 * stored as given, and nothing here ties it to the length of the sample list.
 */
package com.ralvidor.ble.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ECGData implements Serializable {

    /**
     * 编号
     */
    private int index;
    /**
     * 日期
     */
    private String date;
    /**
     * 数组长度
     */
    private int size;
    /**
     * HRV值
     */
    private int hrvValue;
    /**
     * 心率值
     */
    private int heartRateValue;
    /**
     * 情绪
     */
    private int moodValue;
    /**
     * 脉率值
     */
    private int pulseValue;
    /**
     * 数字
     */
    private List<Integer> ecgValues;

    public ECGData() {
    }

    /**
     * Keeps the sample list reference as passed, so later changes to that list show through this
     * object, and size is not checked against the list.
     */
    public ECGData(int index, String date, int size, int hrvValue, int heartRateValue, int moodValue, int pulseValue, List<Integer> ecgValues) {
        this.index = index;
        this.date = date;
        this.size = size;
        this.hrvValue = hrvValue;
        this.heartRateValue = heartRateValue;
        this.moodValue = moodValue;
        this.pulseValue = pulseValue;
        this.ecgValues = ecgValues;
    }

    /**
     * Copies every scalar field and the date reference. The samples go into a new ArrayList only
     * when the source list is non-null and non-empty; for a null or empty source, ecgValues stays
     * null, so code reading getEcgValues on a copy must handle null.
     */
    public ECGData(ECGData ecgData) {
        this.index = ecgData.getIndex();
        this.date = ecgData.getDate();
        this.size = ecgData.getSize();
        this.hrvValue = ecgData.getHrvValue();
        this.heartRateValue = ecgData.getHeartRateValue();
        this.moodValue = ecgData.getMoodValue();
        this.pulseValue = ecgData.getPulseValue();
        if (ecgData.getEcgValues() != null && !ecgData.getEcgValues().isEmpty()) {
            List<Integer> values = new ArrayList<>();
            values.addAll(ecgData.getEcgValues());
            this.ecgValues = values;
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored size, which is never recomputed from ecgValues; a record built with size
     * 250 and 200 samples still reports 250.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getHrvValue() {
        return hrvValue;
    }

    public void setHrvValue(int hrvValue) {
        this.hrvValue = hrvValue;
    }

    public int getHeartRateValue() {
        return heartRateValue;
    }

    public void setHeartRateValue(int heartRateValue) {
        this.heartRateValue = heartRateValue;
    }

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public int getPulseValue() {
        return pulseValue;
    }

    public void setPulseValue(int pulseValue) {
        this.pulseValue = pulseValue;
    }

    public List<Integer> getEcgValues() {
        return ecgValues;
    }

    public void setEcgValues(List<Integer> ecgValues) {
        this.ecgValues = ecgValues;
    }

    @Override
    public String toString() {
        return "ECGData{" +
                "index=" + index +
                ", date='" + date + '\'' +
                ", size=" + size +
                ", hrvValue=" + hrvValue +
                ", heartRateValue=" + heartRateValue +
                ", moodValue=" + moodValue +
                ", pulseValue=" + pulseValue +
                ", ecgValues=" + ecgValues +
                '}';
    }
}
