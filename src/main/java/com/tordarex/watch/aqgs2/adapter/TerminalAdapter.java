/*
 * Binds each Terminal to a row of the item_terminal layout. fillData picks a type icon, decides
 * whether the settings button shows, and chooses which status and update time to display from the
 * type. It then wires three row buttons to an optional OnActionListener. When a row's view is
 * attached to the window, onViewAttachedToWindow calls addAnimation, which plays the
 * AlphaInAnimation animators for positions not yet reached and records progress in mLastPosition.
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
import com.tordarex.watch.aqgs2.entity2.Terminal;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class TerminalAdapter extends BGARecyclerViewAdapter<Terminal> {
    /**
     * When true, only rows whose layout position is beyond mLastPosition animate; when false,
     * every attach animates.
     */
    private boolean mFirstOnlyEnable = true;
    /**
     * Master switch for the attach animation; when false, addAnimation does nothing.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();

    /**
     * Highest position animated so far under the first-only rule; starting at -1 lets position 0
     * animate on its first attach. It is private and written only in addAnimation, so after the
     * data is replaced, rows up to the old value do not animate again.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    public TerminalAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_terminal);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Terminal terminal) {
        // Rows are recycled, so the settings button is hidden first and only types 2 and 3 turn it
        // back on; without this reset a reused row could keep a visible button.
        helper.setVisibility(R.id.setting_btn,View.GONE);
        helper.getTextView(R.id.terminal_name_tv).setText(terminal.getName());
        // Each branch checks for null before comparing, because == unboxes the Integer type; a
        // null type or any value outside 0 to 7 falls through to the last branch.
        if(terminal.getType()!=null&& terminal.getType()==0){
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_00);
        }else if(terminal.getType()!=null&& terminal.getType()==1){
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_01);
        }else if(terminal.getType()!=null&& terminal.getType()==2){
            helper.setVisibility(R.id.setting_btn,View.VISIBLE);
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_02);
        }else if(terminal.getType()!=null&& terminal.getType()==3){
            helper.setVisibility(R.id.setting_btn,View.VISIBLE);
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_03);
        }else if(terminal.getType()!=null&& terminal.getType()==4){
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_04);
        }else if(terminal.getType()!=null&& terminal.getType()==5){
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_05);
        }else if(terminal.getType()!=null&& terminal.getType()==6){
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_06);
        }else if(terminal.getType()!=null&& terminal.getType()==7){
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_07);
        }else {
            helper.getImageView(R.id.terminal_type_imv).setImageResource(R.mipmap.ic_device_type_ha07x_terminal_01);
            helper.getTextView(R.id.terminal_name_tv).setText(R.string.unknown_device);
        }
        // The status line depends on the type: type 2 shows door state, type 3 shows whether
        // someone is in the area, and every other type, null included, shows power state. In each
        // case an unknown or null status writes an empty string so a recycled row does not keep
        // old text, and a null update time also shows as empty.
        if(terminal.getType()!=null&&terminal.getType()==2){
            if(terminal.getDoor_status()!=null&&terminal.getDoor_status()==0){
                helper.setText(R.id.terminal_status_tv,R.string.close_door);
            }else if(terminal.getDoor_status()!=null&&terminal.getDoor_status()==1){
                helper.setText(R.id.terminal_status_tv,R.string.open_door);
            }else{
                helper.setText(R.id.terminal_status_tv,"");
            }
            helper.setText(R.id.terminal_update_time_tv,terminal.getDoor_status_update_time()!=null? terminal.getDoor_status_update_time():"");
        }else if(terminal.getType()!=null&&terminal.getType()==3){
            if(terminal.getPeople_in_area_status()!=null&&terminal.getPeople_in_area_status()==0){
                helper.setText(R.id.terminal_status_tv,mContext.getString(R.string.noboby));
            }else if(terminal.getPeople_in_area_status()!=null&&terminal.getPeople_in_area_status()==1){
                helper.setText(R.id.terminal_status_tv,mContext.getString(R.string.someone));
            }else{
                helper.setText(R.id.terminal_status_tv,"");
            }
            helper.setText(R.id.terminal_update_time_tv,terminal.getPeople_in_area_status_update_time()!=null? terminal.getPeople_in_area_status_update_time():"");
        }else {
            if (terminal.getPower_status() != null && terminal.getPower_status() == 0) {
                helper.setText(R.id.terminal_status_tv, mContext.getString(R.string.normal));
            } else if (terminal.getPower_status() != null && terminal.getPower_status() == 1) {
                helper.setText(R.id.terminal_status_tv, mContext.getString(R.string.low_battery));
            } else {
                helper.setText(R.id.terminal_status_tv,"");
            }
            helper.setText(R.id.terminal_update_time_tv, terminal.getPower_status_updated_at() != null ? terminal.getPower_status_updated_at() : "");
        }
        // Listeners are set again on every bind so each lambda captures the terminal now shown in
        // the row. onActionListener is read at click time, so a listener set after binding still
        // receives events, and clicks before any listener is set are ignored.
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            if(onActionListener!=null)
                onActionListener.onSelect(terminal);
        });
        helper.getView(R.id.disband_btn).setOnClickListener(v -> {
            if(onActionListener!=null)
                onActionListener.onDisBind(terminal);
        });
        helper.getView(R.id.setting_btn).setOnClickListener(v -> {
            if(onActionListener!=null)
                onActionListener.onSetting(terminal);
        });
    }
    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach, not bind, triggers the animation, so a row scrolled back into view is considered
        // again; the first-only rule in addAnimation decides whether it actually plays.
        addAnimation(holder);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // Example with first-only on: positions 0 to 5 attach in order and each animates,
            // leaving mLastPosition at 5; when position 3 reattaches after scrolling back, 3 > 5
            // fails and nothing plays.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        // Each animator returned for the row runs for 300 ms.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }



    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Callbacks for the three row actions: a tap on the row, on the unbind button, or on the
     * settings button, which shows only for types 2 and 3. Each callback receives the Terminal
     * bound to the clicked row.
     */
    public interface OnActionListener{
        void onSelect(Terminal terminal);
        void onDisBind(Terminal terminal);
        void onSetting(Terminal terminal);
    }
}
