/*
 * Binds SimWhiteNameLiangXun entries into the item_sim_number layout, showing each entry's phone
 * and a check icon for its selected flag. setDeleteable controls whether the icon is visible. The
 * divider under the last row is hidden. Rows fade in on attach, once per new highest layout
 * position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.SimWhiteNameLiangXun;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class SimPhoneNumberLiangXunAdapter extends BGARecyclerViewAdapter<SimWhiteNameLiangXun> {
    /**
     * True by default, so the check icon shows until setDeleteable(false) is called.
     */
    private boolean mDeleteable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public SimPhoneNumberLiangXunAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sim_number);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SimWhiteNameLiangXun model) {
        helper.setText(R.id.sim_number_tv, model.getPhone());
        TextView statusView = helper.getView(R.id.status_tv);

        ImageView imageView = helper.getImageView(R.id.select_iv);
        // The icon follows the model's flag on every bind, whether or not it is visible.
        if (model.getSelected()) {
            imageView.setImageResource(R.mipmap.ic_checked);
        } else {
            imageView.setImageResource(R.mipmap.ic_uncheck);
        }

        if (mDeleteable) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // For a two-item list, position 1 hides bottom_line and position 0 keeps it. The null
        // check guards against an adapter with no data.
        if (getData() != null  && position == getData().size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }


    /**
     * This does not refresh the list. Rows already shown change only when they are rebound.
     */
    public void setDeleteable(boolean deleteable) {
        mDeleteable = deleteable;
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With mLastPosition at 0, position 1 animates and raises mLastPosition to 1, while
            // position 0 re-attaching plays nothing.
            if (holder.getLayoutPosition() > mLastPosition) {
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
