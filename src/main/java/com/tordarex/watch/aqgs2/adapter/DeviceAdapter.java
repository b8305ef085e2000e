/*
 * Binds Device entries to item_device rows in one of two layouts, chosen by the flag set through
 * isHideUserInfo and read at bind time. In the hidden-user layout, a row shows one device's type
 * icon, type label and MAC or IMEI, with select and unbind clicks. In the other layout, it shows
 * the owner's avatar and nickname. Every bind also builds a nested DeviceListAdapter over the
 * item's own device list and forwards its select, unbind and settings events to the one
 * OnActionListener. Rows are animated on their first attach through addAnimation, using the
 * animators of an AlphaInAnimation.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DeviceAdapter extends BGARecyclerViewAdapter<Device> {

    /**
     * Receives top-level row clicks and the events relayed from the nested list; while it is null,
     * the row click handlers do nothing.
     */
    private OnActionListener onActionListener;
    /**
     * When true, a layout position animates only when it is above mLastPosition; when false, every
     * attach animates.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * The highest layout position animated so far; starting at -1 lets position 0 animate on its
     * first attach.
     */
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Read on every bind, so a change through isHideUserInfo affects only rows bound afterwards.
     */
    private Boolean mIsHideUserInfo = false;

    public DeviceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_device);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final Device item) {

        // Null when the item is null or its type string maps to no DeviceType; in that case the
        // branch below clears the icon and label.
        DeviceType deviceType = item == null ? null : DeviceType.getDeviceType(item.getDevice_type());

        if (mIsHideUserInfo) {
            helper.setVisibility(R.id.user_info_layout, View.GONE);
            helper.setVisibility(R.id.recycler_view, View.GONE);
            helper.setVisibility(R.id.device_item_layout, View.VISIBLE);

            if (deviceType != null) {
                helper.setImageResource(R.id.device_type_imv, deviceType.getResourceId());
                // Types matched by this check show the readable device name; all other types show
                // the raw type string.
                if (DeviceSettingShowUtils.isX1_X5_X8_M1Show(item.getDevice_type())) {
                    helper.setText(R.id.device_type_name_tv, deviceType.getDeviceName());
                } else {
                    helper.setText(R.id.device_type_name_tv, deviceType.getType());
                }

            } else {
                helper.setImageDrawable(R.id.device_type_imv, null);
                helper.setText(R.id.device_type_name_tv, "");
            }

            if (DeviceSettingShowUtils.isMacDeviceShow(item.getDevice_type())) {
                helper.setText(R.id.device_id_tv, String.format("Mac：%s", item.getMac() == null ? "" : item.getMac()));
            } else {
                helper.setText(R.id.device_id_tv, String.format("IMEI：%s", item.getDevice_id() == null ? "" : item.getDevice_id()));
            }

            // Top-level click handlers are attached only in this layout; in the other layout,
            // selections come from the nested list.
            helper.getView(R.id.item_layout).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onSelect(item);
                }
            });

            helper.getView(R.id.disband_btn).setOnClickListener(v -> {
                if (onActionListener != null) {
                    onActionListener.onDisBind(item);
                }
            });
        } else {

            helper.setVisibility(R.id.user_info_layout, View.VISIBLE);
            helper.setVisibility(R.id.recycler_view, View.VISIBLE);
            helper.setVisibility(R.id.device_item_layout, View.GONE);

            // Without an owner, the pending avatar load is cleared along with the image and name,
            // so a recycled row does not keep a previous owner's picture.
            if (item.getOwner() != null) {
                String avatar_url = URL.BASE_HOST + item.getOwner().getAvatar_url();
                ImageView imageView = helper.getView(R.id.user_imv);
                // The avatar path is appended to URL.BASE_HOST. The disk cache is skipped, so each
                // bind loads it again, and a failed load falls back to the default avatar, cropped
                // to a circle.
                Glide.with(mContext).load(avatar_url)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.ic_avatar)
                        .dontAnimate()
                        .optionalCircleCrop()
                        .into
                                (imageView);
                helper.setText(R.id.user_name_tv, item.getOwner().getNickname());
            } else {
                ImageView imageView = helper.getView(R.id.user_imv);
                Glide.with(mContext).clear(imageView);
                helper.setImageDrawable(R.id.user_imv, null);
                helper.setText(R.id.user_name_tv, "");
            }
        }

        // A fresh nested adapter replaces the inner RecyclerView's adapter on every bind, so the
        // inner list always shows the current item's device list.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(recyclerView);

        deviceListAdapter.setData(item.getDeviceList());
        recyclerView.setAdapter(deviceListAdapter);
        // Relays the nested rows' three events to this adapter's listener, so the caller handles
        // top-level and nested devices through one interface.
        deviceListAdapter.setOnActionListener(new DeviceListAdapter.OnActionListener() {
            @Override
            public void onSelect(Device device) {
                onActionListener.onSelect(device);
            }

            @Override
            public void onDisBind(Device device) {
                onActionListener.onDisBind(device);
            }

            @Override
            public void onSettings(Device device) {
                onActionListener.onSettings(device);
            }
        });

    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The animation is driven by attach time rather than bind time, so rows that scroll back
        // into view go through the position check in addAnimation again.
        addAnimation(holder);
    }

    /**
     * Only stores the flag read by fillData; it does not refresh rows that are already bound.
     */
    public void isHideUserInfo(boolean isHide) {
        mIsHideUserInfo = isHide;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Example: positions 0, 1 and 2 attach in turn, each above mLastPosition, so each
            // animates and mLastPosition ends at 2. When position 1 reattaches after a scroll, 1 >
            // 2 fails and it appears without animation.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                Animator[] anims = mSelectAnimation.getAnimators(holder.itemView);
                for (Animator anim : anims) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * set anim to start when loading
     */
    protected void startAnim(Animator anim, int index) {
        // Each animator runs for 300 ms with the shared linear interpolator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Callbacks for choosing a device, unbinding it and opening its settings; top-level rows raise
     * only the first two, while nested rows can raise all three.
     */
    public interface OnActionListener {
        void onSelect(Device device);

        void onDisBind(Device device);

        void onSettings(Device device);
    }

}
