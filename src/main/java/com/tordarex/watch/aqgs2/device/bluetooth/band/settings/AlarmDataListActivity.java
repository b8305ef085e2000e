/*
 * Lists the band's alarms and sends edits back to it over Bluetooth. Alarms are fetched one index
 * at a time. onCreate asks for index 0, and the RxBus subscriber on "ble_data_alarm" stores each
 * reply and asks for the next index, ending at 4. Tapping an entry opens AlarmDataSettingsActivity
 * through the result launcher. The returned alarm is copied onto the list entry with the same
 * index and written to the band by setAlarm. Flipping an entry's switch writes that entry straight
 * away.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.ble.entity.AlarmData;
import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.AlarmDataBandAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * @describe: 闹钟提醒列表界面
 */
public class AlarmDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    private AlarmDataBandAdapter mAdapter;
    /**
     * Filled by subGetAlarm and edited in place by the result callback; initData hands this list
     * to the adapter.
     */
    private List<AlarmData> mDataList = new ArrayList<>();

    /**
     * Set in setListener during onCreate, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> mIntentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_data_list_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initData must run before setListener, since setListener attaches the action listener to
        // mAdapter, which initData creates.
        initView();
        initData();
        setListener();

        // 请求闹钟数据
        BleOrderUtil.getAlarm(0);
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_alarm_data_list_band);
    }

    private void initData() {
        mAdapter = new AlarmDataBandAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        // 注册返回结果回调
        mIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // The returned alarm is matched by index, and only time, type, week and toggle are
                // copied. If no entry has that index, the list stays as it is, but the alarm is
                // still sent to the band.
                AlarmData alarmData = (AlarmData) result.getData().getSerializableExtra("result");
                for (AlarmData data : mDataList) {
                    if (data.getIndex() == alarmData.getIndex()) {
                        data.setTime(alarmData.getTime());
                        data.setType(alarmData.getType());
                        data.setWeek(alarmData.getWeek());
                        data.setToggle(alarmData.isToggle());
                        break;
                    }
                }

                notifyDataSetChanged();
                // The list is redrawn first, then the edited values are written to the band at the
                // alarm's index.
                setAlarm(alarmData);
            }
        });

        mAdapter.setOnActionListener(new AlarmDataBandAdapter.OnActionListener() {
            @Override
            public void onSelect(AlarmData data, int position) {
                launch(data);
            }

            @Override
            public void onCheckedChange(AlarmData data, int position) {
                // Sends the whole entry as it now stands, not just its toggle.
                notifyDataSetChanged();
                setAlarm(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }

    /**
     * Each reply drives the next request. Index 0 asks for 1, 1 asks for 2, and so on until 4,
     * which asks for nothing, so a full run holds five entries.
     */
    @Subscribe(tags = {@Tag("ble_data_alarm")})
    public void subGetAlarm(Object object) {
        if (object != null) {
            AlarmData data = (AlarmData) object;
            // Index 0 clears the list first, so a new fetch from 0 replaces old entries instead of
            // duplicating them. An index outside 0–4 is not stored, but the view is still
            // refreshed.
            if (data.getIndex() == 0) {
                mDataList.clear();
                mDataList.add(data);

                // 请求闹钟数据
                BleOrderUtil.getAlarm(1);
            } else if (data.getIndex() == 1) {
                mDataList.add(data);

                // 请求闹钟数据
                BleOrderUtil.getAlarm(2);
            } else if (data.getIndex() == 2) {
                mDataList.add(data);

                // 请求闹钟数据
                BleOrderUtil.getAlarm(3);
            } else if (data.getIndex() == 3) {
                mDataList.add(data);

                // 请求闹钟数据
                BleOrderUtil.getAlarm(4);
            } else if (data.getIndex() == 4) {
                mDataList.add(data);
            }

            notifyDataSetChanged();
        }
    }

    private void notifyDataSetChanged() {
        // 刷新适配器
        mAdapter.notifyDataSetChanged();
        // The empty placeholder shows only while no alarm has been received.
        if (mDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    private void setAlarm(AlarmData data) {
        // With no alarm to send, it shows a not-synced toast and restarts the fetch from index 0.
        if (data == null) {
            ToastUtils.show(getString(R.string.alarm_not_synced));

            // 请求闹钟数据
            BleOrderUtil.getAlarm(0);
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // The time is parsed as "HH:mm", so "07:30" gives hour 7 and minute 30 for the band
        // command.
        calendar.setTime(TimeUtils.string2Date(data.getTime(), "HH:mm"));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 设置闹钟数据
        BleOrderUtil.setAlarm(data.getIndex(), data.getType(), hour, minute, data.getWeek());
    }

    private void launch(AlarmData alarmData) {
        // 跳转到闹钟提醒配置界面
        Intent intent = new Intent(mContext, AlarmDataSettingsActivity.class);
        Bundle bundle = new Bundle();
        // The key "AlarmData" must match the one AlarmDataSettingsActivity reads in initData.
        bundle.putSerializable("AlarmData", alarmData);
        intent.putExtras(bundle);
        mIntentActivityResultLauncher.launch(intent);
    }
}
