/*
 * Renders ShortMessage items as chat-style rows. "resp" items fill the left bubble with their text
 * and phone. "req" items fill the right bubble with a tip built from the function and result
 * codes. A check icon reflects each model's selected flag and is visible only while mSelectable is
 * true. Rows fade in when attached, once per new highest layout position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.ShortMessage;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class ShortMessageAdapter extends BGARecyclerViewAdapter<ShortMessage> {
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    /**
     * False by default, so the check icon starts hidden.
     */
    private boolean mSelectable = false;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public ShortMessageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_short_message);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShortMessage model) {
        LinearLayout left = helper.getView(R.id.left_content_layout);
        LinearLayout right = helper.getView(R.id.right_content_layout);
        // Both sides are hidden first because row views are recycled. A type that is neither
        // "resp" nor "req" leaves both hidden, so only the time shows.
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        helper.setText(R.id.time_tv, model.getCreated_at());
        String type = model.getType();
        if ("resp".equals(type)) {
            left.setVisibility(View.VISIBLE);
            String content = model.getText();
            helper.setText(R.id.left_content_tv, content);
            String phone = model.getPhone();
            // An empty phone or the literal string "null" is shown as a blank label rather than as
            // text.
            if (TextUtils.isEmpty(phone) || "null".equals(phone)) {
                phone = "";
            }
            helper.setText(R.id.phone_tv, phone);
        } else if ("req".equals(type)) {
            right.setVisibility(View.VISIBLE);
            String function = model.getFunction();
            // The tip joins the function label and the result label. For example, function "1"
            // with result "0" gives the query_traffic string followed by the success string. Codes
            // other than "0" and "1" add nothing, so two unknown codes leave the bubble empty.
            String tipText = "";
            if ("0".equals(function)) {
                tipText = tipText + mContext.getString(R.string.check_phone_charges);
            } else if ("1".equals(function)) {
                tipText = tipText + mContext.getString(R.string.query_traffic);
            }

            String result = model.getResult();
            if ("0".equals(result)) {
                tipText = tipText + mContext.getString(R.string.success);
            } else if ("1".equals(result)) {
                tipText = tipText + mContext.getString(R.string.fail);
            }


            helper.setText(R.id.right_content_tv, tipText);
        }

        ImageView imageView = helper.getImageView(R.id.select_iv);
        // The icon reflects the model's flag even when it is hidden, so it is already correct when
        // selection mode is switched on.
        if (model.getSelected()) {
            imageView.setImageResource(R.mipmap.ic_checked);
        } else {
            imageView.setImageResource(R.mipmap.ic_uncheck);
        }

        if (mSelectable) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * This does not refresh the list. Rows already on screen keep their icon visibility until they
     * are rebound.
     */
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With mLastPosition at 4, position 2 re-attaching plays nothing, while position 5
            // fades in and raises mLastPosition to 5.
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
