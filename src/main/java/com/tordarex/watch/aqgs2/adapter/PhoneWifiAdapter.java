/*
 * Shows a RecyclerView list of Wi-Fi network names, one string per row, fading each row in as it
 * is attached. The first-only animation state works the same way as in the other list adapters
 * here: mLastPosition stops rows from fading again when the list is scrolled back up.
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
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * Wifi列表
 */
public class PhoneWifiAdapter extends BGARecyclerViewAdapter<String> {
    /**
     * When true, only positions beyond mLastPosition animate when attached.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so row 0 is the first to animate.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public PhoneWifiAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_phone_wifi);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String item) {
        // The whole item string is used as the SSID label text.
        helper.getTextView(R.id.ssid_tv).setText(item);
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Example: after rows 0 to 4 have animated, mLastPosition is 4, and a reattached row 2
            // gets no fade.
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

}
