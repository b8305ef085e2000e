/*
 * Binds LocationData entries to item_track rows as a vertical timeline. Each row shows the address
 * and start time, hides the time view, and sets its connector lines so the line starts at the
 * first row and ends at the last. Attach-time animation follows the first-only rule in
 * addAnimation, keyed on mLastPosition.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class TrackAdapter extends BGARecyclerViewAdapter<LocationData> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();

    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    public TrackAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_track);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LocationData locationData) {
        helper.setText(R.id.track_address_tv,locationData.getAddress());
        helper.setText(R.id.track_date_tv,locationData.getTime_begin());
        // track_time_tv stays hidden in this list, so only the date view shows a time.
        helper.setVisibility(R.id.track_time_tv, View.GONE);
        // The first row hides the line above it and the last row hides the line below. For a
        // three-item list, positions 0, 1 and 2 give top hidden, both shown, and bottom hidden.
        // Position 0 is tested first, so a one-item list gets the first-row layout.
        if(getData()!=null&&position==0){
            helper.getView(R.id.left_top_line).setVisibility(View.INVISIBLE);
            helper.getView(R.id.left_bottom_line).setVisibility(View.VISIBLE);
        }else if(getData()!=null&&position==getData().size()-1){
            helper.getView(R.id.left_top_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.left_bottom_line).setVisibility(View.INVISIBLE);
        }
        else{
            // Middle rows show both lines; setting them explicitly undoes any hiding left over
            // from a recycled end row.
            helper.getView(R.id.left_top_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.left_bottom_line).setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Under first-only, only a position past mLastPosition animates, and that position
            // then becomes the new mark.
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



}
