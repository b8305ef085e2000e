/*
 * Binds BloodGlucoseData records into RecyclerView rows. fillData splits the report timestamp into
 * date and time labels and maps the glucose status to a label. It then chooses a meal-timing text
 * and icon, and the status decides whether the icon is the normal or the alert variant. Row taps
 * go to the OnItemClickListener registered through setOnItemClickListener, and the last row hides
 * its divider. Attached rows fade in via addAnimation and startAnim, which share the first-only
 * state held in mLastPosition.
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
import com.tordarex.watch.aqgs2.entity2.BloodGlucoseData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.Date;

public class BloodGlucoseAdapter extends BGARecyclerViewAdapter<BloodGlucoseData> {

    /**
     * Receives row taps with the row position and its record; while it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public BloodGlucoseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_glucose_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BloodGlucoseData model) {
        // The report time is parsed with the pattern yyyy-MM-dd HH:mm:ss and then shown as two
        // labels: a yyyy.MM.dd date and an HH:mm:ss time.
        Date glu_report_date = TimeUtils.string2Date(model.getGlu_report_date(), "yyyy-MM-dd HH:mm:ss");
        helper.getTextView(R.id.date_tv).setText(TimeUtils.date2Str(glu_report_date, "yyyy.MM.dd"));
        helper.getTextView(R.id.time_tv).setText(TimeUtils.date2Str(glu_report_date, "HH:mm:ss"));
        // Only the "normal" status sets this flag, so "high", "none" and any unrecognised status
        // all get the alert variant of the meal icon below.
        boolean status = false;
        if ("high".equals(model.getGlu_status())) {
            helper.getTextView(R.id.status_tv).setText(mContext.getString(R.string.abnormal));
        } else if ("normal".equals(model.getGlu_status())) {
            status = true;
            helper.getTextView(R.id.status_tv).setText(R.string.normal);
        } else if ("none".equals(model.getGlu_status())) {
            helper.getTextView(R.id.status_tv).setText(mContext.getString(R.string.no_result));
        } else {
            // An unrecognised status clears the label so that a recycled row does not show a stale
            // value.
            helper.getTextView(R.id.status_tv).setText("");
        }

        // Meal-timing codes 1, 2 and 3 select the within-2-hours, 2-to-8-hours and over-8-hours
        // text and icons. For example, code 2 with status "normal" shows the 2-8 hour text with
        // the normal icon.
        if (model.getWithin_hrs_meal() != null) {
            if (model.getWithin_hrs_meal() == 1) {
                helper.getTextView(R.id.within_hrs_meal_tv).setText(R.string.within_2_hours_after_meal);
                if (status) {
                    helper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_normal);
                } else {
                    helper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_alert);
                }
            } else if (model.getWithin_hrs_meal() == 2) {
                helper.getTextView(R.id.within_hrs_meal_tv).setText(R.string.within_2_8_hours_after_meal);
                if (status) {
                    helper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_8_normal);
                } else {
                    helper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_2_8_alert);
                }
            } else if (model.getWithin_hrs_meal() == 3) {
                helper.getTextView(R.id.within_hrs_meal_tv).setText(R.string.over_8_hours_after_meal);
                if (status) {
                    helper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_8_normal);
                } else {
                    helper.getImageView(R.id.within_hrs_meal_imv).setImageResource(R.mipmap.ic_within_hrs_meal_8_alert);
                }
            } else {
                // An unknown code clears both the text and the icon, since rows are reused for
                // other records; a null code is handled the same way below.
                helper.getTextView(R.id.within_hrs_meal_tv).setText("");
                helper.getImageView(R.id.within_hrs_meal_imv).setImageDrawable(null);
            }
        } else {
            helper.getTextView(R.id.within_hrs_meal_tv).setText("");
            helper.getImageView(R.id.within_hrs_meal_imv).setImageDrawable(null);
        }

        // The listener is set again on every bind, capturing this bind's position and model.
        helper.getView(R.id.item_blood_glucose_layout).setOnClickListener(v->{
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,model);
            }
        });

        // The last row hides its bottom divider and every other row shows it; both branches are
        // needed because views are reused.
        if (getData()!=null&& position==getData().size()-1){
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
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
            // First-only mode animates a row only when its layout position is beyond
            // mLastPosition, so rows already seen do not fade in again when the user scrolls back.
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
        // Runs the animator for 300 ms with the linear interpolator shared by every row.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,BloodGlucoseData data);
    }

}
