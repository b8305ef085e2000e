package com.tordarex.watch.aqgs2.widget.segmentedbar;

/**
 * Int codes for how side texts are drawn, 0 or 1.
 */
public class SegmentedBarViewSideTextStyle {
    /**
     * One side is drawn on the texts
     */
    public static final int ONE_SIDED = 0;
    /**
     * Both side are drawn on the texts
     */
    public static final int TWO_SIDED = 1;
}
