/*
 * The time picker, the week dialog and the four type rows all write into the shared mAlarmData,
 * and showDatas redraws the picker, week label and type icons from it. initData loads the alarm or
 * creates one, then setListener wires the controls that mutate it. On save, the week and type are
 * validated, the time is re-read from the picker and the index is clamped to 0 to 9 before the
 * result is returned.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.ble.entity.AlarmData;
import com.ralvidor.ble.utils.TimeUtils;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSelectWeek;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

import java.util.Calendar;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Edits the single AlarmData passed in the "AlarmData" extra, or a new enabled one when the extra
 * is absent. On save it returns that object under "result" with RESULT_OK.
 */
public class AlarmDataSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.hour_minute_picker)
    private HourAndMinutePicker mHourAndMinutePicker;
    @Bind(R.id.alarm_week_tv)
    private TextView mWeekTv;
    @Bind(R.id.alarm_week_layout)
    private LinearLayout mWeekLayout;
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
    @Bind(R.id.alarm_type_food_layout)
    private LinearLayout mTypeFoodLayout;
    @Bind(R.id.alarm_type_food_imv)
    private ImageView mTypeFoodImv;
    @Bind(R.id.save_btn)
    private Button mSaveBtn;

    /**
     * Set in initData and never null after onCreate. Every handler mutates it and showDatas reads
     * it.
     */
    private AlarmData mAlarmData;
    private DialogSelectWeek mWeekDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_data_settings);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // initData must run before setListener, because the time listener and click handlers write
        // into mAlarmData.
        initView();
        initData();
        setListener();
    }

    private void initView() {

    }

    private void initData() {
        mAlarmData = (AlarmData) getIntent().getSerializableExtra("AlarmData");
        if (mAlarmData == null) {
            mTopTitleTv.setText(R.string.add_alarm_remind);
            mAlarmData = new AlarmData();
            // Week and type are not set here, so save's checks decide whether the user must still
            // choose them.
            mAlarmData.setToggle(true);
        } else {
            mTopTitleTv.setText(R.string.edit_alarm_remind);
        }
        showDatas();
    }

    private void showDatas() {
        if (mAlarmData != null) {
            // An empty time leaves the picker unchanged.
            setSelectedTime(mAlarmData.getTime());
            String weekBinary = mAlarmData.getWeek();
            // Any week string that is not exactly seven characters is displayed as no days; for
            // example, "111" is shown as "0000000". This only affects the label, and mAlarmData
            // keeps its value.
            if (TextUtils.isEmpty(weekBinary) || weekBinary.length() != 7) {
                weekBinary = "0000000";
            }
            String week = ShowUtils.getWeekTips(weekBinary);
            // Replaces the weekday-range label from getWeekTips with the workday label.
            if ("周一至周五".equals(week)) {
                week = "工作日";
            }
            mWeekTv.setText(week);

            // A type outside 1 to 4 leaves all four icons as they were.
            showType(mAlarmData.getType());
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mWeekLayout.setOnClickListener(this);
        mTypeNormalLayout.setOnClickListener(this);
        mTypeMedicineLayout.setOnClickListener(this);
        mTypeWaterLayout.setOnClickListener(this);
        mTypeFoodLayout.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mHourAndMinutePicker.setOnTimeSelectedListener(new HourAndMinutePicker.OnTimeSelectedListener() {

            @Override
            public void onTimeSelected(int hour, int minute) {
                // Stores a zero-padded time, so hour 7 and minute 5 become "07:05".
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
                showWeekDialog();
                break;
            case R.id.alarm_type_normal_layout:
                // Rows map to types 1 (normal), 2 (medicine), 3 (water) and 4 (food). showDatas
                // redraws the time and week as well as the icons.
                mAlarmData.setType(1);
                showDatas();
                break;
            case R.id.alarm_type_medicine_layout:
                mAlarmData.setType(2);
                showDatas();
                break;
            case R.id.alarm_type_water_layout:
                mAlarmData.setType(3);
                showDatas();
                break;
            case R.id.alarm_type_food_layout:
                mAlarmData.setType(4);
                showDatas();
                break;
            case R.id.save_btn:
                if (mAlarmData == null) {
                    return;
                }
                // An empty week or one with no days selected blocks the save and reopens the week
                // dialog.
                if (TextUtils.isEmpty(mAlarmData.getWeek()) || "0000000".equals(mAlarmData.getWeek())) {
                    ToastUtils.show(getString(R.string.select_remind_period));
                    showWeekDialog();
                    return;
                }
                if (mAlarmData.getType() < 1 || mAlarmData.getType() > 4) {
                    ToastUtils.show(getString(R.string.select_remind_type));
                    return;
                }
                // The time is read from the picker again, so the saved value matches what is shown
                // even if the listener never fired.
                mAlarmData.setTime(String.format("%02d:%02d", mHourAndMinutePicker.getHour(), mHourAndMinutePicker.getMinute()));
                // Keeps the index within the 0 to 9 range that the ten-alarm cap produces; for
                // example, 12 becomes 0.
                if (mAlarmData.getIndex() < 0 || mAlarmData.getIndex() > 9) {
                    mAlarmData.setIndex(0);
                }

                Intent intent = new Intent();
                intent.putExtra("result", mAlarmData);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 设置当前选中时间
     */
    private void setSelectedTime(String selectedTime) {
        if (!TextUtils.isEmpty(selectedTime)) {
            // 设置当前时间
            Calendar calendar = Calendar.getInstance();
            // Parses the stored "HH:mm" string and feeds its hour of day and minute to the picker.
            calendar.setTime(TimeUtils.string2Date(selectedTime, "HH:mm"));
            mHourAndMinutePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }
    }

    private void showWeekDialog() {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Only one week dialog exists at a time.
        if (mWeekDialog != null) {
            mWeekDialog.dismiss();
        }
        // The dialog is seeded with the current week string. The chosen string replaces it, and
        // the screen is redrawn.
        mWeekDialog = new DialogSelectWeek(mContext, mAlarmData.getWeek());
        mWeekDialog.setOnChooseListener(data -> {
            mWeekDialog.dismiss();
            mAlarmData.setWeek(data);
            showDatas();
        });
        mWeekDialog.show();
    }

    /**
     * The selected type's icon gets image level 1 and the other three get level 0; type 3, for
     * example, raises only the water icon.
     */
    private void showType(int type) {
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
            case 4:
                showTypeFood();
                break;
        }
    }

    private void showTypeNormal() {
        mTypeNormalImv.setImageLevel(1);
        mTypeMedicineImv.setImageLevel(0);
        mTypeWaterImv.setImageLevel(0);
        mTypeFoodImv.setImageLevel(0);
    }

    private void showTypeMedicine() {
        mTypeNormalImv.setImageLevel(0);
        mTypeMedicineImv.setImageLevel(1);
        mTypeWaterImv.setImageLevel(0);
        mTypeFoodImv.setImageLevel(0);
    }

    private void showTypeWater() {
        mTypeNormalImv.setImageLevel(0);
        mTypeMedicineImv.setImageLevel(0);
        mTypeWaterImv.setImageLevel(1);
        mTypeFoodImv.setImageLevel(0);
    }

    private void showTypeFood() {
        mTypeNormalImv.setImageLevel(0);
        mTypeMedicineImv.setImageLevel(0);
        mTypeWaterImv.setImageLevel(0);
        mTypeFoodImv.setImageLevel(1);
    }
}
