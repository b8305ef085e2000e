/*
 * Lists heart rate records of the BLE library's HeartRateData type, one item_heart_rate_data row
 * each. Each row shows the average value, a reformatted timestamp and a slow, normal or high
 * label. Rows fade in on attach, using the same first-only position tracking as the other adapters
 * here.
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

import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class HeartRateDataAdapter extends BGARecyclerViewAdapter<HeartRateData> {
    private OnSelectListener onSelectListener;
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public HeartRateDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_heart_rate_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HeartRateData item) {
        helper.getTextView(R.id.heart_rate_value_tv).setText("" + item.getAverageValue());
        String itemDate = "";
        // The length of the date string picks its pattern. Twelve characters are read as
        // yyMMddHHmmss and shown with seconds, ten as yyMMddHHmm and shown without, and any other
        // length shows an empty time.
        if (item.getDate().length() == 12) {
            itemDate = TimeUtils.date2Str(TimeUtils.string2Date(item.getDate(), "yyMMddHHmmss"), "yyyy/MM/dd HH:mm:ss");
        } else if (item.getDate().length() == 10) {
            itemDate = TimeUtils.date2Str(TimeUtils.string2Date(item.getDate(), "yyMMddHHmm"), "yyyy/MM/dd HH:mm");
        }
        helper.getTextView(R.id.heart_rate_time_tv).setText(itemDate);
        // Averages below 50 read slow and above 100 read high, so 50 and 100 themselves count as
        // normal.
        if (item.getAverageValue() < 50) {
            helper.getTextView(R.id.heart_rate_status_tv).setText(mContext.getString(R.string.heart_rate_slowwly));
        } else if (item.getAverageValue() > 100) {
            helper.getTextView(R.id.heart_rate_status_tv).setText(mContext.getString(R.string.heart_rate_high));
        } else {
            helper.getTextView(R.id.heart_rate_status_tv).setText(mContext.getString(R.string.heart_rate_normal));
        }
        // The divider under the row is hidden only for the final item, for example position 9 in a
        // list of 10.
        if (getData() != null && position == getData().size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * Animates a row only when first-only is off or its position is beyond the furthest animated
     * so far, then moves that mark to it.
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
