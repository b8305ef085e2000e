/*
 * Lists groups by name in item_group_select, each row holding a nested RecyclerView of the group's
 * users shown through UserInGroupAdapter, and reports a tap on select_layout to an
 * OnActionListener. fillData builds the nested adapter on every bind; onViewAttachedToWindow plays
 * AlphaInAnimation animators for rows whose layout position is past mLastPosition, so each
 * position animates once while the list scrolls forward.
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
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectAdapter extends BGARecyclerViewAdapter<Group> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * May stay null; taps are then ignored.
     */
    private OnActionListener onActionListener;

    public GroupSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group_select);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Group group) {
        helper.setText(R.id.group_name_tv, group.getName());

        // Each bind creates a fresh list and UserInGroupAdapter and sets it on the row's nested
        // RecyclerView, replacing the adapter left from whatever group this recycled row showed
        // before.
        List<User> userList = new ArrayList<>();
        RecyclerView rvUser = helper.getView(R.id.user_recycler_view);
        UserInGroupAdapter userInGroupAdapter = new UserInGroupAdapter(rvUser);
        userInGroupAdapter.setData(userList);
        rvUser.setAdapter(userInGroupAdapter);
        // A null user list leaves the nested adapter with its empty list; otherwise the users are
        // added to the list given to setData and notifyDataSetChanged is called.
        if (group.getUser() != null) {
            userList.addAll(group.getUser());
            userInGroupAdapter.notifyDataSetChanged();
        }

        // Only select_layout reports taps here; the lambda captures this bind's group.
        helper.getView(R.id.select_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSelect(group);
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
            // Example: once rows 0 to 4 have animated, mLastPosition is 4, so row 1 re-attaching
            // is skipped and row 5 animates.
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

    public void setOnActionListener(OnActionListener listener) {
        this.onActionListener = listener;
    }

    /**
     * 点击监听接口
     */
    public interface OnActionListener {
        void onSelect(Group group);
    }
}
