/*
 * Binds entity2 TemperatureData readings, already in degrees, into rows showing the value, the
 * stored begin-time text and a low, normal or high label, hiding the divider on the last row. Each
 * attached row fades in over 300 ms through addAnimation, but only the first time a position
 * beyond mLastPosition appears.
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

import com.ralvidor.common.utils.StringUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.Temperaturedata;
import com.tordarex.watch.aqgs2.entity2.TemperatureData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class BodyTemperatureDataAdapter2 extends BGARecyclerViewAdapter<TemperatureData> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest faded position so far, starting at -1 so row 0 animates.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    private OnSelectListener onSelectListener;

    public BodyTemperatureDataAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_body_temperature_data2);
    }

    public interface OnSelectListener {
        public void onSelect(Temperaturedata item);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper myViewHolderHelper, final int position, TemperatureData data) {
        // The temperature is used as is with no scaling, and its string passes through
        // StringUtils.getFloatValue before display.
        myViewHolderHelper.getTextView(R.id.body_temperature_value_tv).setText(StringUtils.getFloatValue(data.getTemperature() + ""));

        // time_begin is shown exactly as stored, without parsing.
        myViewHolderHelper.getTextView(R.id.body_temperature_time_tv).setText(data.getTime_begin());

        // Degree thresholds: 34.9 shows low, 35 to 37.3 inclusive shows normal and 37.4 shows
        // high.
        if (data.getTemperature() < 35) {
            myViewHolderHelper.getTextView(R.id.body_temperature_status_tv).setText(R.string.low_body_temperature);
        } else if (data.getTemperature() <= 37.3) {
            myViewHolderHelper.getTextView(R.id.body_temperature_status_tv).setText(R.string.body_temperature_normal);
        } else {
            myViewHolderHelper.getTextView(R.id.body_temperature_status_tv).setText(R.string.body_temperature_high);
        }

        // Hides the divider under the last row and restores it on every other row.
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
            // Recording the position here stops a repeat fade when the row is attached again.
            mLastPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnim(Animator anim, int index) {
        // The duration is set before start because setDuration returns the same animator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
