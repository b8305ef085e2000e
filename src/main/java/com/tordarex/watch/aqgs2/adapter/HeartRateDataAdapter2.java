/*
 * Lists heart rate records of the app's own HeartRateData type, one item_heart_rate_data2 row
 * each. Each row shows the rate, a short month-day time and a slow, normal or high label. The
 * whole bind sits in one try block, so any exception ends the bind for that row and is printed.
 * Rows fade in on attach, once per new furthest position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.HeartRateData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class HeartRateDataAdapter2 extends BGARecyclerViewAdapter<HeartRateData> {
    private OnSelectListener onSelectListener;
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public HeartRateDataAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_heart_rate_data2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HeartRateData item) {
        try {
            helper.getTextView(R.id.heart_rate_value_tv).setText("" + item.getHeart_rate());
            // Start times arrive as yyyy-MM-dd HH:mm:ss and are shortened to MM/dd HH:mm, which
            // drops the year and the seconds.
            String itemDate = TimeUtils.date2Str(TimeUtils.string2Date(item.getTime_begin(), "yyyy-MM-dd HH:mm:ss"), "MM/dd HH:mm");
            helper.getTextView(R.id.heart_rate_time_tv).setText(itemDate);
            // A rate of 0 still shows 0 as the value but gets no status label. Otherwise rates
            // below 50 are slow, rates above 100 are high, and 50 to 100 is normal.
            if (item.getHeart_rate() != 0) {
                if (item.getHeart_rate() < 50) {
                    helper.getTextView(R.id.heart_rate_status_tv).setText(mContext.getString(R.string.heart_rate_slowwly));
                } else if (item.getHeart_rate() > 100) {
                    helper.getTextView(R.id.heart_rate_status_tv).setText(mContext.getString(R.string.heart_rate_high));
                } else {
                    helper.getTextView(R.id.heart_rate_status_tv).setText(mContext.getString(R.string.heart_rate_normal));
                }
            } else {
                helper.getTextView(R.id.heart_rate_status_tv).setText("");
            }
            // Hides the divider only for the last item in the list.
            if (getData() != null && position == getData().size() - 1) {
                helper.getView(R.id.bottom_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * A row animates when first-only is off or its position passes the furthest animated one; the
     * mark then moves to that position, so a revisited row stays still.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * Runs each animator for 300 ms; the index argument is ignored.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Callback for a chosen heart rate record, registered through setOnSelectListener.
     */
    public interface OnSelectListener {
        void onSelect(HeartRateData heartRateData);
    }
}
