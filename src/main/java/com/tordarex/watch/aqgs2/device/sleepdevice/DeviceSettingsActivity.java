/*
 * Sleep-device settings screen with a back button and a Wi-Fi settings row. Tapping that row moves
 * forward to TurnOnBluetoothTipsActivity through the swipe-back helper inherited from
 * BaseActivity.
 */
package com.tordarex.watch.aqgs2.device.sleepdevice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.device.sleepdevice.net.TurnOnBluetoothTipsActivity;

import soup.neumorphism.NeumorphFloatingActionButton;

public class DeviceSettingsActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.top_back_btn)
	private NeumorphFloatingActionButton mTopBackBtn;
	@Bind(R.id.top_title_tv)
	private TextView mTopTitleTv;
	@Bind(R.id.wifi_settings_layout)
	private LinearLayout mWifiSettingsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_settings_sleep_device);
		StatusBarUtil.setTransparent(this);
		StatusBarUtil.setLightMode(this);

		// initData has an empty body, so setup amounts to the title text and the two click
		// listeners.
		initView();
		initData();
		setListener();
	}

	private void initView(){
		mTopTitleTv.setText(R.string.activity_device_settings_sleep_device);
	}

	private void setListener() {
		mTopBackBtn.setOnClickListener(this);
		mWifiSettingsLayout.setOnClickListener(this);
	}

	private void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_back_btn:
				onBackPressed();
				break;
			case R.id.wifi_settings_layout:
				// Navigation goes through mSwipeBackHelper from BaseActivity rather than a direct
				// startActivity call.
				mSwipeBackHelper.forward(TurnOnBluetoothTipsActivity.class);
				break;
		}
	}
}
