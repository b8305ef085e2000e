/*
 * Shows and edits the alarm settings of one terminal received through the launching Intent, and
 * sends each change to the server as a single key/value pair. The terminal's type picks the
 * section: type 2 gets the door-open period and the door-not-closed and door-not-opened
 * thresholds, while any other type gets the person-in-area switch, the no-one alert threshold and
 * the no-one period. onCreate must read the terminal before initView, and initData must load the
 * string arrays before any dialog opens. Every toggle and dialog pick ends in editDevice. Dialog
 * picks also write the new value into the in-memory Terminal and the row text first, so the next
 * dialog opens at that value.
 */
package com.tordarex.watch.aqgs2.device.ha07x;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Terminal;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.widget.dialog.FenceCustomTimeDialog;
import com.tordarex.watch.aqgs2.widget.dialog.RangePickerDialog2;
import com.tordarex.watch.aqgs2.widget.dialog.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Handles clicks on the setting rows and the back button, and handles switch changes, for all
 * settings on this screen.
 */
public class Ha07xTerminalSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.people_toggle)
    private SwitchCompat mPeopleToggle;
    @Bind(R.id.nobody_toggle)
    private SwitchCompat mNobodyToggle;
    @Bind(R.id.nobody_layout)
    private LinearLayout mNobodyLayout;
    @Bind(R.id.nobody_time_tv)
    private TextView mNobodyTimeTv;
    @Bind(R.id.nobody_during_layout)
    private LinearLayout mNobodyDuringLayout;
    @Bind(R.id.nobody_during_time_tv)
    private TextView mNobodyDuringTimeTv;
    @Bind(R.id.open_door_toggle)
    private SwitchCompat mOpenDoorToggle;
    @Bind(R.id.open_door_layout)
    private LinearLayout mOpenDoorLayout;
    @Bind(R.id.open_door_time_tv)
    private TextView mOpenDoorTimeTv;
    @Bind(R.id.not_close_door_toggle)
    private SwitchCompat mNotCloseDoorToggle;
    @Bind(R.id.not_close_door_layout)
    private LinearLayout mNotCloseDoorLayout;
    @Bind(R.id.not_close_door_time_tv)
    private TextView mNotCloseDoorTimeTv;
    @Bind(R.id.not_open_door_toggle)
    private SwitchCompat mNotOpenDoorToggle;
    @Bind(R.id.not_open_door_layout)
    private LinearLayout mNotOpenDoorLayout;
    @Bind(R.id.not_open_door_time_tv)
    private TextView mNotOpenDoorTimeTv;
    @Bind(R.id.door_magnet_settings)
    private LinearLayout mDoorMagnetLayout;
    @Bind(R.id.infrared_layout)
    private LinearLayout mInfraredLayout;

    /**
     * Created anew each time the hour picker opens and reused by its click listener to read the
     * chosen value.
     */
    private RangePickerDialog2 mRangePickerDialog;
    private FenceCustomTimeDialog mCustomTimeDialog;
    private SelectorDialog mNotCloseDoorDialog;
    /**
     * The device being edited, taken from the Intent extra "terminal". Dialog picks keep it in
     * step with what was sent, because onClick reads thresholds and periods back from it.
     */
    private Terminal mTerminal;
    /**
     * Last chosen door-not-closed delay in minutes; it is multiplied by MINUTE before it is sent.
     */
    private int mNotCloseDoorTime;
    /**
     * Minute options for the door-not-closed dialog. Each entry must parse with Integer.parseInt,
     * because the pick handler parses the selected entry.
     */
    private String[] mNotCloseDoorArray;
    /**
     * Thresholds are stored in seconds, so HOUR is 3600 and MINUTE is 60. For example, 7200 / HOUR
     * shows as 2 hours.
     */
    private final static int HOUR = 60 * 60;
    private final static int MINUTE = 60;
    /**
     * Last threshold chosen in the hour picker, in seconds. The no-one threshold and the
     * door-not-opened threshold both use this one field.
     */
    private int humanLeaveAlarmTime;
    /**
     * Start and end time options for the period dialog, each as hour and minute separated by a
     * colon.
     */
    private String[] mTimesArray1;
    private String[] mTimesArray2;
    /**
     * Hour and minute strings of the last start pick (1) and end pick (2), split from the chosen
     * array entry.
     */
    private String hour1;
    private String hour2;
    private String min1;
    private String min2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ha07x_terminal_settings);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        // The launching Intent must carry a Terminal under "terminal". initView and every later
        // step dereference it.
        mTerminal = (Terminal) getIntent().getSerializableExtra("terminal");
        initView();
        initData();
        setListener();
        showData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.device_setting);
        // Type 2 shows the door-magnet block and every other type shows the infrared block.
        // showData and the period dialog branch on the same test.
        if (2 == mTerminal.getType()) {
            mDoorMagnetLayout.setVisibility(View.VISIBLE);
        } else {
            mInfraredLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        // Listeners are attached before showData calls setChecked, so those programmatic changes
        // also reach onCheckedChanged.
        mPeopleToggle.setOnCheckedChangeListener(this);
        mNobodyToggle.setOnCheckedChangeListener(this);
        mNobodyLayout.setOnClickListener(this);
        mNobodyDuringLayout.setOnClickListener(this);
        mOpenDoorToggle.setOnCheckedChangeListener(this);
        mOpenDoorLayout.setOnClickListener(this);
        mNotCloseDoorToggle.setOnCheckedChangeListener(this);
        mNotCloseDoorLayout.setOnClickListener(this);
        mNotOpenDoorToggle.setOnCheckedChangeListener(this);
        mNotOpenDoorLayout.setOnClickListener(this);
    }

    private void initData() {
        // Must run before any dialog opens, because the dialogs index these arrays directly.
        mNotCloseDoorArray = getResources().getStringArray(R.array.not_close_door_time);//数组资源
        mTimesArray1 = getResources().getStringArray(R.array.fence_start_time);//数组资源
        mTimesArray2 = getResources().getStringArray(R.array.fence_end_time);//数组资源
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nobody_during_layout://无人时段
                // The no-one period and the door-open period share one dialog, and the dialog's
                // pick handler decides which fields to write by terminal type.
                showCustomTimeDialog(mTerminal.getWarning_human_out_begin(), mTerminal.getWarning_human_out_end());
                break;
            case R.id.nobody_layout://无人提醒时间
                // A null threshold opens the picker at 0, which showRangePickerDialog raises to 1.
                // Integer division truncates, so 5400 seconds opens at 1 hour.
                showRangePickerDialog(mTerminal.getWarning_human_out_threshold() == null ? 0 : (mTerminal.getWarning_human_out_threshold() / HOUR), 24);
                break;
            case R.id.not_close_door_layout://门长时间未关提醒时间
                // The stored seconds become minutes for matching against the option list, so 600
                // matches the entry "10".
                showNotCloseDoorDialog(mTerminal.getWarning_door_not_close_threshold() / MINUTE);
                break;
            case R.id.not_open_door_layout://门长时间未开提醒时间
                // Passing 48 as the upper bound also tells showRangePickerDialog that this is the
                // door-not-opened threshold and not the no-one threshold.
                showRangePickerDialog(mTerminal.getWarning_door_not_open_threshold() / HOUR, 48);
                break;
            case R.id.open_door_layout://开门时段
                showCustomTimeDialog(mTerminal.getWarning_door_open_begin(), mTerminal.getWarning_door_open_end());
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // isPressed is true only while the user is touching the switch, so the setChecked calls in
        // showData do not send anything to the server.
        if (compoundButton.isPressed()) {
            switch (compoundButton.getId()) {
                case R.id.people_toggle:
                    if (b) {
                        // Each switch sends its own key with 1 for on and 0 for off. The in-memory
                        // Terminal is not updated here.
                        editDevice("people_in_area_alarm_enable",1);
                    } else {
                        editDevice("people_in_area_alarm_enable",0);
                    }
                    break;
                case R.id.nobody_toggle:
                    if (b) {
                        editDevice("warning_human_out_enable", 1);
                    } else {
                        editDevice("warning_human_out_enable", 0);
                    }
                    break;
                case R.id.open_door_toggle:
                    if (b) {
                        editDevice("warning_door_open_enable",1);
                    } else {
                        editDevice("warning_door_open_enable",0);
                    }
                    break;
                case R.id.not_close_door_toggle:
                    if (b) {
                        editDevice("warning_door_not_close_enable",1);
                    } else {
                        editDevice("warning_door_not_close_enable",0);
                    }
                    break;
                case R.id.not_open_door_toggle:
                    if (b) {
                        editDevice("warning_door_not_open_enable",1);
                    } else {
                        editDevice("warning_door_not_open_enable",0);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Fills the views of whichever section initView made visible from the Terminal's current
     * fields.
     */
    private void showData() {
        try {
            if (2 == mTerminal.getType()) {
                String openDoorStart = mTerminal.getWarning_door_open_begin();
                String openDoorEnd = mTerminal.getWarning_door_open_end();
                // The end time "23:59" is shown as "24:00". The end dialog stores a "24:00" pick as
                // "23:59", so this reverses that on display.
                if ("23:59".equals(openDoorEnd)) {
                    openDoorEnd = "24:00";
                }
                // A period of "00:00" to "00:00" counts as unset and shows an empty row instead of
                // a range.
                if ("00:00".equals(openDoorStart) && "00:00".equals(openDoorEnd)) {
                    mOpenDoorTimeTv.setText("");
                } else {
                    mOpenDoorTimeTv.setText(openDoorStart + "-" + openDoorEnd);
                }
                // Only exactly 1 counts as enabled, so any other value leaves the switch off.
                if (mTerminal.getWarning_door_open_enable() == 1) {
                    mOpenDoorToggle.setChecked(true);
                } else {
                    mOpenDoorToggle.setChecked(false);
                }
                if (mTerminal.getWarning_door_not_close_enable() == 1) {
                    mNotCloseDoorToggle.setChecked(true);
                } else {
                    mNotCloseDoorToggle.setChecked(false);
                }
                if (mTerminal.getWarning_door_not_open_enable() == 1) {
                    mNotOpenDoorToggle.setChecked(true);
                } else {
                    mNotOpenDoorToggle.setChecked(false);
                }
                // Stored seconds become whole units by integer division: 600 shows as 10 minutes
                // and 7200 as 2 hours.
                mNotCloseDoorTimeTv.setText(mTerminal.getWarning_door_not_close_threshold() / MINUTE + getString(R.string.unit_minute));
                mNotOpenDoorTimeTv.setText(mTerminal.getWarning_door_not_open_threshold() / HOUR + getString(R.string.unit_hour));
            } else {
                //人体在区域提醒
                if (mTerminal.getPeople_in_area_alarm_enable() != null && mTerminal.getPeople_in_area_alarm_enable() == 1) {
                    mPeopleToggle.setChecked(true);
                } else {
                    mPeopleToggle.setChecked(false);
                }
                //无人提醒开关
                if (mTerminal.getWarning_human_out_enable() != null && mTerminal.getWarning_human_out_enable() == 1) {
                    mNobodyToggle.setChecked(true);
                } else {
                    mNobodyToggle.setChecked(false);
                }
                //无人提醒时间
                if (mTerminal.getWarning_human_out_threshold() != null) {
                    // A null threshold leaves the row text as it was.
                    mNobodyTimeTv.setText(mTerminal.getWarning_human_out_threshold() / HOUR + getString(R.string.unit_hour));
                }
                //检测时间段
                String start_time = mTerminal.getWarning_human_out_begin();
                String end_time = mTerminal.getWarning_human_out_end();
                if ("23:59".equals(end_time)) {
                    end_time = "24:00";
                }
                if ("00:00".equals(start_time) && "00:00".equals(end_time)) {
                    mNobodyDuringTimeTv.setText("");
                } else {
                    mNobodyDuringTimeTv.setText(start_time + "-" + end_time);
                }
            }
        } catch (Exception e) {
            // An exception stops filling the remaining views at that point, and only the door-open
            // period text is cleared.
            mOpenDoorTimeTv.setText("");
        }
    }



    /**
     * Wraps one key and value into parallel lists. setTerminalConfig pairs keys and values by
     * index, so both lists must have the same length.
     */
    private void editDevice(String key, Object value) {
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add(key);
        values.add(value);
        setTerminalData(keys, values);
    }

    private void setTerminalData(List<String> keys, List<Object> values) {
        // The request is asynchronous. Callers update the Terminal and the text before this call,
        // and nothing here reverts them if the request fails.
        new RetrofitHelperApi5().setTerminalConfig(mTerminal.getId(), keys, values).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    // An error status leaves the body null, which shows the request-failure toast.
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        // The HTTP status code is appended to the failure text to tell the cases
                        // apart.
                        com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + response.code());
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_setting_success);
                    } else {
                        // A reply that arrives but is not a success shows the server's own
                        // message.
                        com.blankj.utilcode.util.ToastUtils.showLong(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A network or conversion failure shows the throwable's message after the failure
                // text.
                com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    private void showCustomTimeDialog(String start, String end) {
        // An open period dialog is closed before a new one replaces it, so two copies never stack.
        if (mCustomTimeDialog != null && mCustomTimeDialog.isShowing()) {
            mCustomTimeDialog.dismiss();
        }
        mCustomTimeDialog = new FenceCustomTimeDialog(mContext, mTimesArray1, mTimesArray2);
        // Preselects the first entry that contains the stored time as a substring. If no entry
        // matches, no position is set.
        for (int i = 0; i < mTimesArray1.length; i++) {
            if (mTimesArray1[i].contains(start)) {
                mCustomTimeDialog.setPosition1(i);
                break;
            }
        }
        for (int i = 0; i < mTimesArray2.length; i++) {
            if (mTimesArray2[i].contains(end)) {
                mCustomTimeDialog.setPosition2(i);
                break;
            }
        }

        // Both uses of the dialog share this title.
        mCustomTimeDialog.setTitle(R.string.activity_infrared_settings_text_2);
        mCustomTimeDialog.setOnClickListener(new FenceCustomTimeDialog.OnClickListener() {
            @Override
            public void onClick1(int position) {
                String startTime = mTimesArray1[position];
                // The entry is split on the colon. "24:0" becomes "23:59" before it is stored, but
                // only when the minute string is exactly "0".
                hour1 = startTime.split("\\:")[0];
                min1 = startTime.split("\\:")[1];
                if ("24".equals(hour1) && "0".equals(min1)) {
                    hour1 = "23";
                    min1 = "59";
                }
                // Type 2 writes the door-open start and any other type writes the no-one start.
                // The row text pairs the new start with the stored end.
                if (2 == mTerminal.getType()) {
                    mTerminal.setWarning_door_open_begin(hour1 + ":" + min1);
                    mOpenDoorTimeTv.setText(hour1 + ":" + min1 + "-" + mTerminal.getWarning_door_open_end());
                    editDevice("warning_door_open_begin", hour1 + ":" + min1);
                } else {
                    mTerminal.setWarning_human_out_begin(hour1 + ":" + min1);
                    mNobodyDuringTimeTv.setText(hour1 + ":" + min1 + "-" + mTerminal.getWarning_human_out_end());
                    editDevice("warning_human_out_begin", hour1 + ":" + min1);
                }
            }

            @Override
            public void onClick2(int position) {
                // This mirrors onClick1 for the end time; the list's "24:00" is stored as "23:59".
                String endTime = mTimesArray2[position];
                hour2 = endTime.split("\\:")[0];
                min2 = endTime.split("\\:")[1];
                // Unlike onClick1, the minute here is compared as a number, so "0" and "00" both
                // count as midnight.
                if ("24".equals(hour2) && StringUtils.string2Int(min2) == 0) {
                    hour2 = "23";
                    min2 = "59";
                }
                if (2 == mTerminal.getType()) {
                    mTerminal.setWarning_door_open_end(hour2 + ":" + min2);
                    mOpenDoorTimeTv.setText(mTerminal.getWarning_door_open_begin() + "-" + hour2 + ":" + min2);
                    editDevice("warning_door_open_end", hour2 + ":" + min2);
                } else {
                    // The row text and the Terminal field are both set before the request, so
                    // their order does not change what is shown.
                    mNobodyDuringTimeTv.setText(mTerminal.getWarning_human_out_begin() + "-" + hour2 + ":" + min2);
                    mTerminal.setWarning_human_out_end(hour2 + ":" + min2);
                    editDevice("warning_human_out_end", hour2 + ":" + min2);
                }
            }
        });
        mCustomTimeDialog.show();
    }

    private void showRangePickerDialog(int value, int end) {
        // Clamps the initial value into 1..end: 0 opens at 1, and 50 with an end of 48 opens at
        // 48.
        if (value < 1) {
            value = 1;
        }
        if (value > end) {
            value = end;
        }
        mRangePickerDialog = new RangePickerDialog2(mContext, value, 1, end);
        // The bound 24 marks the no-one threshold and any other bound marks the door-not-opened
        // threshold. The title and the click handler both rely on this.
        if (end == 24) {
            mRangePickerDialog.setTitle(getString(R.string.noboby_alert_time));
        } else {
            mRangePickerDialog.setTitle(getString(R.string.not_open_door_time));
        }
        mRangePickerDialog.setOnClickListener(new RangePickerDialog2.OnClickListener() {
            @Override
            public void onClick(int which) {
                // The picked hours become seconds before they are stored and sent, so 3 hours is
                // sent as 10800.
                humanLeaveAlarmTime = mRangePickerDialog.getValue() * HOUR;
                if (end == 24) {//无人提醒时间
                    mNobodyTimeTv.setText(mRangePickerDialog.getValue() + getString(R.string.unit_hour));
                    mTerminal.setWarning_human_out_threshold(humanLeaveAlarmTime);
                    editDevice("warning_human_out_threshold", humanLeaveAlarmTime);
                } else {//门长时间未开提醒时间
                    mNotOpenDoorTimeTv.setText(mRangePickerDialog.getValue() + getString(R.string.unit_hour));
                    mTerminal.setWarning_door_not_open_threshold(humanLeaveAlarmTime);
                    editDevice("warning_door_not_open_threshold", humanLeaveAlarmTime);
                }
            }
        });
        mRangePickerDialog.show();
    }

    private void showNotCloseDoorDialog(int value) {
        // An open selector is dismissed before a new one is built, as in showCustomTimeDialog.
        if (mNotCloseDoorDialog != null && mNotCloseDoorDialog.isShowing()) {
            mNotCloseDoorDialog.dismiss();
        }
        mNotCloseDoorDialog = new SelectorDialog(mContext, mNotCloseDoorArray);
        for (int i = 0; i < mNotCloseDoorArray.length; i++) {
            // Entries are compared as numbers, so a stored 10 minutes matches the entry "10". If
            // no entry matches, no position is preset.
            if (value == StringUtils.string2double(mNotCloseDoorArray[i])) {
                mNotCloseDoorDialog.setPosition(i);
                break;
            }
        }
        mNotCloseDoorDialog.setTitle(R.string.not_close_door_alert_time);
        mNotCloseDoorDialog.setOnClickListener(new SelectorDialog.OnClickListener() {
            @Override
            public void onClick(int which) {
                // Reads the dialog's current position, not the which argument. The chosen minutes
                // are converted to seconds, so 15 is stored and sent as 900.
                mNotCloseDoorTime = Integer.parseInt(mNotCloseDoorArray[mNotCloseDoorDialog.getPosition()]);
                mNotCloseDoorTimeTv.setText(mNotCloseDoorTime + getString(R.string.unit_minute));
                mTerminal.setWarning_door_not_close_threshold(mNotCloseDoorTime * MINUTE);
                editDevice("warning_door_not_close_threshold", mNotCloseDoorTime * MINUTE);
            }
        });
        mNotCloseDoorDialog.show();
    }
}
