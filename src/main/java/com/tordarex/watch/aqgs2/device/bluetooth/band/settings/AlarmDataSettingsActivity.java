/*
 * Edits a single AlarmData received under the "AlarmData" extra and returns it under "result".
 * showDatas fills the time picker, week label and type icons from that object. Every click handler
 * changes the object in place and then calls showDatas again. Saving checks the week and type,
 * takes the time from the picker, and resets an index outside 0–4 to 0. It then finishes with
 * RESULT_OK; leaving by the back button sends no result.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.band.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.entity.AlarmData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSelectWeek;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

import java.util.Calendar;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * @describe: 闹钟提醒设置界面
 */
public class AlarmDataSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.hour_minute_picker)
    private HourAndMinutePicker mHourAndMinutePicker;
    @Bind(R.id.alarm_week_layout)
    private LinearLayout mWeekLayout;
    @Bind(R.id.alarm_week_tv)
    private TextView mWeekTv;
    @Bind(R.id.alarm_type_normal_layout)
    private LinearLayout mTypeNormalLayout;
    @Bind(R.id.alarm_type_normal_imv)
    private ImageView mTypeNormalImv;
    @Bind(R.id.alarm_type_medicine_layout)
    private LinearLayout mTypeMedicineLayout;
    @Bind(R.id.alarm_type_medicine_imv)
    private ImageView mTypeMedicineImv;
    @Bind(R.id.alarm_type_water_layout)
    private LinearLayout mTypeWaterLayout;
    @Bind(R.id.alarm_type_water_imv)
    private ImageView mTypeWaterImv;
    @Bind(R.id.save_btn)
    private Button mSaveBtn;

    /**
     * The one object every handler changes; it is returned as-is on save.
     */
    private AlarmData mAlarmData;
    /**
     * Kept so an open dialog can be dismissed before a new one is created.
     */
    private DialogSelectWeek mWeekDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_data_settings_band);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_alarm_data_settings_band);
    }

    private void initData() {
        // Null when the extra is missing; showDatas then leaves the screen unfilled.
        mAlarmData = (AlarmData) this.getIntent().getSerializableExtra("AlarmData");

        // 展示数据
        showDatas();
    }

    private void showDatas() {
        if (mAlarmData != null) {
            // 展示时间
            setSelectedTime(mAlarmData.getTime());

            // 展示星期
            String week = mAlarmData.getWeek();
            // A null, empty or wrong-length week pattern is shown as the all-zero pattern; the
            // stored value is not changed.
            if (TextUtils.isEmpty(week) || week.length() != 7) {
                week = "0000000";
            }
            String result = ShowUtils.getWeekTips(week);
            // The Monday-to-Friday label from ShowUtils is replaced by a workday label.
            if ("周一至周五".equals(result)) {
                result = "工作日";
            }
            mWeekTv.setText(result);

            // 展示提醒类型
            showType(mAlarmData.getType());
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mWeekLayout.setOnClickListener(this);
        mTypeNormalLayout.setOnClickListener(this);
        mTypeMedicineLayout.setOnClickListener(this);
        mTypeWaterLayout.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);

        mHourAndMinutePicker.setOnTimeSelectedListener(new HourAndMinutePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                // Stored as zero-padded "HH:mm", for example hour 8 and minute 5 give "08:05", the
                // format setSelectedTime and the list's setAlarm parse.
                mAlarmData.setTime(String.format("%02d:%02d", hour, minute));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.alarm_week_layout:
                // 选择星期
                showWeekDialog();
                break;
            case R.id.alarm_type_normal_layout:
                // 显示提醒类型
                mAlarmData.setType(1);
                showDatas();
                break;
            case R.id.alarm_type_medicine_layout:
                // 显示提醒类型
                mAlarmData.setType(2);
                showDatas();
                break;
            case R.id.alarm_type_water_layout:
                // 显示提醒类型
                mAlarmData.setType(3);
                showDatas();
                break;
            case R.id.save_btn:
                if (null == mAlarmData) {
                    return;
                }

                // A week is required. An empty or all-zero pattern shows a toast, opens the picker
                // dialog and returns no result.
                if (TextUtils.isEmpty(mAlarmData.getWeek()) || "0000000".equals(mAlarmData.getWeek())) {
                    ToastUtils.show(getString(R.string.select_remind_period));
                    showWeekDialog();
                    return;
                }

                // Only types 1, 2 and 3 are accepted, which are the ones the three rows set.
                if (mAlarmData.getType() < 1 || mAlarmData.getType() > 3) {
                    ToastUtils.show(getString(R.string.select_remind_type));
                    return;
                }

                // 保存时间
                mAlarmData.setTime(String.format("%02d:%02d",
                        mHourAndMinutePicker.getHour(),
                        mHourAndMinutePicker.getMinute()));

                // 校验索引
                if (mAlarmData.getIndex() < 0 || mAlarmData.getIndex() > 4) {
                    // An out-of-range index such as 7 becomes 0, so the list activity matches it
                    // to its first slot.
                    mAlarmData.setIndex(0);
                }

                // 返回结果
                Intent intent = new Intent();
                // The key "result" must match the one AlarmDataListActivity reads in its result
                // callback.
                intent.putExtra("result", mAlarmData);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void setSelectedTime(String time) {
        // An empty time leaves the picker as it is. "18:05" sets hour 18 and minute 5.
        if (!TextUtils.isEmpty(time)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.string2Date(time, "HH:mm"));
            mHourAndMinutePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }
    }

    private void showWeekDialog() {
        // Prevents showing a dialog on an activity that is closing.
        if (isFinishing()) {
            return;
        }

        if (mWeekDialog != null) {
            mWeekDialog.dismiss();
        }
        mWeekDialog = new DialogSelectWeek(mContext, mAlarmData.getWeek());
        // The chosen pattern replaces the stored week, and the screen is redrawn so the label
        // updates.
        mWeekDialog.setOnChooseListener(week -> {
            mWeekDialog.dismiss();
            mAlarmData.setWeek(week);

            // 展示数据
            showDatas();
        });

        mWeekDialog.show();
    }

    private void showType(int type) {
        // Any other type value leaves all three icons as they were.
        switch (type) {
            case 1:
                showTypeNormal();
                break;
            case 2:
                showTypeMedicine();
                break;
            case 3:
                showTypeWater();
                break;
        }
    }

    private void showTypeNormal() {
        // Only the chosen type's icon gets level 1, and the other two get 0. The medicine and
        // water methods below follow the same pattern.
        mTypeNormalImv.setImageLevel(1);
        mTypeMedicineImv.setImageLevel(0);
        mTypeWaterImv.setImageLevel(0);
    }

    private void showTypeMedicine() {
        mTypeNormalImv.setImageLevel(0);
        mTypeMedicineImv.setImageLevel(1);
        mTypeWaterImv.setImageLevel(0);
    }

    private void showTypeWater() {
        mTypeNormalImv.setImageLevel(0);
        mTypeMedicineImv.setImageLevel(0);
        mTypeWaterImv.setImageLevel(1);
    }
}
