package com.tordarex.watch.aqgs2.widget.wheelview;

/**
 * Gives a WheelView item text by index, the item count and the widest item length.
 */
public interface WheelAdapter {

    /**
     * get the content of the item specific by itemIndex.
     * 
     * @param index
     *            the item index
     * @return the item content, if item index is invalid, return null
     */
    String getItem(int index);

    /**
     * get the total number of items.
     * 
     * @return the total number of items.
     */
    int getItemsCount();

    /**
     * get the number of characters in the widest item.
     * 
     * @return the number of characters in the widest item
     */
    int getMaximumLength();
}
