/*
 * Binds a list of Device records into a RecyclerView, choosing one of several row layouts for each
 * device type and filling it with status, readings, location or blood-pressure values.
 * getItemViewType and fillData sort the device type through the same ordered chain of checks, so
 * the view ids each fillData branch writes exist in the layout picked for that row. Private
 * helpers fill the shared pieces: the device icon and name, the last location, and one member's
 * blood-pressure reading. Rows run an entry animation when they attach to the window, and each
 * row's detail tap is passed to an OnActionListener set by the host.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SleepData;
import com.ralvidor.ble.entity.StepData;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.BloodOxygenData;
import com.tordarex.watch.aqgs2.entity2.BloodPressureData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.HeartReateData;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.PedometerData;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.Calendar;
import java.util.List;

/**
 * Row adapter over Device items; the device type string of each item decides both the layout and
 * which fields are written into it.
 */
public class DeviceDataAdapter extends BGARecyclerViewAdapter<Device> {

    /**
     * When true, a row animates only when its position is greater than any position animated
     * before, so scrolling back up shows no animation again; when false, every attach animates.
     */
    private boolean mFirstOnlyEnable = true;
    /**
     * Master switch for entry animations; when false, addAnimation does nothing and mLastPosition
     * is never advanced.
     */
    private boolean mOpenAnimationEnable = true;
    /**
     * Interpolator handed to every animator built by mSelectAnimation in startAnim.
     */
    private Interpolator mInterpolator = new LinearInterpolator();
    /**
     * Supplies the animators run on each row's item view when it attaches.
     */
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets position 0 pass the
     * greater-than test on its first attach.
     */
    private int mLastPosition = -1;

    /**
     * May stay null; every click handler reads this field at click time, so a listener set after
     * rows were bound still receives their taps.
     */
    private OnActionListener mOnActionListener;

    /**
     * The RecyclerView is passed straight to the base adapter, which uses it for the context read
     * later as mContext.
     */
    public DeviceDataAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Returns a layout resource id as the view type. The checks run in a fixed order and the first
     * match wins, so a type found in two groups gets the earlier layout. fillData tests the same
     * groups in the same order; a type added to one method but not the other would make fillData
     * look up views that the chosen layout does not have.
     */
    @Override
    public int getItemViewType(int position) {
        Device deviceBean = getItem(position);
        // Each test calls equals on the DeviceType constant, so a null device type simply fails
        // every check here and falls through to the common layout.
        if (DeviceType.HA01.getType().equals(deviceBean.getDevice_type()) ||
                DeviceType.HA07X.getType().equals(deviceBean.getDevice_type())
                ||
                DeviceType.HA07X_433.getType().equals(deviceBean.getDevice_type())
                ||
                DeviceType.HA07X_B.getType().equals(deviceBean.getDevice_type())
                ||
                DeviceType.HA07X_AI.getType().equals(deviceBean.getDevice_type())
                ||
                DeviceType.U1.getType().equals(deviceBean.getDevice_type())
                ||
                DeviceType.UE.getType().equals(deviceBean.getDevice_type())
                ||
                DeviceType.UE_C.getType().equals(deviceBean.getDevice_type())
        ) {
            // One layout is shared by HA01, the HA07X variants, U1, UE and UE_C, so fillData must
            // reset anything that differs between them, such as alarm_tv visibility.
            return R.layout.item_device_data_ha01_ha07x;
        }
        if (DeviceType.HA11.getType().equals(deviceBean.getDevice_type())) {
            return R.layout.item_device_data_ha11;
        }
        if (DeviceType.HA02.getType().equals(deviceBean.getDevice_type())) {
            return R.layout.item_device_data_ha02;
        }
        // HA03 through HA09 share a generic home-device row that shows house, room, update time
        // and the warn flag.
        if (DeviceType.HA03.getType().equals(deviceBean.getDevice_type())
                || DeviceType.HA04.getType().equals(deviceBean.getDevice_type())
                || DeviceType.HA05.getType().equals(deviceBean.getDevice_type())
                || DeviceType.HA06.getType().equals(deviceBean.getDevice_type())
                || DeviceType.HA07.getType().equals(deviceBean.getDevice_type())
                || DeviceType.HA08.getType().equals(deviceBean.getDevice_type())
                || DeviceType.HA09.getType().equals(deviceBean.getDevice_type())
        ) {
            return R.layout.item_device_data_home_device_common;
        }
        if (DeviceType.SHIJIE_GPRS_BP.getType().equals(deviceBean.getDevice_type())
                || DeviceType.TSB_617.getType().equals(deviceBean.getDevice_type())
                || DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(deviceBean.getDevice_type())
        ) {
            return R.layout.item_device_data_bp;
        }
        if (DeviceType.SLEEP_BW01.getType().equals(deviceBean.getDevice_type())
                || DeviceType.SLEEP_BW01_.getType().equals(deviceBean.getDevice_type())
                || DeviceType.SLEEP_BW02.getType().equals(deviceBean.getDevice_type())
                || DeviceType.SLEEP_BN01.getType().equals(deviceBean.getDevice_type())
                || DeviceType.SLEEP_BW01_G.getType().equals(deviceBean.getDevice_type())
        ) {
            return R.layout.item_device_data_sleep;
        }
        // Both 4G and 2G devices use the same layout; fillData hides the blood-oxygen block for 2G
        // rows only.
        if (ShowUtils.is4gDevice(deviceBean.getDevice_type())
                || ShowUtils.is2GDevice(deviceBean.getDevice_type())
        ) {
            return R.layout.item_device_data_4g;
        }

        if (DeviceType.BAND_A11.getType().equals(deviceBean.getDevice_type())
                || DeviceType.BAND_V.getType().equals(deviceBean.getDevice_type())
                || DeviceType.BAND_VC.getType().equals(deviceBean.getDevice_type())
        ) {
            return R.layout.item_device_data_bt_band;
        }
        if (DeviceType.BAND_V3.getType().equals(deviceBean.getDevice_type())
                || DeviceType.BAND_V8.getType().equals(deviceBean.getDevice_type())
        ) {
            return R.layout.item_device_data_bt_watch;
        }

        // Any type not matched above, including a null type, gets the common layout filled by
        // fillData's final else branch.
        return R.layout.item_device_data_common;
    }

