/*
 * Lists Bluetooth LE devices found by a scan, showing each one's name, address and signal
 * strength. addDevice and addDevices append only devices whose address is not already listed,
 * using contains as a linear scan, and they leave redrawing to the caller. clear empties the list
 * and redraws at once. Rows fade in on attach when their position is beyond the last animated one.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity2.LeDevice;
import com.tordarex.watch.aqgs2.widget.animation.AlphaInAnimation;
import com.tordarex.watch.aqgs2.widget.animation.BaseAnimation;

import java.util.List;

public class LeDeviceAdapter extends BGARecyclerViewAdapter<LeDevice> {


    /********* Item 动画START *********/
    private boolean mFirstOnlyEnable = true;
    /**
     * Animation state shared by all rows. mLastPosition starts at -1 so the first row qualifies.
     */
    private boolean mOpenAnimationEnable = true;
    private BaseAnimation mSelectAnimation = new AlphaInAnimation();
    private int mLastPosition = -1;
    private Interpolator mInterpolator = new LinearInterpolator();
    /********* Item 动画END *********/

    public LeDeviceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_le_device);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LeDevice model) {
        // A null or empty device name falls back to the unknown-device string.
        if (TextUtils.isEmpty(model.getBluetoothDevice().getName())) {
            helper.setText(R.id.le_device_name_tv, R.string.unknown_device);
        } else {
            helper.setText(R.id.le_device_name_tv, model.getBluetoothDevice().getName());
        }
        helper.setText(R.id.le_device_mac_tv, model.getBluetoothDevice().getAddress());
        // The RSSI is turned into text by concatenation, so -67 becomes "-67".
        helper.setText(R.id.le_device_rssi_tv, "" + model.getRssi());
    }


    @Override
    public void onViewAttachedToWindow(BGARecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * 添加列表动画
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        // With both flags true, only rows beyond the highest position already animated fade in.
        // Rows shown again after scrolling back appear without a fade.
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                for (Animator anim : mSelectAnimation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        anim.setDuration(300).start();
        anim.setInterpolator(mInterpolator);
    }


    /**
     * This does not notify the adapter, so callers must trigger a redraw after adding. A later
     * result with the same address is dropped, so the first entry and its RSSI are kept.
     */
    public void addDevice(LeDevice leDevice) {
        if (!contains(leDevice)) {
            mData.add(leDevice);
        }
    }

    public void addDevices(List<LeDevice> leDeviceList) {
        for (LeDevice device : leDeviceList) {
            addDevice(device);
        }
    }

    /**
     * Addresses are compared by exact string equality in one pass over mData per call, so adding n
     * new devices one by one costs up to about n²/2 comparisons.
     */
    private boolean contains(LeDevice leDevice) {
        for (LeDevice device : mData) {
            if (device.getBluetoothDevice().getAddress().equals(leDevice.getBluetoothDevice().getAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        // Unlike addDevice, this notifies the adapter right away, so the emptied list is drawn at
        // once.
        mData.clear();
        notifyDataSetChanged();
    }
}
