/*
 * Pull-down refresh header for a SmartRefreshLayout that shows a prompt text and a spinning
 * progress image while data syncs. The layout calls onStateChanged to switch the prompt and the
 * progress visibility, and onStartAnimator to start the ProgressDrawable. It calls onFinish to
 * stop the drawable, hide it and show the sync result before the header springs back. The
 * remaining callbacks have empty bodies.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class BandHeader extends LinearLayout implements RefreshHeader {

    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    private TextView mHeaderText;

    public BandHeader(Context context) {
        // Delegates with null attributes so both constructors share the inflation code.
        this(context, null);
    }

    public BandHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflates the header layout straight into this LinearLayout, so the findViewById lookups
        // below find its children.
        inflater.inflate(R.layout.layout_band_refresh_header, this);


        mHeaderText = findViewById(R.id.header_text);
        mProgressView = findViewById(R.id.progress);
        mProgressDrawable = new ProgressDrawable();
        // The progress image displays a ProgressDrawable, which the refresh callbacks start and
        // stop.
        mProgressView.setImageDrawable(mProgressDrawable);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header down together with the pulled content.
        return SpinnerStyle.Translate;

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        //开始动画
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        //停止动画
        mProgressDrawable.stop();
        // The progress image is hidden here and shown again only when the Refreshing state is
        // entered.
        mProgressView.setVisibility(GONE);
        //显示结果
        if (success) {
            // The result text reads sync complete on success and sync failed otherwise.
            mHeaderText.setText("同步完成");
        } else {
            mHeaderText.setText("同步失败");
        }
        //延迟500毫秒之后再弹回
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal-drag support to the layout.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the pull prompt and hide the progress. ReleaseToRefresh
        // only changes the text to release to sync, and Refreshing shows syncing with the
        // progress. Any other state leaves the header unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(R.string.pull_down_synchronized_data);
                mProgressView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("松开开始同步");
                break;
            case Refreshing:
                mHeaderText.setText("正在同步");
                mProgressView.setVisibility(VISIBLE);
                break;
        }
    }
}
