/*
 * Lists SimCardSwitch entries in item_sim_card rows, showing each entry's name and an indicator
 * that reflects the model's selected flag through its drawable level. The flag is read only at
 * bind time, so a change to it appears after the row is rebound. Rows fade in on attach the first
 * time each new highest layout position appears.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.SimCardSwitch;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class SimCardSwitchAdapter extends BGARecyclerViewAdapter<SimCardSwitch> {
    /**
     * True means only positions beyond mLastPosition animate.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Set to -1 so position 0 animates on its first attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public SimCardSwitchAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sim_card);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SimCardSwitch model) {
        helper.getTextView(R.id.sim_card_content_tv).setText(model.getName());
        ImageView imageView = helper.getImageView(R.id.select_iv);
        // Level 1 shows the selected state and level 0 the unselected state of the indicator
        // drawable.
        if (model.getSelected()) {
            imageView.setImageLevel(1);
        } else {
            imageView.setImageLevel(0);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With mLastPosition at 1, attaching position 0 again plays nothing, while attaching
            // position 2 fades in and sets mLastPosition to 2.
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
