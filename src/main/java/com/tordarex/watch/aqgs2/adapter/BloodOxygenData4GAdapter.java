/*
 * Binds BloodOxygen records into RecyclerView rows that show the oxygen value, its begin time and
 * a status label chosen by value range. Taps on a row's arrow button are forwarded to the base
 * adapter's item click listener with the row position. The bottom divider is hidden on the last
 * row. Rows fade in on attach through addAnimation and startAnim, which track the furthest
 * animated position in mLastPosition.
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
import com.tordarex.watch.aqgs2.entity.Bloodoxygendata;
import com.tordarex.watch.aqgs2.entity2.BloodOxygen;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class BloodOxygenData4GAdapter extends BGARecyclerViewAdapter<BloodOxygen> {

    private OnSelectListener onSelectListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public BloodOxygenData4GAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_oxygen_data_4g);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BloodOxygen model) {
        try {
            // The value is concatenated into a string, because passing a bare int to setText would
            // be read as a resource id.
            helper.getTextView(R.id.blood_oxygen_value_tv).setText(model.getBlood_oxygen() + "");
            helper.getTextView(R.id.blood_oxygen_time_tv).setText(model.getTime_begin());

            // A value of 0 leaves the status blank. Otherwise, below 90 is hypoxia, 90 to 95 is
            // inadequate supply and above 95 is normal, so 95 reads as inadequate and 96 as
            // normal.
            if (model.getBlood_oxygen() != 0) {
                if (model.getBlood_oxygen() < 90) {
                    helper.getTextView(R.id.blood_oxygen_status_tv).setText(R.string.hypoxia);
                } else if (model.getBlood_oxygen() <= 95) {
                    helper.getTextView(R.id.blood_oxygen_status_tv).setText(R.string.inadequate_oxygen_supply);
                } else {
                    helper.getTextView(R.id.blood_oxygen_status_tv).setText(mContext.getString(R.string.normal));
                }
            } else {
                helper.getTextView(R.id.blood_oxygen_status_tv).setText("");
            }
            // The arrow click passes the position captured at bind time to the listener held by
            // the base adapter.
            helper.getView(R.id.arrow_right_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRVItemClickListener.onRVItemClick(mRecyclerView,v,position);
                }
            });

            if (getData()!=null&& position==getData().size()-1){
                helper.getView(R.id.bottom_line).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during binding clears the status label and is printed instead of
            // reaching the RecyclerView.
            helper.getTextView(R.id.blood_oxygen_status_tv).setText("");
            e.printStackTrace();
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
        if (mOpenAnimationEnable) {
            // A row animates when first-only mode is off or its layout position exceeds
            // mLastPosition, which is then raised to that position.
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
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelect(Bloodoxygendata model);
    }
}
