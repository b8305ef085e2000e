/*
 * Lists groups by name only in item_group_switch and sends a tap on a row's item_layout to an
 * OnSelectListener along with that row's group. Rows play AlphaInAnimation animators when they
 * attach, gated by mLastPosition, so each layout position animates just once as the list scrolls
 * forward.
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
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class GroupSwitchAdapter extends BGARecyclerViewAdapter<Group> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; -1 lets position 0 animate first.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * May stay null; taps are then ignored.
     */
    private OnSelectListener onSelectListener;

    public GroupSwitchAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group_switch);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Group group) {
        helper.setText(R.id.group_name_tv, group.getName());
        // A new listener is set on each bind and captures that bind's group, so a recycled row
        // reports the group it shows now.
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            if (onSelectListener != null) {
                onSelectListener.onSelect(group);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Example: rows 0 to 3 animate and mLastPosition becomes 3; row 0 scrolled back into
            // view is skipped, row 4 animates.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Animators get a 300 millisecond duration.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Can be set at any time, since the field is read only when a row is tapped; passing null
     * stops reports.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(Group group);
    }
}
