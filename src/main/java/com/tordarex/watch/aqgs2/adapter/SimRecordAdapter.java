/*
 * Lists SimCardInfo records in item_sim_record rows, showing each record's ICCID as text. When a
 * row's view is attached it fades in, but only the first time a new highest layout position
 * appears, as tracked in mLastPosition.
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
import com.tordarex.watch.aqgs2.entity2.SimCardInfo;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class SimRecordAdapter extends BGARecyclerViewAdapter<SimCardInfo> {
    /**
     * True restricts the fade to positions beyond mLastPosition.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Set to -1 so the first row, at position 0, animates.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public SimRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sim_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SimCardInfo model) {
        helper.getTextView(R.id.sim_tv).setText(model.getIccid());
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With mLastPosition at 6, re-attaching position 4 plays nothing, while position 7
            // fades in and becomes the new mLastPosition.
            if (!mFirstOnlyEnable || (holder.getLayoutPosition() > mLastPosition)) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator runs for 300 ms.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }
}
