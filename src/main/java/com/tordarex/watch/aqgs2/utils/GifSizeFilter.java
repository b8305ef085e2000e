package com.tordarex.watch.aqgs2.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * The picker's limits for GIF pictures: at least minWidth x minHeight pixels and at most
 * maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
