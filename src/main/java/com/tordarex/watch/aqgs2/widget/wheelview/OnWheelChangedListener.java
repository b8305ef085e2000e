package com.tordarex.watch.aqgs2.widget.wheelview;

/**
 * Called by a WheelView when its current item changes.
 */
public interface OnWheelChangedListener {

    /**
     * call when current item changed
     * 
     * @param wheel
     *            the changed wheel
     * @param oldValue
     *            the old value of current item
     * @param newValue
     *            the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
