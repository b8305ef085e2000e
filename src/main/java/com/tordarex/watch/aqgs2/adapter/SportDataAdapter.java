/*
 * Shows recorded workouts in item_sport_data rows: the date reformatted from a compact string, the
 * sport time divided by 60, steps, calories rounded to two decimals, and average heart rate. The
 * numeric type code picks the icon and the name and decides whether the step block or the calorie
 * block is visible. Both blocks are hidden first, then exactly one is shown again. The last row
 * drops its bottom divider, and rows fade in once for each new highest layout position, tracked in
 * mLastPosition.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.ble.entity.SportData;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.math.BigDecimal;

/**
 * 运动数据Adapter
 */
public class SportDataAdapter extends BGARecyclerViewAdapter<SportData> {

    private OnSelectListener onSelectListener;

    public SportDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sport_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SportData item) {
        // Both layouts are looked up once per bind because the type branches below toggle their
        // visibility.
        LinearLayout sportStepLayout = helper.getView(R.id.sport_step_layout);
        LinearLayout sportCalorieLayout = helper.getView(R.id.sport_calorie_layout);

        // Both blocks are hidden before the type branches run because row views are recycled.
        // Without this step, a row could keep the block shown for its previous item; with it, each
        // branch below leaves exactly one visible.
        sportStepLayout.setVisibility(View.GONE);
        sportCalorieLayout.setVisibility(View.GONE);

        // The raw date is parsed with the pattern yyMMddHHmmss, two digits each for year, month,
        // day, hour, minute and second. It is then formatted with the pattern held in the
        // year_month_day_hour_minute_format string resource, so the shown form follows the app's
        // resources.
        String date = TimeUtils.date2Str(TimeUtils.string2Date(item.getDate(), "yyMMddHHmmss"), mContext.getString(R.string.year_month_day_hour_minute_format));

        helper.getTextView(R.id.sport_date_tv).setText(date);
        // Appending "" turns the quotient into text. If getSportTime returns an integer type, the
        // division drops the remainder, so 150 gives 2.
        helper.getTextView(R.id.sport_time_tv).setText(item.getSportTime() / 60 + "");
        helper.getTextView(R.id.sport_step_tv).setText(item.getStep()+"");
        // Building the BigDecimal from String.valueOf rounds the printed decimal digits of the
        // value rather than an exact binary fraction. setScale(2, ROUND_HALF_UP) turns 12.345 into
        // 12.35 before the string goes to StringUtils.getFloatValue.
        helper.getTextView(R.id.sport_calorie_tv).setText(StringUtils.getFloatValue(new BigDecimal(String.valueOf(item.getCalorie())).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
        helper.getTextView(R.id.sport_heart_rate_tv).setText(item.getAverageHeartRate() + "");

        // Type codes 0x00, 0x09 and 0x0c, and any code not listed, show the step block. Codes 0x01
        // to 0x08, 0x0a, 0x0b and 0x0d to 0x11 show the calorie block. Each branch also sets an
        // icon and a name from resources.
        if (item.getType() == 0x00) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_14);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.running));
            sportStepLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x01) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_02);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.riding));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x02) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_04);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.badminton));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x03) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_sport_football);
            // setText with a resource id loads the string, just as the other branches do through
            // mContext.getString.
            helper.getTextView(R.id.sport_type_tv).setText(R.string.football);
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x04) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_06);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.tennis));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x05) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_12);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.yoga));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x06) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_16);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.breathing_training));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x07) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_10);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.dance));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x08) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_08);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.basketball));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x09) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_sport_walk);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.walking));
            sportStepLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x0a) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_sport_workout);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.weightlifting));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x0b) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_sport_cricket);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.cricket));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x0c) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_01);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.hiking));
            sportStepLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x0d) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_11);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.aerobic_exercise));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x0e) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_05);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.table_tennis));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x0f) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_sport_rope_jump);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.skipping_rope));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x10) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_13);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.sit_up));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else if (item.getType() == 0x11) {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_09);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.volleyball));
            sportCalorieLayout.setVisibility(View.VISIBLE);
        } else {
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_14);
            helper.getTextView(R.id.sport_type_tv).setText("");
            sportStepLayout.setVisibility(View.VISIBLE);
        }

        // Only the final row hides bottom_line. For example, with four items, position 3 hides it.
        if (getData() != null && position == getData().size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fade check runs each time a holder is attached, after the base adapter's own handling.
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
     * Uses the same once-per-new-position fade: layout positions at or below mLastPosition are
     * skipped, and the position is recorded after its animators start.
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
     * Each animator is started with a 300 ms duration and the shared linear interpolator.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(SportData sportData);
    }
}
