/*
 * Binds a list of wallpaper types to list items, picking each item's picture by its position and
 * marking the selected one, and fades each item in when it is attached to the window. fillData
 * sets the content, then onViewAttachedToWindow calls addAnimation. addAnimation reads and updates
 * mLastPosition, so by default a position animates only the first time the list scrolls down to
 * it.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.WallPaperType;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class WallpaperM1Adapter extends BGARecyclerViewAdapter<WallPaperType> {
    /**
     * When true, only items beyond mLastPosition animate; when false, every attach animates.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Layout position of the last item animated; starting at -1 lets position 0 animate on its
     * first attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public WallpaperM1Adapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wallpaper_type_m1);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WallPaperType model) {
        RelativeLayout mainLayout = helper.getView(R.id.wall_paper_layout);
        ImageView wallpaperIv = helper.getImageView(R.id.wall_paper_iv);
        ImageView selectIv = helper.getImageView(R.id.select_iv);
        // Positions 0 to 5 map to pictures 1 to 6, and any other position falls back to picture 1,
        // so the model never chooses the image.
        switch (position) {
            case 0:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_1);
                break;
            case 1:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_2);
                break;
            case 2:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_3);
                break;
            case 3:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_4);
                break;
            case 4:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_5);
                break;
            case 5:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_6);
                break;
            default:
                wallpaperIv.setImageResource(R.mipmap.ic_wall_paper_1);
                break;
        }
        // Image level 1 marks the selected item and level 0 all others, so the select icon's
        // drawable can switch by level.
        if (model.getSelected()) {
            selectIv.setImageLevel(1);
        } else {
            selectIv.setImageLevel(0);
        }
    }


    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With first-only on, items 0 to 4 fade in as they first appear and leave
            // mLastPosition at 4. Scrolling back to item 2 fails the check 2 > 4, so it shows
            // without animation.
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
