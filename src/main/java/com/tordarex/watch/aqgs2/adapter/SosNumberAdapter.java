/*
 * Shows SOS dial numbers in item_sos_number rows: an avatar with the first character of the name,
 * the name, the number, a flag view and an edit button. The flag view is shown only when dial_flag
 * is true. A click on edit hands the row's position and item to the OnActionListener set through
 * setOnActionListener, if one is set. The last row hides its bottom divider, and rows fade in the
 * first time they reach a new highest layout position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.utils.ViewUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * 一键呼救电话号码Adapter
 */
public class SosNumberAdapter extends BGARecyclerViewAdapter<SosNumber> {
    private OnActionListener onActionListener;

    public SosNumberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sos_number);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SosNumber item) {
        TextView avatarTv = helper.getView(R.id.member_avatar_tv);
        // No try block guards this bind, so a null or empty name throws here, because substring(0,
        // 1) needs at least one character.
        avatarTv.setText(item.getName().substring(0, 1));
        ViewUtils.INSTANCE.setClipViewCornerRadius(avatarTv, 90);

        helper.setText(R.id.name_tv, item.getName());
        TextView nameTv = helper.getView(R.id.name_tv);
        // A TextView scrolls marquee-ellipsized text only while it is selected or focused, so
        // selecting the name lets a long one scroll if the layout uses marquee.
        nameTv.setSelected(true);

        // dial_flag is a nullable Boolean. Null and false both hide sos_flag_tv, so only an
        // explicit true shows it.
        if (item.getDial_flag() == null) {
            helper.getView(R.id.sos_flag_tv).setVisibility(View.GONE);
        } else if (item.getDial_flag()) {
            helper.getView(R.id.sos_flag_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.sos_flag_tv).setVisibility(View.GONE);
        }

        helper.setText(R.id.sos_number_tv, item.getNum());
        // The lambda captures the position and item of this bind, so onEdit reports them as they
        // were when the row was last filled. The listener itself is read at click time.
        helper.getView(R.id.sos_number_edit_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onEdit(position, item);
            }
        });

        // With three items, position 2 hides the divider while positions 0 and 1 show it.
        if (getData() != null && position == getData().size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Layout positions at or below mLastPosition are skipped. The position is recorded only after
     * its animators have started.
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

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onEdit(int position, SosNumber SosNumber);
    }
}
