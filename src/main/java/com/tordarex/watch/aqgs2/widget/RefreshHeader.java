/*
 * Custom pull-to-refresh header for SmartRefreshLayout that inflates a text line and an image, and
 * swaps the text and the image's visibility as the layout reports state changes. The image shows a
 * ProgressDrawable whose animation is started by onStartAnimator and stopped by onFinish, which
 * also writes a success or failure message. Drag, move and colour callbacks are left empty, so the
 * header changes only on state changes, animation start and finish.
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
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class RefreshHeader extends LinearLayout implements com.scwang.smartrefresh.layout.api.RefreshHeader {
    private ImageView mProgressView;
    private TextView mHeaderText;
    private ProgressDrawable mProgressDrawable;
    public RefreshHeader(Context context) {
        this(context, null);
    }

    public RefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // is why the two findViewById lookups after it can find them; moving them above this line
        // would yield null.
        LayoutInflater.from(context).inflate(R.layout.layout_refresh_header,this);
        mHeaderText = findViewById(R.id.header_text);
        mProgressView = findViewById(R.id.progress);

        mProgressDrawable = new ProgressDrawable();
        mProgressView.setImageDrawable(mProgressDrawable);

    }
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgressDrawable.stop();
        // The spinner stays hidden after finishing until the state turns Refreshing again, where
        // it is made visible.
        mProgressView.setVisibility(GONE);
        if(success){
            mHeaderText.setText(R.string.refresh_completed);
        }else{
            mHeaderText.setText(R.string.refresh_failed);
        }
        // The returned 500 is the delay in milliseconds the layout keeps the finish message shown
        // before collapsing the header.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(R.string.pull_down_to_refresh);
                mProgressView.setVisibility(GONE);
                break;
            case Refreshing:
                mHeaderText.setText(R.string.refreshing);
                mProgressView.setVisibility(VISIBLE);
                break;
            // ReleaseToRefresh changes only the text and leaves the spinner as it was; any state
            // not listed leaves both untouched, so the finish text set in onFinish stays.
            case ReleaseToRefresh:
                mHeaderText.setText(R.string.release_to_refresh_immediately);
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能null
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int color) {
        mHeaderText.setTextColor(color);
    }
}
