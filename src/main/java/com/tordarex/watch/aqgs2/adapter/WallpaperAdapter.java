/*
 * Binds wallpaper-type cells. Each cell holds a V3 variant and a V8 variant, and the band type of
 * the item decides which one is visible. Within the visible variant, an image id of -1 shows a
 * custom-entry layout; any other id shows that drawable. When a holder is attached to the window,
 * addAnimation plays the row animation, but only for layout positions beyond the last animated
 * one.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.ble.constans.BandType;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.WallPaperType;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class WallpaperAdapter extends BGARecyclerViewAdapter<WallPaperType> {

    public WallpaperAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wallpaper_type);
    }


    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * -1 lets position 0 animate; after positions 0 to 7 animate it holds 7.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WallPaperType object) {
        // All six views are looked up on each bind because a recycled holder may have shown the
        // other band variant.
        LinearLayout v8_layout = helper.getView(R.id.v8_layout);
        ImageView v8_type_imv = helper.getImageView(R.id.v8_type_imv);
        LinearLayout v8_custom_layout = helper.getView(R.id.v8_custom_layout);
        LinearLayout v3_layout = helper.getView(R.id.v3_layout);
        ImageView v3_type_imv = helper.getImageView(R.id.v3_type_imv);
        LinearLayout v3_custom_layout = helper.getView(R.id.v3_custom_layout);
        // Only BandType.V3 selects the V3 views; any other band type, including future ones, falls
        // to the V8 branch.
        if (object.getBandType() == BandType.V3) {
            v3_layout.setVisibility(View.VISIBLE);
            v8_layout.setVisibility(View.GONE);
            // The value -1 marks a custom entry; any other value is used as a drawable resource
            // id.
            if (object.getImageId() != -1) {
                v3_custom_layout.setVisibility(View.GONE);
                v3_type_imv.setVisibility(View.VISIBLE);
                v3_type_imv.setImageResource(object.getImageId());
            } else {
                v3_custom_layout.setVisibility(View.VISIBLE);
                v3_type_imv.setVisibility(View.GONE);
                v3_type_imv.setImageDrawable(null);
            }
        } else {
            // Mirrors the V3 branch for the V8 views, again setting both visibilities so that no
            // earlier state carries over.
            v3_layout.setVisibility(View.GONE);
            v8_layout.setVisibility(View.VISIBLE);
            if (object.getImageId() != -1) {
                v8_custom_layout.setVisibility(View.GONE);
                v8_type_imv.setVisibility(View.VISIBLE);
                v8_type_imv.setImageResource(object.getImageId());
            } else {
                v8_custom_layout.setVisibility(View.VISIBLE);
                v8_type_imv.setVisibility(View.GONE);
                v8_type_imv.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        addAnimation(viewHolder);
    }

    /**
     * Skips rows at or above mLastPosition while mFirstOnlyEnable is true, so each cell animates
     * only the first time the list scrolls down to it.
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
     * Starts each animator with a 300 ms duration.
     */
    protected void startAnim(Animator anim, int index) { //start animation
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }


}