    /**
     * Fills one row. The branch is chosen with the same ordered type checks as getItemViewType, so
     * the helper's view ids match the inflated layout. Because holders are recycled between items
     * of the same layout, each branch sets every text, background and visibility it touches on
     * both sides of its conditions, so nothing from a previously bound item stays visible.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Device model) {
        // Same group as the first layout in getItemViewType; the order of these branches must
        // match that method.
        if (DeviceType.HA01.getType().equals(model.getDevice_type()) ||
                DeviceType.HA07X.getType().equals(model.getDevice_type())
                ||
                DeviceType.HA07X_433.getType().equals(model.getDevice_type())
                ||
                DeviceType.HA07X_B.getType().equals(model.getDevice_type())
                ||
                DeviceType.HA07X_AI.getType().equals(model.getDevice_type())
                ||
                DeviceType.U1.getType().equals(model.getDevice_type())
                ||
                DeviceType.UE.getType().equals(model.getDevice_type())
                ||
                DeviceType.UE_C.getType().equals(model.getDevice_type())
        ) {
            // Lookups and formatting sit inside try so a failure leaves the row partly filled but
            // still reaches the click listener below the catch.
            try {
                showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));

                // UE and U1 reuse the power text view to show the device number, e.g. device id
                // "A123" becomes "设备号：A123".
                if (DeviceType.UE.getType().equals(model.getDevice_type()) ||
                        DeviceType.U1.getType().equals(model.getDevice_type())) {
                    String status = "";
                    if (model.getIs_warn() != null && model.getIs_warn()) {
                        status = mContext.getString(R.string.alarm);
                    } else {
                        status = mContext.getString(R.string.normal);
                    }
                    // The status string built just above is not written to any view in this
                    // branch; only the device number is shown.
                    helper.setText(R.id.remaining_power_tv, String.format("设备号：%s", model.getDevice_id()));
                    // Hidden explicitly because a holder of this layout may last have shown a UE_C
                    // row, where alarm_tv is visible.
                    helper.setVisibility(R.id.alarm_tv, View.GONE);
                } else if (DeviceType.UE_C.getType().equals(model.getDevice_type())) {
                    String status = "";
                    // "疑似跌倒" is shown only when the device is online and fall_status is exactly 1;
                    // offline, null or any other value gives the normal string, so an offline
                    // device never reports a fall.
                    if (model.getOnline() != null && model.getOnline() && model.getFall_status() != null && model.getFall_status() == 1) {
                        status = "疑似跌倒";
                    } else {
                        status = mContext.getString(R.string.normal);
                    }
                    helper.setText(R.id.remaining_power_tv, String.format("设备号：%s", model.getDevice_id()));
                    helper.setText(R.id.alarm_tv, String.format("报警状态：%s", status));
                    // UE_C is the only type in this layout group that makes alarm_tv visible; the
                    // other two sub-branches hide it again.
                    helper.setVisibility(R.id.alarm_tv, View.VISIBLE);
                } else {
                    // A null battery level is shown as the offline text instead of a percentage;
                    // when present, the value fills the current_power_level_format_d template.
                    if (model.getRemaining_power() == null) {
                        helper.setText(R.id.remaining_power_tv, mContext.getString(R.string.offline));
                    } else {
                        helper.setText(R.id.remaining_power_tv, String.format(mContext.getString(R.string.current_power_level_format_d), model.getRemaining_power() == null ? 0 : model.getRemaining_power()));
                    }
                    helper.setVisibility(R.id.alarm_tv, View.GONE);
                }

                // A null update time is formatted as an empty string, so the label still shows
                // with no time after it.
                helper.setText(R.id.update_time_tv, String.format(mContext.getString(R.string.update_time_format_s), model.getUpdate_time() != null ? model.getUpdate_time() : ""));
                // getOnline is a Boolean; null is treated like false, giving the offline label and
                // theme background.
                if (model.getOnline() != null && model.getOnline()) {
                    helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_green);
                    helper.setText(R.id.status_tv, mContext.getString(R.string.online));
                } else {
                    helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_theme);
                    helper.setText(R.id.status_tv, mContext.getString(R.string.offline));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set outside the try so the row stays tappable even if filling it threw.
            helper.getView(R.id.item_layout).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.HA11.getType().equals(model.getDevice_type())) {
            // HA11 rows take their online state from the update time, not from the online flag.
            try {
                showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
                helper.setText(R.id.location_tv, String.format(mContext.getString(R.string.house_format_s), model.getHouse_name()));

                // The house text is written and then hidden, so in this layout it never appears
                // whatever the house name is.
                helper.setVisibility(R.id.location_tv, View.GONE);

                String regionType = "";
                // A null region becomes -1 and shows "--"; values 0, 1 and 2 map to the three area
                // strings, and any other value leaves regionType empty, so the template shows an
                // empty location.
                int regionTypeInt = model.getRegion_type() == null ? -1 : model.getRegion_type();
                switch (regionTypeInt) {
                    case -1:
                        regionType = "--";
                        break;
                    case 0:
                        regionType = (mContext.getString(R.string.algorithm_1_living_room));
                        break;
                    case 1:
                        regionType = (mContext.getString(R.string.algorithm_2_room));
                        break;
                    case 2:
                        regionType = (mContext.getString(R.string.algorithm_3_bath_room));
                        break;
                }
                String fallStatus = "";
                // A null fall status becomes 0; only the value 1 shows the fall string, and every
                // other value, such as 2 or -1, shows normal.
                int fallStatusInt = model.getFall_status() == null ? 0 : model.getFall_status();
                switch (fallStatusInt) {
                    case 0:
                        fallStatus = mContext.getString(R.string.normal);
                        break;
                    case 1:
                        fallStatus = mContext.getString(R.string.fall);
                        break;
                    default:
                        fallStatus = mContext.getString(R.string.normal);
                        break;

                }
                helper.setText(R.id.alert_status_tv, String.format(mContext.getString(R.string.install_location_alarm_status), regionType, fallStatus));
                helper.setText(R.id.update_time_tv, String.format(mContext.getString(R.string.update_time_format_s), model.getUpdate_time() != null ? model.getUpdate_time() : ""));
                // TimeUtils.over48hours decides the label from update_time; true shows offline
                // with the theme background, false shows online with the green one.
                if (TimeUtils.over48hours(model.getUpdate_time())) {
                    helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_theme);
                    helper.setText(R.id.status_tv, mContext.getString(R.string.offline));
                } else {
                    helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_green);
                    helper.setText(R.id.status_tv, mContext.getString(R.string.online));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed after the catch so a formatting failure above does not leave the row without
            // a tap handler.
            helper.getView(R.id.item_layout).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.HA02.getType().equals(model.getDevice_type())) {
            try {
                showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
                helper.setText(R.id.house_name_tv, String.format(mContext.getString(R.string.house_format_s), model.getHouse_name() == null ? "" : model.getHouse_name()));
                helper.setText(R.id.room_name_tv, String.format(mContext.getString(R.string.room_format_s), model.getRoom_name() == null ? "" : model.getRoom_name()));

                String peopleInAreaStatus = "";
                // A null presence status leaves the text empty; -1, 0 and 1 map to unknown, nobody
                // and someone, and any other value also leaves it empty.
                if (model.getPeople_in_area_status() != null) {
                    switch (model.getPeople_in_area_status()) {
                        case -1:
                            peopleInAreaStatus = mContext.getString(R.string.unknow);
                            break;
                        case 0:
                            peopleInAreaStatus = mContext.getString(R.string.noboby);
                            break;
                        case 1:
                            peopleInAreaStatus = mContext.getString(R.string.someone);
                            break;
                    }
                }
                helper.setText(R.id.people_in_area_status_tv, String.format(mContext.getString(R.string.infrared_detection_area_format_s), peopleInAreaStatus));
                // HA02 shows warn state, not online state, in the status badge; a null is_warn
                // counts as normal.
                if (model.getIs_warn() != null && model.getIs_warn()) {
                    helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_theme);
                    helper.setText(R.id.status_tv, R.string.alarm);
                } else {
                    helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_green);
                    helper.setText(R.id.status_tv, mContext.getString(R.string.normal));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.getView(R.id.item_layout).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.HA03.getType().equals(model.getDevice_type())
                || DeviceType.HA04.getType().equals(model.getDevice_type())
                || DeviceType.HA05.getType().equals(model.getDevice_type())
                || DeviceType.HA06.getType().equals(model.getDevice_type())
                || DeviceType.HA07.getType().equals(model.getDevice_type())
                || DeviceType.HA08.getType().equals(model.getDevice_type())
                || DeviceType.HA09.getType().equals(model.getDevice_type())
        ) {
            // This group runs without a try block, so an exception here propagates to the caller
            // instead of being printed.
            showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
            helper.setText(R.id.house_name_tv, String.format(mContext.getString(R.string.house_format_s), model.getHouse_name() == null ? "" : model.getHouse_name()));
            helper.setText(R.id.room_name_tv, String.format(mContext.getString(R.string.room_format_s), model.getRoom_name() == null ? "" : model.getRoom_name()));
            helper.setText(R.id.update_time_tv, String.format(mContext.getString(R.string.update_time_format_s), model.getUpdate_time() != null ? model.getUpdate_time() : ""));
            if (model.getIs_warn() != null && model.getIs_warn()) {
                helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_theme);
                helper.setText(R.id.status_tv, mContext.getString(R.string.alarm));
            } else {
                helper.setBackgroundRes(R.id.status_layout, R.drawable.shape_gradient_green);
                helper.setText(R.id.status_tv, mContext.getString(R.string.normal));
            }
            helper.getView(R.id.item_layout).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.SHIJIE_GPRS_BP.getType().equals(model.getDevice_type())
                || DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(model.getDevice_type())
                || DeviceType.TSB_617.getType().equals(model.getDevice_type())
        ) {
            showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));

            // Two members share one blood-pressure device; A and B are filled by the same helper
            // with their own text views, so a missing member shows blank name and time and "-/-".
            showBloodPressureABData(model.getBlood_pressure_data_a(), helper.getTextView(R.id.member_a_nick_name_tv), helper.getTextView(R.id.member_a_blood_pressure_time_tv), helper.getTextView(R.id.member_a_blood_pressure_value_tv));
            showBloodPressureABData(model.getBlood_pressure_data_b(), helper.getTextView(R.id.member_b_nick_name_tv), helper.getTextView(R.id.member_b_blood_pressure_time_tv), helper.getTextView(R.id.member_b_blood_pressure_value_tv));
            // For this and the following layouts the tap target is detail_btn rather than the
            // whole item_layout.
            helper.getView(R.id.detail_btn).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.SLEEP_BW01.getType().equals(model.getDevice_type())
                || DeviceType.SLEEP_BW01_.getType().equals(model.getDevice_type())
                || DeviceType.SLEEP_BW02.getType().equals(model.getDevice_type())
                || DeviceType.SLEEP_BN01.getType().equals(model.getDevice_type())
                || DeviceType.SLEEP_BW01_G.getType().equals(model.getDevice_type())
        ) {
            showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
            // Rates show only when onbed_status is exactly 1; a null or other status shows the
            // off-bed icon and "--" for both rates.
            if (model.getOnbed_status() != null && model.getOnbed_status() == 1) {
                helper.setImageResource(R.id.on_bed_imv, R.mipmap.ic_on_bed2);
                helper.setText(R.id.breath_rate_tv, String.format("%s", model.getBreath_rate() == null ? "--" : model.getBreath_rate()));
                helper.setText(R.id.heart_rate_tv, String.format("%s", model.getHeart_rate() == null ? "--" : model.getHeart_rate()));
            } else {
                helper.setImageResource(R.id.on_bed_imv, R.mipmap.ic_off_bed2);
                helper.setText(R.id.breath_rate_tv, "--");
                helper.setText(R.id.heart_rate_tv, "--");
            }

            // This check runs after the on-bed one so an offline device overrides it: even when
            // on_bed_status is 1, offline forces the off-bed icon and "--" rates.
            if (model.getOnline() != null && model.getOnline()) {
                helper.setText(R.id.status_tv, mContext.getString(R.string.item_terminal_text_0) + mContext.getString(R.string.online));
                helper.setBackgroundRes(R.id.status_layout, R.drawable.round_atrial_fibrillation2);
            } else {
                helper.setText(R.id.status_tv, mContext.getString(R.string.item_terminal_text_0) + mContext.getString(R.string.offline));
                helper.setBackgroundRes(R.id.status_layout, R.drawable.round_bg_gray);
                helper.setImageResource(R.id.on_bed_imv, R.mipmap.ic_off_bed2);
                helper.setText(R.id.breath_rate_tv, "--");
                helper.setText(R.id.heart_rate_tv, "--");
            }

            // Written first with the on-bed update time or an empty string when it is null.
            helper.setText(R.id.update_time_tv, String.format(mContext.getString(R.string.update_format_s), model.getOnbed_update_time() != null ? model.getOnbed_update_time() : ""));
            // When no on-bed update time exists the label is overwritten with the current time in
            // "yyyy-MM-dd HH:mm" form, so the row shows now rather than a blank.
            if (model.getOnbed_update_time() == null) {
                helper.setText(R.id.update_time_tv, String.format(mContext.getString(R.string.update_format_s), TimeUtils.getTodayStr("yyyy-MM-dd HH:mm")));
            }

            helper.getView(R.id.detail_btn).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });


        } else if (ShowUtils.is4gDevice(model.getDevice_type())
                || ShowUtils.is2GDevice(model.getDevice_type())
        ) {
            // A null online flag is treated as offline and gives the gray badge.
            if (model.getOnline() != null && model.getOnline()) {
                helper.setBackgroundRes(R.id.status_layout, R.drawable.round_atrial_fibrillation2);
            } else {
                helper.setBackgroundRes(R.id.status_layout, R.drawable.round_bg_gray);
            }
            showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
            // Same battery rule as the first group: null power shows the offline text instead of a
            // level.
            if (model.getRemaining_power() == null) {
                helper.setText(R.id.remaining_power_tv, mContext.getString(R.string.offline));
            } else {
                helper.setText(R.id.remaining_power_tv, String.format(mContext.getString(R.string.current_power_level_format_d), model.getRemaining_power() == null ? 0 : model.getRemaining_power()));
            }

            // Fills the address and its time, or the no-location text when either part is missing.
            showLocationData(model, helper.getTextView(R.id.location_address_tv), helper.getTextView(R.id.location_update_time_tv));
            PedometerData pedometerData = model.getPedometer_data();
            if (pedometerData != null && pedometerData.getValue() != null) {
                helper.setText(R.id.step_tv, String.format("%d", pedometerData.getValue()));
            } else {
                helper.setText(R.id.step_tv, "--");
            }

            HeartReateData heartReateData = model.getHeart_rate_data();
            if (heartReateData != null && heartReateData.getHeart_rate() != null) {
                helper.setText(R.id.heart_rate_tv, String.format("%d", heartReateData.getHeart_rate()));
            } else {
                helper.setText(R.id.heart_rate_tv, "--");
            }
            BloodPressureData bloodPressureData = model.getBlood_pressure_data();
            // Blood pressure shows only when both values exist, systolic first, e.g. sbp 120 and
            // dbp 80 give "120/80"; either one null shows "--".
            if (bloodPressureData != null && bloodPressureData.getDbp() != null && bloodPressureData.getSbp() != null) {
                helper.setText(R.id.blood_pressure_tv, String.format("%d/%d", bloodPressureData.getSbp(), bloodPressureData.getDbp()));
            } else {
                helper.setText(R.id.blood_pressure_tv, "--");
            }

            // Visibility is set both ways because 4G and 2G rows share one layout and a recycled
            // holder may carry the other state.
            if (ShowUtils.is2GDevice(model.getDevice_type())) {
                //2G设备不显示血氧
                helper.setVisibility(R.id.blood_oxygen_layout, View.GONE);
            } else {
                helper.setVisibility(R.id.blood_oxygen_layout, View.VISIBLE);
            }
            // The blood-oxygen text is filled even for 2G rows, where its layout block is hidden.
            BloodOxygenData bloodOxygenData = model.getBlood_oxygen_data();
            if (bloodOxygenData != null && bloodOxygenData.getBlood_oxygen() != null) {
                helper.setText(R.id.blood_oxygen_tv, String.format("%d", bloodOxygenData.getBlood_oxygen()));
            } else {
                helper.setText(R.id.blood_oxygen_tv, "--");
            }

            helper.getView(R.id.detail_btn).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.BAND_A11.getType().equals(model.getDevice_type())
                || DeviceType.BAND_V.getType().equals(model.getDevice_type())
                || DeviceType.BAND_VC.getType().equals(model.getDevice_type())) {
            showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
            // Band rows read steps, sleep, heart rate and pressure from the Device model itself,
            // using toString rather than format.
            PedometerData pedometerData = model.getPedometer_data();
            if (pedometerData != null && pedometerData.getValue() != null) {
                helper.getTextView(R.id.step_tv).setText(pedometerData.getValue().toString());
            } else {
                helper.getTextView(R.id.step_tv).setText("--");
            }
            // A null sleep record and a null total both show "--"; otherwise the raw total value
            // is shown as text.
            if (model.getSleep_data() != null) {
                if (model.getSleep_data().getTotal_sleep() != null) {
                    helper.getTextView(R.id.sleep_tv).setText(model.getSleep_data().getTotal_sleep().toString());
                } else {
                    helper.getTextView(R.id.sleep_tv).setText("--");
                }
            } else {
                helper.getTextView(R.id.sleep_tv).setText("--");
            }
            if (model.getHeart_rate_data() != null) {
                if (model.getHeart_rate_data().getHeart_rate() != null) {
                    helper.setText(R.id.heart_rate_tv, model.getHeart_rate_data().getHeart_rate().toString());
                } else {
                    helper.setText(R.id.heart_rate_tv, "--");
                }
            } else {
                helper.setText(R.id.heart_rate_tv, "--");
            }
            // Built by concatenation, so sbp 118 and dbp 76 show "118/76"; both values must be
            // non-null.
            BloodPressureData bloodPressureData = model.getBlood_pressure_data();
            if (bloodPressureData != null && bloodPressureData.getDbp() != null && bloodPressureData.getSbp() != null) {
                helper.getTextView(R.id.blood_pressure_tv).setText(bloodPressureData.getSbp().toString() + "/" + bloodPressureData.getDbp().toString());
            } else {
                helper.getTextView(R.id.blood_pressure_tv).setText("--");
            }

            helper.getView(R.id.detail_btn).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else if (DeviceType.BAND_V3.getType().equals(model.getDevice_type())
                || DeviceType.BAND_V8.getType().equals(model.getDevice_type())
        ) {
            try {
                showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
                // V3 and V8 rows ignore the server fields and read recent data stored locally
                // under the device's mac through DataUtils.
                StepData stepData = DataUtils.getStepDataRecent(model.getMac());
                if (stepData != null) {
                    helper.getTextView(R.id.step_tv).setText(stepData.getStep() + "");
                } else {
                    helper.getTextView(R.id.step_tv).setText("--");
                }
                Calendar calendar = Calendar.getInstance();
                // Sleep records are fetched for today's date as a "yyMMdd" key taken from the
                // current calendar time.
                List<SleepData> sleepDataList = DataUtils.getSleepDataList(model.getMac(), TimeUtils.date2Str(calendar.getTime(), "yyMMdd"));
                if (!sleepDataList.isEmpty()) {
                    int sleepMinute = 0;
                    for (SleepData sleepData : sleepDataList) {
                        // Adds the length of each record's sleepQuality array, e.g. records with
                        // 300 and 120 entries show 420; an empty list shows "--".
                        sleepMinute += sleepData.getSleepQuality().length;
                    }
                    helper.getTextView(R.id.sleep_tv).setText(sleepMinute + "");
                } else {
                    helper.getTextView(R.id.sleep_tv).setText("--");
                }


                // The first element of the returned list is read as a HeartRateData and its
                // average value shown; an empty list shows "--".
                List heartRateDataList = DataUtils.getHeartRateDataList(model.getMac(), 1, null, null, 0, 1);

                if (!heartRateDataList.isEmpty()) {
                    helper.getTextView(R.id.heart_rate_tv).setText(((HeartRateData) heartRateDataList.get(0)).getAverageValue() + "");
                } else {
                    helper.getTextView(R.id.heart_rate_tv).setText("--");
                }


                List bodyTemperatureDataList = DataUtils.getBodyTemperatureDataList(model.getMac(), null, 0, 1);
                if (!bodyTemperatureDataList.isEmpty()) {
                    // The stored temperature is divided by 10 as a float, so a stored 365 shows
                    // "36.5".
                    helper.getTextView(R.id.body_temperature_tv).setText(((BodyTemperatureData) bodyTemperatureDataList.get(0)).getTemperature() / 10f + "");
                } else {
                    helper.getTextView(R.id.body_temperature_tv).setText("--");
                }
            } catch (Exception e) {
                // Any failure while reading local data is printed and the row keeps whatever texts
                // were already set before the failure.
                e.printStackTrace();
            }

            helper.getView(R.id.detail_btn).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        } else {
            // The common layout names its badge device_status_layout rather than status_layout, so
            // this branch uses that id.
            showDeviceType(model, helper.getImageView(R.id.device_type_imv), helper.getTextView(R.id.device_type_name_tv));
            if (model.getOnline() != null && model.getOnline()) {
                // A null online flag is treated as offline and gives the gray badge.
                helper.setBackgroundRes(R.id.device_status_layout, R.drawable.round_atrial_fibrillation2);
            } else {
                helper.setBackgroundRes(R.id.device_status_layout, R.drawable.round_bg_gray);
            }
            if (model.getRemaining_power() == null) {
                helper.setText(R.id.remaining_power_tv, mContext.getString(R.string.offline));
            } else {
                helper.setText(R.id.remaining_power_tv, String.format(mContext.getString(R.string.current_power_level_format_d), model.getRemaining_power() == null ? 0 : model.getRemaining_power()));
            }

            showLocationData(model, helper.getTextView(R.id.location_address_tv), helper.getTextView(R.id.location_update_time_tv));
            helper.getView(R.id.detail_btn).setOnClickListener(v -> {
                if (mOnActionListener != null) {
                    mOnActionListener.onDetail(model);
                }
            });
        }
    }

    /**
     * Sets the row's icon and title. An unknown or null device type clears both, so a recycled
     * holder never keeps the previous item's icon or name. For a known type, the name is the
     * user's device name unless it equals the raw type string, in which case the type's display
     * name is shown instead.
     */
    private void showDeviceType(Device model, ImageView device_type_imv, TextView device_type_name_tv) {
        // A null model yields null here and takes the clearing branch below.
        DeviceType deviceType = model == null ? null : DeviceType.getDeviceType(model.getDevice_type());
        if (deviceType != null) {
            showDeviceIcon(model, device_type_imv);
            // equals is called on the type string, which is known to map to a DeviceType at this
            // point.
            if (model.getDevice_type().equals(model.getName())) {
                device_type_name_tv.setText(deviceType.getDeviceName());
            } else {
                device_type_name_tv.setText(model.getName());
            }
        } else {
            // Clearing the drawable and text stops a recycled holder from showing the last bound
            // device's icon and name.
            device_type_imv.setImageDrawable(null);
            device_type_name_tv.setText("");
        }
    }

