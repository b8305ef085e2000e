/*
 * Binds notification entries to rows of a RecyclerView list. It picks an icon from each entry's
 * type string, shows the address and dial controls only for sos entries, and shows a checkbox
 * while selection mode is on. fillData runs on every bind. Taps on the checkbox and dial icon go
 * to the listener given to setNotificationClickListener, along with the bound entry and its
 * position. Rows fade in when attached, and mLastPosition is shared across binds so that, by
 * default, each row animates only once as the list grows downward.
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
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 通知列表
 */
public class NotificationAdapter extends BGARecyclerViewAdapter<Object> {
    private OnNotificationClickListener mOnNotificationClickListener;
    /**
     * When true, only rows whose layout position is beyond mLastPosition animate, so scrolling
     * back up replays no fades.
     */
    private boolean mFirstOnlyEnable = true;
    /**
     * Master switch for the attach animation; when false, addAnimation does nothing.
     */
    private boolean mOpenAnimationEnable = true;
    /**
     * Selection mode flag read by fillData on each bind; changing it only affects rows bound
     * afterwards.
     */
    private boolean mSelectable = false;
    /**
     * Supplies the animators that run on each row as it is attached.
     */
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Highest layout position animated so far; starting at -1 lets row 0 qualify first.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Every row inflates item_notification, whose view ids are the ones fillData looks up.
     */
    public NotificationAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_notification);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
        // Any exception while binding is printed and swallowed, so a failing entry leaves its row
        // partly filled instead of ending the bind pass.
        try {
            if (item instanceof NotificationData) {
                NotificationData bean = (NotificationData) item;
                // Rows are recycled, so the address and dial views are hidden first and only the
                // sos case shows them again; without this, a row reused from an sos entry would
                // keep showing them.
                helper.getView(R.id.dial_iv).setVisibility(View.GONE);
                helper.getView(R.id.address_tv).setVisibility(View.GONE);
                CircleImageView headImv = helper.getView(R.id.type_imv);
                // A null type is read as "null" here, so it matches no case.
                // Unknown types fall to the default icon.
                switch (String.valueOf(bean.getType())) {
                    case "card_flow":
                        headImv.setImageResource(R.mipmap.ic_card_flow);
                        break;
                    case "card_expired":
                        headImv.setImageResource(R.mipmap.ic_card_expired);
                        break;
                    // radar_alarm reuses the same icon as ssdposture.
                    case "radar_alarm":
                        headImv.setImageResource(R.mipmap.ic_ssdposture);
                        break;
                    case "lowpower":
                        headImv.setImageResource(R.mipmap.ic_lowpower);
                        break;
                    case "poweroff":
                        headImv.setImageResource(R.mipmap.ic_poweroff);
                        break;
                    case "fence":
                        headImv.setImageResource(R.mipmap.ic_fence);
                        break;
                    case "heart":
                        headImv.setImageResource(R.mipmap.ic_heart);
                        break;
                    case "temp":
                        headImv.setImageResource(R.mipmap.ic_temp);
                        break;
                    case "blp":
                        headImv.setImageResource(R.mipmap.ic_blp);
                        break;
                    case "blo":
                        headImv.setImageResource(R.mipmap.ic_blo);
                        break;
                    case "sos":
                        headImv.setImageResource(R.mipmap.ic_sos);
                        // Only sos entries show the address text and the dial icon that leads to
                        // onDialClick.
                        helper.getView(R.id.address_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.dial_iv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.address_tv, bean.getAddress());
                        break;
                    case "fall":
                        headImv.setImageResource(R.mipmap.ic_fall);
                        break;
                    case "lt":
                        headImv.setImageResource(R.mipmap.ic_lt);
                        break;
                    case "hea_sd":
                        headImv.setImageResource(R.mipmap.ic_hea_sd);
                        break;
                    case "breath_sd":
                        headImv.setImageResource(R.mipmap.ic_breath_sd);
                        break;
                    case "offbed_sd":
                        headImv.setImageResource(R.mipmap.ic_offbed_sd);
                        break;
                    case "offline_sd":
                        headImv.setImageResource(R.mipmap.ic_offline_sd);
                        break;
                    case "ssdposture":
                        headImv.setImageResource(R.mipmap.ic_ssdposture);
                        break;
                    // sos_sd and call_invite share one icon.
                    case "sos_sd":
                    case "call_invite":
                        headImv.setImageResource(R.mipmap.ic_sos_sd);
                        break;
                    case "exeheart":
                        headImv.setImageResource(R.mipmap.ic_exeheart);
                        break;
                    case "wear_flag":
                        headImv.setImageResource(R.mipmap.ic_wear_flag);
                        break;
                    case "hd_alarm":
                        headImv.setImageResource(R.mipmap.ic_hd_alarm);
                        break;
                    case "videocall":
                        headImv.setImageResource(R.mipmap.ic_video_call);
                        break;
                    case "loc_reply":
                        headImv.setImageResource(R.mipmap.ic_loc_reply);
                        break;
                    case "temp_reply":
                        headImv.setImageResource(R.mipmap.ic_temp_reply);
                        break;
                    case "glu_report":
                        headImv.setImageResource(R.mipmap.ic_glu_report);
                        break;
                    case "ter_alarm":
                        headImv.setImageResource(R.mipmap.ic_ter_alarm);
                        break;
                    case "group":
                        headImv.setImageResource(R.mipmap.ic_group);
                        break;
                    case "shortmsg":
                        headImv.setImageResource(R.mipmap.ic_shortmsg);
                        break;
                    case "tips":
                        headImv.setImageResource(R.mipmap.ic_tips);
                        break;
                    case "msg":
                        headImv.setImageResource(R.mipmap.ic_msg);
                        break;
                    case "env":
                        headImv.setImageResource(R.mipmap.ic_env);
                        break;
                    case "reply":
                        headImv.setImageResource(R.mipmap.ic_reply);
                        break;
                    case "com":
                        headImv.setImageResource(R.mipmap.ic_com);
                        break;
                    case "care":
                        headImv.setImageResource(R.mipmap.ic_care);
                        break;
                    default:
                        // Sets the same type_imv view through the helper instead of headImv.
                        helper.setImageResource(R.id.type_imv, R.mipmap.ic_location_ring);
                        break;
                }
                // The check image is set from the entry on every bind, because a recycled row may
                // carry the previous entry's state.
                ImageView selectIV = helper.getImageView(R.id.select_iv);
                if (bean.getSelected())
                    selectIV.setImageResource(R.mipmap.ic_checked);
                else
                    selectIV.setImageResource(R.mipmap.ic_uncheck);
                // The checkbox is shown only in selection mode; its checked image is set either
                // way.
                if (mSelectable)
                    selectIV.setVisibility(View.VISIBLE);
                else
                    selectIV.setVisibility(View.GONE);
                helper.setText(R.id.title_tv, bean.getTitle());
                helper.setText(R.id.time_tv, bean.getCreate_time());
                helper.setText(R.id.content_tv, bean.getContent());
                // A null is_cleared counts as not cleared, so the read status label stays visible.
                if (bean.getIs_cleared() != null && bean.getIs_cleared())
                    helper.setVisibility(R.id.read_status_tv, View.GONE);
                else
                    helper.setVisibility(R.id.read_status_tv, View.VISIBLE);

                // The click handler holds the entry and the position from this bind. It reads the
                // listener field when tapped, so a listener set after binding still receives the
                // tap.
                helper.getView(R.id.select_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnNotificationClickListener.onItemClick(bean, position);
                    }
                });
                // The dial icon is clickable only while visible, which is only for sos entries.
                helper.getView(R.id.dial_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnNotificationClickListener.onDialClick(bean, position);
                    }
                });
            } else {
                // Items that are not NotificationData get the default icon and empty texts.
                helper.setImageResource(R.id.type_imv, R.mipmap.ic_location_ring);
                helper.setText(R.id.title_tv, "");
                helper.setText(R.id.time_tv, "");
                helper.setText(R.id.content_tv, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callers must rebind, for example through a data change notification, before visible rows
     * reflect the new mode.
     */
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    /**
     * Stores the receiver for checkbox and dial taps; the click handlers call it without a null
     * check.
     */
    public void setNotificationClickListener(OnNotificationClickListener onNotificationClickListener) {
        mOnNotificationClickListener = onNotificationClickListener;
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        // The superclass runs first, then the row gets its fade-in.
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * Example with first-only on: rows 0 to 5 attach and animate, leaving mLastPosition at 5;
     * scrolling back attaches row 3, and 3 > 5 fails, so it is not animated; row 6 then animates
     * and sets mLastPosition to 6.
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
     * Each animator runs for 300 ms.
     */
    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    /**
     * Receives taps from a row, with the bound entry and the adapter position captured at bind
     * time.
     */
    public interface OnNotificationClickListener {

        void onItemClick(NotificationData data, int position);

        void onDialClick(NotificationData data, int position);
    }

}
