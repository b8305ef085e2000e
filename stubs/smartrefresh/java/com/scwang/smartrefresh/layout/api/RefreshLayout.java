// Stand-in for SmartRefreshLayout v1 (not served here): what the app and the listeners call on the
// refresh layout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a running refresh as a success. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh; the header shows whether it succeeded. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load as a success; more can be loaded again. */
    RefreshLayout finishLoadMore();

    /** Ends a running load as a success and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** With true, pulling up shows the footer's no-more-data text and loads nothing. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Opens the header and starts a refresh as if the user had pulled; false if that is not possible now. */
    boolean autoRefresh();

    @NonNull
    RefreshState getState();

    @NonNull
    ViewGroup getLayout();
}
