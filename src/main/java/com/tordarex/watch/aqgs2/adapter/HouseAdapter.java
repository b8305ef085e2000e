/*
 * Binds houses to expandable list rows, each holding a nested list of that house's rooms. When a
 * house's isShow flag is set, the row shows edit and delete buttons, the room total and the room
 * list. Otherwise it shows only a compact room count and a side arrow. Clicks on the house's
 * buttons and on the rooms inside all go through one OnActionListener, so the screen that owns the
 * adapter handles every action, including changing isShow and rebinding. Rows fade in on attach
 * only when their position lies beyond the last animated one.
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
import com.tordarex.watch.aqgs2.entity2.House;
import com.tordarex.watch.aqgs2.entity2.Room;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphImageView;

public class HouseAdapter extends BGARecyclerViewAdapter<House> {

    /********* Item 动画START *********/
    private boolean mFirstOnlyEnable = true;
    /**
     * With both flags true, a row animates only when its layout position exceeds mLastPosition,
     * which starts at -1 and is shared by all rows.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    /********* Item 动画END *********/

    private OnActionListener onActionListener;

    public HouseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_house);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, House model) {
        // Every visibility is set in both branches because rows are recycled. Leaving one out
        // would carry over the previous house's expanded or collapsed layout.
        NeumorphImageView showHideImage = helper.getView(R.id.show_hide_iv);
        if (model.isShow()) {
            showHideImage.setImageResource(R.mipmap.ic_down_gray);

            helper.setVisibility(R.id.edit_btn, View.VISIBLE);
            helper.setVisibility(R.id.delete_btn, View.VISIBLE);
            helper.setVisibility(R.id.total_room_tv, View.VISIBLE);
            helper.setVisibility(R.id.room_num_tv, View.GONE);
            helper.setVisibility(R.id.room_recycler_view, View.VISIBLE);

        } else {
            showHideImage.setImageResource(R.mipmap.ic_right_gray);

            helper.setVisibility(R.id.edit_btn, View.GONE);
            helper.setVisibility(R.id.delete_btn, View.GONE);
            helper.setVisibility(R.id.total_room_tv, View.GONE);
            helper.setVisibility(R.id.room_num_tv, View.VISIBLE);
            helper.setVisibility(R.id.room_recycler_view, View.GONE);
        }

        helper.setText(R.id.name_tv, model.getName());
        // The same text goes into both room-count views, and only one of them is visible at a
        // time. A null total shows as 0, and a total of 3 shows as "3个房间".
        helper.setText(R.id.total_room_tv, String.format("%d个房间", model.getTotal_room() == null ? 0 : model.getTotal_room()));
        helper.setText(R.id.room_num_tv, String.format("%d个房间", model.getTotal_room() == null ? 0 : model.getTotal_room()));

        // A new RoomInHouseAdapter is built on every bind and attached to the nested RecyclerView.
        // It replaces whatever adapter the recycled row had, so the room rows always come from the
        // house being bound.
        List<Room> list = new ArrayList<>();
        RecyclerView recyclerView = helper.getView(R.id.room_recycler_view);
        RoomInHouseAdapter adapter = new RoomInHouseAdapter(recyclerView);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        // Room edit and delete events are forwarded to the outer listener. The field is read at
        // click time, so a listener set after binding still receives them.
        adapter.setOnActionListener(new RoomInHouseAdapter.OnActionListener() {
            @Override
            public void onEdit(Room room) {
                if (onActionListener != null) {
                    onActionListener.onEditRoom(room);
                }
            }

            @Override
            public void onDelete(Room room) {
                if (onActionListener != null) {
                    onActionListener.onDeleteRoom(room);
                }
            }
        });

        // Rooms are added to the list after it was passed to setData, then notifyDataSetChanged
        // asks the inner adapter to redraw. A null room list leaves the nested list empty.
        if (model.getRoom() != null) {
            list.addAll(model.getRoom());
            adapter.notifyDataSetChanged();
        }

        // Each lambda captures this bind's model, so a recycled row reports the house it currently
        // shows.
        helper.getView(R.id.edit_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onEditHouse(model);
            }
        });

        helper.getView(R.id.delete_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onDeleteHouse(model);
            }
        });

        helper.getView(R.id.add_room_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onAddRoom(model);
            }
        });

        // This only reports the click. The arrow and layout change after the listener updates
        // isShow and the row is bound again.
        helper.getView(R.id.show_hide_iv).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onShowHide(model);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * 添加列表动画
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Replaces any earlier listener. Passing null makes every callback a no-op, because each call
     * site checks for null.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Four callbacks receive the house of the row, and two receive a room from the nested list.
     */
    public interface OnActionListener {

        void onShowHide(House house);

        void onEditHouse(House house);

        void onDeleteHouse(House house);

        void onAddRoom(House house);

        void onEditRoom(Room room);

        void onDeleteRoom(Room room);
    }
}
