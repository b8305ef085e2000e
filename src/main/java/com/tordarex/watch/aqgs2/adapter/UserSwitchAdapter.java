/*
 * Binds User rows to a switch list in which the current user's card is tinted. fillData sets the
 * name, attaches a click that reports the row's User to the listener from setOnSelectListener, and
 * compares the row's id with DataUtils2.getCurrentUser() to choose the background color. Each time
 * a holder is attached to the window, addAnimation plays the row animation once per new furthest
 * layout position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import soup.neumorphism.NeumorphCardView;

public class UserSwitchAdapter extends BGARecyclerViewAdapter<User> {

    public UserSwitchAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_switch);
    }

    /**
     * Callback for row taps; UserSelectAdapter also uses this interface for its listener.
     */
    public interface OnSelectListener {
        void onSelect(User object);
    }

    private OnSelectListener onSelectListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so that row 0 animates on first attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, User user) {

        // TextUtils.isEmpty treats null and "" alike, so either one switches the label to the
        // username.
        helper.setText(R.id.user_name_tv, TextUtils.isEmpty(user.getNickname()) ? user.getUsername() :
                user.getNickname());
        helper.getView(R.id.item_layout).setOnClickListener(view -> {
            if (onSelectListener != null)
                onSelectListener.onSelect(user);
        });
        // The current user is looked up on every bind, so a change of current user shows up once
        // the rows are bound again.
        User mUser=DataUtils2.getCurrentUser();
        if (mUser!=null){
            // Matching ids give the orange background and every other row gets light_white; both
            // are set because cards are reused. item_layout must be a NeumorphCardView for the
            // cast to succeed.
            if (mUser.getId().equals(user.getId()))
            {
                ((NeumorphCardView)helper.getView(R.id.item_layout)).setBackgroundColor(mContext.getResources().getColor(R.color.data_color_orange));
            }else{
                ((NeumorphCardView)helper.getView(R.id.item_layout)).setBackgroundColor(mContext.getResources().getColor(R.color.light_white));
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        addAnimation(viewHolder);
    }

    /**
     * While the first-only flag is set, a row animates only when its layout position exceeds
     * mLastPosition, which then takes that position.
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

    /**
     * Applies a 300 ms duration to each animator.
     */
    protected void startAnim(Animator anim, int index) { //start animation
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
