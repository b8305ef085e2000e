/*
 * Fills each network-selection row with the network's name and, when one is present, its MAC
 * address.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.Wifis;

// 网络选择列表
public class WifiNetSelectAdapter extends BGARecyclerViewAdapter<Wifis> {

    public WifiNetSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wifi_net_select);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Wifis model) {
        helper.setText(R.id.wifi_name_tv, model.getName());
        // A null or empty MAC leaves the field blank instead of showing a bare "mac:" prefix.
        helper.setText(R.id.wifi_mac_tv, TextUtils.isEmpty(model.getMac()) ? "" : "mac:" + model.getMac());
    }
}
