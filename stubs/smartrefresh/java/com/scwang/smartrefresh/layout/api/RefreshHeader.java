// Stand-in for SmartRefreshLayout v1 (not served here): a view shown above the content while it is
// pulled down to refresh.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
