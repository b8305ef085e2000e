/*
 * Binds blood pressure readings into list rows, taking items from an untyped list that may hold
 * HRVData or BloodPressureData. fillData reformats each reading's compact timestamp, writes the
 * values as "sys/dias", picks a trend label from the two values, wires the arrow button to the
 * adapter's item click listener and hides the divider on the last row. When a row's view is
 * attached, onViewAttachedToWindow hands it to addAnimation, which plays a 300 ms fade-in and
 * records the highest position animated so far, so rows only fade in while the list is scrolled
 * downward.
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

import com.ralvidor.ble.entity.BloodPressureData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class BloodPressureDataAdapter extends BGARecyclerViewAdapter<Object> {
    /**
     * While true, addAnimation skips any row whose position is not above mLastPosition, so
     * scrolling back up shows no fade.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    /**
     * Supplies the animators that addAnimation plays on each newly shown row.
     */
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets position 0 animate on its first
     * attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    private OnSelectListener onSelectListener;

    public BloodPressureDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_pressure_data);
    }

    public interface OnSelectListener {
        public void onSelect(HRVData item);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper myViewHolderHelper, final int position, Object model) {
        // These defaults stay when the model is neither type, so such a row shows an empty time
        // and "0/0", which the checks below label as a low trend.
        String timeStr = "";
        int sysValue = 0;
        int diasValue = 0;
        if (model instanceof HRVData) {
            HRVData data = (HRVData) model;
            // HRVData dates carry seconds and are parsed as yyMMddHHmmss for display as yyyy/MM/dd
            // HH:mm:ss.
            timeStr = TimeUtils.date2Str(TimeUtils.string2Date(data.getDate(), "yyMMddHHmmss"), "yyyy/MM/dd HH:mm:ss");
            diasValue = data.getDiasValue();
            sysValue = data.getSysValue();
        } else if (model instanceof BloodPressureData) {
            BloodPressureData data = (BloodPressureData) model;
            // BloodPressureData dates stop at minutes, so both the parse pattern and the shown
            // pattern drop the seconds.
            timeStr = TimeUtils.date2Str(TimeUtils.string2Date(data.getDate(), "yyMMddHHmm"), "yyyy/MM/dd HH:mm");
            diasValue = data.getDiasValue();
            sysValue = data.getSysValue();
        }
        myViewHolderHelper.getTextView(R.id.blood_pressure_time_tv).setText(timeStr);
        myViewHolderHelper.getTextView(R.id.blood_pressure_value_tv).setText(sysValue + "/" + diasValue);

        // The diastolic value picks the band first and the systolic value refines it; for example
        // 120/80 has dias 80 in 60 to 89 and sys 120 in 90 to 139, giving the normal label, while
        // 150/80 gives mild hypertension.
        if (diasValue < 60) {
            if (sysValue < 140) {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_low);
            } else {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
            }
        } else if (diasValue < 90) {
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
            // Reached when dias is 90 or more; below 160 the label is mild hypertension whatever
            // sys is, so 130/95 shows mild.
            if (diasValue < 160) {
                myViewHolderHelper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
            } else {
                // Only with dias of 160 or more does sys choose between moderate (below 180) and
                // severe (180 or more).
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
                // position is captured when the row is bound, so the click reports the index the
                // row had at bind time.
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });

        // Hides the divider under the last row only; for a list of 5 items size()-1 is 4, so rows
        // 0 to 3 keep it.
        if (getData() != null && position == getData().size() - 1) {
            myViewHolderHelper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            myViewHolderHelper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including rows recycled back into view, after the superclass has
        // done its own attach handling.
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
            // Recording the position here stops the same row fading again; with rows 0 to 6
            // already animated, scrolling back to row 3 skips it.
            mLastPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnim(Animator anim, int index) {
        // setDuration returns the animator itself, so the 300 ms length is set before start is
        // called.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
