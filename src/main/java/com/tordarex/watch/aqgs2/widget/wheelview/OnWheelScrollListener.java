package com.tordarex.watch.aqgs2.widget.wheelview;

/**
 * Notified when a WheelView scroll starts and when it finishes.
 */
public interface OnWheelScrollListener {

    /**
     * call when scrolling start.
     * 
     * @param wheel
     *            the scrolling wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * call when scrolling finish.
     * 
     * @param wheel
     *            the scrolling wheel
     */
    void onScrollingFinished(WheelView wheel);
}
