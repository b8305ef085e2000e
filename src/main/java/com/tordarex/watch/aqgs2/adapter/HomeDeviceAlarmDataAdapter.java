/*
 * Binds alarm records to list rows, filling a fixed title, the record's begin time and
 * description, and an icon picked from the record's alarm code. Rows also fade in as they attach.
 * onViewAttachedToWindow hands each holder to addAnimation, which compares its layout position
 * with mLastPosition. By default only rows further down than any already animated get animators,
 * and startAnim runs each one. The animation fields are shared by all rows of one adapter
 * instance.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.HomeDeviceAlarmData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class HomeDeviceAlarmDataAdapter extends BGARecyclerViewAdapter<HomeDeviceAlarmData> {


    /********* Item 动画START *********/
    private boolean mFirstOnlyEnable = true;
    /**
     * Animation settings for the whole list. When mOpenAnimationEnable is false nothing animates.
     * When mFirstOnlyEnable is true, a row animates only if its position is greater than
     * mLastPosition. Both flags stay true in this class, and mLastPosition starts at -1 so the row
     * at position 0 qualifies.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    /********* Item 动画END *********/


    public HomeDeviceAlarmDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_device_alarm_data);
    }

    /**
     * Runs on every bind, including when a recycled row is reused, so each view is set every time
     * to overwrite the previous item's content.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeDeviceAlarmData model) {

        helper.setText(R.id.title_tv, R.string.alarm_reminder);
        helper.setText(R.id.time_tv, model.getTime_begin());
        helper.setText(R.id.content_tv, model.getAlarm_desc());

        int type;
        // The code is compared as an exact string, so " 111" or "0111" would not match "111".
        // Several codes share an icon, such as the four codes that pick the low-power icon, or
        // "3901" and "1" that both pick the fall icon. A null code makes the string switch throw
        // NullPointerException.
        switch (model.getAlarm_code()) {
            case "111":
                type = R.mipmap.ic_notification_type_smoke;
                break;
            case "1991":
                type = R.mipmap.ic_notification_type_co;
                break;
            case "985":
                type = R.mipmap.ic_notification_type_leakage_alarm;
                break;
            case "384":
            case "984":
            case "993":
            case "992":
                type = R.mipmap.ic_notification_type_low_power;
                break;
            case "981":
                type = R.mipmap.ic_notification_type_device_off;
                break;
            case "936":
                type = R.mipmap.ic_notification_type_device_on;
                break;
            case "955":
                type = R.mipmap.ic_notification_type_chip_temperature_alarm;
                break;
            case "953":
                type = R.mipmap.ic_notification_type_temperature_open;
                break;
            case "954":
                type = R.mipmap.ic_notification_type_temperature_shutdown;
                break;
            case "960":
                type = R.mipmap.ic_notification_type_test;
                break;
            case "933":
                type = R.mipmap.ic_notification_type_check_error;
                break;
            case "937":
                type = R.mipmap.ic_notification_type_check_normal;
                break;
            case "938":
                type = R.mipmap.ic_notification_type_check_failure;
                break;
            case "1962":
                type = R.mipmap.ic_notification_type_recover_normal;
                break;
            case "934":
            case "941":
                type = R.mipmap.ic_notification_type_someone;
                break;
            case "935":
                type = R.mipmap.ic_notification_type_nobody;
                break;
            case "3901":
            case "1":
                type = R.mipmap.ic_fall;
                break;
            case "0":
                type = R.mipmap.ic_fall_normal_green;
                break;
            case "969":
                type = R.mipmap.ic_notification_type_water;
                break;
            case "966":
                type = R.mipmap.ic_notification_type_spray_on;
                break;
            case "965":
                type = R.mipmap.ic_notification_type_spray_off;
                break;
            case "963":
                type = R.mipmap.ic_notification_type_tamper_evident;
                break;
            case "986":
                type = R.mipmap.ic_temp;
                break;
            case "989":
                type = R.mipmap.ic_notification_type_open_door;
                break;
            case "988":
                type = R.mipmap.ic_notification_type_close_door;
                break;
            case "991":
                type = R.mipmap.ic_notification_type_gas;
                break;
            case "990":
                type = R.mipmap.ic_notification_type_fire_alarm;
                break;
            case "122":
                type = R.mipmap.ic_notification_type_sos;
                break;
            // Any code not listed, including an empty string, shows the dismantle icon.
            default:
                type = R.mipmap.ic_notification_type_dismantle;
                break;
        }
        helper.setImageResource(R.id.type_imv, type);


    }


    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs after the superclass's attach handling, and the animation is decided on each attach
        // rather than on each bind.
        addAnimation(holder);
    }

    /**
     * 添加列表动画
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Example: rows 0 to 4 attach and each animates, leaving mLastPosition at 4. Scrolling
        // down to row 5 animates it, but when row 2 reattaches after scrolling back it is skipped,
        // because 2 is not greater than 4. mLastPosition is never reset here, so after the data is
        // replaced rows animate only once they pass the highest position already animated.
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                // Set after all of this row's animators have started, so the next attach is
                // compared with the newest animated row.
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator gets 300 ms and the shared mInterpolator instance, the same one used by
        // every row.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }
}
