/*
 * Binds a list of DeviceType values into item_device_type rows, each showing an image, a name line
 * and a secondary type label. Both the label's text and its visibility depend on which device type
 * the row holds. fillData runs a series of independent checks, so when several match, the last one
 * to touch a view decides what it shows. When a row is attached, it is animated with the animators
 * an AlphaInAnimation builds for its item view, gated by a furthest-position counter kept for the
 * whole adapter. Taps on a row go to the one listener set through setOnItemClickListener.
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
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;
import com.blankj.utilcode.util.StringUtils;

public class DeviceTypeAdapter extends BGARecyclerViewAdapter<DeviceType> {

    /**
     * The adapter is tied to the given RecyclerView and inflates item_device_type for every row.
     */
    public DeviceTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_device_type);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final DeviceType model) {

        helper.setBackgroundRes(R.id.type_img, model.getResourceId());

        helper.setText(R.id.type_name_tv, model.getDeviceName());

        // Views are recycled between rows, so the label is hidden first; otherwise a label shown
        // for one device type could remain on a row reused for another.
        helper.setVisibility(R.id.type_tv, View.GONE);

        // Types on the bound home device list show their raw type string as the label; the
        // specific checks below may then replace it.
        if (ShowUtils.isBindHomeDeviceList(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, model.getType());
        } else {
            helper.setVisibility(R.id.type_tv, View.GONE);
        }
        // Each check is a separate if rather than else-if, so it overrides whatever earlier checks
        // wrote. For example, an X1 row that also passes the home-list test ends with its device
        // name as the label and the x1_edition text as the name.
        if (DeviceType.X1.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, model.getDeviceName());

            helper.setText(R.id.type_name_tv, R.string.x1_edition);
        }
        if (DeviceType.X3.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, model.getDeviceName());

            helper.setText(R.id.type_name_tv, R.string.x3_free_version);
        }
        if (DeviceType.X5.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, model.getDeviceName());

            helper.setText(R.id.type_name_tv, R.string.x5_edition);
        }
        // For M1_PRO only the label text changes, and its visibility stays as the home-list check
        // left it. M1_A instead hides the label and folds a fixed "M1" line plus the device name
        // into the name view.
        if (DeviceType.M1_A.getType().equals(model.getType()) || DeviceType.M1_PRO.getType().equals(model.getType())) {
            helper.setText(R.id.type_tv, model.getDeviceName());
            if (DeviceType.M1_A.getType().equals(model.getType())) {
                helper.setVisibility(R.id.type_tv, View.GONE);
                helper.setText(R.id.type_name_tv, "M1 \n" + model.getDeviceName());
            }
        }
        if (DeviceType.C3.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, "C3 Care");

            helper.setText(R.id.type_name_tv, R.string.screenless_version);
        }
        if (DeviceType.C3_PRO.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, "C3 Care");

            helper.setText(R.id.type_name_tv, R.string.screen_version);
        }

        if (DeviceType.UE.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, "UE Vital");

            helper.setText(R.id.type_name_tv, "体征睡眠监测雷达");
        }

        if (DeviceType.UE_C.getType().equals(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            helper.setText(R.id.type_tv, "UE Care");

            helper.setText(R.id.type_name_tv, "跌倒监测雷达");
        }

        // HA07X keeps the label state from earlier checks and only appends the device_ha07x_433
        // string to its device name.
        if (DeviceType.HA07X.getType().equals(model.getType())) {
            helper.setText(R.id.type_name_tv, model.getDeviceName() + StringUtils.getString(R.string.device_ha07x_433));
        }

        // This check runs last among the text checks, so for medical devices it forces the label
        // visible. Only TSB_617 and JIEMEIRUI_WIFI_BP get their own texts; other medical types
        // keep whatever earlier checks set.
        if (ShowUtils.isMedicalDevice(model.getType())) {
            helper.setVisibility(R.id.type_tv, View.VISIBLE);
            if (DeviceType.TSB_617.getType().equals(model.getType())) {
                helper.setText(R.id.type_tv, "TSB-617B-T");
                helper.setText(R.id.type_name_tv, model.getDeviceName());
            } else if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(model.getType())) {
                helper.setText(R.id.type_tv, "BN1W\n  ");
                // Both texts end with a newline and spaces, which gives each view a second, blank
                // line.
                helper.setText(R.id.type_name_tv, "WIFI" + mContext.getString(R.string.sphygmomanometer) + "\n  ");
            }

        }

        // The lambda captures this bind's position and model, and a rebind replaces it. The
        // listener field is read at tap time, so a listener set after binding still gets taps, and
        // with none set a tap does nothing.
        helper.getView(R.id.device_type_layout).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, model);
            }
        });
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
     * Every attach, including a recycled row scrolling back in, goes through addAnimation after
     * the base class has handled the holder.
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
            // With first-only on, a row animates only when its layout position is beyond the
            // furthest one already animated. Starting from -1, rows 0 to 5 animate as they appear
            // and leave the mark at 5, so scrolling back to row 3 shows it without animation.
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                // The mark moves only when an animation ran; with first-only off it follows the
                // latest attached row instead of the maximum.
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
        // Each animator is given a 300 ms duration and started, then assigned the adapter's linear
        // interpolator.
        animator.setDuration(300).start();
        animator.setInterpolator(mInterpolator);
    }
    /* ================================================== 动画 end ================================================== */

    /* --------------------------------------------------回调接口-------------------------------------------------- */

    /**
     * 点击回调
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Callback that receives the tapped row's bound position and its DeviceType.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, DeviceType entity);
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null turns row
     * taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
