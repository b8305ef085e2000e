/*
 * Lists SOS numbers in item_sos_number_m1_b rows with an avatar character, a name, the number, and
 * edit and delete buttons. Both buttons forward the row's position and item to an
 * OnM1bActionListener. An entry with no name gets a fixed avatar character and a label built from
 * a string resource and its seqid. Any exception while binding is printed, and the row keeps what
 * it showed before. Attached rows fade in once for each new highest layout position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.utils.ViewUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * Unlike SosNumberAdapter, this adapter binds a delete button and reports through a listener with
 * onDelete as well as onEdit. It has no dial flag or bottom divider handling.
 */
public class SosNumberM1bAdapter extends BGARecyclerViewAdapter<SosNumber> {
    private OnM1bActionListener onActionListener;

    public SosNumberM1bAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_sos_number_m1_b);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SosNumber item) {
        // The catch only prints the stack trace, so a row whose bind fails keeps the text and
        // click handlers its recycled view already had.
        try {
            TextView avatarTv = helper.getView(R.id.member_avatar_tv);

            // TextUtils.isEmpty treats null and "" alike, so both get the generated label. For
            // example, a seqid of 3 is shown as the resource text followed by 2.
            if (TextUtils.isEmpty(item.getName())) {
                avatarTv.setText("亲");
                helper.setText(R.id.sos_name_tv, mContext.getString(R.string.activity_sos_number_list) + (item.getSeqid() - 1));
            } else {
                avatarTv.setText(item.getName().substring(0, 1));
                helper.setText(R.id.sos_name_tv, item.getName());
            }

            TextView nameTv = helper.getTextView(R.id.sos_name_tv);
            nameTv.setSelected(true);

            ViewUtils.INSTANCE.setClipViewCornerRadius(avatarTv, 90);

            helper.setText(R.id.sos_number_tv, item.getNum());
            // Both click lambdas check onActionListener when clicked, so a listener set after
            // binding is still used. The position they pass is the one from this bind.
            helper.getView(R.id.sos_number_edit_btn).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onEdit(position, item);
                }
            });
            helper.getView(R.id.sos_number_delete_btn).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onDelete(position, item);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Attaching a row at or below the highest position already animated does nothing.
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

    public void setOnM1bActionListener(OnM1bActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnM1bActionListener {
        void onEdit(int position, SosNumber SosNumber);

        void onDelete(int position, SosNumber SosNumber);
    }
}
