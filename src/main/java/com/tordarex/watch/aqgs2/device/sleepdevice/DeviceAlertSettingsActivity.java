/*
 * Lets the user view and change the alert settings of the current sleep device: the daily check
 * window, the heart-rate and breath-rate thresholds, the off-bed duration, and an on/off switch
 * for each of the three checks. Each onResume fetches the device record from the server into
 * mSleepDevice, and showData copies it into the labels and switches. Every edit, from a picker
 * dialog or a switch, first patches mSleepDevice and redraws the screen. It then sends only the
 * changed keys through editSleepDeviceAlertValues. An edit made before the first successful load
 * is not sent.
 */
package com.tordarex.watch.aqgs2.device.sleepdevice;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SleepDevice;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertCheckTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberRangePicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class DeviceAlertSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	@Bind(R.id.top_back_btn)
	private NeumorphFloatingActionButton mTopBackBtn;
	@Bind(R.id.top_title_tv)
	private TextView mTopTitleTv;
	@Bind(R.id.check_time_layout)
	private LinearLayout mCheckTimeLayout;
	@Bind(R.id.check_time_tv)
	private TextView mCheckTimeTv;
	@Bind(R.id.heart_rate_settings_layout)
	private LinearLayout mHeartRateLayout;
	@Bind(R.id.heart_rate_settings_tv)
	private TextView mHeartRateTv;
	@Bind(R.id.breath_rate_settings_layout)
	private LinearLayout mBreathRateLayout;
	@Bind(R.id.breath_rate_settings_tv)
	private TextView mBreathRateTv;
	@Bind(R.id.off_bed_settings_layout)
	private LinearLayout mOffBedLayout;
	@Bind(R.id.off_bed_settings_tv)
	private TextView mOffBedTv;
	@Bind(R.id.heart_rate_check_enable_switch)
	private SwitchCompat mHeartRateSwitch;
	@Bind(R.id.breath_rate_check_enable_switch)
	private SwitchCompat mBreathRateSwitch;
	@Bind(R.id.off_bed_check_enable_switch)
	private SwitchCompat mOffBedSwitch;

	/**
	 * Local copy of the device's alert settings, null until getSleepDeviceInfo succeeds. The
	 * dialogs and switches edit it in place, so the screen shows a change before the server
	 * confirms it.
	 */
	private SleepDevice mSleepDevice;
	/**
	 * Current device, read once in initData. Its id and type are what getSleepDeviceInfo asks the
	 * server for.
	 */
	private DeviceDB mDeviceDB;
	/**
	 * Off-bed choices as text, from a string-array resource. A chosen entry is parsed to an int
	 * before it is stored or sent, so the entries are expected to be numeric.
	 */
	private List<String> mOffBedDatas;

	/**
	 * Each dialog field keeps the last shown instance, so a repeat tap can dismiss it before a new
	 * one is built.
	 */
	private DialogTextPicker mOffBedDialog;
	private DialogAlertCheckTime mAlertCheckTimeDialog;
	private DialogNumberRangePicker mHeartRateRangeDialog;
	private DialogNumberRangePicker mBreathRateRangeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_device_alert_settings);
		StatusBarUtil.setTransparent(this);
		StatusBarUtil.setLightMode(this);

		initView();
		// No data is loaded here. The first fetch happens in onResume, which runs after onCreate,
		// so mDeviceDB is already set by then.
		initData();
		setListener();
	}

	private void initView() {
		mTopTitleTv.setText(R.string.activity_sleep_device_alert_settings);
	}

	private void initData() {
		String[] datas0 = getResources().getStringArray(R.array.frequency_off_bed);
		mOffBedDatas = Arrays.asList(datas0);
		mDeviceDB = DataUtils.getCurrentDeviceDB();
	}

	private void setListener(){
		mTopBackBtn.setOnClickListener(this);
		mCheckTimeLayout.setOnClickListener(this);
		mHeartRateLayout.setOnClickListener(this);
		mBreathRateLayout.setOnClickListener(this);
		mOffBedLayout.setOnClickListener(this);
		mHeartRateSwitch.setOnCheckedChangeListener(this);
		mBreathRateSwitch.setOnCheckedChangeListener(this);
		mOffBedSwitch.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_back_btn:
				onBackPressed();
				break;
			case R.id.check_time_layout:
				showAlertCheckTimeDialog();
				break;
			case R.id.heart_rate_settings_layout:
				showHeartRateRangeDialog();
				break;
			case R.id.breath_rate_settings_layout:
				showBreathRateRangeDialog();
				break;
			case R.id.off_bed_settings_layout:
				showOffBedDialog();
				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// isPressed is true only for a user's touch. showData calls setChecked while rendering a
		// load, and without this guard each load would send every switch state back to the server.
		if (!buttonView.isPressed()) {
			return;
		}
		switch (buttonView.getId()) {
			case R.id.heart_rate_check_enable_switch:
				if (mSleepDevice != null) {
					mSleepDevice.setHeart_check_enable(isChecked);
				}
				HashMap<String, Object> heartCheckEnableMap = new HashMap<>();
				// The flag is sent as 1 or 0, not as a boolean.
				heartCheckEnableMap.put("heart_check_enable", isChecked ? 1 : 0);
				// The call is made even when mSleepDevice is null. In that case
				// editSleepDeviceAlertValues shows a toast and sends nothing, while the switch
				// stays in its new position.
				editSleepDeviceAlertValues(mSleepDevice, heartCheckEnableMap);
				break;
			case R.id.breath_rate_check_enable_switch:
				if (mSleepDevice != null) {
					mSleepDevice.setBreath_check_enable(isChecked);
				}
				HashMap<String, Object> breathCheckEnableMap = new HashMap<>();
				breathCheckEnableMap.put("breath_check_enable", isChecked ? 1 : 0);
				editSleepDeviceAlertValues(mSleepDevice, breathCheckEnableMap);
				break;
			case R.id.off_bed_check_enable_switch:
				if (mSleepDevice != null) {
					mSleepDevice.setOffbed_check_enable(isChecked);
				}
				HashMap<String, Object> offBedCheckEnableMap = new HashMap<>();
				offBedCheckEnableMap.put("offbed_check_enable", isChecked ? 1 : 0);
				editSleepDeviceAlertValues(mSleepDevice, offBedCheckEnableMap);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the screen after another activity returns, and it
		// replaces any unconfirmed local edits with the server's values.
		getSleepDeviceInfo();
	}

	private void getSleepDeviceInfo(){
		// Without a current device id there is nothing to fetch, and the screen keeps its layout
		// defaults.
		if (mDeviceDB == null || TextUtils.isEmpty(mDeviceDB.getDeviceId())) {
			return;
		}

		RetrofitHelperApi5 retrofitApi5Helper = new RetrofitHelperApi5();
		Call<ResultMessage> call = retrofitApi5Helper.getSleepDeviceInfo(mDeviceDB.getDeviceId(), mDeviceDB.getType());
		call.enqueue(new Callback<ResultMessage>() {
			@Override
			public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
				try {
					ResultMessage resultMessage = response.body();
					if (resultMessage.isSuccess()) {
						// The payload arrives as an untyped object. Serializing it back to JSON
						// and parsing that as SleepDevice turns it into a typed record.
						SleepDevice sleepDevice = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), SleepDevice.class);
						// A null parse keeps the previous record, and showData still runs, so the
						// labels show whatever is cached.
						if (sleepDevice != null) {
							mSleepDevice = sleepDevice;
						}
						showData();
					} else {
						ToastUtils.show(resultMessage.getMessage());
						// An unauthorized status from this API ends the session through logout,
						// after the server's message is shown.
						if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
							DataUtils2.logout(mContext);
						}
					}
				} catch (Exception e) {
					// Any exception while handling the reply, such as a missing body, is only
					// printed, and the screen keeps its current values.
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(Call<ResultMessage> call, Throwable t) {
				try {
					// The failure toast includes the request URL and the exception message.
					String tips = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
					ToastUtils.show(tips);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	private void editSleepDeviceAlertValues(SleepDevice mSleepDevice){

	}

	/**
	 * Sends a partial update that holds only the keys in params for the given device. The caller
	 * has already applied the same change to the local record. If no record is loaded, it shows a
	 * long toast and returns without a request.
	 */
	private void editSleepDeviceAlertValues(SleepDevice sleepDevice, Map<String, Object> params) {
		if (sleepDevice == null) {
			com.blankj.utilcode.util.ToastUtils.showLong("数据加载失败");
			return;
		}
		RetrofitHelperApi5 retrofitApi5Helper = new RetrofitHelperApi5();
		// SLEEP_BN01 devices are addressed by device_id, and every other type by MAC address.
		String id = DeviceType.SLEEP_BN01.getType().equals(sleepDevice.getDevice_type())? sleepDevice.getDevice_id() : sleepDevice.getMac();
		Call<ResultMessage> call = retrofitApi5Helper.editSleepDeviceAlertValues(id, sleepDevice.getDevice_type(), params);
		call.enqueue(new Callback<ResultMessage>() {
			@Override
			public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
				try {
					ResultMessage resultMessage = response.body();
					if (resultMessage.isSuccess()) {
						ToastUtils.show(R.string.tips_edit_success);
					} else {
						ToastUtils.show(resultMessage.getMessage());
						if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
							DataUtils2.logout(mContext);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// If reading the reply fails, the record is fetched again, so the screen is
					// rebuilt from the server's state instead of the unconfirmed local change.
					ToastUtils.show(R.string.tips_request_fail);
					getSleepDeviceInfo();
				}
			}

			@Override
			public void onFailure(Call<ResultMessage> call, Throwable t) {
				// Unlike the error path above, a network failure triggers no reload, so the local
				// change stays on screen.
				try {
					String tips = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
					ToastUtils.show(tips);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Renders mSleepDevice into the labels and switches. A null threshold or off-bed time shows as
	 * 0, and a null flag shows as off. The setChecked calls here do not reach the server, because
	 * onCheckedChanged ignores changes that were not pressed. With no record, only the check-time
	 * label changes.
	 */
	private void showData(){
		if (mSleepDevice != null) {
			mCheckTimeTv.setText(ShowUtils.getSleepDeviceCheckTime(mSleepDevice));
			// Thresholds of 50 and 100 fill the two %d slots of the low/high format with 50 and
			// 100. A null threshold fills its slot with 0.
			mHeartRateTv.setText(String.format(getString(R.string.low_d_high_d_format_dd),
					mSleepDevice.getTheshold_heartrate_l() == null? 0 : mSleepDevice.getTheshold_heartrate_l(),
					mSleepDevice.getTheshold_heartrate_h() == null? 0 : mSleepDevice.getTheshold_heartrate_h()));
			if (mSleepDevice.getHeart_check_enable() != null && mSleepDevice.getHeart_check_enable()) {
				mHeartRateSwitch.setChecked(true);
			} else {
				mHeartRateSwitch.setChecked(false);
			}
			mBreathRateTv.setText(String.format(getString(R.string.low_d_high_d_format_dd),
					mSleepDevice.getTheshold_breath_l() == null? 0 : mSleepDevice.getTheshold_breath_l(),
					mSleepDevice.getTheshold_breath_h() == null? 0 : mSleepDevice.getTheshold_breath_h()));
			if (mSleepDevice.getBreath_check_enable() != null && mSleepDevice.getBreath_check_enable()) {
				mBreathRateSwitch.setChecked(true);
			} else {
				mBreathRateSwitch.setChecked(false);
			}
			// The off-bed value fills the single %d of the minutes format, or 0 when it is null.
			mOffBedTv.setText(String.format(getString(R.string.leave_bed_d_minute_format_d), mSleepDevice.getOffbed_long() == null? 0 : mSleepDevice.getOffbed_long()));
			if (mSleepDevice.getOffbed_check_enable() != null && mSleepDevice.getOffbed_check_enable()) {
				mOffBedSwitch.setChecked(true);
			} else {
				mOffBedSwitch.setChecked(false);
			}
		} else {
			mCheckTimeTv.setText(R.string.not_settings);
		}
	}

	/**
	 * Opens the check-time dialog prefilled from mSleepDevice. The chosen window is converted to
	 * seconds after midnight and sent as check_time_begin and check_time_end.
	 */
	public void showAlertCheckTimeDialog() {
		// No dialog is built while the activity is finishing.
		if (isFinishing()) {
			return;
		}

		// Dismissing the previous instance keeps repeated taps from stacking dialogs.
		if (mAlertCheckTimeDialog != null) {
			mAlertCheckTimeDialog.dismiss();
		}

		mAlertCheckTimeDialog = new DialogAlertCheckTime(mContext);
		mAlertCheckTimeDialog.setTitle(getString(R.string.dialog_tips));
		mAlertCheckTimeDialog.setCanceledOnTouchOutside(false);

		mAlertCheckTimeDialog.setSleepDevice(mSleepDevice);
		mAlertCheckTimeDialog.setOnTimeChooseListener((start_hour, start_minute, end_hour, end_minute) -> {
			mAlertCheckTimeDialog.dismiss();

			// For example, a start of 22:30 gives 22*3600 + 30*60 = 81000.
			int begin = start_hour * 3600 + start_minute * 60;
			// An end hour of 24 is stored as 24*3600 - 60 = 86340, which is 23:59, and its minutes
			// are ignored. Any other end, such as 07:15, gives 7*3600 + 15*60 = 26100.
			int end = end_hour == 24? end_hour * 3600 - 60 : end_hour * 3600 + end_minute * 60;
			if (mSleepDevice != null) {
				mSleepDevice.setCheck_time_begin(begin);
				mSleepDevice.setCheck_time_end(end);
			}
			// The labels are redrawn from the patched record before the request goes out.
			showData();
			HashMap<String, Object> checkTimeMap = new HashMap<String, Object>();
			checkTimeMap.put("check_time_begin", begin);
			checkTimeMap.put("check_time_end", end);
			editSleepDeviceAlertValues(mSleepDevice, checkTimeMap);
		});
		mAlertCheckTimeDialog.show();
	}

	/**
	 * Opens the heart-rate range picker. It is preselected from the record's low and high
	 * thresholds when a record exists. The picked pair is stored locally and sent under the two
	 * heart-rate threshold keys.
	 */
	public void showHeartRateRangeDialog() {
		if (isFinishing()) {
			return;
		}

		if (mHeartRateRangeDialog != null) {
			mHeartRateRangeDialog.dismiss();
		}

		mHeartRateRangeDialog = new DialogNumberRangePicker(mContext);
		mHeartRateRangeDialog.setTitle(getString(R.string.heart_rate_abnormal_warning));
		mHeartRateRangeDialog.setTips1(getString(R.string.lower));
		mHeartRateRangeDialog.setTips2(getString(R.string.higher));
		mHeartRateRangeDialog.setCanceledOnTouchOutside(false);
		mHeartRateRangeDialog.setNumber(40, 125, 40, 125);
		mHeartRateRangeDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
		mHeartRateRangeDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
		mHeartRateRangeDialog.setIndicatorText(getString(R.string.unit_heart_rate), getString(R.string.unit_heart_rate));
		if (mSleepDevice != null) {
			// setSelected receives the getters' values unchanged, so a null threshold is passed
			// through as null.
			mHeartRateRangeDialog.setSelected(mSleepDevice.getTheshold_heartrate_l(), mSleepDevice.getTheshold_heartrate_h());
		}
		mHeartRateRangeDialog.setOnChooseListener((data1, data2) -> {
			mHeartRateRangeDialog.dismiss();
			if (mSleepDevice != null) {
				mSleepDevice.setTheshold_heartrate_l(data1);
				mSleepDevice.setTheshold_heartrate_h(data2);
			}
			showData();
			HashMap<String, Object> hteshold_heartrate = new HashMap<String, Object>();
			hteshold_heartrate.put("theshold_heartrate_l", data1);
			hteshold_heartrate.put("theshold_heartrate_h", data2);
			editSleepDeviceAlertValues(mSleepDevice, hteshold_heartrate);
		});
		mHeartRateRangeDialog.show();
	}

	/**
	 * Works like the heart-rate dialog, for the breath thresholds, with 6 and 30 passed to
	 * setNumber instead of 40 and 125.
	 */
	public void showBreathRateRangeDialog() {
		if (isFinishing()) {
			return;
		}

		if (mBreathRateRangeDialog != null) {
			mBreathRateRangeDialog.dismiss();
		}

		mBreathRateRangeDialog = new DialogNumberRangePicker(mContext);
		mBreathRateRangeDialog.setTitle(getString(R.string.activity_sleep_device_alert_settings_text_3));
		mBreathRateRangeDialog.setTips1(getString(R.string.lower));
		mBreathRateRangeDialog.setTips2(getString(R.string.higher));
		mBreathRateRangeDialog.setCanceledOnTouchOutside(false);
		mBreathRateRangeDialog.setNumber(6, 30, 6, 30);
		mBreathRateRangeDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
		mBreathRateRangeDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
		mBreathRateRangeDialog.setIndicatorText(getString(R.string.unit_breath_rate), getString(R.string.unit_breath_rate));
		if (mSleepDevice != null) {
			mBreathRateRangeDialog.setSelected(mSleepDevice.getTheshold_breath_l(), mSleepDevice.getTheshold_breath_h());
		}
		mBreathRateRangeDialog.setOnChooseListener((data1, data2) -> {
			mBreathRateRangeDialog.dismiss();
			if (mSleepDevice != null) {
				mSleepDevice.setTheshold_breath_l(data1);
				mSleepDevice.setTheshold_breath_h(data2);
			}
			showData();
			HashMap<String, Object> breathRateMap = new HashMap<String, Object>();
			breathRateMap.put("theshold_breath_l", data1);
			breathRateMap.put("theshold_breath_h", data2);
			editSleepDeviceAlertValues(mSleepDevice, breathRateMap);
		});
		mBreathRateRangeDialog.show();
	}

	/**
	 * Opens a text picker over mOffBedDatas. The chosen entry is parsed to minutes, stored as
	 * offbed_long and sent.
	 */
	public void showOffBedDialog() {
		if (isFinishing()) {
			return;
		}

		if (mOffBedDialog != null) {
			mOffBedDialog.dismiss();
		}

		mOffBedDialog = new DialogTextPicker(mContext);
		mOffBedDialog.setTitle(getString(R.string.activity_sleep_device_alert_settings_text_4));
		mOffBedDialog.setCanceledOnTouchOutside(false);
		mOffBedDialog.setDataList(mOffBedDatas);
		mOffBedDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
		mOffBedDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
		mOffBedDialog.setIndicatorText(getString(R.string.unit_minute));

		if (mSleepDevice != null) {
			// Preselects the entry whose text equals offbed_long, so a stored 10 selects the entry
			// "10". If nothing matches, including a null value that becomes the text "null", no
			// entry is preselected.
			for (int i = 0; i < mOffBedDatas.size(); i++) {
				String data = mOffBedDatas.get(i);
				String num = "" + mSleepDevice.getOffbed_long();
				if (data.equals(num)) {
					mOffBedDialog.setSelected(i);
					break;
				}
			}
		}

		mOffBedDialog.setOnChooseListener(position -> {
			mOffBedDialog.dismiss();
			if (mSleepDevice != null) {
				// The same parsed value is stored here and sent below, so the local record and the
				// request agree.
				mSleepDevice.setOffbed_long(StringUtils.string2Int(mOffBedDatas.get(position)));
			}
			showData();

			HashMap<String, Object> offbedMap = new HashMap<String, Object>();
			offbedMap.put("offbed_long", StringUtils.string2Int(mOffBedDatas.get(position)));
			editSleepDeviceAlertValues(mSleepDevice, offbedMap);
		});
		mOffBedDialog.show();
	}
}
