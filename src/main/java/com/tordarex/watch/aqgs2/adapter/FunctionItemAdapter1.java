/*
 * Displays FunctionItem entries in item_function_item1 rows as an image resource and a name; it
 * has no click handling of its own. A row is animated with the animators an AlphaInAnimation
 * builds for its item view only when its layout position is beyond the furthest one already
 * animated. That mark is a counter kept per adapter instance.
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

public class FunctionItemAdapter1 extends BGARecyclerViewAdapter<FunctionItem> {

    public FunctionItemAdapter1(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_function_item1);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final FunctionItem model) {
        // The image id and name come straight from the entry, and both views are overwritten on
        // every bind, so recycled rows need no reset.
        helper.setImageResource(R.id.item_imv, model.getImageResourceId());
        helper.setText(R.id.item_name, model.getName());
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
     * Every attach, whether recycled or new, reaches addAnimation after the base class has handled
     * it.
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
            // Starting from -1, a grid filling positions 0 to 7 animates each one and leaves the
            // mark at 7. Reattaching position 4 later shows it static.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                // The mark advances only when an animation ran.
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
        // Each animator runs for 300 ms and is given the linear interpolator after it has been
        // started.
        animator.setDuration(300).start();
        animator.setInterpolator(mInterpolator);
    }
    /* ================================================== 动画 end ================================================== */

}
