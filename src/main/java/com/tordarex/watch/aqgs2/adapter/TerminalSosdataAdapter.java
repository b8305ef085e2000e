/*
 * Binds each TerminalSosData alarm record to a row of item_terminal_sos_data, showing its start
 * time and name. A switch on the alarm type then chooses the content line and icon. Rows animate
 * on attach through addAnimation, which uses the same first-only rule as the other adapters here:
 * each position animates the first time it is reached beyond mLastPosition.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.TerminalSosData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class TerminalSosdataAdapter extends BGARecyclerViewAdapter<TerminalSosData> {
    /**
     * When true, a row animates only if its layout position exceeds mLastPosition.
     */
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private Interpolator mInterpolator = new LinearInterpolator();
    Device device;
    Context context;
    /**
     * Starts at -1 so position 0 animates on its first attach; only addAnimation changes it.
     */
    private int mLastPosition = -1;
    public TerminalSosdataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_terminal_sos_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TerminalSosData terminalSosData) {

        // Both fields are written on every bind, so a recycled row always shows the current
        // record's time and name.
        helper.setText(R.id.time_tv,terminalSosData.getTime_begin());
        helper.setText(R.id.title_tv,terminalSosData.getName());
        // Every branch writes both the content text and the icon, so nothing from a previously
        // bound record survives recycling. Each text is the same fixed label prefix followed by
        // the type's string; case 0 appends a literal instead of a string resource.
        switch (terminalSosData.getAlarm_type()){
            // This case sets the text and the generic sos icon.
            case 0 ://SOS
                helper.setText(R.id.content_tv, "报警类型："+"sos");
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_sos);
                break;
            case 1 ://开门
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.door_open));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_open_door);
                break;
            case 2 ://关门
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.door_close));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_close_door);
                break;
            case 3 ://有人
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.someone));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_someone);
                break;
            case 4 ://浸水
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.flood));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_water_flood_alarm);
                break;
            case 5 ://燃气
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.gas));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_gas_alarm);
                break;
            case 6 ://烟雾
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.smoke));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_smoke_alarm);
                break;
            case 7 ://无人
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.noboby));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_nobody);
                break;
            case 8 ://CO
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.co));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_co);
                break;
            case 9 ://反拆
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.anti_tamper));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_tamper_evident);
                break;
            // Codes 1988 and 1989 reuse the icons of the plain open and close cases (1 and 2) but
            // use their own strings.
            case 1988 ://长时间开门
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.not_close_door));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_open_door);
                break;
            case 1989://长时间未开门
                helper.setText(R.id.content_tv, "报警类型："+mContext.getString(R.string.not_open_door));
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_notification_type_close_door);
                break;
            // Any code not listed falls back to the sos icon and the "other" string, so a new code
            // still fills the row instead of leaving stale content.
            default:
                helper.setImageResource(R.id.type_imv,R.mipmap.ic_notification_type_sos);
                helper.setText(R.id.content_tv,"报警类型："+mContext.getString(R.string.other));
                break;
        }
    }
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach rather than bind drives the animation; addAnimation decides whether this position
        // still qualifies.
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // With first-only on, a row plays only when its position is past the last animated
            // one. For example, after positions 0 to 4 animate, mLastPosition is 4: reattaching
            // position 2 plays nothing, while position 5 animates and moves the mark to 5.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator from AlphaInAnimation runs for 300 ms.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

}
