/*
 * Lists reply records in a RecyclerView. Each row shows a label chosen by reply type, a localized
 * yes or no for the result, and the start time. Rows fade in as they are attached, and
 * mLastPosition limits this to rows beyond the furthest one already animated.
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
import com.tordarex.watch.aqgs2.entity.ReplyData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * 回复状况
 */
public class ReplyRecordAdapter extends BGARecyclerViewAdapter<ReplyData> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; -1 means none has animated yet.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public ReplyRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reply_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReplyData item) {
        // A reply_type of 1 shows the alert name and 0 shows the advert text; null or any other
        // value blanks the label so a recycled row does not keep old text.
        if (item.getReply_type() != null && item.getReply_type() == 1)
            helper.setText(R.id.alert_name_tv, item.getAlert_name());
        else if (item.getReply_type() != null && item.getReply_type() == 0)
            helper.setText(R.id.alert_name_tv, item.getAdvert_text());
        else
            helper.setText(R.id.alert_name_tv, "");
        // Holds a string resource id, not text; it is resolved through mContext below.
        int resultStr;
        // Only a result of exactly 1 counts as yes; null, 0 or any other value shows no.
        if (item.getResult() != null && item.getResult() == 1)
            resultStr = R.string.yes;
        else
            resultStr = R.string.no;
        helper.setText(R.id.alert_result_tv, mContext.getString(resultStr));
        helper.setText(R.id.alert_time_begin_tv, item.getTime_begin());
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With first-only on, a row animates only if its position is beyond mLastPosition,
            // which then moves up to that row.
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
