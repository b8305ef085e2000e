/*
 * Lets the user fill in one reminder for the current device and upload it. onCreate loads the
 * Alert passed in the intent, fills the views from it through showAlert, refreshes the device from
 * the server, and only then attaches click listeners. Name, time, mode and voice are collected
 * through eight mutually exclusive name boxes and several dialogs. These all write into shared
 * fields: mCalendar, mAlertType, mWeekCycle and mNewLocalRecordPath. save reads those fields back,
 * encodes the time into the alert's time string and picks a voice file; editAlert sends both, and
 * on success an RxBus event is posted and the screen closes.
 */
package com.tordarex.watch.aqgs2.device.settings.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.Alert;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.MediaPlayTools;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertMedicine;
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertMode;
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertRecorder;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Handles its own clicks: every view registered in setListener is routed through onClick by view
 * id.
 */
public class AlertEditActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.save_layout)
    private NeumorphCardView mSaveLayout;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.alert_device_avatar_imv)
    private ImageView mDeviceAvatarImv;
    @Bind(R.id.alert_device_name_tv)
    private TextView mDeviceNameTv;
    @Bind(R.id.alert_name_tv)
    private TextView mAlertNameTv;
    @Bind(R.id.alert_time_tv)
    private TextView mAlertTimeTv;
    @Bind(R.id.alert_mode_tv)
    private TextView mAlertModeTv;
    /**
     * The custom and default voice boxes are kept mutually exclusive by showCheckBox and
     * showAlert; save falls back to the default voice when neither is checked.
     */
    @Bind(R.id.alert_voice_custom_checkBox)
    private CheckBox mAlertVoiceCustomCheckBox;
    @Bind(R.id.alert_voice_default_checkBox)
    private CheckBox mAlertVoiceDefaultCheckBox;
    /**
     * The eight name boxes act as one radio group: showCheckBox checks exactly one and clears the
     * other seven. Boxes 1, 2, 3, 4, 6 and 7 fill the name from mNames indexes 0 to 5, while boxes
     * 5 and 8 ask for a typed name.
     */
    @Bind(R.id.checkBox1)
    private CheckBox mCheckBox1;
    @Bind(R.id.checkBox2)
    private CheckBox mCheckBox2;
    @Bind(R.id.checkBox3)
    private CheckBox mCheckBox3;
    @Bind(R.id.checkBox4)
    private CheckBox mCheckBox4;
    @Bind(R.id.checkBox5)
    private CheckBox mCheckBox5;
    @Bind(R.id.checkBox6)
    private CheckBox mCheckBox6;
    @Bind(R.id.checkBox7)
    private CheckBox mCheckBox7;
    @Bind(R.id.checkBox8)
    private CheckBox mCheckBox8;
    @Bind(R.id.alert_time_layout)
    private LinearLayout mAlertTimeLayout;
    @Bind(R.id.alert_mode_layout)
    private LinearLayout mAlertModeLayout;
    /**
     * Shown together with mReplyCheckLayout only when initData finds the device supports replies;
     * otherwise both are gone.
     */
    @Bind(R.id.alert_reply_layout)
    private LinearLayout mAlertReplyLayout;
    /**
     * Starts from the alert's reply flag, then is overwritten whenever a name box is chosen: off
     * for boxes 1 to 5, on for boxes 6, 7 and 8. save copies its state into the alert.
     */
    @Bind(R.id.alert_reply_enable_switch)
    private SwitchCompat mAlertReplySwitch;
    @Bind(R.id.reply_check_layout)
    private LinearLayout mReplyCheckLayout;
    @Bind(R.id.normal_check_layout)
    private LinearLayout mNormalCheckLayout;

    private boolean mIsMedicine = true;
    /**
     * 1 means a one-time alert with a full date; any other value is treated as repeating on
     * mWeekCycle, and save writes 0 for it.
     */
    private int mAlertType = 1;//默认单次
    /**
     * Seven-character flag string passed to and from the mode dialog and written before the first
     * '+' of a repeating alert's time; showAlert resets it to all zeros for one-time alerts.
     */
    private String mWeekCycle = "0000000";//提醒的周期
    /**
     * The single holder of the chosen time: the date picker, showAlert and the mode dialog write
     * or read it, and save formats it. For repeating alerts only hour and minute matter.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Loaded from R.array.alert_names in initData; showCheckBox reads indexes 0 to 5, so the array
     * needs at least six entries.
     */
    private String[] mNames;//提醒的名字

    /**
     * Taken from the intent extra "Alert" and edited in place. save closes the screen without
     * sending when it is null, and editAlert also needs its seqid to be non-null.
     */
    private Alert mAlert;
    /**
     * Starts as the locally stored current device and is replaced by the server copy when
     * getDeviceInfo succeeds; editAlert uses its id and type.
     */
    private Device mDevice;

    /**
     * Each dialog field holds at most one live instance: its show method dismisses the previous
     * dialog before building a new one.
     */
    private DialogDateTime mDateTimeDialog;

    private DialogAlertMode mModeDialog;

    private DialogInput mInputDialog;

    private DialogAlertRecorder mRecorderDialog;

    /**
     * Path of a recording made on this screen, null until the recorder dialog completes. It is
     * passed back into the dialog when reopened, and in save it takes priority over the alert's
     * existing URL.
     */
    private String mNewLocalRecordPath;

    private DialogAlertMedicine mMedicineDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_edit);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // initData runs before setListener, so the performClick calls made by showAlert only
        // toggle the boxes and never reach onClick. No dialog opens and the loaded name is not
        // replaced by a preset.
        initData();
        // Asynchronous: the screen first shows the stored device and redraws when the server reply
        // arrives.
        getDeviceInfo();
        setListener();
    }

    private void initView() {
    }

    private void initData() {
        mNames = this.getResources().getStringArray(R.array.alert_names);
        mDevice = DataUtils2.getCurrentDevice();
        // A missing extra leaves mAlert null, which makes save simply close the screen.
        mAlert = (Alert) getIntent().getSerializableExtra("Alert");
        //判断是否有回复功能
        if (ShowUtils.hasReplyEnable(mDevice)) {
            mReplyCheckLayout.setVisibility(View.VISIBLE);
            mAlertReplyLayout.setVisibility(View.VISIBLE);
        } else {
            mReplyCheckLayout.setVisibility(View.GONE);
            mAlertReplyLayout.setVisibility(View.GONE);
        }
        // A missing alert, or one with an empty name, counts as new; only the title differs, and
        // the same save path is used either way.
        if (mAlert == null || TextUtils.isEmpty(mAlert.getName())) {
            mTopTitleTv.setText(R.string.activity_alert_add);
        } else {
            mTopTitleTv.setText(R.string.activity_alert_edit);
        }
        showDevice(mDevice);
        showAlert(mAlert);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
        mAlertTimeLayout.setOnClickListener(this);
        mAlertModeLayout.setOnClickListener(this);
        mCheckBox1.setOnClickListener(this);
        mCheckBox2.setOnClickListener(this);
        mCheckBox3.setOnClickListener(this);
        mCheckBox4.setOnClickListener(this);
        mCheckBox5.setOnClickListener(this);
        mCheckBox6.setOnClickListener(this);
        mCheckBox7.setOnClickListener(this);
        mCheckBox8.setOnClickListener(this);
        mAlertVoiceDefaultCheckBox.setOnClickListener(this);
        mAlertVoiceCustomCheckBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.save_layout:
                save();
                break;

            case R.id.alert_time_layout:
                // One-time alerts (type 1) get the full date picker; repeating ones get only hour
                // and minute.
                showDateTimePickerDialog(mCalendar, mAlertType == 1);
                break;

            case R.id.alert_mode_layout:
                showModeDialog();
                break;

            case R.id.checkBox1:
            case R.id.checkBox2:
            case R.id.checkBox3:
            case R.id.checkBox4:
            case R.id.checkBox5:
            case R.id.checkBox6:
            case R.id.checkBox7:
            case R.id.checkBox8:
            case R.id.alert_voice_default_checkBox:
            case R.id.alert_voice_custom_checkBox:
                // Any box click first stops playback, so a sample never keeps playing after the
                // selection changes.
                stopPlayVoice();
                showCheckBox(view);
                break;
        }
    }

    public void showInputDialog(String content) {
        // Returns early while the activity is finishing so no dialog is attached to a closing
        // window; the same guard opens every show method here.
        if (isFinishing()) return;
        if (mInputDialog != null) mInputDialog.dismiss();
        mInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.alert_name), content);
        mInputDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mInputDialog.getEditText(), 15);
        mInputDialog.setSureListener(view -> {
            // The trimmed text must be non-empty. Otherwise the dialog stays open and a toast asks
            // for content, so a blank name never reaches mAlertNameTv from here.
            String newContent = mInputDialog.getContent().trim();
            if (!TextUtils.isEmpty(newContent)) {
                mAlertNameTv.setText(newContent);
                mInputDialog.dismiss();
            } else {
                ToastUtils.show(getString(R.string.enter_remind_content));
            }
        });
        mInputDialog.show();
    }

    public void showDateTimePickerDialog(Calendar calendar, boolean showYMD) {
        if (isFinishing()) return;
        if (mDateTimeDialog != null) mDateTimeDialog.dismiss();
        mDateTimeDialog = DialogUtil.buildDialogDateTime(mContext, getString(R.string.alert_time),
                showYMD, true);
        // Preselects the value already chosen, since onClick passes mCalendar itself.
        mDateTimeDialog.setSelectedDateTime(calendar);
        mDateTimeDialog.setCanceledOnTouchOutside(false);
        mDateTimeDialog.setOnDateTimeChooseListener((year, month, day, hour, minute) -> {
            if (showYMD) {
                // Builds a yyyyMMddHHmm string by zero-padding each part; the picker's month is
                // 1-based, as the month - 1 below shows. Month 3, day 7, hour 9 and minute 5 give
                // the year followed by 03070905.
                String strSelect = year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") +
                        day + (hour < 10 ? "0" : "") + hour + (minute < 10 ? "0" : "") + minute;
                Date date = TimeUtils.string2Date(strSelect, "yyyyMMddHHmm");
                // A one-time time that is already in the past is refused with a toast and the
                // dialog stays open; a time equal to now passes.
                if (date.getTime() - new Date().getTime() < 0) {
                    ToastUtils.show(getString(R.string.time_is_over));
                } else {
                    mAlertTimeTv.setText(TimeUtils.date2Str(date, "yyyy/MM/dd HH:mm"));
                    if (mCalendar == null) mCalendar = Calendar.getInstance();
                    // Fields are set one by one on the shared calendar. Seconds and milliseconds
                    // keep their old values, and save drops them by formatting only down to
                    // minutes.
                    mCalendar.set(Calendar.YEAR, year);
                    mCalendar.set(Calendar.MONTH, month - 1);
                    mCalendar.set(Calendar.DAY_OF_MONTH, day);
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    mCalendar.set(Calendar.MINUTE, minute);
                    mDateTimeDialog.dismiss();
                }
            } else {
                // Repeating alerts: the date is left untouched and there is no past check, since
                // only hour and minute are saved.
                if (mCalendar == null) mCalendar = Calendar.getInstance();
                mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                mCalendar.set(Calendar.MINUTE, minute);
                mAlertTimeTv.setText(TimeUtils.date2Str(mCalendar.getTime(), "HH:mm"));
                mDateTimeDialog.dismiss();
            }
        });

        mDateTimeDialog.show();
    }

    public void showModeDialog() {
        if (isFinishing()) return;
        if (mModeDialog != null) mModeDialog.dismiss();
        // The dialog receives the current type and week cycle so it can preselect them.
        mModeDialog = DialogUtil.buildDialogAlertMode(mContext,
                getString(R.string.alert_mode), mAlertType, mWeekCycle);
        mModeDialog.setCanceledOnTouchOutside(false);
        mModeDialog.setOnChooseListener(new DialogAlertMode.OnChooseListener() {
            @Override
            public void onChoose(String weekCycle, int type) {
                // Both results are stored before redrawing, so later saves and time picks use the
                // new mode.
                mWeekCycle = weekCycle;
                mAlertType = type;
                // Changing mode also reformats the time label from the unchanged mCalendar: the
                // full date for one-time, HH:mm otherwise.
                if (mAlertType == 1) {
                    mAlertModeTv.setText(R.string.one_time_only);
                    mAlertTimeTv.setText(TimeUtils.date2Str(mCalendar.getTime(), "yyyy/MM/dd HH:mm"));
                } else {
                    mAlertModeTv.setText(ShowUtils.getWeekTips(mWeekCycle));
                    mAlertTimeTv.setText(TimeUtils.date2Str(mCalendar.getTime(), "HH:mm"));
                }
                mModeDialog.dismiss();
            }
        });

        mModeDialog.show();
    }

    public void showRecordDialog(String url) {
        if (isFinishing()) return;
        if (mRecorderDialog != null) mRecorderDialog.dismiss();
        // Passes both the local path from an earlier recording on this screen and the alert's
        // stored URL.
        mRecorderDialog = DialogUtil.buildDialogAlertRecorder(mContext,
                getString(R.string.alert_custom_record), mNewLocalRecordPath, url);
        mRecorderDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches do not close it; here it is dismissed in the complete
        // callback.
        mRecorderDialog.setCancelable(false);
        mRecorderDialog.setOnCompleteListener(path -> {
            // The reported path replaces any earlier one; save later checks that the file still
            // exists.
            mNewLocalRecordPath = path;
            mRecorderDialog.dismiss();
        });
        mRecorderDialog.show();
    }

    public void showMedicineDialog(String content) {
        if (isFinishing()) return;
        if (mMedicineDialog != null) mMedicineDialog.dismiss();
        mMedicineDialog = DialogUtil.buildDialogAlertMedicine(mContext, getString(R.string.alert_medicine), content);
        mMedicineDialog.setCanceledOnTouchOutside(false);
        mMedicineDialog.setCancelable(false);
        mMedicineDialog.setOnChooseListener(medicine -> {
            // A non-empty choice either becomes the name or, for the literal '其它' entry, opens the
            // free-text dialog prefilled with the current name; the medicine dialog is dismissed
            // in every case.
            if (!TextUtils.isEmpty(medicine)) {
                if ("其它".equals(medicine)) {
                    showInputDialog(mAlertNameTv.getText().toString());
                } else {
                    mAlertNameTv.setText(medicine);
                }
            } else {
                ToastUtils.show(getString(R.string.time_is_over));
            }
            mMedicineDialog.dismiss();
        });
        mMedicineDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is started through MediaPlayTools.getInstance() rather than a field of this
        // activity, so it is stopped explicitly when the screen closes.
        MediaPlayTools.getInstance().stop();
    }

    /**
     * 显示设备信息
     */
    private void showDevice(Device device) {
        // Any exception, such as a device without an owner, is caught and printed, so a bad record
        // only stops the drawing partway.
        try {
            if (device != null) {
                mDeviceNameTv.setText(device.getName());
                String url = device.getOwner().getAvatar_url();
                if (!TextUtils.isEmpty(url)) {
                    // Relative avatar paths are prefixed with URL.BASE_HOST, and anything
                    // containing "http" is used as is; for example "/a.png" becomes URL.BASE_HOST
                    // + "/a.png".
                    if (!url.contains("http")) {
                        url = URL.BASE_HOST + url;
                    }
                    // Memory and disk caches are skipped, so each draw fetches the image again and
                    // a changed avatar at the same URL shows up; load errors fall back to the
                    // default avatar.
                    Glide.with(mContext).load(url).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.mipmap.ic_avatar)
                            .dontAnimate()
                            .into(mDeviceAvatarImv);
                } else {
                    mDeviceAvatarImv.setImageResource(R.mipmap.ic_avatar);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        // Without a device id there is nothing to query, so the stored device stays on screen.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // enqueue runs the request in the background; on Android, Retrofit delivers these
        // callbacks on the main thread, so views can be updated directly.
        new RetrofitHelperApi5().getDeviceInfo(mDevice.getDevice_id(), mDevice.getDevice_type()).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        mDevice = resultMessage.getData();
                        // Only a non-null device is drawn.
                        if (mDevice != null) {
                            showDevice(mDevice);
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status logs the user out after the server's message is
                        // shown; editAlert applies the same rule.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                // Network failures show the request URL and the exception message in the toast.
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });

    }

    /**
     * 显示提醒
     */
    private void showAlert(Alert alert) {
        // A null alert leaves every view at its layout default.
        if (alert != null) {
            String name = alert.getName();
            mAlertNameTv.setText(name);
            // Preset names are matched literally to tick their box, and any other name containing
            // '药' ticks box 7. Boxes 5 and 8 are never ticked here, so a custom name shows with no
            // box chosen.
            if ("喝水".equals(name)) {
                mCheckBox1.performClick();
            } else if ("运动".equals(name)) {
                mCheckBox2.performClick();
            } else if ("接孩子".equals(name)) {
                mCheckBox3.performClick();
            } else if ("起床".equals(name)) {
                mCheckBox4.performClick();
            } else if ("报平安".equals(name)) {
                mCheckBox6.performClick();
            } else if (!TextUtils.isEmpty(name) && name.contains("药")) {
                mCheckBox7.performClick();
            }
            // A null reply flag counts as off.
            if (alert.getReply_enable() != null && alert.getReply_enable()) {
                mAlertReplySwitch.setChecked(true);
            } else {
                mAlertReplySwitch.setChecked(false);
            }
            // Type 1 is read as one-time with a 14-digit yyyyMMddHHmmss time; any other or missing
            // type is read as repeating.
            if (alert.getAlert_type() != null && alert.getAlert_type() == 1) {
                mAlertType = 1;
                mWeekCycle = "0000000";
                mAlertModeTv.setText(R.string.one_time_only);
                Date date = TimeUtils.string2Date(alert.getTime(), "yyyyMMddHHmmss");
                // A null parse result falls back to the current time, so the screen still has a
                // usable value.
                if (date != null) {
                    mCalendar.setTime(date);
                } else {
                    mCalendar.setTime(new Date());
                }
                mAlertTimeTv.setText(TimeUtils.date2Str(mCalendar.getTime(), "yyyy-MM-dd HH:mm"));
            } else {
                mAlertType = 0;
                try {
                    // Repeating times are stored as cycle+HH+mm+, the form save writes; "W+08+30+"
                    // splits into week cycle W, hour 8 and minute 30. A malformed string is
                    // printed and keeps whatever fields were already set.
                    mWeekCycle = mAlert.getTime().split("\\+")[0];
                    mCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mAlert.getTime().split("\\+")[1]));
                    mCalendar.set(Calendar.MINUTE, Integer.parseInt(mAlert.getTime().split("\\+")[2]));
                } catch (Exception e){
                    e.printStackTrace();
                }
                // The labels come from ShowUtils helpers given the raw time string, not from the
                // parsed fields above.
                mAlertModeTv.setText(ShowUtils.getWeekTips(ShowUtils.formatAlertMode(alert.getTime())));
                mAlertTimeTv.setText(ShowUtils.formatAlertTime(alert.getTime()));
            }
            // Voice type "0" means the default voice; anything else, including null, is shown as
            // custom.
            if ("0".equals(alert.getVoice_type())) {
                mAlertVoiceDefaultCheckBox.setChecked(true);
                mAlertVoiceCustomCheckBox.setChecked(false);
            } else {
                mAlertVoiceDefaultCheckBox.setChecked(false);
                mAlertVoiceCustomCheckBox.setChecked(true);
            }
        }
    }

    /**
     * Called from onClick after playback has stopped. Voice boxes and name boxes are handled
     * separately, so picking a name never changes the voice choice.
     */
    private void showCheckBox(View view) {
        switch (view.getId()) {
            case R.id.alert_voice_custom_checkBox:
                mAlertVoiceDefaultCheckBox.setChecked(false);
                mAlertVoiceCustomCheckBox.setChecked(true);
                // The recorder opens only when an alert exists, and it receives that alert's
                // stored URL.
                if (mAlert != null) showRecordDialog(mAlert.getUrl());
                break;

            case R.id.alert_voice_default_checkBox:
                mAlertVoiceDefaultCheckBox.setChecked(true);
                mAlertVoiceCustomCheckBox.setChecked(false);
                // Choosing the default voice also plays the sample for the currently ticked name
                // box.
                playDefaultVoice();
                break;

            // Each name case ticks its own box, clears the other seven, sets the name and forces
            // the reply switch.
            case R.id.checkBox1:
                mCheckBox1.setChecked(true);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(false);
                mAlertNameTv.setText(mNames[0]);
                mAlertReplySwitch.setChecked(false);
                break;

            case R.id.checkBox2:
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(true);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(false);
                mAlertNameTv.setText(mNames[1]);
                mAlertReplySwitch.setChecked(false);
                break;

            case R.id.checkBox3://接孩子
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(true);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(false);
                mAlertNameTv.setText(mNames[2]);
                mAlertReplySwitch.setChecked(false);
                break;

            case R.id.checkBox4:
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(true);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(false);
                mAlertNameTv.setText(mNames[3]);
                mAlertReplySwitch.setChecked(false);
                break;

            case R.id.checkBox5:
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(true);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(false);
                mAlertReplySwitch.setChecked(false);
                // Box 5 keeps the current name and opens the input dialog prefilled with it.
                showInputDialog(mAlertNameTv.getText().toString());
                break;

            case R.id.checkBox6://报平安
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(true);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(false);
                mAlertNameTv.setText(mNames[4]);
                mAlertReplySwitch.setChecked(true);
                break;

            case R.id.checkBox7://吃药
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(true);
                mCheckBox8.setChecked(false);
                mAlertNameTv.setText(mNames[5]);
                mAlertReplySwitch.setChecked(true);
                // The medicine preset name is set first, so it stays if the medicine dialog
                // returns an empty choice; the dialog may then replace it.
                showMedicineDialog("");
                break;

            case R.id.checkBox8:
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(false);
                mCheckBox3.setChecked(false);
                mCheckBox4.setChecked(false);
                mCheckBox5.setChecked(false);
                mCheckBox6.setChecked(false);
                mCheckBox7.setChecked(false);
                mCheckBox8.setChecked(true);
                mAlertReplySwitch.setChecked(true);
                // Same as box 5 except that reply is switched on.
                showInputDialog(mAlertNameTv.getText().toString());
                break;
        }
    }

    private void save() {
        // Without an alert object there is nothing to fill, so the screen just closes and nothing
        // is sent.
        if (mAlert == null) {
            finish();
            return;
        }
        String name = mAlertNameTv.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.time_is_over));
            // Nothing is sent. Box 5 is ticked through performClick, which now reaches onClick
            // because listeners are attached, so the name input dialog opens.
            mCheckBox5.performClick();
            return;
        }
        mAlert.setIs_medicine(mIsMedicine);
        mAlert.setReply_enable(mAlertReplySwitch.isChecked());
        mAlert.setName(name);
        // One-time alerts store a 14-digit time with seconds fixed to "00", matching the
        // yyyyMMddHHmmss parse in showAlert, and use cycle 2. Repeating alerts use cycle 1 and
        // store cycle+HH+mm+ with a trailing '+'; week cycle W at 08:30 gives "W+08+30+".
        if (mAlertType == 1) {
            mAlert.setAlert_type(1);
            mAlert.setCycle(2);
            mAlert.setTime(TimeUtils.date2Str(mCalendar.getTime(), "yyyyMMddHHmm") + "00");
        } else {
            mAlert.setAlert_type(0);
            mAlert.setCycle(1);
            mAlert.setTime(mWeekCycle + "+" + TimeUtils.date2Str(mCalendar.getTime(), "HH+mm") + "+");
        }
        // Every saved alert is sent enabled.
        mAlert.setEnable(true);
        File file = null;
        // Default voice: the sample for the ticked name box is copied out of the assets and
        // uploaded, and boxes 5 and 8 share alert_voice_0.amr. With no name box ticked, no file is
        // sent but the voice type is still "0".
        if (mAlertVoiceDefaultCheckBox.isChecked()) {
            String defaultFileName = "";
            if (mCheckBox1.isChecked()) {
                defaultFileName = "alert_voice_1.amr";
            } else if (mCheckBox2.isChecked()) {
                defaultFileName = "alert_voice_2.amr";
            } else if (mCheckBox3.isChecked()) {
                defaultFileName = "alert_voice_3.amr";
            } else if (mCheckBox4.isChecked()) {
                defaultFileName = "alert_voice_4.amr";
            } else if (mCheckBox5.isChecked()) {
                defaultFileName = "alert_voice_0.amr";
            } else if (mCheckBox6.isChecked()) {
                defaultFileName = "alert_voice_6.amr";
            } else if (mCheckBox7.isChecked()) {
                defaultFileName = "alert_voice_7.amr";
            } else if (mCheckBox8.isChecked()) {
                defaultFileName = "alert_voice_0.amr";
            }
            if (!TextUtils.isEmpty(defaultFileName)) {
                String defaultVoiceFilePath = FileUtils.copyFileFromAssets(FileUtils.ALERT_FILE_PATH, defaultFileName);
                // A failed copy gives no path; it is reported like a missing recording.
                if (defaultVoiceFilePath == null) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.permission_file_microphone_deny));
                    return;
                }
                file = new File(defaultVoiceFilePath);
            }
            mAlert.setVoice_type("0");
        } else if (mAlertVoiceCustomCheckBox.isChecked()) {
            // Custom voice: a recording from this screen is uploaded if its file still exists.
            // Otherwise, an existing server URL lets the save go ahead with no file, and with
            // neither the user is asked to record.
            if (TextUtils.isEmpty(mNewLocalRecordPath)) {
                if (TextUtils.isEmpty(mAlert.getUrl())) {
                    ToastUtils.show(getString(R.string.record_remind_voice));
                    return;
                }
            } else {
                file = new File(mNewLocalRecordPath);
                if (!file.exists()) {
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.permission_file_microphone_deny));
                    return;
                }
                mAlert.setVoice_type("1");
            }
        } else {
            // Neither voice box is checked: default is ticked and save runs again, which then
            // takes the default branch, so the recursion is only one level deep.
            mAlertVoiceDefaultCheckBox.setChecked(true);
            save();
            return;
        }
        editAlert(mAlert, file);
    }

    private void editAlert(Alert alert, File file) {
        // Returns silently when the alert has no seqid or no device id is known, so nothing is
        // sent and the screen stays open.
        if (alert == null || alert.getSeqid() == null || mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        // file is null when no new audio was chosen; it is passed to the helper unchanged.
        new RetrofitHelperApi5().editAlert(mDevice.getDevice_id(), mDevice.getDevice_type(), alert, file).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, which is reported as a
                    // failed request.
                    ResultMessage resultMessage = response.body();
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_setting_success);
                        // Posts the edited alert under this tag for any RxBus subscriber before
                        // the screen finishes.
                        RxBus.get().post("ralvidor_edit_alert_success", alert);
                        finish();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });

    }

    /**
     * Uses the same box-to-asset table as save, so the two must stay in step for the sample heard
     * to match the one uploaded. A failed copy or no ticked box plays nothing.
     */
    private void playDefaultVoice() {
        String defaultFileName = "";
        if (mCheckBox1.isChecked()) {
            defaultFileName = "alert_voice_1.amr";
        } else if (mCheckBox2.isChecked()) {
            defaultFileName = "alert_voice_2.amr";
        } else if (mCheckBox3.isChecked()) {
            defaultFileName = "alert_voice_3.amr";
        } else if (mCheckBox4.isChecked()) {
            defaultFileName = "alert_voice_4.amr";
        } else if (mCheckBox5.isChecked()) {
            defaultFileName = "alert_voice_0.amr";
        } else if (mCheckBox6.isChecked()) {
            defaultFileName = "alert_voice_6.amr";
        } else if (mCheckBox7.isChecked()) {
            defaultFileName = "alert_voice_7.amr";
        } else if (mCheckBox8.isChecked()) {
            defaultFileName = "alert_voice_0.amr";
        }
        if (!TextUtils.isEmpty(defaultFileName)) {
            String defaultVoiceFilePath = FileUtils.copyFileFromAssets(FileUtils.ALERT_FILE_PATH,
                    defaultFileName);
            if (defaultVoiceFilePath != null) {
                playVoice(defaultVoiceFilePath);
            }
        }
    }



    /**
     * 播放录音
     *
     * @param path 录音地址
     */
    private void playVoice(String path) {
        // If something is playing, it is stopped first. A request for that same path ends there,
        // so a repeat request turns playback off, while a different path starts fresh.
        MediaPlayTools tools = MediaPlayTools.getInstance();
        if (tools.isPlaying()) {
            stopRecordAnimation();
            tools.stop();
            if (path.equals(tools.getUrlPath())) return;
        }
        // Both completion and interruption end the animation, so it never outlives playback.
        tools.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
            @Override
            public void OnVoicePlayCompletion() {
                stopRecordAnimation();
            }

            @Override
            public void onVoicePlayInterrupt() {
                stopRecordAnimation();
            }
        });
        startRecordAnimation();
        tools.playVoice(path, false);
    }

    /**
     * 停止播放
     */
    private void stopPlayVoice() {
        // Acts only while playing; onClick calls it before every box change.
        MediaPlayTools tools = MediaPlayTools.getInstance();
        if (tools.isPlaying()) {
            stopRecordAnimation();
            tools.stop();
        }
    }

    /**
     * 开始播放动画
     */
    private void startRecordAnimation() {
    }

    /**
     * 停止播放动画
     */
    private void stopRecordAnimation() {
    }

}
