package com.tordarex.watch.aqgs2.widget.segmentedbar;

/**
 * Int codes for the bar's edge shape; each value is distinct.
 */
public class SegmentedBarViewSideStyle {
    /**
     * Rectangle edge style
     */
    public static final int NORMAL = 0;
    /**
     * Rounded edge style
     */
    public static final int ROUNDED = 1;
    /**
     * Angle edge style
     */
    public static final int ANGLE = 2;
}
