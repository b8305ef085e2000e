/*
 * Shows each Group as a row with its name, its user count and up to four member avatars loaded
 * through Glide, and reports a tap on the row or its arrow button to an OnActionListener. fillData
 * binds one group into item_group; onViewAttachedToWindow runs addAnimation, which plays
 * AlphaInAnimation animators for a row only when its layout position is past mLastPosition. The
 * listener field is read at click time, so setOnActionListener works whether it is called before
 * or after rows are bound.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BGARecyclerViewAdapter<Group> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so the row at position 0 passes the greater-than check.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * May stay null; taps are then ignored.
     */
    private OnActionListener onActionListener;

    public GroupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Group group) {
        helper.setText(R.id.group_name_tv, group.getName());
        // A null total unboxes to 0 through the conditional, so the count reads "0" rather than
        // failing.
        helper.setText(R.id.total_user_tv, String.format("%d",
                group.getTotal_user() == null ? 0 : group.getTotal_user())
        );
        // Four fixed avatar slots, filled in order from the group's user list.
        List<ImageView> imageViewList = new ArrayList<>();
        imageViewList.add(helper.getImageView(R.id.user_avatar_imv1));
        imageViewList.add(helper.getImageView(R.id.user_avatar_imv2));
        imageViewList.add(helper.getImageView(R.id.user_avatar_imv3));
        imageViewList.add(helper.getImageView(R.id.user_avatar_imv4));

        // With no users every slot drops any Glide request and shows the default avatar, since a
        // recycled row may still hold or be loading another group's avatars.
        if (group.getUser() == null || group.getUser().isEmpty()) {
            for (ImageView imageView : imageViewList) {
                Glide.with(MyApplication.getInstance()).clear(imageView);
                imageView.setImageResource(R.mipmap.ic_avatar);
            }
        } else {
            // Example: a group with two users loads those avatars into slots 0 and 1, while slots
            // 2 and 3 take the else branch below and show the default; users after the fourth are
            // not shown.
            for (int i = 0; i < imageViewList.size(); i++) {
                if (i < group.getUser().size()) {
                    String avatar_url = group.getUser().get(i).getAvatar_url();
                    if (!TextUtils.isEmpty(avatar_url)) {
                        // A URL without "http" is taken as a server path and prefixed with
                        // URL.BASE_HOST, so "/a.png" becomes BASE_HOST followed by "/a.png".
                        if (!avatar_url.contains("http")) {
                            avatar_url = URL.BASE_HOST + avatar_url;
                        }
                        // Bypasses both memory and disk caches, so each bind fetches the image
                        // again; a failed load shows the default avatar.
                        Glide.with(MyApplication.getInstance()).load(avatar_url)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.mipmap.ic_avatar)
                                .dontAnimate()
                                .into(imageViewList.get(i));
                    } else {
                        // An empty URL cancels any earlier load on this recycled view first, so
                        // that load cannot replace the default avatar later.
                        Glide.with(MyApplication.getInstance()).clear(imageViewList.get(i));
                        imageViewList.get(i).setImageResource(R.mipmap.ic_avatar);
                    }
                } else {
                    // Slots beyond the group's user count are reset the same way.
                    Glide.with(MyApplication.getInstance()).clear(imageViewList.get(i));
                    imageViewList.get(i).setImageResource(R.mipmap.ic_avatar);
                }
            }
        }

        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSelect(group);
            }
        });

        // The arrow button reports the same group as a tap on the whole row.
        helper.getView(R.id.arrow_btn).setOnClickListener(v -> {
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
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * Animators get a 300 millisecond duration.
     */
    protected void startAnim(Animator anim, int index) {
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
