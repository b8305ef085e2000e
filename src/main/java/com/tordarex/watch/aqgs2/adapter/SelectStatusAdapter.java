/*
 * Binds SelectStatus items into item_select_status rows, each showing a number badge, a name and a
 * selected or unselected look. Selection lives on the model objects in mData. A tap counts the
 * selected items across the whole list, then either refuses with a toast or flips this item's flag
 * and redraws every row. Separately, each row's view fades in with an alpha animation when it is
 * attached, but only the first time a new highest layout position appears, as tracked in
 * mLastPosition.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.device.bluetooth.watch.report.SelectStatus;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.blankj.utilcode.util.ToastUtils;

public class SelectStatusAdapter extends BGARecyclerViewAdapter<SelectStatus> {
    /**
     * When true, only rows whose layout position is beyond mLastPosition animate, so scrolling
     * back to earlier rows does not replay the fade.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets position 0 qualify on its first
     * attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public SelectStatusAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_select_status);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final SelectStatus model) {
        final LinearLayout layout = helper.getView(R.id.select_layout);
        ImageView indImageView = helper.getImageView(R.id.index_imv);
        TextView textView = helper.getTextView(R.id.name_tv);
        ImageView imageView = helper.getImageView(R.id.select_imv);

        // Positions 0 to 8 each get their own badge. Position 9 and later fall to default, which
        // clears both the image and the background so a recycled view does not keep a badge from
        // the row it showed before.
        switch (position) {
            case 0:
                indImageView.setBackgroundResource(R.mipmap.ic_number_01);
                break;
            case 1:
                indImageView.setBackgroundResource(R.mipmap.ic_number_02);
                break;
            case 2:
                indImageView.setBackgroundResource(R.mipmap.ic_number_03);
                break;
            case 3:
                indImageView.setBackgroundResource(R.mipmap.ic_number_04);
                break;
            case 4:
                indImageView.setBackgroundResource(R.mipmap.ic_number_05);
                break;
            case 5:
                indImageView.setBackgroundResource(R.mipmap.ic_number_06);
                break;
            case 6:
                indImageView.setBackgroundResource(R.mipmap.ic_number_07);
                break;
            case 7:
                indImageView.setBackgroundResource(R.mipmap.ic_number_08);
                break;
            case 8:
                indImageView.setBackgroundResource(R.mipmap.ic_number_09);
                break;
            default:
                indImageView.setImageDrawable(null);
                indImageView.setBackground(null);
                break;
        }

        textView.setText(model.getName());
        if (model.isSelected()) {
            // Level 1 and level 0 pick the checked or unchecked state of the indicator drawable,
            // paired with a matching row background.
            imageView.setImageLevel(1);
            layout.setBackgroundResource(R.drawable.round_report_share_bg4);
        } else {
            imageView.setImageLevel(0);
            layout.setBackgroundResource(R.drawable.round_report_share_bg8);
        }

        // The count is taken fresh over the whole list on each tap. With three selected, tapping
        // an unselected row makes four. With four selected, tapping an unselected row only shows
        // the toast, while tapping a selected one still deselects it.
        layout.setOnClickListener(v -> {
            int selectCount = 0;
            for (SelectStatus sS : mData) {
                if (sS.isSelected()) {
                    selectCount++;
                }
            }

            // at most four statuses may be selected at once
            if (!model.isSelected() && selectCount >= 4) {
                ToastUtils.showLong(R.string.select_status_most);
            } else {
                model.setSelected(!model.isSelected());
                // A full refresh rebinds every row so each background and indicator level matches
                // the new flags.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With mLastPosition at 5, attaching position 3 plays nothing, while attaching
            // position 6 plays the fade and raises mLastPosition to 6.
            if (!mFirstOnlyEnable || (holder.getLayoutPosition() > mLastPosition)) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator from the alpha-in animation runs for 300 ms.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }
}
