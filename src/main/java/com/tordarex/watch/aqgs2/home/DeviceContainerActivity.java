/*
 * Hosts one device home fragment, chosen by the current device's type, and closes itself when an
 * unbind event arrives. onCreate sets the layout and a transparent, light status bar, gets the
 * fragment manager, and then picks and commits the fragment, so the manager must be set before
 * showFragment runs. With no current device, the container stays empty.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

//设备容器
public class DeviceContainerActivity extends BaseActivity implements View.OnClickListener {
    private Device mDevice;

    /**
     * Set in initView; replace depends on it, which is why initView runs before showFragment in
     * onCreate.
     */
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_container);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        showFragment();
    }

    private void initView() {
        mFragmentManager = getSupportFragmentManager();
    }

    private void initData() {

    }

    private void setListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    //显示子Fragment
    private void showFragment() {
        try {
            mDevice = DataUtils2.getCurrentDevice();
            if (mDevice != null) {
                // Each comparison puts the constant first, so a null type falls through to
                // HomeDeviceTabFragment; for example, HA07X_B maps to HA07XFragment and UE_C maps
                // to U1Fragment.
                String device_type = mDevice.getDevice_type();
                if (DeviceType.HA01.getType().equals(device_type)) {
                    replace(new HA01Fragment());
                } else if (DeviceType.HA07X.getType().equals(device_type)
                        || DeviceType.HA07X_AI.getType().equals(device_type)
                        || DeviceType.HA07X_433.getType().equals(device_type)
                        || DeviceType.HA07X_B.getType().equals(device_type)) {
                    replace(new HA07XFragment());

                } else if (DeviceType.UE.getType().equals(device_type)
                        || DeviceType.U1.getType().equals(device_type)
                        || DeviceType.UE_C.getType().equals(device_type)) {//UE
                    replace(new U1Fragment());

                } else if (DeviceType.HA11.getType().equals(device_type)) {
                    replace(new HA11Fragment());

                } else {
                    replace(new HomeDeviceTabFragment());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void replace(Fragment fragment) {
        try {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_view_for_activity, fragment);
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, where commit would throw, but the change may then not be restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {
            @Tag("ralvidor_unbind_home_device_success")
    })
    public void unBindHomeDeviceSuccess(Object object) {
        finish();
    }

}
