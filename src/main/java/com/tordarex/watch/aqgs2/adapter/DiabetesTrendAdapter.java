/*
 * Fills item_diabetes_trend rows from DiabetesTrend entries: it writes the weekday text and
 * colours a trend view by picking one of five circle drawables from the trend value. On attach, a
 * row is animated with the animators an AlphaInAnimation builds for its item view. A first-only
 * rule, backed by a furthest-position counter kept in the adapter, decides which rows animate.
 * This adapter has no click handling.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class DiabetesTrendAdapter extends BGARecyclerViewAdapter<DiabetesTrend> {
    public DiabetesTrendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_diabetes_trend);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DiabetesTrend model) {
        helper.getTextView(R.id.week_tv).setText(model.getWeekday_text());
        // A null trend is checked before the switch, because switching on it would unbox it and
        // throw; null gets the same drawable as -1.
        if (model.getTrend() != null) {
            // Values -1 through 3 map in order onto circle_blood_glucose0 through
            // circle_blood_glucose4, so a trend of 2 gives circle_blood_glucose3. Any value
            // outside that range falls back to circle_blood_glucose0.
            switch (model.getTrend()) {
                case -1:
                    helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose0);
                    break;
                case 0:
                    helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose1);
                    break;
                case 1:
                    helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose2);
                    break;
                case 2:
                    helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose3);
                    break;
                case 3:
                    helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose4);
                    break;
                default:
                    helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose0);
                    break;
            }

        } else {
            // This keeps recycled rows from keeping the previous entry's colour when the trend is
            // missing.
            helper.getView(R.id.trend_view).setBackgroundResource(R.drawable.circle_blood_glucose0);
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
     * Each attach hands the holder to addAnimation after the base class has processed it.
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
            // Rows animate only past the furthest position already animated, and that mark starts
            // at -1. So the first fill animates every visible row, while scrolling back up
            // animates none of them.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                // The mark advances only when an animation ran, so it stays at the furthest
                // position seen while first-only is on.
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
        // Each animator gets a 300 ms duration and is started, then given the linear interpolator
        // held by this adapter.
        animator.setDuration(300).start();
        animator.setInterpolator(mInterpolator);
    }

    /* ================================================== 动画 end ================================================== */
}
