/*
 * Binds User rows that show a name and an avatar: the nickname, or the username when the nickname
 * is null or empty, and an avatar loaded through Glide or a default image. Each time a holder is
 * attached to the window, onViewAttachedToWindow runs addAnimation. The shared mLastPosition
 * limits that animation to rows further down than any row animated before.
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
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserInGroupAdapter extends BGARecyclerViewAdapter<User> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so position 0 animates on first attach; after rows 0 to 4 animate it is 4, and
     * row 2 attaching again plays nothing.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public UserInGroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_in_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final User user) {
        String name = user.getNickname() == null ? "" : user.getNickname();
        // Nested ternary: the nickname wins unless it is empty, then the username, then an empty
        // string when both are null.
        helper.setText(R.id.name_tv, TextUtils.isEmpty(name) ? user.getUsername() == null ? "" : user.getUsername() : name);
        String avatarUrl = user.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Paths lacking "http" get URL.BASE_HOST prepended so that Glide receives a full
            // address.
            if (!avatarUrl.contains("http"))
                avatarUrl = URL.BASE_HOST + avatarUrl;
            // With caching disabled in memory and on disk, each bind downloads again; a failed
            // load shows ic_avatar.
            Glide.with(MyApplication.getInstance()).load(avatarUrl)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_avatar).dontAnimate().into(helper.getImageView(R.id.user_avatar_imv));
        } else {
            // The clear cancels a request left from this view's previous bind before the default
            // image is set.
            Glide.with(MyApplication.getInstance()).clear(helper.getImageView(R.id.user_avatar_imv));
            helper.setImageResource(R.id.user_avatar_imv, R.mipmap.ic_avatar);
        }
    }


    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        addAnimation(viewHolder);
    }


    /**
     * The first-only rule requires a layout position greater than mLastPosition; with
     * mFirstOnlyEnable false every attach animates.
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
     * Sets a fixed 300 ms duration on each animator that mSelectAnimation returns.
     */
    protected void startAnim(Animator anim, int index) { //start animation
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
