/*
 * Binds BodyTemperatureData readings, stored in tenths of a degree, into rows showing the value in
 * degrees, a reformatted timestamp and a low, normal or high label, and hides the divider on the
 * last row. On attach, addAnimation fades a row in over 300 ms only when its position exceeds the
 * highest one faded so far.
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

import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class BodyTemperatureDataAdapter extends BGARecyclerViewAdapter<BodyTemperatureData> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so the first row is above it and fades in.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    private OnSelectListener onSelectListener;

    public BodyTemperatureDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_body_temperature_data);
    }

    public interface OnSelectListener {
        public void onSelect(BodyTemperatureData item);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper myViewHolderHelper, final int position, BodyTemperatureData data) {
        // Dividing by 10f turns the stored tenths into degrees, so 365 becomes 36.5, whose string
        // passes through StringUtils.getFloatValue before display.
        myViewHolderHelper.getTextView(R.id.body_temperature_value_tv).setText(StringUtils.getFloatValue(data.getTemperature() / 10f + ""));

        // The stored date is parsed as yyMMddHHmmss and shown as yyyy/MM/dd HH:mm:ss.
        String timeStr = TimeUtils.date2Str(TimeUtils.string2Date(data.getDate(), "yyMMddHHmmss"), "yyyy/MM/dd HH:mm:ss");

        myViewHolderHelper.getTextView(R.id.body_temperature_time_tv).setText(timeStr);


        // Thresholds are in tenths: below 350 (35.0) is low, 350 to 373 inclusive is normal, so
        // 373 shows normal and 374 shows high.
        if (data.getTemperature() < 350) {
            myViewHolderHelper.getTextView(R.id.body_temperature_status_tv).setText(R.string.low_body_temperature);
        } else if (data.getTemperature() <= 373) {
            myViewHolderHelper.getTextView(R.id.body_temperature_status_tv).setText(R.string.body_temperature_normal);
        } else {
            myViewHolderHelper.getTextView(R.id.body_temperature_status_tv).setText(R.string.body_temperature_high);
        }

        // Only the final row hides its divider; every other row sets it visible again.
        if (getData() != null && position == getData().size() - 1) {
            myViewHolderHelper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            myViewHolderHelper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * 添加动画
     *
     * @param holder
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        // 渐显动画
        if (mOpenAnimationEnable && (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition)) {
            for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                startAnim(anim, holder.getLayoutPosition());
            }
            // Saving the position blocks a second fade when this row is attached again after
            // scrolling back.
            mLastPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnim(Animator anim, int index) {
        // The 300 ms duration takes effect before start because setDuration returns the animator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
