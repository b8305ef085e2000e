/*
 * Lets the user type a network name by hand and hands it back to the calling screen. The name is
 * trimmed and returned with RESULT_OK under the "wifi_name" extra. The back button leaves without
 * setting a result.
 */
package com.tordarex.watch.aqgs2.device.settings.wifinet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Both buttons send their clicks to onClick, which chooses the action from the view id.
 */
public class DeviceWifiNetInputActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_SELECT_WIFI = 2;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.wifi_name_edit)
    private EditText mWifiNameEdit;
    @Bind(R.id.save_btn)
    private Button mSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi_net_input);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText("WiFi设置");
    }

    private void initData() {

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }


    /**
     * A name that is empty or only spaces is refused, so the caller never gets a blank
     * "wifi_name". On a valid name the trimmed text is returned and the screen closes. For
     * example, "  Home " comes back as "Home".
     */
    private void save() {
        Editable etName = mWifiNameEdit.getText();
        if (TextUtils.isEmpty(etName.toString().trim())) {
            // Focus moves to the field so the user can type straight away after the warning toast.
            mWifiNameEdit.requestFocus();
            ToastUtils.show(R.string.hint_input_wifi_name);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("wifi_name", etName.toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
