/*
 * Binds User rows to the more-users layout, showing a name and an avatar. The name is the
 * nickname, or the username when the nickname is null or empty. The avatar comes from Glide, or is
 * the default image when no URL is set. onViewAttachedToWindow hands each attached holder to
 * addAnimation, whose mLastPosition counter keeps a row from animating again once the list has
 * scrolled past it.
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

public class UserMoreAdapter extends BGARecyclerViewAdapter<User> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * -1 lets position 0 animate on its first attach; each animated row raises it to that row's
     * layout position.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public UserMoreAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_more);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final User user) {
        String name = user.getNickname() == null ? "" : user.getNickname();
        // Example: nickname "" and username "bo" shows "bo"; nickname null and username null shows
        // an empty name.
        helper.setText(R.id.name_tv, TextUtils.isEmpty(name) ? user.getUsername() == null ? "" : user.getUsername() : name);
        String avatarUrl = user.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // A value with no "http" is taken as a path on URL.BASE_HOST.
            if (!avatarUrl.contains("http"))
                avatarUrl = URL.BASE_HOST + avatarUrl;
            // Caches are skipped, so the image is fetched on every bind; dontAnimate shows it
            // without a transition, and ic_avatar covers load errors.
            Glide.with(MyApplication.getInstance()).load(avatarUrl)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_avatar).dontAnimate().into(helper.getImageView(R.id.user_avatar_imv));
        } else {
            // Cancels any pending load on the reused view so that a late result does not replace
            // the default avatar.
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
     * Rows at or above mLastPosition are skipped while mFirstOnlyEnable is true, so scrolling back
     * up plays no animation.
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
     * Runs the animator for 300 ms using the linear interpolator held in mInterpolator.
     */
    protected void startAnim(Animator anim, int index) { //start animation
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
