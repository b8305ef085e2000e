/*
 * Binds AtrialFibrillationStatus entries into a RecyclerView as day cells, using the
 * item_atrial_fibrillation_month layout. fillData shows each day's text and picks a circle
 * background and text color from the status code. onViewAttachedToWindow passes each attached
 * holder to addAnimation, which fades the cell in through startAnim. The animation fields are
 * shared by all holders, and mLastPosition records the furthest position already animated.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.AtrialFibrillationStatus;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class AtrialFibrillationStatusAdapter extends BGARecyclerViewAdapter<AtrialFibrillationStatus> {

    private OnItemClickListener onItemClickListener;

    /**
     * When true, a cell animates only the first time its position passes the furthest one already
     * animated, so scrolling back does not replay the fade.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Layout position of the last animated cell; it starts at -1 so that position 0 qualifies on
     * the first attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public AtrialFibrillationStatusAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_atrial_fibrillation_month);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AtrialFibrillationStatus model) {
        // A day with no text gets a blank label and no background, so a recycled cell does not
        // keep a previous day's circle; the text color is left unchanged because nothing is shown.
        if (TextUtils.isEmpty(model.getDay())) {
            helper.getTextView(R.id.day_tv).setText("");
            helper.getView(R.id.day_bg_view).setBackground(null);
        } else {
            helper.getTextView(R.id.day_tv).setText(model.getDay());
            // Status codes 1 to 3 each select their own circle drawable and share one text color;
            // any other code clears the background and uses a different text color.
            switch (model.getStatus()) {
                case 1:
                    helper.getView(R.id.day_bg_view).setBackgroundResource(R.drawable.circle_atrial_fibrillation1);
                    helper.getTextView(R.id.day_tv).setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 2:
                    helper.getView(R.id.day_bg_view).setBackgroundResource(R.drawable.circle_atrial_fibrillation2);
                    helper.getTextView(R.id.day_tv).setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case 3:
                    helper.getView(R.id.day_bg_view).setBackgroundResource(R.drawable.circle_atrial_fibrillation3);
                    helper.getTextView(R.id.day_tv).setTextColor(Color.parseColor("#FFFFFF"));
                    break;

                default:
                    helper.getView(R.id.day_bg_view).setBackground(null);
                    helper.getTextView(R.id.day_tv).setTextColor(Color.parseColor("#262626"));
                    break;
            }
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
            // In first-only mode, positions are compared with mLastPosition: once cells 0 to 5
            // have animated, mLastPosition is 5, so scrolling back to 2 skips the animation while
            // 6 runs it.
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
        // Each animator runs for 300 ms with the shared linear interpolator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AtrialFibrillationStatus afs);
    }
}
