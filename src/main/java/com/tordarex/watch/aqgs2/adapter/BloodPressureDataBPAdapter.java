/*
 * Binds BloodPressureData records from the app's entity2 package into rows of the gprs/wifi blood
 * pressure layout. fillData shows each record's begin time as stored, writes the values as
 * "sbp/dbp", picks a trend label from diastolic and systolic thresholds, wires the arrow button to
 * the adapter's item click listener and hides the divider on the last row. Each attached row goes
 * through addAnimation, which fades it in over 300 ms only when its position is beyond every
 * position faded so far.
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

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class BloodPressureDataBPAdapter extends BGARecyclerViewAdapter<BloodPressureData> {
    /**
     * Keeps the fade-in to rows at positions above mLastPosition while it is true.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest position that has faded in; -1 lets the first row animate.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    private OnSelectListener onSelectListener;

    public BloodPressureDataBPAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_pressure_data_gprs_wifi_bp);
    }

    public interface OnSelectListener {
        public void onSelect(Object item);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper myViewHolderHelper, final int position, BloodPressureData model) {
        // A null dbp or sbp becomes 0, so a record missing both shows "0/0" and falls into the low
        // trend branch.
        int diasValue = model.getDbp() == null ? 0 : model.getDbp();
        int sysValue = model.getSbp() == null ? 0 : model.getSbp();
        // time_begin is displayed unchanged with no parsing, so the row shows it in whatever form
        // the record holds.
        myViewHolderHelper.getTextView(R.id.blood_pressure_time_tv).setText(model.getTime_begin());
        myViewHolderHelper.getTextView(R.id.blood_pressure_value_tv).setText(sysValue + "/" + diasValue);

        // With dias below 60 only two labels are possible: 85/55 shows low, while 145/55 shows
        // mild hypertension because sys is 140 or more.
        if (diasValue < 60) {
            if (sysValue < 140) {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_low);
            } else {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
            }
        } else if (diasValue < 90) {
            // For dias 60 to 89, sys splits three ways: 85/70 is low, 120/70 normal and 150/70
            // mild hypertension.
            if (sysValue < 90) {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_low);
            } else {
                if (sysValue < 140) {
                    myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_normal);
                } else {
                    myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
                }
            }
        } else {
            // For dias 90 to 159 the label is always mild hypertension; from 160, sys below 180
            // gives moderate and 180 or more severe.
            if (diasValue < 160) {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
            } else {
                if (sysValue < 180) {
                    myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.moderate_hypertension_trend);
                } else {
                    myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.severe_hypertension_trend);
                }
            }
        }

        myViewHolderHelper.getView(R.id.arrow_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time to the item click listener held by
                // the base adapter.
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });

        // Only the final row hides its divider, and the visible branch restores it on recycled
        // rows that were once last.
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
            // Saving the position after starting the animators prevents a repeat fade when the
            // same row is attached again.
            mLastPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnim(Animator anim, int index) {
        // The duration is applied before start because setDuration returns the same animator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
