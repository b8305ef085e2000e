/*
 * Shows the networks a device reports and returns the one the user picks. The list is fetched
 * once, when the screen is created, through a "get_wifi" device action. Tapping a row returns that
 * entry as a Wifis with RESULT_OK under "wifis". The manual entry option opens
 * DeviceWifiNetInputActivity, and the name typed there is wrapped in a Wifis with only its name
 * set and returned the same way. mListData is the same list the adapter holds, so adding to it and
 * calling notifyDataSetChanged updates what is shown.
 */
package com.tordarex.watch.aqgs2.device.settings.wifinet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.WifiNetSelectAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.HomeWiFi;
import com.tordarex.watch.aqgs2.entity.Wifis;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SelectWifiNetListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult checks for this code to pick out the result from the manual entry screen.
     */
    private static final int REQUEST_INPUT_WIFI = 3;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.wifi_listView)
    private RecyclerView mListView;
    @Bind(R.id.input_tv)
    private TextView mInputTv;

    private WifiNetSelectAdapter mAdapter;
    /**
     * This list is shared with the adapter, and click positions index into it.
     */
    private List<Wifis> mListData = new ArrayList<>();
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wifi_net_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // The fetch runs last, after the adapter exists, so the results have somewhere to go.
        getWifiData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_wifi_net_settings_text_3);
        mTopBackBtn.setBackgroundResource(R.color.white);
    }

    private void initData() {
        mDevice = (Device) getIntent().getSerializableExtra("device");
        mAdapter = new WifiNetSelectAdapter(mListView);
        mAdapter.setData(mListData);
        mListView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mInputTv.setOnClickListener(this);
        // The position indexes mListData directly, which is valid because the adapter displays
        // that same list.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent();
            intent.putExtra("wifis", mListData.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.input_tv:
                Intent intent = new Intent(mContext, DeviceWifiNetInputActivity.class);
                startActivityForResult(intent, REQUEST_INPUT_WIFI);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INPUT_WIFI) {
                if (data != null && data.getExtras() != null) {
                    // An empty or missing name is ignored, and this screen stays open.
                    String wifiName = data.getStringExtra("wifi_name");
                    if (!TextUtils.isEmpty(wifiName)) {
                        Intent intent = new Intent();
                        Wifis wifis = new Wifis();
                        wifis.setName(wifiName);
                        intent.putExtra("wifis", wifis);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }


    /**
     * No request is sent if the device or its id is missing, and the list stays empty. On success,
     * each HomeWiFi is copied into a Wifis holding the name and MAC. An empty result shows nothing
     * and no message. A refusal, or any exception while reading the reply, shows a failure dialog,
     * and an unauthorized status also logs the user out.
     */
    private void getWifiData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice.getDevice_id())) {
            List<String> fieldNames = new ArrayList<>();
            List<Object> fieldValues = new ArrayList<>();
            fieldNames.add("action");
            fieldValues.add("get_wifi");
            RetrofitHelperApi5 helper = new RetrofitHelperApi5();
            Call<ResultMessage> call = helper.deviceAction(mDevice.getDevice_id(), mDevice.getDevice_type(), fieldNames, fieldValues);
            call.enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        ResultMessage resultMessage = response.body();
                        if (resultMessage.isSuccess()) {
                            Type type = new TypeToken<List<HomeWiFi>>() {
                            }.getType();
                            // getData is written out as JSON and read back with the TypeToken to
                            // turn it into a typed List<HomeWiFi>.
                            List<HomeWiFi> list = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), type);
                            if (list != null && !list.isEmpty()) {
                                // For 4G devices, each non-blank trimmed MAC is added followed by
                                // "|". For example, MACs a and b give "a|b|".
                                String wifiString = "";
                                for (HomeWiFi userWifiInfo : list) {
                                    if (ShowUtils.is4gDevice(mDevice.getDevice_type()) &&
                                            !TextUtils.isEmpty(userWifiInfo.getMac().trim())) {
                                        wifiString += userWifiInfo.getMac().trim() + "|";
                                    }
                                    Wifis homeWiFi = new Wifis();
                                    homeWiFi.setName(userWifiInfo.getName());
                                    homeWiFi.setMac(userWifiInfo.getMac());
                                    mListData.add(homeWiFi);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.failed_to_get_wifi_list));
                            int status = resultMessage.getStatus();
                            if (status == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showInfoDialog(getString(R.string.dialog_tips), getString(R.string.failed_to_get_wifi_list));
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    final String info = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                    ToastUtils.show(info);
                }
            });

        }
    }
}
