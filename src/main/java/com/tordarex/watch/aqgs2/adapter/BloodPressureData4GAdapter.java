/*
 * Binds BloodPressureData records into RecyclerView rows showing the begin time, a
 * systolic/diastolic value and a trend label. The label is chosen mainly from the diastolic value,
 * with the systolic value refining the choice in some bands. Arrow taps go to the base adapter's
 * item click listener, and the last row hides its divider. Rows fade in once on attach through
 * addAnimation and startAnim.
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
import com.tordarex.watch.aqgs2.entity.Bloodpressuredata;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class BloodPressureData4GAdapter extends BGARecyclerViewAdapter<BloodPressureData> {

    private OnSelectListener onSelectListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public BloodPressureData4GAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_pressure_data_4g);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BloodPressureData model) {
        // Missing readings count as 0, so a record with neither value shows 0/0 and falls into the
        // low trend band.
        int dbp = model.getDbp() == null ? 0 : model.getDbp();
        int sbp = model.getSbp() == null ? 0 : model.getSbp();
        helper.getTextView(R.id.blood_pressure_time_tv).setText(model.getTime_begin());
        // The value is shown as systolic over diastolic, for example 120/80.
        helper.getTextView(R.id.blood_pressure_value_tv).setText(sbp + "/" + dbp);

        // Diastolic below 60 reads as low unless systolic is 140 or more, which reads as mild
        // hypertension; for example, 150/55 is mild hypertension.
        if (dbp < 60) {
            if (sbp<140){
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_low);
            }else {
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
            }

        } else if (dbp < 90) {
            // For diastolic 60 to 89, systolic below 90 is low, 90 to 139 is normal and 140 or
            // more is mild hypertension, so 120/80 reads as normal.
            if (sbp<90){
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_low);
            }else if (sbp<140){
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.blood_pressure_trend_normal);
            }else {
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
            }
        } else if (dbp < 160) {
            // Diastolic 90 to 159 is mild hypertension whatever the systolic value.
            helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.mild_hypertension_trend);
        } else {
            // Diastolic of 160 or more is moderate when systolic is under 180 and severe
            // otherwise, so 185/165 reads as severe.
            if (sbp < 180) {
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.moderate_hypertension_trend);
            } else {
                helper.getTextView(R.id.blood_pressure_status_tv).setText(R.string.severe_hypertension_trend);
            }
        }

        if (getData()!=null&& position==getData().size()-1){
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.arrow_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView,v,position);
            }
        });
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
        if (mOpenAnimationEnable) {
            // First-only mode lets a row animate only when its position passes mLastPosition, so
            // earlier rows stay still when the user scrolls back.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * 开始执行动画
     *
     * @param anim
     * @param index
     */
    protected void startAnim(Animator anim, int index) {
        // Each animator gets a 300 ms duration and the shared linear interpolator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(Bloodpressuredata model);
    }
}
