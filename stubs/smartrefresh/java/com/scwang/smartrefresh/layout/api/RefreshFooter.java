// Stand-in for SmartRefreshLayout v1 (not served here): a view shown below the content while it is
// pulled up to load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows that there is nothing more to load; returns whether the footer handles that. */
    boolean setNoMoreData(boolean noMoreData);
}
