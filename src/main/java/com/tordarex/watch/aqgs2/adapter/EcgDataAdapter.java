/*
 * Shows ECGData records in item_ecg_data rows, each with its recording time reformatted for
 * display and a divider that is hidden on the final row. On first attach, rows are animated with
 * AlphaInAnimation's animators, gated by a furthest-position counter kept for the adapter. A
 * selection listener can be stored through setOnSelectListener.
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

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

public class EcgDataAdapter extends BGARecyclerViewAdapter<ECGData> {

    public EcgDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_ecg_data);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final ECGData model) {
        // The stored date is parsed as twelve digits: two each for year, month, day, hour, minute
        // and second. It is then printed with the pattern held in the
        // year_month_day_hour_minute_format string, so the displayed form follows the app's string
        // resources.
        String dateStr = TimeUtils.date2Str(TimeUtils.string2Date(model.getDate(),"yyMMddHHmmss"),mContext.getString(R.string.year_month_day_hour_minute_format));
        helper.getTextView(R.id.ecg_date_tv).setText(dateStr);

        // The divider is dropped only under the last row: with four records, position 3 hides it
        // and positions 0 to 2 show it. The else branch brings it back on recycled views.
        if (getData()!=null&&position == (getData().size() - 1)) {
            helper.getView(R.id.bottom_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
    }


    /* ================================================== 动画 start ================================================== */

    /**
     * 是否只在第一次加载时显示动画
     */
    private boolean mFirstOnlyEnable = true;
    /**
     * 是否打开动画
     */
    private boolean mOpenAnimationEnable = true;
    /**
     * 具体的动画
     */
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    /**
     * 最后一个的位置
     */
    private int mLastPosition = -1;
    /**
     * 动画时插值器
     */
    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Each attach runs addAnimation once the base class has handled the holder.
     */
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
            // When position 0 attaches first, 0 is greater than -1, so it animates and the mark
            // becomes 0. A row reattached at or below the mark is left static.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                // The mark is updated only after an animation, so it records the furthest row
                // animated so far.
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    /**
     * 添加动画
     *
     * @param animator
     * @param index
     */
    protected void startAnim(Animator animator, int index) {
        // Each animator runs for 300 ms and then has the linear interpolator assigned.
        animator.setDuration(300).start();
        animator.setInterpolator(mInterpolator);
    }
    /* ================================================== 动画 end ================================================== */

    /* --------------------------------------------------回调接口-------------------------------------------------- */

    /**
     * 选择回调
     */
    private OnSelectListener onSelectListener;

    /**
     * Callback interface that carries a chosen ECGData record.
     */
    public interface OnSelectListener {
        void onSelect(ECGData entity);
    }

    /**
     * Holds a single listener; a new call replaces it, and null clears it.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
