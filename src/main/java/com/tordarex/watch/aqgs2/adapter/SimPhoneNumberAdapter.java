/*
 * Binds SimCardConfigInfo entries into item_sim_number rows. Each row shows the bound phone
 * number, a status label coloured by status code, and a check icon for the model's selected flag.
 * The check icon can be hidden through setDeleteable. The divider under the last row is hidden.
 * Rows fade in on attach, but only when their layout position passes the highest one animated so
 * far.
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
import com.tordarex.watch.aqgs2.entity2.SimCardConfigInfo;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class SimPhoneNumberAdapter extends BGARecyclerViewAdapter<SimCardConfigInfo> {
    /**
     * True by default, so the check icon is visible until setDeleteable(false) is called.
     */
    private boolean mDeleteable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public SimPhoneNumberAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sim_number);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SimCardConfigInfo model) {
        helper.setText(R.id.sim_number_tv, model.getBinding_phone());
        TextView statusView = helper.getView(R.id.status_tv);
        // Only statuses 1 (in use, green), 3 (adding, gray) and 4 (deleting, red) set a label and
        // colour here; any other status shows no label.
        switch (model.getStatus()) {
            case 1:
                statusView.setText(R.string.using);
                // Colours are read from resources on each bind, so every row with the same status
                // gets the same colour.
                statusView.setTextColor(mContext.getResources().getColor(R.color.data_color_green));
                break;
            case 3:
                statusView.setText(R.string.adding);
                statusView.setTextColor(mContext.getResources().getColor(R.color.gray));
                break;
            case 4:
                statusView.setText(R.string.deleting);
                statusView.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            default:
                // Clearing the text keeps a recycled row from showing the label of the row it held
                // before.
                statusView.setText("");
                break;
        }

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

        // With three items, position 2 hides bottom_line and positions 0 and 1 show it. The null
        // check keeps an adapter with no data from failing here.
        if (getData() != null  && position == getData().size() - 1) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }


    /**
     * This does not refresh the list. The new visibility applies as rows are next bound.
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
            // Only rows beyond mLastPosition fade. With mLastPosition at 3, position 2
            // re-attaching plays nothing, while position 4 animates and becomes the new
            // mLastPosition.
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
