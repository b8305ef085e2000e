/*
 * Turns sleep report entries into one-line rows of item_sleep_data, and the entry's type string
 * chooses the label. Duration types split the numeric value with TimeUtils.formatHours4 and print
 * its two parts with hour and minute units. The bedtime and efficiency types print the entry's
 * string value instead. Each time a row view is attached, addAnimation fades it in, but only for
 * layout positions beyond the highest one already animated, so rows seen before stay still when
 * scrolled back to.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.SleepReportData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * 睡眠报告数据Adapter
 */
public class SleepReportDataAdapter extends BGARecyclerViewAdapter<SleepReportData> {
    private OnSelectListener onSelectListener;

    /**
     * Every row is inflated from item_sleep_data, and sleep_date_tv is the only view fillData
     * writes.
     */
    public SleepReportDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sleep_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SleepReportData item) {
        // Any exception while binding is printed and the row's text is cleared, so a failing row
        // does not keep the text its recycled view already had.
        try {
            // Both parts start as "00", so an entry with a null value still prints with both the
            // hour and the minute part set.
            String times[] = {"00", "00"};
            if (item.getValue() == null) {
                times[0] = "00";
            } else {
                // Every duration case below prints element 0 before the hour unit and element 1
                // before the minute unit.
                times = TimeUtils.formatHours4(item.getValue());
            }
            // A null type throws inside this switch and reaches the catch, which clears the text.
            // A type that matches no case leaves sleep_date_tv as it was.
            switch (item.getType()) {
                case "fallasleep":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.sleeped_duration) + "：" + times[0] + mContext.getString(R.string.unit_hour) + times[1] + mContext.getString(R.string.unit_minute));
                    break;
                case "bucket":
                    // Bedtime comes from the string value with an ASCII colon, not from times.
                    // Efficiency below also uses the string value and adds a percent sign.
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.bedtime) + ": " + item.getStringValue());
                    break;
                case "remTime":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.rem_duration) + "：" + times[0] + mContext.getString(R.string.unit_hour) + times[1] + mContext.getString(R.string.unit_minute));
                    break;
                case "deepTime":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.deep_sleep_duration) + "：" + times[0] + mContext.getString(R.string.unit_hour) + times[1] + mContext.getString(R.string.unit_minute));
                    break;
                case "efficiency":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.sleep_efficiency) + "：" + item.getStringValue() + "%");
                    break;
                case "restTime":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.rest_duration) + "：" + times[0] + mContext.getString(R.string.unit_hour) + times[1] + mContext.getString(R.string.unit_minute));
                    break;
                case "sleepTime":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.sleep_duration) + "：" + times[0] + mContext.getString(R.string.unit_hour) + times[1] + mContext.getString(R.string.unit_minute));
                    break;
                case "lightTime":
                    helper.setText(R.id.sleep_date_tv, mContext.getString(R.string.light_sleep_duration) + "：" + times[0] + mContext.getString(R.string.unit_hour) + times[1] + mContext.getString(R.string.unit_minute));
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            helper.setText(R.id.sleep_date_tv, "");
        }
    }

    /**
     * The fade check runs on every attach, after the base adapter's own handling.
     */
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Keeps the highest animated layout position in mLastPosition. Example: after rows 0 to 5
     * first appear, mLastPosition is 5. Attaching row 6 animates it and sets 6, while scrolling
     * back to row 3 skips it because 3 is not above 6. With mFirstOnlyEnable false, every attach
     * would animate.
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
     * Each animator from AlphaInAnimation runs for 300 ms with the linear interpolator held in
     * mInterpolator.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(Object object);

    }
}
