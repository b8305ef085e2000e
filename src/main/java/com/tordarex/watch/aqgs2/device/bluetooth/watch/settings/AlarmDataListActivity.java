/*
 * Shows the watch's alarm list and lets the user add, edit, toggle and delete alarms, sending the
 * whole list back to the watch after every change. onCreate requests the alarms with
 * BleOrderUtil.getAlarmData, and the reply arrives as the RxBus tag "ble_data_get_alarm_data" in
 * subGetAlarmData, which replaces mDataList and makes the add button visible. Adding and editing
 * both go through launch to AlarmDataSettingsActivity, whose result is merged into mDataList by
 * alarm index. Each change calls the local notifyDataSetChanged, which also switches the empty
 * view, and then BleOrderUtil.setAlarmData(mDataList).
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.settings;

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
import com.tordarex.watch.aqgs2.adapter.AlarmDataAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

public class AlarmDataListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    private AlarmDataAdapter mAdapter;
    /**
     * Each alarm's index is kept equal to its position: new alarms take the current size as index,
     * and deletion renumbers the list.
     */
    private List<AlarmData> mDataList = new ArrayList<>();
    private DialogNormal mDeleteDialog;

    /**
     * Registered in setListener during onCreate, before the activity starts; launch depends on it.
     */
    private ActivityResultLauncher<Intent> mIntentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_data_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();

        // The request is sent only after the adapter and listeners exist, so the reply can fill
        // the list.
        BleOrderUtil.getAlarmData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_alarm_data_list);
        mTopRightFloatBtn.setImageResource(R.mipmap.ic_add_black);
    }

    private void initData() {
        // setListener attaches the action listener to this adapter, so initData must run before
        // it.
        mAdapter = new AlarmDataAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightFloatBtn.setOnClickListener(this);

        mIntentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // The settings screen returns the edited alarm under "result".
                AlarmData data = (AlarmData) result.getData().getSerializableExtra("result");
                boolean isExists = false;
                // Merges by index. A match is updated in place field by field, and anything else
                // is appended. For example, with indices 0 to 2 present, editing index 1 updates
                // that entry, while a new alarm with index 3 is appended.
                for (AlarmData alarm : mDataList) {
                    if (alarm.getIndex() == data.getIndex()) {
                        alarm.setTime(data.getTime());
                        alarm.setType(data.getType());
                        alarm.setWeek(data.getWeek());
                        alarm.setToggle(data.isToggle());
                        isExists = true;
                        break;
                    }
                }
                if (!isExists) {
                    mDataList.add(data);
                }
                // Refreshes the view, then writes the full list to the watch.
                notifyDataSetChanged();
                BleOrderUtil.setAlarmData(mDataList);
            }
        });

        mAdapter.setOnActionListener(new AlarmDataAdapter.OnActionListener() {
            @Override
            public void onSelect(AlarmData data, int position) {
                launch(data);
            }

            @Override
            public void onDelete(AlarmData data, int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onCheckedChange(AlarmData data, int position) {
                // Nothing changes here beyond a refresh and a resend of the full list, so whatever
                // state the adapter left in the data is what reaches the watch.
                notifyDataSetChanged();
                BleOrderUtil.setAlarmData(mDataList);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_float_btn:
                // Caps the list at ten alarms, so new indices run from 0 to 9. This matches the
                // index range the settings screen accepts.
                if (mDataList.size() >= 10) {
                    ToastUtils.show(getString(R.string.most_10_alarm_remind));
                } else {
                    // Defaults for a new alarm: enabled, type 1, the current time as HH:mm, all
                    // seven days on, and index equal to the current count (four alarms give index
                    // 4).
                    AlarmData data = new AlarmData();
                    data.setToggle(true);
                    data.setType(1);
                    data.setTime(TimeUtils.getTodayStr("HH:mm"));
                    data.setWeek("1111111");
                    data.setIndex(mDataList.size());
                    launch(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the list with the watch's reply, and a null payload is ignored. The reply is copied
     * into a local list before mDataList is cleared.
     */
    @Subscribe(tags = {@Tag("ble_data_get_alarm_data")})
    public void subGetAlarmData(Object data) {
        if (data != null) {
            mTopRightFloatBtn.setVisibility(View.VISIBLE);
            ArrayList<AlarmData> list = new ArrayList<>();
            list.addAll((ArrayList<AlarmData>) data);
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Any earlier dialog is dismissed, so only one delete dialog is shown at a time. The position
     * is captured when the dialog is built.
     */
    public void showDeleteDialog(int position) {
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
        }
        mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_delete_alarm_remind));
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setSure(getString(R.string.dialog_confirm));
        mDeleteDialog.setSureListener(v -> {
            // If the list has shrunk below the captured position since then, nothing is removed
            // and the dialog stays open.
            if (position < mDataList.size()) {
                mDataList.remove(position);
                if (!mDataList.isEmpty()) {
                    // Renumbers the remaining alarms to match their positions. Deleting position 1
                    // from indices 0, 1, 2 leaves 0 and 2, which become 0 and 1, so the next added
                    // alarm (index = size) cannot reuse an index.
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setIndex(i);
                    }
                }
                notifyDataSetChanged();
                BleOrderUtil.setAlarmData(mDataList);

                mDeleteDialog.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    /**
     * Shows the empty layout exactly when mDataList has no entries.
     */
    private void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        if (mDataList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the alarm under "AlarmData", and the edited copy comes back through
     * mIntentActivityResultLauncher.
     */
    private void launch(AlarmData data) {
        Intent intent = new Intent(mContext, AlarmDataSettingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AlarmData", data);
        intent.putExtras(bundle);
        mIntentActivityResultLauncher.launch(intent);
    }
}
