/*
 * Binds tag items to list rows, accepting two different Label classes as plain Objects. Each
 * class's getters are read into the same local values before any view is filled. Each row shows a
 * type icon, a coloured warning badge, the name and address, a battery percentage and a
 * last-update time. An object of any other class leaves every value at its default, giving a tag
 * icon, a hidden badge, "0%" and an empty time. Rows fade in on attach when their position is
 * beyond the last animated one.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.Label;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class LabelAdapter extends BGARecyclerViewAdapter<Object> {

    /********* Item 动画START *********/
    private boolean mFirstOnlyEnable = true;
    /**
     * Both flags stay true, so a row animates only when its position exceeds mLastPosition, which
     * starts at -1.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    /********* Item 动画END *********/

    private OnSelectListener onSelectListener;

    public LabelAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_label);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object object) {
        // These are the defaults used when the object matches neither Label class. updateTimeStr
        // starts empty rather than null.
        Integer label_type = null;
        Integer power = null;
        String name = null;
        String mac = null;
        Integer remaining_power = null;
        String updateTimeStr = "";
        if (object instanceof Label) {
            Label label = (Label) object;
            label_type = label.getLabel_type();
            power = label.getWarn_level();
            name = label.getName();
            mac = label.getMac();
            remaining_power = label.getRemaining_power();
            // This class keeps its update time as an object whose get$date value is formatted as
            // "yyyy/MM/dd HH:mm". The other Label class already supplies a string.
            updateTimeStr = TimeUtils.ralvidorLong2Str(label.getRemaining_power_updated_at().get$date(), "yyyy/MM/dd HH:mm");
        } else if (object instanceof com.tordarex.watch.aqgs2.entity2.Label) {
            com.tordarex.watch.aqgs2.entity2.Label label = (com.tordarex.watch.aqgs2.entity2.Label) object;
            label_type = label.getLabel_type();
            power = label.getWarn_level();
            name = label.getName();
            mac = label.getMac();
            remaining_power = label.getRemaining_power();
            updateTimeStr = label.getRemaining_power_update_time();
        }

        // Type 1 selects the band icon. Type 0, null and every other value select the tag icon.
        if (label_type != null && label_type == 0) {
            helper.getImageView(R.id.label_type_imv).setImageResource(R.mipmap.ic_device_type_ha01_label_tag);
        } else if (label_type != null && label_type == 1) {
            helper.getImageView(R.id.label_type_imv).setImageResource(R.mipmap.ic_device_type_ha01_label_band);
        } else {
            helper.getImageView(R.id.label_type_imv).setImageResource(R.mipmap.ic_device_type_ha01_label_tag);
        }

        LinearLayout layout = helper.getView(R.id.label_warn_level_layout);
        TextView levelTv = helper.getTextView(R.id.label_warn_level_tv);
        // Made visible first because a recycled row may still be invisible from an earlier item
        // with an unknown level.
        layout.setVisibility(View.VISIBLE);
        // Level 0 shows the normal text on a green badge. Levels 1, 2 and 99 show to-be-checked,
        // low-battery and "SOS" on red. Any other value, or null, clears the text and hides the
        // badge with INVISIBLE, which keeps its space so the row layout does not shift.
        if (power != null && power == 0) {
            levelTv.setText(mContext.getString(R.string.normal));
            layout.setBackgroundResource(R.drawable.round_bg_green);
        } else if (power != null && power == 1) {
            levelTv.setText(R.string.to_be_checked);
            layout.setBackgroundResource(R.drawable.round_bg_red);
        } else if (power != null && power == 2) {
            levelTv.setText(R.string.low_battery);
            layout.setBackgroundResource(R.drawable.round_bg_red);
        } else if (power != null && power == 99) {
            levelTv.setText("SOS");
            layout.setBackgroundResource(R.drawable.round_bg_red);
        } else {
            levelTv.setText("");
            layout.setBackgroundResource(R.drawable.round_bg_green);
            layout.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.label_name_tv, name);
        helper.setText(R.id.label_mac_tv, mac);
        // "%%" prints a literal percent sign, so 75 shows as "75%" and null shows as "0%".
        helper.setText(R.id.label_remaining_power_tv, String.format("%d%%", remaining_power == null ? 0 : remaining_power));
        // The string-based Label may supply null here, which is shown as empty text.
        helper.setText(R.id.label_update_time_tv, updateTimeStr == null ? "" : updateTimeStr);
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * 添加列表动画
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Example: after rows 0 to 6 have animated, mLastPosition is 6, so only row 7 and later
        // fade in as they attach.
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
     * Replaces any earlier selection listener. Null is accepted as well.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {

        void onSelect(Object object);
    }
}
