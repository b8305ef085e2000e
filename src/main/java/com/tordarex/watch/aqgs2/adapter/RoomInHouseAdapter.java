/*
 * Lists rooms in a RecyclerView. Each row shows the room name and has edit and delete buttons that
 * pass that row's Room to the registered OnActionListener. Rows fade in once as they are attached,
 * tracked through mLastPosition.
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
import com.tordarex.watch.aqgs2.entity2.Room;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * 房间列表
 */
public class RoomInHouseAdapter extends BGARecyclerViewAdapter<Room> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets row 0 animate first.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Can be null; taps are then ignored.
     */
    private OnActionListener onActionListener;

    public RoomInHouseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_room_in_house);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Room item) {
        helper.setText(R.id.room_name_tv, item.getName());
        // The handlers are reset on every bind so that a recycled row reports its current room.
        // They read the listener when tapped, so setting it after binding still works.
        helper.getView(R.id.edit_tv).setOnClickListener(view -> {
            if (onActionListener != null) {
                onActionListener.onEdit(item);
            }
        });
        helper.getView(R.id.delete_tv).setOnClickListener(view -> {
            if (onActionListener != null) {
                onActionListener.onDelete(item);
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
            // Example: with mLastPosition at 7, a row attached at position 8 animates and position
            // 3 does not.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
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

    /**
     * 点击事件
     */
    public interface OnActionListener {
        public void onEdit(Room room);

        public void onDelete(Room room);
    }

    /**
     * 设置点击事件监听
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
