/*
 * Binds BloodOxygenData readings into RecyclerView rows showing the value, a reformatted timestamp
 * and a status label set by value thresholds. The arrow button forwards taps to the base adapter's
 * item click listener, and the last row hides its divider. Attached rows fade in once through
 * addAnimation and startAnim.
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

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.Date;

public class BloodOxygenDataAdapter extends BGARecyclerViewAdapter<BloodOxygenData> {

    private OnSelectListener onSelectListener;

    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * Furthest layout position already faded in; -1 lets the row at position 0 animate on first
     * attach.
     */
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();

    public BloodOxygenDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_blood_oxygen_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BloodOxygenData model) {
        helper.getTextView(R.id.blood_oxygen_value_tv).setText(model.getValue() + "");
        // The reading's date string is parsed with the compact yyMMddHHmmss pattern and
        // reformatted as yyyy/MM/dd HH:mm:ss for display.
        Date date = TimeUtils.string2Date(model.getDate(), "yyMMddHHmmss");
        String formatDate = TimeUtils.date2Str(date, "yyyy/MM/dd HH:mm:ss");
        helper.getTextView(R.id.blood_oxygen_time_tv).setText(formatDate);

        // There is no zero case here, so every value gets a label: below 90 is hypoxia, 90 to 95
        // is inadequate supply and above 95 is normal, so a value of 90 reads as inadequate.
        if (model.getValue()<90) {
            helper.getTextView(R.id.blood_oxygen_status_tv).setText(R.string.hypoxia);
        } else if (model.getValue()<=95) {
            helper.getTextView(R.id.blood_oxygen_status_tv).setText(R.string.inadequate_oxygen_supply);
        } else {
            helper.getTextView(R.id.blood_oxygen_status_tv).setText(mContext.getString(R.string.normal));
        }

        // The listener is attached on each bind, so the click reports the position this row was
        // bound with.
        helper.getView(R.id.arrow_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView,v,position);
            }
        });

        // Divider visibility is set in both branches because a reused row may still carry the last
        // row's hidden state.
        if (getData()!=null&& position==getData().size()-1){
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * 添加动画
     *
     * @param holder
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
     * 开始执行动画
     *
     * @param anim
     * @param index
     */
    protected void startAnim(Animator anim, int index) {
        // Runs each animator for 300 ms with the linear interpolator shared by all rows.
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        void onSelect(BloodOxygenData model);
    }
}
