/*
 * Binds blood sugar records into rows showing the measurement's date and time, a normal or
 * abnormal status, and a meal-timing label with a matching icon. fillData parses time_begin once
 * and splits it into date and time texts, uses is_abnormal to set the status and to choose between
 * the normal and alert icon sets, and uses data_type to choose the meal-timing text and which icon
 * pair to draw from. Both the whole row and its right button report the same position and record
 * to the OnItemClickListener given through setOnItemClickListener. Attached rows fade in once each
 * as the list scrolls down, tracked by mLastPosition.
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
import com.tordarex.watch.aqgs2.entity2.BloodSugar;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.Date;

public class BloodSugarAdapter extends BGARecyclerViewAdapter<BloodSugar> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest position already faded in, starting at -1 so the first row animates.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private BloodSugarAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int position, BloodSugar bloodSugar);
    }

    public BloodSugarAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_glucose_data);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper myViewHolderHelper, int position, BloodSugar bloodSugar) {
        // The single parsed Date feeds both texts: a value in yyyy-MM-dd HH:mm:ss form is shown as
        // yyyy.MM.dd in date_tv and HH:mm:ss in time_tv.
        Date date = TimeUtils.string2Date(bloodSugar.getTime_begin(), "yyyy-MM-dd HH:mm:ss");
        myViewHolderHelper.getTextView(R.id.date_tv).setText(TimeUtils.date2Str(date, "yyyy.MM.dd"));
        myViewHolderHelper.getTextView(R.id.time_tv).setText(TimeUtils.date2Str(date, "HH:mm:ss"));
        // true selects the "normal" icons below
        boolean isAbnormal = false;
        // is_abnormal is checked for 1, 0 or anything else; only 0 sets the flag, so every other
        // value leads to the alert icons below, and values other than 0 and 1 also leave the
        // status text empty.
        if (bloodSugar.is_abnormal() == 1) {
            myViewHolderHelper.getTextView(R.id.status_tv).setText(mContext.getString(R.string.abnormal));
        } else if (bloodSugar.is_abnormal() == 0) {
            myViewHolderHelper.getTextView(R.id.status_tv).setText(R.string.normal);
            isAbnormal = true;
        } else {
            myViewHolderHelper.getTextView(R.id.status_tv).setText("");
        }

        // If anything in the data_type branches throws, the catch blanks the status text and
        // removes the icon so the row shows neither.
        try {
            // data_type 2, 1 and 0 map to within 2 hours, 2 to 8 hours and over 8 hours after a
            // meal, each with its own normal and alert icon pair chosen by the flag set above.
            if (bloodSugar.getData_type() == 2) {
                myViewHolderHelper.getTextView(R.id.within_hrs_meal_tv).setText(R.string.within_2_hours_after_meal);
                if (isAbnormal) {
                    myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_normal);
                } else {
                    myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_alert);
                }
            } else if (bloodSugar.getData_type() == 1) {
                myViewHolderHelper.getTextView(R.id.within_hrs_meal_tv).setText(R.string.within_2_8_hours_after_meal);
                if (isAbnormal) {
                    myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_8_normal);
                } else {
                    myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_8_alert);
                }
            } else if (bloodSugar.getData_type() == 0) {
                myViewHolderHelper.getTextView(R.id.within_hrs_meal_tv).setText(R.string.over_8_hours_after_meal);
                if (isAbnormal) {
                    myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_8_normal);
                } else {
                    myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_8_alert);
                }
            } else {
                // Any other data_type clears both the label and the icon, so a recycled row does
                // not keep the previous record's meal timing.
                myViewHolderHelper.getTextView(R.id.within_hrs_meal_tv).setText("");
                myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageDrawable(null);
            }
        } catch (Exception e) {
            myViewHolderHelper.getTextView(R.id.status_tv).setText("");
            myViewHolderHelper.getImageView(R.id.within_hrs_meal_imv).setImageDrawable(null);
        }

        // Tapping anywhere on the row reports the position and record captured at bind time.
        myViewHolderHelper.getView(R.id.item_blood_glucose_layout).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bloodSugar);
            }
        });
        // The right button fires the same callback with identical arguments, so callers need not
        // tell the two taps apart.
        myViewHolderHelper.getView(R.id.right_btn).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bloodSugar);
            }
        });

        // Hides the divider under the last row and shows it on every other row, which resets
        // recycled views.
        if (getData() != null && position == getData().size() - 1) {
            myViewHolderHelper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            myViewHolderHelper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Each attach, including a recycled row coming back into view, gets a chance to fade in
        // after the superclass handles the attach.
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
            // Remembering this position stops the row from fading again when the user scrolls back
            // to it.
            mLastPosition = holder.getLayoutPosition();
        }
    }

    protected void startAnim(Animator anim, int index) {
        // setDuration returns the same animator, so the 300 ms length is already set when start
        // runs.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }


    public void setOnItemClickListener(BloodSugarAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