    /**
     * Picks an icon id starting from the x3 icon as the default. The DeviceHomeShowUtils checks
     * run first in a fixed order and the first true one wins; only when none match does the switch
     * on the raw type string run, and a string it does not list keeps the default.
     */
    private void showDeviceIcon(Device model, ImageView device_type_imv) {
        Integer iconId = R.mipmap.ic_type_x3;
        if (DeviceHomeShowUtils.isX1Show(model.getDevice_type())) {
            iconId = R.mipmap.ic_type_x1;
        } else if (DeviceHomeShowUtils.isX5Show(model.getDevice_type())) {
            iconId = R.mipmap.ic_type_x5;
        } else if (DeviceHomeShowUtils.isX8Show(model.getDevice_type())) {
            iconId = R.mipmap.ic_type_x8;
        } else if (DeviceHomeShowUtils.isM1Show(model.getDevice_type())) {
            iconId = R.mipmap.ic_type_m1;
        } else if (DeviceHomeShowUtils.isSleepDeviceBWShow(model.getDevice_type())) {
            iconId = R.mipmap.ic_type_bn01;
        } else if (DeviceHomeShowUtils.isS2Show(model.getDevice_type())) {
            iconId = R.mipmap.ic_type_s2;
        } else {
            // Switching on a string compares it exactly, so case or spacing must match, e.g. "C3
            // Pro" with its space.
            switch (model.getDevice_type()) {
                case "HA01":
                case "U1":
                case "UE":
                case "HA02":
                case "HA03":
                case "HA04":
                case "HA05":
                case "HA06":
                case "HA07":
                case "HA07X":
                case "HA08":
                case "HA09":
                case "HA10":
                case "HA11":
                case "HA07X_B":
                case "HA07X_AI":
                case "UE_C":
                case "HA07X_433":
                    // These types take their icon from the matching DeviceType entry's resource id
                    // instead of a fixed drawable here.
                    iconId = DeviceType.getDeviceType(model.getDevice_type()).getResourceId();
                    break;
                case "BN01":
                    iconId = R.mipmap.ic_type_bn01;
                    break;
                case "C3":
                    iconId = R.mipmap.ic_type_c3;
                    break;
                case "S1":
                    iconId = R.mipmap.ic_type_s1;
                    break;
                case "S3":
                    iconId = R.mipmap.ic_type_s3;
                    break;
                case "S5":
                    iconId = R.mipmap.ic_type_s5;
                    break;
                case "S7":
                    iconId = R.mipmap.ic_type_s7;
                    break;
                case "V3":
                    iconId = R.mipmap.ic_type_v3;
                    break;
                case "V8":
                    iconId = R.mipmap.ic_type_v8;
                    break;
                case "X3":
                    iconId = R.mipmap.ic_type_x3;
                    break;
                case "X7":
                    iconId = R.mipmap.ic_type_x7;
                    break;
                case "C16":
                    iconId = R.mipmap.ic_type_k1;
                    break;
                case "S6T":
                    iconId = R.mipmap.ic_type_s6t;
                    break;
                case "T007":
                    iconId = R.mipmap.ic_type_t007;
                    break;
                case "BY007":
                    iconId = R.mipmap.ic_type_by007;
                    break;
                case "BY102":
                    iconId = R.mipmap.ic_type_s2;
                    break;
                case "C3 Pro":
                    iconId = R.mipmap.ic_type_c3_pro;
                    break;
                case "BY007C":
                    iconId = R.mipmap.ic_type_007c;
                    break;
                case "J1751_02":
                    iconId = R.mipmap.ic_type_v;
                    break;
                case "J1751_03":
                    iconId = R.mipmap.ic_type_v_c;
                    break;
                case "J1632_07":
                    iconId = R.mipmap.ic_type_a11;
                    break;

            }
        }

        // Always sets an icon, so a type with no match still shows the default rather than a stale
        // image.
        device_type_imv.setImageResource(iconId);
    }

