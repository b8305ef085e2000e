/*
 * Binds LocationData entries to item_track rows as a timeline, showing the address and start time.
 * It sets the connector lines so the path begins at the first row and ends at the last. The
 * binding work runs inside a try block that prints any exception and leaves the row as far as it
 * got. Attach-time animation uses the first-only rule in addAnimation.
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

public class TrackBandAdapter extends BGARecyclerViewAdapter<LocationData> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();

    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    public TrackBandAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_track);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position,  LocationData locationData) {
        // An exception from a getter or a view lookup is printed and swallowed, so the list keeps
        // binding the other rows. Fields after the failing step keep whatever the recycled view
        // held.
        try{
            // Unlike TrackAdapter, this adapter leaves the visibility of track_time_tv untouched,
            // so it follows whatever the layout defines.
            helper.setText(R.id.track_address_tv,locationData.getAddress());
            helper.setText(R.id.track_date_tv,locationData.getTime_begin());
            // Position 0 is checked before the last position, so a single entry uses the first-row
            // layout: no line above, a line below. In a list of four, only position 3 hides the
            // bottom line.
            if(getData()!=null&&position==0){
                helper.getView(R.id.left_top_line).setVisibility(View.INVISIBLE);
                helper.getView(R.id.left_bottom_line).setVisibility(View.VISIBLE);
            }else if(getData()!=null&&position==getData().size()-1){
                helper.getView(R.id.left_top_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.left_bottom_line).setVisibility(View.INVISIBLE);
            }
            else{
                helper.getView(R.id.left_top_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.left_bottom_line).setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // After positions 0 to 2 animate, mLastPosition is 2; reattaching position 1 plays
            // nothing, while position 3 animates.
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
