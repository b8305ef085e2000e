/*
 * Lists recorded audio clips, each row showing its voice_time text and a play button. fillData
 * gives every play button a new RecordPlayClickListener holding the context, the clip and the
 * button. Playback goes through the shared MediaPlayTools instance, which onPause stops. Rows
 * animate on attach once per position while scrolling down.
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
import com.tordarex.watch.aqgs2.entity.AmbientRecording;
import com.tordarex.watch.aqgs2.utils.MediaPlayTools;
import com.tordarex.watch.aqgs2.utils.RecordPlayClickListener;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import soup.neumorphism.NeumorphFloatingActionButton;

public class AmbientRecordingAdapter extends BGARecyclerViewAdapter<AmbientRecording> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; -1 lets row 0 animate.
     */
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();

    public AmbientRecordingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_ambient_recording);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AmbientRecording model) {
        helper.setText(R.id.time_tv, model.getVoice_time());
        NeumorphFloatingActionButton playBtn = helper.getView(R.id.play_btn);
        // A fresh listener on each bind keeps a recycled button tied to the clip now shown in its
        // row.
        playBtn.setOnClickListener(new RecordPlayClickListener(mContext, model, playBtn));

        // Hides the divider under the final row only.
        if (getData() != null && position == getData().size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * A row animates only if its position exceeds mLastPosition, so revisiting earlier rows shows
     * them without animation.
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

    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Stops the shared player no matter which row started playback. Nothing here ties this to a
     * lifecycle callback, so playback stops only when a caller invokes it.
     */
    public void onPause() {
        MediaPlayTools.getInstance().stop();
    }
}
