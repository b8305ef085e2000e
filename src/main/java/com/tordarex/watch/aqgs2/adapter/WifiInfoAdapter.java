/*
 * Shows the SSID of each WiFi entry in a list row and fades rows in on attach. mLastPosition makes
 * each position animate only once, as the list first scrolls down past it.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.WifiInfo;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

// WIFI列表
public class WifiInfoAdapter extends BGARecyclerViewAdapter<WifiInfo> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so the first attached row, at position 0, passes the position check and
     * animates.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public WifiInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wifi_history);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WifiInfo model) {
        TextView ssidTv = helper.getTextView(R.id.ssid_tv);
        ssidTv.setText(model.getSsid());
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // A row animates when first-only is off, or when its position is past the last
            // animated one. Its position is then recorded, so rows revisited while scrolling back
            // stay still.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator supplied by the animation runs for 300 ms.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