    /**
     * Shows the last known address with its time, filling the update_format_s template with
     * time_begin.
     */
    private void showLocationData(Device model, TextView location_address_tv, TextView location_update_time_tv) {
        LocationData locationData = model == null ? null : model.getLocation_data();
        // Address and time_begin must both be present; a missing model, record or either field
        // shows the no-location text and clears the time.
        if (locationData != null && locationData.getAddress() != null && locationData.getTime_begin() != null) {
            location_address_tv.setText(locationData.getAddress());
            location_update_time_tv.setText(String.format(mContext.getString(R.string.update_format_s), locationData.getTime_begin()));
        } else {
            location_address_tv.setText(mContext.getString(R.string.no_location_info));
            location_update_time_tv.setText("");
        }
    }

    /**
     * Fills one member's name, time and reading; it serves both member A and member B despite the
     * parameter names.
     */
    private void showBloodPressureABData(BloodPressureData bloodPressureData, TextView member_a_nick_name_tv, TextView member_a_blood_pressure_time_tv, TextView member_a_blood_pressure_value_tv) {
        if (bloodPressureData != null) {
            String nickname = bloodPressureData.getNickname();
            // A non-empty nickname is wrapped in parentheses, e.g. "Mom" shows "(Mom)"; null or
            // empty shows nothing.
            member_a_nick_name_tv.setText(!TextUtils.isEmpty(nickname) ? "(" + nickname + ")" : "");
            member_a_blood_pressure_time_tv.setText(bloodPressureData.getTime_begin());

            Integer sbp = bloodPressureData.getSbp();
            Integer dbp = bloodPressureData.getDbp();
            // Both values are needed for "sbp/dbp", e.g. 130 and 85 give "130/85"; if either is
            // null the placeholder "-/-" is shown.
            member_a_blood_pressure_value_tv.setText(sbp != null && dbp != null
                    ? String.format("%d/%d", sbp, dbp) : "-/-"
            );
        } else {
            // With no record all three views are reset, which also clears text left from a
            // recycled holder.
            member_a_nick_name_tv.setText("");
            member_a_blood_pressure_time_tv.setText("");
            member_a_blood_pressure_value_tv.setText("-/-");
        }
    }

