/*
 * Shows the user's bound devices, one item_home_device row each, with a type icon, a display name,
 * and the house and room names. The device type code is looked up in DeviceType, which supplies
 * both the icon and a fallback name. Each row wires its body to the select callback and its
 * disband button to the unbind callback of the single OnActionListener held by the adapter. Rows
 * fade in on attach, once per new furthest position.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class HomeDeviceAdapter extends BGARecyclerViewAdapter<Device> {
    private OnActionListener onActionListener;
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public HomeDeviceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_device);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Device item) {
        // An unrecognised type code gives no DeviceType, so the icon is cleared and the name is
        // left empty.
        DeviceType deviceType = item == null ? null : DeviceType.getDeviceType(item.getDevice_type());
        if (deviceType != null) {
            helper.setImageResource(R.id.device_type_imv, deviceType.getResourceId());
            // When the stored name is just the type code, the type's readable name is shown
            // instead; any other name is shown as it is.
            if (item.getDevice_type().equals(item.getName())) {
                helper.setText(R.id.device_type_name_tv, mContext.getString(R.string.device_name_) + deviceType.getDeviceName());
            } else {
                helper.setText(R.id.device_type_name_tv, mContext.getString(R.string.device_name_) + item.getName());
            }
        } else {
            helper.setImageDrawable(R.id.device_type_imv, null);
            helper.setText(R.id.device_type_name_tv, "");
        }
        // Null house or room names are formatted as empty strings, so both labels still appear.
        helper.setText(R.id.house_name_tv, String.format(mContext.getString(R.string.house_format_s), (item.getHouse_name() == null ? "" : item.getHouse_name())));
        helper.setText(R.id.room_name_tv, String.format(mContext.getString(R.string.room_format_s), (item.getRoom_name() == null ? "" : item.getRoom_name())));
        // Listeners are set on every bind, so a recycled row reports the device it now shows. The
        // listener field is read at click time, so it may be set after the rows are bound.
        helper.getView(R.id.item_layout).setOnClickListener((v) -> {
            if (onActionListener != null) {
                onActionListener.onSelect(item);
            }
        });
        helper.getView(R.id.disband_btn).setOnClickListener((v) -> {
            if (onActionListener != null) {
                onActionListener.onDisBind(item);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * A row animates when first-only is off or its position passes the furthest animated one, and
     * that position becomes the new mark.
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
     * Runs each animator for 300 ms; the index argument is ignored.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Row callbacks: onSelect fires when the row is tapped, and onDisBind fires when the disband
     * button is tapped.
     */
    public interface OnActionListener {
        void onSelect(Device device);

        void onDisBind(Device device);
    }
}
