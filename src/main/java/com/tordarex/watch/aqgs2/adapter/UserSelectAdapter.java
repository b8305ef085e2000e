/*
 * Binds User rows to a selection list: a name, an avatar, a tap that reports the row's User, and a
 * divider that is hidden on the last row. fillData sets all of these on each bind, and the click
 * handler reads onSelectListener when it fires, so setOnSelectListener may be called at any time.
 * Each time a holder is attached to the window, addAnimation animates the row, but only when it
 * lies below every row animated so far.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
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

public class UserSelectAdapter extends BGARecyclerViewAdapter<User> {

    public UserSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_select);
    }

    public interface OnSelectListener {
        void onSelect(User object);
    }

    /**
     * The callback type is the OnSelectListener declared in UserSwitchAdapter, and
     * setOnSelectListener takes that same type.
     */
    private UserSwitchAdapter.OnSelectListener onSelectListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * -1 so the first attached row, position 0, passes the greater-than test.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final User user) {
        String name = user.getNickname() == null ? "" : user.getNickname();
        // The nickname is used unless empty; otherwise the username, or an empty string when it is
        // null.
        helper.setText(R.id.name_tv, TextUtils.isEmpty(name) ? user.getUsername() == null ? "" : user.getUsername() : name);
        String avatarUrl = user.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // A URL without "http" is joined onto URL.BASE_HOST.
            if (!avatarUrl.contains("http"))
                avatarUrl = URL.BASE_HOST + avatarUrl;
            Glide.with(MyApplication.getInstance()).load(avatarUrl)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_avatar).dontAnimate().into(helper.getImageView(R.id.user_avatar_imv));
        } else {
            // The clear stops a request left over from an earlier bind of this view before the
            // default avatar is set.
            Glide.with(MyApplication.getInstance()).clear(helper.getImageView(R.id.user_avatar_imv));
            helper.setImageResource(R.id.user_avatar_imv, R.mipmap.ic_avatar);
        }
        // Taps on select_layout pass this row's User on; with no listener set the tap does
        // nothing.
        helper.getView(R.id.select_layout).setOnClickListener(view -> {
            if (onSelectListener != null)
                onSelectListener.onSelect(user);
        });
        // Only the final row hides its divider; e.g. with 4 users position 3 gets GONE. The else
        // branch restores VISIBLE because a holder that showed the last row can be reused for
        // another row.
        if (getData() != null && position == (getData().size() - 1))
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        else
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
    }


    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        addAnimation(viewHolder);
    }


    /**
     * While mFirstOnlyEnable is true, only rows past mLastPosition animate, and mLastPosition then
     * moves to that row.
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
     * Gives each animator a 300 ms duration.
     */
    protected void startAnim(Animator anim, int index) { //start animation
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(UserSwitchAdapter.OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
