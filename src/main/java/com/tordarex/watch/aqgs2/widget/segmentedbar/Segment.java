package com.tordarex.watch.aqgs2.widget.segmentedbar;

/**
 * One band of a SegmentedBarView: the value range it covers, its label and its colour.
 */
public class Segment {

    private float minValue;
    private float maxValue;
    private String text;
    private int color;

    public Segment(float minValue, float maxValue, String text, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.text = text;
        this.color = color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
