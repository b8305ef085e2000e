/*
 * Renders SportsData records into item_exercise rows showing start time, duration, average heart
 * rate, steps and calories, plus an icon and label chosen from a numeric exercise type. The type
 * also decides which of two cards is shown: the step card for types 1, 7 and 14, the calorie card
 * for the other known types 2 to 16, and neither for unknown types. Tapping a row's arrow passes
 * its record to the single OnSelectListener. On first attach, rows are animated with
 * AlphaInAnimation's animators, gated by a furthest-position counter kept by the adapter.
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
import com.tordarex.watch.aqgs2.entity2.SportsData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import soup.neumorphism.NeumorphCardView;

public class ExerciseAdapter extends BGARecyclerViewAdapter<SportsData> {

    public ExerciseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_exercise);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final SportsData model) {

        // Both cards are hidden at the start of every bind because rows are recycled. Each known
        // type then turns on exactly one card, so a walking row reused for cycling does not keep
        // its step card.
        NeumorphCardView stepLayout = helper.getView(R.id.sport_step_layout);
        NeumorphCardView calorieLayout = helper.getView(R.id.sport_calorie_layout);
        stepLayout.setVisibility(View.GONE);
        calorieLayout.setVisibility(View.GONE);

        helper.setText(R.id.sport_date_tv, model.getTime_begin());
        // Appending "" turns each number into a String, so the value is displayed as text rather
        // than taken as a string resource id by the helper's int overload.
        helper.setText(R.id.sport_time_tv, model.getExercise_duration() + "");
        helper.setText(R.id.sport_heart_rate_tv, model.getAverage_heart_rate() + "");
        helper.setText(R.id.sport_step_tv, model.getStep() + "");
        helper.setText(R.id.sport_calorie_tv, model.getCalorie() + "");

        // Types 1 through 16 each pick the icon ic_item_exercise with the same two-digit number
        // and a matching string resource. For example, type 7 shows ic_item_exercise_07, the
        // mountain_climbing text and the step card.
        if (1 == (model.getExercise_type())) {
            //1 	散步
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_01);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.walking));
            // Walking is one of three step-based types, along with 7 and 14; each of them reveals
            // the step card and leaves the calorie card hidden.
            stepLayout.setVisibility(View.VISIBLE);
        } else if (2 == (model.getExercise_type())) {
            //2 	骑行
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_02);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.riding));
            // Non-step types show the calorie card instead; their step value is still written into
            // the step card's text view but stays hidden.
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (3 == (model.getExercise_type())) {
            //3 	跳绳
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_03);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.skipping_rope));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (4 == (model.getExercise_type())) {
            //4 	羽毛球
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_04);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.badminton));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (5 == (model.getExercise_type())) {
            //5 	乒乓球
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_05);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.table_tennis));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (6 == (model.getExercise_type())) {
            //6 	网球
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_06);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.tennis));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (7 == (model.getExercise_type())) {
            //7 	爬山
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_07);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.mountain_climbing));
            // Mountain climbing shares the step card with walking and treadmill rather than
            // showing calories.
            stepLayout.setVisibility(View.VISIBLE);
        } else if (8 == (model.getExercise_type())) {
            //8 	篮球
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_08);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.basketball));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (9 == (model.getExercise_type())) {
            //9 	排球
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_09);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.volleyball));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (10 == (model.getExercise_type())) {
            //10 舞蹈
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_10);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.dance));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (11 == (model.getExercise_type())) {
            //11 动感单车
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_11);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.spinning_bike));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (12 == (model.getExercise_type())) {
            //12 瑜伽
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_12);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.yoga));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (13 == (model.getExercise_type())) {
            //13 仰卧起坐
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_13);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.sit_up));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (14 == (model.getExercise_type())) {
            //14 跑步机
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_14);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.treadmill));
            // Treadmill is the last step-card type; from 15 to 16 every known type uses the
            // calorie card again.
            stepLayout.setVisibility(View.VISIBLE);
        } else if (15 == (model.getExercise_type())) {
            //15 开合跳
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_15);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.jumping_jacks));
            calorieLayout.setVisibility(View.VISIBLE);
        } else if (16 == (model.getExercise_type())) {
            //16 自由训练
            helper.getImageView(R.id.sport_type_imv).setImageResource(R.mipmap.ic_item_exercise_16);
            helper.getTextView(R.id.sport_type_tv).setText(mContext.getString(R.string.free_training));
            calorieLayout.setVisibility(View.VISIBLE);
        } else {
            // Unknown types, including 0 and anything above 16, clear the icon and label so a
            // recycled row does not keep the previous record's type. Both cards stay hidden from
            // the reset at the top.
            helper.getImageView(R.id.sport_type_imv).setImageDrawable(null);
            helper.getTextView(R.id.sport_type_tv).setText("");
        }

        // The listener field is read at tap time, so one set after binding still gets taps. The
        // lambda sends the model captured at this bind, and with no listener a tap does nothing.
        helper.getView(R.id.arrow_btn).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(model);
            }
        });

        // The divider is removed only below the last record: with 6 records, position 5 hides it.
        // The else branch restores it when a recycled row that was last moves to another position.
        if (getData() != null && position == (getData().size() - 1)) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }


    /* ================================================== 动画 start ================================================== */

    /**
     * 是否只在第一次加载时显示动画
     */
    private boolean mFirstOnlyEnable = true;
    /**
     * 是否打开动画
     */
    private boolean mOpenAnimationEnable = true;
    /**
     * 具体的动画
     */
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * 最后一个的位置
     */
    private int mLastPosition = -1;
    /**
     * 动画时插值器
     */
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Every attach, new or recycled, runs addAnimation after the base class has handled the
     * holder.
     */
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
            // With first-only on, a row animates only when its layout position exceeds the
            // furthest animated one. After scrolling to row 20 and back, rows 0 to 19 reappear
            // without animation.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                // The mark moves only when an animation ran, so with first-only on it never
                // decreases.
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * 添加动画
     *
     * @param animator
     * @param index
     */
    protected void startAnim(Animator animator, int index) {
        // Each animator gets a 300 ms duration, is started, and is then assigned the adapter's
        // linear interpolator.
        animator.setDuration(300).start();
        animator.setInterpolator(mInterpolator);
    }
    /* ================================================== 动画 end ================================================== */

    /* --------------------------------------------------回调接口-------------------------------------------------- */

    /**
     * 选择回调
     */
    private OnSelectListener onSelectListener;

    /**
     * Callback that receives the SportsData behind the tapped arrow.
     */
    public interface OnSelectListener {
        void onSelect(SportsData entity);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns arrow taps off.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
