/*
 * Binds alarm entries to a band-style row in which the switch state comes from the repeat days and
 * the type instead of the stored toggle. fillData shows the time and the repeat days, plus a type
 * label and icon for entries that are on, and wires the switch and the row to OnActionListener.
 * Toggling the switch rewrites the entry's week and type so that a later bind shows the same
 * state. Rows animate on attach through addAnimation and startAnim, which share mLastPosition so
 * that each position animates only when first reached while scrolling down.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.ble.entity.AlarmData;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class AlarmDataBandAdapter extends BGARecyclerViewAdapter<AlarmData> {

    private OnActionListener onActionListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; -1 lets row 0 animate.
     */
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();

    public AlarmDataBandAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alarm_data_band);
    }

    /**
     * Every view and listener is set on each bind because rows are recycled between entries.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AlarmData model) {
        helper.getTextView(R.id.alarm_time_tv).setText(model.getTime());

        String week = model.getWeek();
        // An empty or wrong-length week counts as all-zero, which the check below also treats as
        // the alarm being off.
        if (TextUtils.isEmpty(week) || week.length() != 7) {
            week = "0000000";
        }
        String weekTips = ShowUtils.getWeekTips(week);
        if ("周一至周五".equals(weekTips)) {
            weekTips = "工作日";
        }
        helper.getTextView(R.id.alarm_week_tv).setText(weekTips);

        SwitchCompat enableSwh = helper.getView(R.id.alarm_switch);

        // An all-zero week means off whatever the type: no label, no icon and the switch
        // unchecked.
        if ("0000000".equals(week)) {
            helper.getTextView(R.id.alarm_type_tv).setText("");
            helper.getImageView(R.id.alarm_type_imv).setImageDrawable(null);
            enableSwh.setChecked(false);
        } else {
            // Only types 1 to 3 count as on here. Type 0 and any other value, including 4, show a
            // blank, unchecked row.
            switch (model.getType()) {
                case 0:
                    helper.getTextView(R.id.alarm_type_tv).setText("");
                    helper.getImageView(R.id.alarm_type_imv).setImageDrawable(null);
                    enableSwh.setChecked(false);
                    break;
                case 1:
                    helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.general_reminder));
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_normal_checked);
                    enableSwh.setChecked(true);
                    break;
                case 2:
                    helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.take_medicine_remind));
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_medicine_checked);
                    enableSwh.setChecked(true);
                    break;
                case 3:
                    helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.drink_remind));
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_water_checked);
                    enableSwh.setChecked(true);
                    break;
                default:
                    helper.getTextView(R.id.alarm_type_tv).setText("");
                    helper.getImageView(R.id.alarm_type_imv).setImageDrawable(null);
                    enableSwh.setChecked(false);
                    break;
            }
        }
        enableSwh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed ignores setChecked calls from rebinding. Without it, those calls would
            // reach the listener left by the entry previously shown in this recycled row.
            if (buttonView.isPressed()) {
                model.setToggle(isChecked);
                if (onActionListener != null) {
                    String weekX = model.getWeek();
                    int type = model.getType();
                    if (TextUtils.isEmpty(weekX) || weekX.length() != 7) {
                        weekX = "0000000";
                    }
                    // Turning on an entry with no repeat days gives it the pattern 0111110 and
                    // type 1, so fillData then shows it as on. When days are already set, the
                    // existing type is kept.
                    if (isChecked && "0000000".equals(weekX)) {
                        weekX = "0111110";
                        type = 1;
                    }
                    // Turning off clears both the type and the week, matching the two conditions
                    // fillData treats as off.
                    if (!isChecked) {
                        type = 0;
                        weekX = "0000000";
                    }
                    model.setWeek(weekX);
                    model.setType(type);
                    // The entry is changed in place before the callback, and position is the one
                    // from the last bind.
                    onActionListener.onCheckedChange(model, position);
                }
            }
        });

        helper.getView(R.id.item_alarm_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSelect(model, position);
            }
        });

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
     * With mFirstOnlyEnable set, a row animates only if its position is past mLastPosition. After
     * rows 0 to 4 have appeared, returning to row 2 skips the animation, while row 5 animates.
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

    /**
     * Runs each animator for 300 ms using the shared linear interpolator.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Callbacks for the switch and the row body; this layout offers no delete action.
     */
    public interface OnActionListener {
        void onCheckedChange(AlarmData data, int position);

        void onSelect(AlarmData data, int position);
    }

    /**
     * A null listener turns off both callbacks, though the switch still updates the model's
     * toggle.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
