// Stand-in for SmartRefreshLayout v1 (not served here): both the refresh and the load-more call.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
