/*
 * Binds a list of alarm entries to rows that show the time, a type label and icon, the repeat days
 * and an on/off switch. fillData sets each row's views from its AlarmData and wires the switch,
 * the row body and the delete area to the one OnActionListener given through setOnActionListener.
 * The switch handler also rewrites the entry before reporting it. As rows attach,
 * onViewAttachedToWindow hands them to addAnimation and startAnim, which run the animators of an
 * AlphaInAnimation. These share mLastPosition so that each position animates only when first
 * reached while scrolling down.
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

public class AlarmDataAdapter extends BGARecyclerViewAdapter<AlarmData> {

    private OnActionListener onActionListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets row 0 animate on its first
     * attach.
     */
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();

    public AlarmDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_alarm_data);
    }

    /**
     * Runs on every bind, including for recycled rows, so every view and listener is set here
     * rather than kept from the entry shown before.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AlarmData model) {
        helper.getTextView(R.id.alarm_time_tv).setText(model.getTime());
        SwitchCompat enableSwh = helper.getView(R.id.alarm_switch);
        enableSwh.setChecked(model.isToggle());

        // Types 1 to 4 each pick a label and an icon, and any other type falls back to the type 1
        // look. The icon's checked or unchecked variant follows the switch state just set from
        // isToggle.
        switch (model.getType()) {
            case 1:
                helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.general_reminder));
                if (enableSwh.isChecked()) {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_normal_checked);
                } else {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_normal_uncheck);
                }
                break;
            case 2:
                helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.take_medicine_remind));
                if (enableSwh.isChecked()) {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_medicine_checked);
                } else {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_medicine_uncheck);
                }
                break;
            case 3:
                helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.drink_remind));
                if (enableSwh.isChecked()) {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_water_checked);
                } else {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_water_uncheck);
                }
                break;
            case 4:
                helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.food_remind));
                if (enableSwh.isChecked()) {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_food_checked);
                } else {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_food_uncheck);
                }
                break;
            default:
                helper.getTextView(R.id.alarm_type_tv).setText(mContext.getString(R.string.general_reminder));
                if (enableSwh.isChecked()) {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_normal_checked);
                } else {
                    helper.getImageView(R.id.alarm_type_imv).setImageResource(R.drawable.ic_alarm_type_normal_uncheck);
                }
                break;
        }

        String week = model.getWeek();
        // A missing or wrong-length week string is treated as no repeat days, so ShowUtils always
        // receives seven characters.
        if (TextUtils.isEmpty(week) || week.length() != 7) {
            week = "0000000";
        }
        String weekTips = ShowUtils.getWeekTips(week);
        // The Monday-to-Friday label is replaced by the shorter workday label.
        if ("周一至周五".equals(weekTips)) {
            weekTips = "工作日";
        }
        helper.getTextView(R.id.alarm_week_tv).setText(weekTips);
        enableSwh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out programmatic changes. When a recycled row calls setChecked for
            // its new entry, the listener left from the previous bind could otherwise fire and
            // report the old model.
            if (buttonView.isPressed()) {
                // The toggle is stored on the entry even when no listener is set; the week and
                // type cleanup below runs only when one is.
                model.setToggle(isChecked);
                if (onActionListener != null) {
                    String weekX = model.getWeek();
                    if (TextUtils.isEmpty(weekX) || weekX.length() != 7) {
                        weekX = "0000000";
                    }
                    // Turning an alarm on with no repeat days gives it the fixed pattern 0111110;
                    // turning it off leaves the week as it was.
                    if (isChecked && "0000000".equals(weekX)) {
                        weekX = "0111110";
                    }

                    // Clamps the type into 1..4, so 0 becomes 1 and 7 becomes 4, matching the
                    // types fillData can draw.
                    int type = Math.min(4, Math.max(1, model.getType()));

                    model.setWeek(weekX);
                    model.setType(type);
                    // The model is changed in place, and position is the one captured when this
                    // row was last bound.
                    onActionListener.onCheckedChange(model, position);
                }
            }
        });

        helper.getView(R.id.item_alarm_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSelect(model, position);
            }
        });

        helper.getView(R.id.delete_alarm_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onDelete(model, position);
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
     * With mFirstOnlyEnable set, only positions beyond mLastPosition animate. After rows 0 to 5
     * have appeared, scrolling back to row 3 shows it without animation, while row 6 animates and
     * moves mLastPosition to 6.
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
     * Runs each animator for 300 ms with the shared linear interpolator.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Callbacks for the row's switch, body and delete area; each receives the entry and its bound
     * position.
     */
    public interface OnActionListener {
        void onCheckedChange(AlarmData data, int position);

        void onSelect(AlarmData data, int position);

        void onDelete(AlarmData data, int position);
    }

    /**
     * A null listener turns off every callback, though the switch still updates the model's
     * toggle.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
