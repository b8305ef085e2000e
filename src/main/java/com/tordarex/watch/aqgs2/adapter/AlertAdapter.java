/*
 * Shows a device's alerts together with an add entry, mixing two row kinds in one Object list.
 * getItemViewType maps each item to a layout, and fillData fills either an alert row or the add
 * row. All user actions go to the OnActionListener given through setOnActionListener. Unlike the
 * alarm adapters, switching an alert reports the new state without changing the Alert. The add
 * row's remaining-count text uses the device in mDevice, and rows animate on attach once per
 * position while scrolling down, tracked through mLastPosition.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.Alert;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.Date;

public class AlertAdapter extends BGARecyclerViewAdapter<Object> {

    private OnActionListener onActionListener;
    /**
     * Used only to look up how many alerts the device allows.
     */
    private Device mDevice;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();

    public AlertAdapter(RecyclerView recyclerView, Device device) {
        super(recyclerView);
        this.mDevice = device;
    }

    /**
     * The view type is a layout resource id: Alert items use the alert row, and any other object
     * uses the add row.
     */
    @Override
    public int getItemViewType(int position) {
        final Object item = getItem(position);
        return item instanceof Alert ? R.layout.item_alert : R.layout.layout_alert_add;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object model) {
        if (model instanceof Alert) {
            Alert alert = (Alert) model;
            helper.setText(R.id.alert_name_tv, alert.getName());

            SwitchCompat enableSwh = helper.getView(R.id.alert_enable_switch);
            // A null enable flag shows as off.
            enableSwh.setChecked(alert.getEnable() != null && alert.getEnable());

            // Alert type 1 is a single occurrence. Its time string is parsed as yyyyMMddHHmmss and
            // shown as hour and minute, plus month and day with a once-only note. Any other or
            // null type is treated as repeating, and ShowUtils reads both the time and the repeat
            // days from that same time string.
            if (alert.getAlert_type() != null && alert.getAlert_type() == 1) {
                Date date = TimeUtils.string2Date(alert.getTime(), "yyyyMMddHHmmss");
                helper.setText(R.id.alert_time_tv, TimeUtils.date2Str(date, "HH:mm"));
                helper.setText(R.id.alert_cycle_tv, TimeUtils.date2Str(date, "MM月dd日") + " | 仅一次");
            } else {
                helper.setText(R.id.alert_time_tv, ShowUtils.formatAlertTime(alert.getTime()));

                String weekTips = ShowUtils.getWeekTips(ShowUtils.formatAlertMode(alert.getTime()));
                // Shows the Monday-to-Friday label as the workday label.
                if ("周一至周五".equals(weekTips)) {
                    weekTips = "工作日";
                }
                helper.setText(R.id.alert_cycle_tv, weekTips);
            }

            // 点击整项
            helper.getView(R.id.alert_layout).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onItemClick(position, alert);
                }
            });

            // 点击删除按钮
            helper.getView(R.id.alert_delete_btn).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onDelete(position, alert);
                }
            });
            // 点击 开/关
            enableSwh.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // isPressed skips setChecked calls from rebinding. The alert itself is not
                // modified here; only the new state is reported.
                if (onActionListener != null && buttonView.isPressed()) {
                    onActionListener.onSwitch(position, isChecked, alert);
                }
            });

            // Hides the divider on the entry just above the final one; when the add row is last,
            // that is the last alert.
            if (getData() != null && position == getData().size() - 1 - 1) {
                helper.getView(R.id.bottom_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
            }
        } else {
            // The remaining count is the device maximum minus the item count plus one, because the
            // add row is itself counted. For example, a maximum of 10 with three alerts and the
            // add row gives 10 - 4 + 1 = 7.
            helper.setText(R.id.alert_add_tv, String.format("还可以添加%d个提醒", ShowUtils.getDeviceAlertMaxCount(mDevice) - getItemCount() + 1));
            helper.getView(R.id.alert_add_layout).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onAdd();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * Animates a row only when its position is past mLastPosition, so rows seen again when
     * scrolling back do not replay.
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
     * Actions from alert rows carry their bound position and Alert; onAdd comes from the add row.
     */
    public interface OnActionListener {
        void onItemClick(int position, Alert alert);

        void onSwitch(int position, boolean isChecked, Alert alert);

        void onDelete(int position, Alert alert);

        void onAdd();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }
}
