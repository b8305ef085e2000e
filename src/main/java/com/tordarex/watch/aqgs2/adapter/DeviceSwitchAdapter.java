/*
 * Binds a mixed list in which Device items become selectable device rows and any other item
 * becomes a group header showing its string form. Each device row first resets its views to
 * default visibility, then adjusts them by case. Bluetooth-group devices show a formatted MAC and
 * a name taken from DeviceType. Other devices show the owner nickname, a type label, the device
 * id, an optional SIM number and an online badge. NO_DEVICE entries show a placeholder image and
 * no id. Row clicks go to OnSelectListener, except on NO_DEVICE entries, and rows animate for 300
 * ms on their first attach.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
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
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

/**
 * Items are typed as Object so device rows and header values can share one list; the row layout
 * depends only on instanceof Device.
 */
public class DeviceSwitchAdapter extends BGARecyclerViewAdapter<Object> {

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Receives device selections; while it is null, clicks do nothing.
     */
    private OnSelectListener onSelectListener;

    public DeviceSwitchAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_switch_device);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final Object item) {

        // Both layouts exist in every row view, and one is hidden per item, so a recycled view can
        // switch between header and device.
        LinearLayout headerLayout = helper.getView(R.id.header_layout);
        LinearLayout dataLayout = helper.getView(R.id.data_layout);

        TextView deviceIdTv = helper.getTextView(R.id.device_id_tv);

        // An exception anywhere in this body is printed and stops the rest of the bind, including
        // attaching the click listener at its end.
        try {
            if (item instanceof Device) {
                headerLayout.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
                Device device = (Device) item;
                // A null online flag counts as offline.
                boolean isOnline = device.getOnline() == null ? false : device.getOnline();
                DeviceType deviceType = null;
                // If the lookup gives null or throws, the icon step fails and the exception is
                // printed. deviceType then stays null for the later steps, where dereferencing it
                // throws into an enclosing handler.
                try {
                    deviceType = DeviceType.getDeviceType(device.getDevice_type());
                    ImageView iv = helper.getImageView(R.id.device_avatar_imv);
                    iv.setImageResource(deviceType.getResourceId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Defaults for a device row are set on every bind, so a recycled view does not
                // keep the visibility or text color of an earlier case; the branches below change
                // only what differs.
                helper.setVisibility(R.id.user_name_tv, View.VISIBLE);
                helper.setVisibility(R.id.device_name_tv, View.VISIBLE);
                helper.setVisibility(R.id.device_id_tv, View.VISIBLE);
                helper.setVisibility(R.id.online_status_tv, View.GONE);
                helper.setTextColorRes(R.id.device_name_tv, R.color.default_text);
                helper.setVisibility(R.id.empty_device_imv, View.GONE);
                helper.setVisibility(R.id.device_avatar_imv, View.VISIBLE);
                helper.setVisibility(R.id.device_sim_phone_tv, View.GONE);

                // Entries in the two Bluetooth groups are recognised by group_id alone. They show
                // no owner, status or SIM line, and the id line shows the formatted MAC.
                if ("__MY_BLUETOOTH_DEVICE_GROUP__".equals(device.getGroup_id()) ||
                        "__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(device.getGroup_id())) {
                    helper.setVisibility(R.id.device_avatar_imv, View.VISIBLE);
                    helper.setVisibility(R.id.online_status_tv, View.GONE);
                    helper.setVisibility(R.id.user_name_tv, View.GONE);
                    helper.setVisibility(R.id.empty_device_imv, View.GONE);
                    helper.setVisibility(R.id.device_sim_phone_tv, View.GONE);
                    deviceIdTv.setVisibility(View.VISIBLE);
                    deviceIdTv.setText(String.format("%s", ShowUtils.formatMAC(device.getMac())));
                    // Known band types take their display name from the matching DeviceType
                    // constant; any other type uses the device's own name.
                    if (DeviceType.BAND_A11.getType().equals(device.getDevice_type())) {
                        helper.setText(R.id.device_name_tv, DeviceType.BAND_A11.getDeviceName());
                    } else if (DeviceType.BAND_V.getType().equals(device.getDevice_type())) {
                        helper.setText(R.id.device_name_tv, DeviceType.BAND_V.getDeviceName());
                    } else if (DeviceType.BAND_VC.getType().equals(device.getDevice_type())) {
                        helper.setText(R.id.device_name_tv, DeviceType.BAND_VC.getDeviceName());
                    } else if (DeviceType.BAND_V8.getType().equals(device.getDevice_type())) {
                        helper.setText(R.id.device_name_tv, DeviceType.BAND_V8.getDeviceName());
                    } else if (DeviceType.BAND_V3.getType().equals(device.getDevice_type())) {
                        helper.setText(R.id.device_name_tv, DeviceType.BAND_V3.getDeviceName());
                    } else if (DeviceType.NO_DEVICE.getType().equals(device.getDevice_type())) {
                        helper.setText(R.id.device_name_tv, device.getName());
                        helper.setTextColorRes(R.id.device_name_tv, R.color.default_text_night);
                        ImageView imageView = helper.getImageView(R.id.empty_device_imv);
                        imageView.setImageResource(deviceType.getResourceId());
                        helper.setVisibility(R.id.empty_device_imv, View.VISIBLE);
                        helper.setVisibility(R.id.device_avatar_imv, View.GONE);

                        helper.setVisibility(R.id.user_name_tv, View.GONE);
                        helper.setVisibility(R.id.device_name_tv, View.VISIBLE);
                        helper.setVisibility(R.id.online_status_tv, View.GONE);
                        helper.setVisibility(R.id.device_sim_phone_tv, View.GONE);
                        deviceIdTv.setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.device_name_tv, device.getName());
                    }
                } else {
                    // Shows the owner nickname, or empty text when there is no owner, so a
                    // recycled row does not keep an old name.
                    try {
                        if (device.getOwner() != null) {
                            helper.setText(R.id.user_name_tv, device.getOwner().getNickname());
                        } else {
                            helper.setText(R.id.user_name_tv, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        TextView deviceNameTv = helper.getView(R.id.device_name_tv);
                        // Types in these three groups show the readable device name; all other
                        // types show the raw type string.
                        if (DeviceSettingShowUtils.isX1_X5_X8_M1Show(device.getDevice_type())
                                || DeviceSettingShowUtils.isSleepDeviceShow(device.getDevice_type())
                                || ShowUtils.isMedicalDevice(device.getDevice_type())
                        ) {
                            deviceNameTv.setText(deviceType.getDeviceName());
                        } else {
                            deviceNameTv.setText(device.getDevice_type());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The id line always shows device_id. The SIM line appears only when sim_phone
                    // is non-empty, as the localized prefix followed by the number.
                    deviceIdTv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(device.getSim_phone())) {//sim卡为空不显示
                        deviceIdTv.setText(device.getDevice_id());
                        helper.setVisibility(R.id.device_sim_phone_tv, View.GONE);
                    } else {//sim卡存在显示
                        deviceIdTv.setText(device.getDevice_id());
                        helper.setVisibility(R.id.device_sim_phone_tv, View.VISIBLE);
                        String simCardNumber = mContext.getString(R.string.device_sim_card_number_);
                        helper.setText(R.id.device_sim_phone_tv, simCardNumber + device.getSim_phone());
                    }

                    // The badge text and background follow isOnline. Its visibility was reset to
                    // GONE above and is turned on here for every type except TSB_617.
                    TextView onlineStatusTV = helper.getView(R.id.online_status_tv);
                    if (isOnline) {
                        onlineStatusTV.setText(R.string.online);
                        onlineStatusTV.setBackgroundResource(R.drawable.round_bg_green_radius_15);
                    } else {
                        onlineStatusTV.setText(R.string.offline);
                        onlineStatusTV.setBackgroundResource(R.drawable.round_bg_gray_radius_15);
                    }

                    if (!DeviceType.TSB_617.getType().equals(((Device) item).getDevice_type())) {
                        onlineStatusTV.setVisibility(View.VISIBLE);
                    }

                    // Home and placeholder entries show only the icon and name; the status, owner
                    // and id that earlier steps filled are hidden again.
                    if (DeviceType.HOME_DEVICE.getType().equals(device.getDevice_type())
                            || DeviceType.NO_DEVICE.getType().equals(device.getDevice_type())) {

                        helper.setVisibility(R.id.device_avatar_imv, View.VISIBLE);
                        helper.setVisibility(R.id.device_name_tv, View.VISIBLE);
                        helper.setText(R.id.device_name_tv, device.getName());
                        helper.setVisibility(R.id.online_status_tv, View.GONE);
                        helper.setVisibility(R.id.user_name_tv, View.GONE);
                        helper.setVisibility(R.id.device_id_tv, View.GONE);


                        // The placeholder also swaps the avatar for the empty-device image and
                        // uses the night text color, matching the Bluetooth-group case.
                        if (DeviceType.NO_DEVICE.getType().equals(device.getDevice_type())) {
                            helper.setVisibility(R.id.empty_device_imv, View.VISIBLE);
                            helper.setVisibility(R.id.device_avatar_imv, View.GONE);
                            ImageView imageView = helper.getImageView(R.id.empty_device_imv);
                            imageView.setImageResource(deviceType.getResourceId());
                            helper.setTextColorRes(R.id.device_name_tv, R.color.default_text_night);
                        }
                    }
                }

                // The listener is read at click time, so setting it after binding still works;
                // NO_DEVICE rows ignore clicks.
                dataLayout.setOnClickListener(v -> {
                    if (onSelectListener != null) {
                        if (DeviceType.NO_DEVICE.getType().equals(device.getDevice_type())) {
                            return;
                        }
                        onSelectListener.onSelect(device);
                    }
                });
            } else {
                // Any non-Device item is a header; its text is the item's toString, or "null" for
                // a null item.
                headerLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                helper.setText(R.id.group_name_tv, item + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the device name and the raw type string into the two given view ids.
     */
    private void setDeviceNameType(BGAViewHolderHelper helper, int deviceName, int deviceTypeName, Device item) {
        helper.setText(deviceName, item.getName());
        helper.setText(deviceTypeName, item.getDevice_type());
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach time rather than bind time triggers the animation, so the position check runs
        // whenever a row reappears.
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Example: after positions 0 through 5 have animated, mLastPosition is 5, so position
            // 3 reattaching after a scroll skips the animation while position 6 animates.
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
        // Each animator gets 300 ms and the shared linear interpolator.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * A single callback with the chosen device; header rows and NO_DEVICE rows never raise it.
     */
    public interface OnSelectListener {
        void onSelect(Device item);
    }

}
