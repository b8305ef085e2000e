/*
 * Lists SOS records in item_sos_data rows, each showing the record's begin time and its address.
 * Rows fade in once, when they first reach a new, higher layout position, which is tracked in
 * mLastPosition.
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
import com.tordarex.watch.aqgs2.entity2.SosData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * sos数据Adapter
 */
public class SosDataAdapter extends BGARecyclerViewAdapter<SosData> {

    public SosDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sos_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SosData item) {
        // Both values go to setText as returned, so the row shows the strings exactly as the
        // SosData holds them.
        helper.setText(R.id.sos_data_date_tv, item.getTime_begin());
        helper.setText(R.id.sos_data_content_tv, item.getAddress());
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
     * A row is animated only when its layout position is above mLastPosition. That field starts at
     * -1, so row 0 always animates the first time it attaches.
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
     * Every animator gets a 300 ms duration and the shared linear interpolator.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }
}
