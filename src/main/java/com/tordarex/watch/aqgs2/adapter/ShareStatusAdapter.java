/*
 * Shows plain strings in item_share_status rows, splitting each string onto several lines at its
 * full-width commas. Each row gets one of four background and text-colour pairs, chosen by its
 * position. Rows fade in when attached, once per new highest layout position, as recorded in
 * mLastPosition.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.graphics.Color;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class ShareStatusAdapter extends BGARecyclerViewAdapter<String> {
    /**
     * True limits the fade to rows beyond mLastPosition, so rows seen before do not fade again.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Starts at -1 so the row at position 0 animates on its first attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public ShareStatusAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_share_status);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        LinearLayout layout = helper.getView(R.id.item_status_layout);
        TextView tv = helper.getTextView(R.id.items_status_tv);

        // Only the full-width comma is replaced. For example, "a，b" becomes "a" and "b" on two
        // lines, while ASCII commas stay as they are. Reassigning the parameter leaves the string
        // held in the list unchanged.
        model = model.replace("，", "\n");
        tv.setText(model);

        // The palette repeats every four rows. Position 5 gives 5 % 4 = 1, which is the bg5
        // background with green text. Adapter positions are never negative, so the remainder
        // always hits one of the four cases.
        switch (position % 4) {
            case 0:
                layout.setBackgroundResource(R.drawable.round_report_share_bg4);
                tv.setTextColor(Color.parseColor("#FF7630"));
                break;
            case 1:
                layout.setBackgroundResource(R.drawable.round_report_share_bg5);
                tv.setTextColor(Color.parseColor("#68C17E"));
                break;
            case 2:
                layout.setBackgroundResource(R.drawable.round_report_share_bg6);
                tv.setTextColor(Color.parseColor("#8797F5"));
                break;
            case 3:
                layout.setBackgroundResource(R.drawable.round_report_share_bg7);
                tv.setTextColor(Color.parseColor("#CF5ED8"));
                break;

        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // If mLastPosition is 2, re-attaching position 1 while scrolling up plays nothing,
            // while position 3 fades in and becomes the new mLastPosition.
            if (!mFirstOnlyEnable || (holder.getLayoutPosition() > mLastPosition)) {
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
