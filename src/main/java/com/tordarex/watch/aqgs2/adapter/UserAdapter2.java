/*
 * Binds User rows for a RecyclerView: a display name that falls back from nickname to username, a
 * group-owner flag, a device-type logo and an avatar loaded through Glide. fillData runs on each
 * bind and attaches a row click that reports the bound User to the listener given to
 * setOnActionListener; the listener is read when the click happens, so it can be set before or
 * after binding. Each time a holder is attached to the window, addAnimation plays the animators
 * from mSelectAnimation. The shared mLastPosition limits this to rows further down than any row
 * animated before.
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
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserAdapter2 extends BGARecyclerViewAdapter<User> {

    public UserAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user2);
    }

    /**
     * Callback for row taps; it receives the User bound to the tapped row.
     */
    public interface OnActionListener {
        void onSelect(User object);
    }

    private OnActionListener onActionListener;

    /**
     * While true, a row animates only when its layout position is beyond the last animated one;
     * false would animate on every attach.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so that position 0 qualifies on its first attach; e.g. rows 0 to 5 attach and
     * animate, leaving 5, and scrolling back to row 3 plays nothing.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, User user) {
        // Any exception while binding is printed and swallowed, so the row may keep views from its
        // previous bind; the click listener below sits outside the try and is still attached.
        try {
            // A null nickname becomes empty and then falls back to the username, itself empty when
            // null; e.g. nickname null and username "amy" shows "amy".
            String name = user.getNickname() == null ? "" : user.getNickname();
            if (TextUtils.isEmpty(name)) {
                name = user.getUsername() == null ? "" : user.getUsername();
            }
            helper.setText(R.id.name_tv, name);
            // A null Boolean counts as not owner; the else branch sets GONE so a recycled row does
            // not keep an owner flag.
            if (user.getIs_group_owner() != null && user.getIs_group_owner()) {
                helper.setVisibility(R.id.manager_flag_tv, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.manager_flag_tv, View.GONE);
            }

            if (user.getDevice() != null && !user.getDevice().isEmpty()) {
                String nameselct = "";
                Device device = null;
                // After the loop, device holds the last entry, so the logo shown is for the last
                // device in the list.
                for (Device item : user.getDevice()) {
                    device = item;
                    nameselct += (TextUtils.isEmpty(nameselct) ? "" : "、") + item.getDevice_type();
                }
                if (device != null) {
                    helper.setVisibility(R.id.device_type_imv, View.VISIBLE);
                    ShowUtils.showDeviceTypeLogo(helper, device, true);
                }
            } else {
                // Hidden explicitly because the recycled row may have shown a logo for another
                // user.
                helper.setVisibility(R.id.device_type_imv, View.GONE);
                mContext.getString(R.string.no_device);
            }
            String avatarUrl = user.getAvatar_url();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Any value without "http" in it is treated as a server path and prefixed with
                // URL.BASE_HOST; e.g. "/avatar/7.png" becomes BASE_HOST followed by that path.
                if (!avatarUrl.contains("http"))
                    avatarUrl = URL.BASE_HOST + avatarUrl;
                // Memory and disk caches are both skipped, so every bind fetches the image again;
                // on a failed load ic_avatar is shown.
                Glide.with(MyApplication.getInstance()).load(avatarUrl)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.ic_avatar).dontAnimate().into(helper.getImageView(R.id.user_avatar_imv));
            } else {
                // Clearing cancels any Glide request still pending for this reused view, which
                // could otherwise overwrite the default avatar when it finishes.
                Glide.with(MyApplication.getInstance()).clear(helper.getImageView(R.id.user_avatar_imv));
                helper.setImageResource(R.id.user_avatar_imv, R.mipmap.ic_avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.getView(R.id.item_layout).setOnClickListener(view -> {
            if (onActionListener != null)
                onActionListener.onSelect(user);
        });
    }


    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        addAnimation(viewHolder);
    }


    /**
     * Plays the animators from mSelectAnimation on the whole item view, then records the position
     * so that the same row does not animate again on a later attach.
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
     * Each animator runs for 300 ms; index is not read here.
     */
    protected void startAnim(Animator anim, int index) { //start animation
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
