/*
 * Shows FunctionItem rows, each an image resource and a name, in the item_function_item2 layout,
 * and plays the animators from an AlphaInAnimation when a row attaches to the window. fillData
 * fills a row's views, and onViewAttachedToWindow hands the holder to addAnimation, which compares
 * its layout position with mLastPosition so that, while mFirstOnlyEnable is set, a row animates
 * only when it lies past the highest position already animated.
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
import com.tordarex.watch.aqgs2.entity.FunctionItem;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class FunctionItemAdapter2 extends BGARecyclerViewAdapter<FunctionItem> {

    /**
     * While true, rows at or before mLastPosition attach without animation, so scrolling back
     * shows them as they are.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets position 0 pass the
     * greater-than check.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public FunctionItemAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_function_item2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FunctionItem functionItem) {
        helper.setImageResource(R.id.item_imv, functionItem.getImageResourceId());
        helper.setText(R.id.item_name, functionItem.getName());
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Example: rows 0 to 5 attach in order and mLastPosition ends at 5; scrolling back
            // re-attaches row 3, and 3 > 5 fails, so nothing plays; row 6 then attaches, animates
            // and sets mLastPosition to 6.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator runs for 300 milliseconds.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