    /**
     * Animations start when a row attaches to the window, not when it is bound, so a row
     * re-attached from the cache can animate again when mFirstOnlyEnable is false.
     */
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called after the base class so the holder is fully attached before its item view is
        // animated.
        addAnimation(holder);
    }

    /**
     * 添加动画效果
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        // With animations off the method returns without touching mLastPosition.
        if (mOpenAnimationEnable) {
            // With mFirstOnlyEnable true, only positions beyond the highest animated one run, e.g.
            // after rows 0 to 5 have shown, scrolling back to row 3 does nothing.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                Animator[] anims = mSelectAnimation.getAnimators(holder.itemView);
                for (Animator anim : anims) {
                    this.startAnim(anim, holder.getLayoutPosition());
                }
                // Records the position just animated; with mFirstOnlyEnable true this becomes the
                // new threshold for later attaches.
                mLastPosition = holder.getLayoutPosition();
            }
        }

    }

    /**
     * 设置动画
     */
    protected void startAnim(Animator anim, int index) {
        // Each animator runs for 300 ms; the index argument is not used by this implementation.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Replaces any earlier listener; passing null turns off tap delivery because each handler
     * checks for null.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    /**
     * Host callbacks; every row's tap handler in fillData calls onDetail with the Device bound to
     * that row.
     */
    public interface OnActionListener {
        void onItemClick(Device item);

        void onDetail(Device item);
    }
}
