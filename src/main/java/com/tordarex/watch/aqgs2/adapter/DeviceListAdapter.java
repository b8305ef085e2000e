/*
 * Binds each Device to an item_device_device row that shows its type icon, model label and MAC or
 * IMEI. The row also has buttons for select, SOS-number settings and unbind, and each one is
 * reported through OnActionListener. When the isHideFunc flag is set, the function buttons are
 * hidden and the arrow button instead shows a text image drawn by the static textAsBitmap. The
 * flag is read at bind time. Rows use the same first-attach animation rule as DeviceAdapter, but
 * with zero duration.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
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

import soup.neumorphism.NeumorphFloatingActionButton;

public class DeviceListAdapter extends BGARecyclerViewAdapter<Device> {

    private OnActionListener onActionListener;
    private boolean mFirstOnlyEnable = true;
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;

    private Interpolator mInterpolator = new LinearInterpolator();
    private Boolean mIsHideUserInfo = false;

    /**
     * Chained assignment: this flag and mIsHideUserInfo both start false; this one changes only
     * through isHideFunc.
     */
    private Boolean mIsHideFunc = mIsHideUserInfo = false;

    public DeviceListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_device_device);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final Device item) {

        // Null when the item is null or its type maps to no DeviceType; the icon and label are
        // then cleared below.
        DeviceType deviceType = item == null ? null : DeviceType.getDeviceType(item.getDevice_type());

        // In the hidden mode, the arrow button shows a fixed label rendered at 50 px in the
        // default text color, in place of the function buttons.
        if (mIsHideFunc) {
            helper.setVisibility(R.id.func_layout, View.GONE);
            NeumorphFloatingActionButton arrowRightBtn = helper.getView(R.id.arrow_right_btn);
            Bitmap bitmap = textAsBitmap("选择", 50, ContextCompat.getColor(mContext, R.color.default_text));
            arrowRightBtn.setImageBitmap(bitmap);
        } else {
            helper.setVisibility(R.id.func_layout, View.VISIBLE);
        }

        if (deviceType != null) {
            helper.setImageResource(R.id.device_type_imv, deviceType.getResourceId());
            // Any exception while building the label is printed, and the label text is left as it
            // was.
            try {
                // Types in these three groups get the model prefix plus the readable device name;
                // all other types get the prefix plus the raw type string.
                if (DeviceSettingShowUtils.isX1_X5_X8_M1Show(item.getDevice_type())
                        || DeviceSettingShowUtils.isSleepDeviceShow(item.getDevice_type())
                        || ShowUtils.isMedicalDevice(item.getDevice_type())
                ) {
                    String model = mContext.getString(R.string.model_);
                    helper.setText(R.id.device_type_name_tv, model + deviceType.getDeviceName());
                } else {
                    String model = mContext.getString(R.string.model_);
                    helper.setText(R.id.device_type_name_tv, model + deviceType.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            helper.setImageDrawable(R.id.device_type_imv, null);
            helper.setText(R.id.device_type_name_tv, "");
        }

        // MAC-type devices show their MAC and others their IMEI. Each shows an empty value when
        // the shown field is null.
        if (DeviceSettingShowUtils.isMacDeviceShow(item.getDevice_type())) {
            helper.setText(R.id.device_id_tv, String.format("Mac：%s", item.getMac() == null ? "" : item.getMac()));
        } else {
            helper.setText(R.id.device_id_tv, String.format("IMEI：%s", item.getDevice_id() == null ? "" : item.getDevice_id()));
        }

        // Sets the settings button's visibility in both cases, so a recycled row never keeps the
        // previous device's state.
        if (DeviceSettingShowUtils.isNotSimCardShow(item.getDevice_type())) {
            helper.setVisibility(R.id.sos_number_setting_btn, View.GONE);
        } else {
            helper.setVisibility(R.id.sos_number_setting_btn, View.VISIBLE);
        }

        // The whole row and the arrow button both report a selection, and unbind_btn and
        // disband_btn both report an unbind.
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSelect(item);
            }
        });

        helper.getView(R.id.arrow_right_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSelect(item);
            }
        });

        helper.getView(R.id.sos_number_setting_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onSettings(item);
            }
        });

        helper.getView(R.id.unbind_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onDisBind(item);
            }
        });

        helper.getView(R.id.disband_btn).setOnClickListener(v -> {
            if (onActionListener != null) {
                onActionListener.onDisBind(item);
            }
        });
    }

    /**
     * Renders the text on one line, at the given pixel size and color, into an ARGB_8888 bitmap.
     * The bitmap is exactly as wide as the measured text and as tall as ascent plus descent.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);// 创建画笔
        paint.setTextSize(textSize);// 设置字体大小
        paint.setColor(textColor);// 设置字体颜色
        paint.setTextAlign(Paint.Align.LEFT);// 设置字体对齐方式
        // ascent() is negative, so negating it gives the distance from the top to the baseline.
        // For example, an ascent of -46.4 and a descent of 12.2 give a baseline of 46.4 and a
        // height of (int) 58.6 = 58.
        float baseline = -paint.ascent(); // 基线
        // The cast truncates the width, and an empty string gives width 0, which
        // Bitmap.createBitmap rejects with an IllegalArgumentException.
        int width = (int) (paint.measureText(text) + 0.0f); // 获取字体长度
        int height = (int) (baseline + paint.descent() + 0.0f);//获取字体高度
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);// 创建画布
        canvas.drawText(text, 0, baseline, paint);// 将文字绘制到画布上
        return image;
    }

    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    public void isHideUserInfo(boolean isHide) {
        mIsHideUserInfo = isHide;
    }

    /**
     * Takes effect on rows bound after the call; rows already shown keep their layout until they
     * are bound again.
     */
    public void isHideFunc(boolean isHide) {
        mIsHideFunc = isHide;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            // This is the same first-time-only rule as in DeviceAdapter: a position animates only
            // when it is greater than mLastPosition.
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
        // A zero duration makes each animator go straight to its end values, so nested rows show
        // no visible animation.
        anim.setDuration(0).start();
        anim.setInterpolator(mInterpolator);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Raised by the row, the arrow, the settings button and both unbind buttons; DeviceAdapter
     * relays them to its own listener.
     */
    public interface OnActionListener {
        void onSelect(Device device);

        void onDisBind(Device device);

        void onSettings(Device device);
    }

}
