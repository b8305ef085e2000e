/*
 * Lets the user view and change the sedentary-reminder settings of the current device, kept in two
 * copies: a server-side Device record (mDevice) and a local BandDB record (mBandDB) exchanged with
 * the band over BLE. On creation it asks the band for its current setting, whose answer arrives on
 * the "ble_data_get_sport_time" bus tag. It also fetches the device config from the server, whose
 * answer replaces mDevice and redraws the screen through showData. The enable switch and the
 * time-period dialog write to the server through editDevice, which refetches the device after a
 * success or an empty reply. The interval, steps and week pickers change only mBandDB; save pushes
 * mBandDB to the band, and the reply on "ble_data_set_sport_time" stores it locally and closes the
 * screen.
 */
package com.tordarex.watch.aqgs2.device.x4g.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.StringUtils;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSelectWeek;
import com.tordarex.watch.aqgs2.widget.dialog.DialogSleepPeriodTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTimeRange2;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 久坐提醒
 */
public class Sedentary4gActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.time_layout)
    private LinearLayout mTimeLayout;

    @Bind(R.id.time_tv)
    private TextView mTimeTv;

    @Bind(R.id.device_sedentary_enable_switch)
    private SwitchCompat mSendentarySwitch;

    /**
     * Local band copy of the sedentary setting: begin and end as "HH:mm" strings, a week-repeat
     * string, and interval and steps as integers. save, setSportTime, the three pickers and both
     * bus subscribers read or write it.
     */
    private BandDB mBandDB;
    private DialogTimeRange2 mTimeRangeDialog;
    private DialogSleepPeriodTime mSedentaryPeriodDialog;
    private DialogTextPicker mIntervalDialog;   //时间间隔dialog
    private DialogTextPicker mStepsDialog;   //步数dialog
    private DialogSelectWeek mWeekDialog;


    /**
     * Picker entries loaded from resources; each entry is matched against, and parsed back to, the
     * integer stored in mBandDB.
     */
    private List<String> mIntervalArray;
    private List<String> mStepsArray;
    private DialogNormal mTipsDialog;

    /**
     * Server-side copy whose monitor begin and end use "HHmmss" strings; getDeviceInfo replaces it
     * with each successful fetch.
     */
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sedentary_4g);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Both the server fetch started in initData and the BLE query below answer asynchronously,
        // so the views are filled later by showData, not during onCreate.
        initView();
        initData();
        setListener();

        //获取联动久坐设置
        BleOrderUtil.getSportTime();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sedentary);
    }

    private void initData() {
        // Arrays.asList returns a fixed-size list backed by the resource array, which is enough
        // because the lists are only read.
        mIntervalArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_sedentary_intervals));
        mStepsArray = Arrays.asList(getResources().getStringArray(R.array.bt_watch_sedentary_steps));
        // Starts from the locally cached device, because getDeviceInfo needs its id and type
        // before it can fetch the server copy.
        mDevice = DataUtils2.getCurrentDevice();
        getDeviceInfo();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mSendentarySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to the matching picker dialog, to save, or to the back action.
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.repeat_layout:
                showSedentaryWeekDialog();
                break;
            case R.id.interval_layout:
                showIntervalDialog();
                break;
            case R.id.steps_layout:
                showStepsDialog();
                break;
            case R.id.time_layout:
                showSedentaryPeriodDialog();
                break;
            case R.id.save_btn:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only presses by the user count; showData calls setChecked on this switch, and without
        // this check each redraw would send another edit request.
        if (compoundButton.isPressed()){
            switch (compoundButton.getId()){
                case R.id.device_sedentary_enable_switch:
                    // The local copy is changed first so that the cache write after a successful
                    // edit already holds the new value.
                    if (mDevice != null) {
                        mDevice.setSedentary_enable(b);
                    }
                    // The server field takes 1 or 0, not a boolean.
                    editDevice("sedentary_enable", b?1:0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps a single field and value into the parallel lists the request needs; index i of one
     * list pairs with index i of the other.
     */
    private void editDevice(String index, Object value) {
        List<String> indexList = new ArrayList<>();
        List<Object> valueList = new ArrayList<>();
        indexList.add(index);
        valueList.add(value);
        editDevice(indexList, valueList);
    }
    private void editDevice(List<String> indexList, List<Object> valueList) {
        // Without a device id there is nothing to address, so the edit is dropped silently.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())){
            return;
        }
        // Retrofit on Android delivers these callbacks on the main thread, so they can show toasts
        // and touch views directly.
        new RetrofitHelperApi5().editDevice(mDevice.getDevice_id(),
                mDevice.getDevice_type(),
                indexList,valueList).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // body() is null on a non-2xx response. The failure is shown and the device is
                    // fetched again so the screen matches the server.
                    if (resultMessage == null) {
                        ToastUtils.show(R.string.tips_request_fail);
                        getDeviceInfo();
                        return;
                    }
                    // On success the edited mDevice is cached and then fetched again, so the
                    // screen ends up showing what the server actually stored.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }
                        getDeviceInfo();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // A status equal to UNAUTHORIZED_API5 means the session is no longer
                        // accepted, so the user is logged out after the message is shown.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    // The toast adds the request URL and the exception message to the generic
                    // failure text; nothing is retried and the screen keeps its old values.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void getDeviceInfo(){
        // Same guard as editDevice: with no device id the fetch is skipped and the screen keeps
        // its current values.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())){
            return;
        }
        new RetrofitHelperApi5().getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    // Any exception in this block, including one from a missing body, is caught
                    // below and only printed, leaving the screen unchanged.
                    if (resultMessage.isSuccess()) {
                        // The server copy replaces mDevice whole; if the data is null, the cache
                        // is not written and showData leaves the views as they were.
                        mDevice = resultMessage.getData();
                        if (mDevice != null) {
                            DataUtils2.updateDevice(mDevice);
                        }
                        showData();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存
     */
    private void save() {
        // Saving works from mBandDB alone, so without it nothing is sent to the band.
        if (null == mBandDB) {
            return;
        }

        // Both ends of the period must be present, since setSportTime parses them as "HH:mm".
        if (TextUtils.isEmpty(mBandDB.getSedentaryBeginTime()) || TextUtils.isEmpty(mBandDB.getSedentaryEndTime())) {
            ToastUtils.show(getString(R.string.set_effective_time));
            return;
        }

        // For the week-repeat string "0000000" a blocking tip is shown first; the dialog cannot be
        // dismissed by touch or back, so the user must pick a button.
        if ("0000000".equals(mBandDB.getSedentaryWeekRepeat())) {
            if (null != mTipsDialog) {
                mTipsDialog.dismiss();
            }
            mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.not_set_remind_period));
            mTipsDialog.setCanceledOnTouchOutside(false);
            mTipsDialog.setCancelable(false);
            mTipsDialog.setSure("确定");
            // The confirm button only closes the tip, so the save is abandoned.
            mTipsDialog.setSureListener(view -> mTipsDialog.dismiss());
            // The cancel button closes the tip and still sends the settings to the band.
            mTipsDialog.setCancelListener(view -> {
                mTipsDialog.dismiss();
                setSportTime();
            });
            mTipsDialog.show();
            return;
        }

        setSportTime();
    }

    /*
      设置联动久坐
    */
    private void setSportTime() {
        try {
            // Begin and end are parsed as "HH:mm" into Date objects; any parse or send exception
            // is printed and no result event is expected then.
            BleOrderUtil.setSportTime(
                    TimeUtils.string2Date(mBandDB.getSedentaryBeginTime(), "HH:mm"),
                    TimeUtils.string2Date(mBandDB.getSedentaryEndTime(), "HH:mm"),
                    mBandDB.getSedentaryWeekRepeat(), mBandDB.getSedentaryInterval(),
                    mBandDB.getSedentarySteps());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*
     * 时间段选择  获取久坐起始时间
     * */
    public void showSedentaryPeriodDialog() {
        // A finishing activity must not show a new dialog, so the call returns early.
        if (isFinishing()) return;
        // Dismissing the previous instance keeps only one period dialog open at a time.
        if (null != mSedentaryPeriodDialog) {
            mSedentaryPeriodDialog.dismiss();
        }
        mSedentaryPeriodDialog = new DialogSleepPeriodTime(mContext);
        mSedentaryPeriodDialog.setTitle(getString(R.string.fence_time));
        // Both pickers offer hours 0 to 23.
        mSedentaryPeriodDialog.setPicker1Time(0, 23);
        mSedentaryPeriodDialog.setPicker2Time(0, 23);
        mSedentaryPeriodDialog.setCanceledOnTouchOutside(false);

        // Preselects the stored period only when both ends exist; otherwise the dialog opens with
        // its own defaults.
        if (mDevice != null
                && !TextUtils.isEmpty(mDevice.getSedentary_monitor_begin())
                && !TextUtils.isEmpty(mDevice.getSedentary_monitor_end())) {
            try {
                // Converts the server's "HHmmss" form to "HH:mm", for example "080500" becomes
                // "08:05", which is then parsed again to set the Calendars.
                String begin = TimeUtils.date2Str(TimeUtils.string2Date(mDevice.getSedentary_monitor_begin(), "HHmmss"), "HH:mm");
                String end = TimeUtils.date2Str(TimeUtils.string2Date(mDevice.getSedentary_monitor_end(), "HHmmss"), "HH:mm");
                Calendar first = Calendar.getInstance();
                Calendar second = Calendar.getInstance();
                first.setTime(TimeUtils.string2Date(begin, "HH:mm"));
                second.setTime(TimeUtils.string2Date(end, "HH:mm"));
                mSedentaryPeriodDialog.setSelectedTime(first, second);
            } catch (Exception e) {
            }

        }

        mSedentaryPeriodDialog.setOnTimeChooseListener(new DialogSleepPeriodTime.OnTimeChooseListener() {
            @Override
            public void onTimeChoose(int hour1, int minute1, int hour2, int minute2) {
                mSedentaryPeriodDialog.dismiss();
                // Builds the server's "HHmmss" form with zero seconds, for example 8 and 5 give
                // "080500".
                String begin = String.format("%02d%02d00", hour1, minute1);
                String end = String.format("%02d%02d00", hour2, minute2);
                // Fixed-width, zero-padded digits make string order equal time order, so "223000"
                // against "080500" is rejected; an equal begin and end passes.
                if (begin.compareTo(end) > 0) {
                    ToastUtils.show(getString(R.string.End_time_cannot_earlier_than_start));
                } else {
                    List<String> nameList = new ArrayList<>();
                    List<Object> valueList = new ArrayList<>();
                    nameList.add("sedentary_monitor_begin");
                    nameList.add("sedentary_monitor_end");
                    valueList.add(begin);
                    valueList.add(end);
                    // Both ends go in one request, so the server never holds a half-updated
                    // period.
                    editDevice(nameList, valueList);
                }
            }
        });

        mSedentaryPeriodDialog.show();
    }
    /**
     * 久坐提醒时间段
     */
    public void showRangeTimeDialog() {
        if (isFinishing()) return;
        if (null != mTimeRangeDialog) {
            mTimeRangeDialog.dismiss();
        }
        mTimeRangeDialog = new DialogTimeRange2(mContext);
        mTimeRangeDialog.setTitle(getString(R.string.fence_time));
        mTimeRangeDialog.setCanceledOnTouchOutside(false);

        // With no device the dialog opens with its own default selection.
        if (null != mDevice) {
            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();
            // A missing value leaves that Calendar at the current time.
            if (!TextUtils.isEmpty(mDevice.getSedentary_monitor_begin())) {
                beginTime.setTime(TimeUtils.string2Date(mDevice.getSedentary_monitor_begin(), "HHmmss"));
            }
            if (!TextUtils.isEmpty(mDevice.getSedentary_monitor_end())) {
                endTime.setTime(TimeUtils.string2Date(mDevice.getSedentary_monitor_end(), "HHmmss"));
            }
            mTimeRangeDialog.setSelectedTime(beginTime, endTime);
        }

        // Same formatting and ordering rule as the period dialog: begin after end is refused,
        // otherwise both fields go in one edit request.
        mTimeRangeDialog.setOnTimeChooseListener((beginHour, beginMinute, endHour, endMinute) -> {
            mTimeRangeDialog.dismiss();

            String begin = String.format("%02d%02d00", beginHour, beginMinute);
            String end = String.format("%02d%02d00", endHour, endMinute);
            if (begin.compareTo(end) > 0) {
                ToastUtils.show(getString(R.string.End_time_cannot_earlier_than_start));
            } else {
                List<String> nameList = new ArrayList<>();
                List<Object> valueList = new ArrayList<>();
                nameList.add("sedentary_monitor_begin");
                valueList.add(begin);
                nameList.add("sedentary_monitor_end");
                valueList.add(end);
                editDevice(nameList, valueList);
            }
        });
        mTimeRangeDialog.show();
    }

    /**
     * 久坐时间间隔
     */
    public void showIntervalDialog() {
        if (isFinishing()) return;
        if (null != mIntervalDialog) {
            mIntervalDialog.dismiss();
        }
        mIntervalDialog = new DialogTextPicker(mContext);
        mIntervalDialog.setTitle(getString(R.string.time_interval));
        mIntervalDialog.setCanceledOnTouchOutside(false);
        mIntervalDialog.setDataList(mIntervalArray);
        mIntervalDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mIntervalDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mIntervalDialog.setIndicatorText(getString(R.string.unit_minute));

        // Preselects the entry whose text equals the stored interval, for example 30 matches "30";
        // with no match the picker keeps its default.
        for (int i = 0; i < mIntervalArray.size(); i++) {
            if (mIntervalArray.get(i).equals(mBandDB.getSedentaryInterval() + "" )) {
                mIntervalDialog.setSelected(i);
                break;
            }
        }

        mIntervalDialog.setOnChooseListener(position -> {
            mIntervalDialog.dismiss();
            // The chosen value changes only mBandDB; it reaches the band only when save runs.
            mBandDB.setSedentaryInterval(StringUtils.string2Int(mIntervalArray.get(position)));
            showData();
        });

        mIntervalDialog.show();
    }

    /**
     * 久坐步数提醒
     */
    public void showStepsDialog() {
        if (isFinishing()) return;
        if (null != mStepsDialog) {
            mStepsDialog.dismiss();
        }
        mStepsDialog = new DialogTextPicker(mContext);
        mStepsDialog.setTitle(getString(R.string.band_sedentary_steps));
        mStepsDialog.setCanceledOnTouchOutside(false);
        mStepsDialog.setDataList(mStepsArray);
        mStepsDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mStepsDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mStepsDialog.setIndicatorText(getString(R.string.unit_step));

        // Same matching as the interval picker, applied to the stored step count.
        for (int i = 0; i < mStepsArray.size(); i++) {
            if (mStepsArray.get(i).equals(mBandDB.getSedentarySteps() + "" )) {
                mStepsDialog.setSelected(i);
                break;
            }
        }

        mStepsDialog.setOnChooseListener(position -> {
            mStepsDialog.dismiss();
            // Like the interval, the chosen step count stays local until save sends it.
            mBandDB.setSedentarySteps(StringUtils.string2Int(mStepsArray.get(position)));
            showData();
        });
        mStepsDialog.show();
    }

    /**
     * 久坐天数重复
     */
    private void showSedentaryWeekDialog() {
        if (isFinishing()) return;
        if (null != mWeekDialog) {
            mWeekDialog.dismiss();
        }
        // The dialog starts from the stored week-repeat string and hands back a new string, which
        // replaces it in mBandDB unchanged.
        mWeekDialog = new DialogSelectWeek(mContext, mBandDB.getSedentaryWeekRepeat());
        mWeekDialog.setOnChooseListener(weekRepeat -> {
            mWeekDialog.dismiss();
            mBandDB.setSedentaryWeekRepeat(weekRepeat);
            showData();
        });
        mWeekDialog.show();
    }


    /**
     * 订阅联动久坐设置结果
     */
    @Subscribe(tags = @Tag("ble_data_set_sport_time"))
    public void subSetSportTime(Object success) {
        // Only a true result counts; null or false leaves the screen open so the user can try
        // again.
        if (null != success && (boolean) success) {
            if (null != mBandDB) {
                // The band accepted the setting, so the same values are stored locally before the
                // screen closes.
                DataUtils.insertOrUpdateBandDB(mBandDB);
                ToastUtils.show(R.string.tips_setting_success);
                finish();
            }
        }
    }

    /**
     * 订阅获取联动久坐设置结果
     */
    @Subscribe(tags = @Tag("ble_data_get_sport_time"))
    public void subGetSportTime(Object sportData) {
        if (null != sportData) {
            // The payload is five values in fixed order: begin, end and week repeat as Strings,
            // then interval and steps as Integers.
            Object[] currentSportData = (Object[]) sportData;
            if (null != mBandDB) {
                mBandDB.setSedentaryBeginTime((String) currentSportData[0]);
                mBandDB.setSedentaryEndTime((String) currentSportData[1]);
                mBandDB.setSedentaryWeekRepeat((String) currentSportData[2]);
                mBandDB.setSedentaryInterval((Integer) currentSportData[3]);
                mBandDB.setSedentarySteps((Integer) currentSportData[4]);
                // The band's values overwrite the local record, so the band is treated as the
                // source for these fields.
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showData();
            }
        }
    }

    private void showData() {
        try {
            if (mDevice != null) {
                // A null enable flag shows as off; setChecked here does not trigger an edit
                // because of the isPressed check in onCheckedChanged.
                mSendentarySwitch.setChecked(mDevice.getSedentary_enable() != null ? mDevice.getSedentary_enable() : false);
                try{
                    // Shows the period as "HH:mm-HH:mm", for example "080500" and "223000" display
                    // as "08:05-22:30".
                    String begin = TimeUtils.date2Str(TimeUtils.string2Date(mDevice.getSedentary_monitor_begin(), "HHmmss"), "HH:mm");
                    String end = TimeUtils.date2Str(TimeUtils.string2Date(mDevice.getSedentary_monitor_end(), "HHmmss"), "HH:mm");
                    mTimeTv.setText(String.format("%s-%s", begin, end));
                }catch (Exception ex){
                    // A missing or unparsable time falls back to "00:00-00:00" rather than leaving
                    // the old text.
                    mTimeTv.setText(String.format("%s-%s", "00:00", "00:00"));
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
