/*
 * Chooses which device screen fills the home tab, and fetches the user's groups to pick a device
 * when none is selected yet. After the activity is created, initData reads the current device from
 * DataUtils2. If there is one, showFragment shows it at once. If not, getDefaultDevice requests
 * the sidebar groups and caches every group and device through DataUtils2 (and device rows through
 * DataUtils). It then saves a default device and group id in Preferences and posts
 * "ralvidor_switch_devices". Both the bus subscriber and every network outcome end in
 * showFragment, which reads the current device again and hands one child fragment to replace.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ralvidor.ble.utils.BleOrderUtil;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentManager mFragmentManager;

    /**
     * showFragment re-reads this on every run, so an earlier value never affects which child is
     * chosen.
     */
    private com.tordarex.watch.aqgs2.entity2.Device mDevice;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mFragmentManager = getActivity().getSupportFragmentManager();
    }

    /**
     * A device already saved as current is shown without any request; only when DataUtils2 returns
     * none is the server asked for a default.
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        if (mDevice != null) {
            showFragment();
        } else {
            //没有切换
            getDefaultDevice();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Runs on every "ralvidor_switch_devices" post, including the ones getDefaultDevice makes.
     * The payload is ignored and the current device is read again from DataUtils2.
     */
    @Subscribe(tags = {@Tag("ralvidor_switch_devices")})
    public void switchDevice(Object object) {
        showFragment();
    }

    /**
     * Tests the device type in a fixed order, so when a type passes several tests the first branch
     * wins. For example, a type accepted by isBluetoothDevice is never checked against the home,
     * blood-pressure, sleep or GPRS branches. Any Throwable, including one thrown by replace, is
     * caught and printed, so it never reaches the caller or the event bus.
     */
    private void showFragment() {
        try {
            LogUtils.e("ecare_system_time", "Subscribe:" + System.currentTimeMillis());
            // Read afresh instead of trusting the field, because switchDevice and the network
            // callback call this after Preferences has just been changed.
            mDevice = DataUtils2.getCurrentDevice();
            if (mDevice != null) {
                if (ShowUtils.isBluetoothDevice(mDevice.getDevice_type())) {
                    // disConnectDevice is called before any Bluetooth screen is chosen, whatever
                    // device was shown before.
                    BleOrderUtil.disConnectDevice();
                    // getDefaultDevice sets this flag on devices listed in the own-Bluetooth
                    // group; a Bluetooth device without it takes the shared branch and gets
                    // BtBandShareFragment.
                    if (mDevice.isMyBlueToothDevice()) {
                        // An own Bluetooth device whose type is none of the five listed in these
                        // two tests leaves this method without calling replace.
                        if (DeviceType.BAND_V3.getType().equals(mDevice.getDevice_type())
                                || DeviceType.BAND_V8.getType().equals(mDevice.getDevice_type())) {
                            replace(new BtWatchFragment());
                        } else if (DeviceType.BAND_A11.getType().equals(mDevice.getDevice_type())
                                || DeviceType.BAND_V.getType().equals(mDevice.getDevice_type())
                                || DeviceType.BAND_VC.getType().equals(mDevice.getDevice_type())) {
                            replace(new BtBandFragment());
                        }
                    } else {
                        //共享的蓝牙设备
                        replace(new BtBandShareFragment());

                    }
                } else if (DeviceType.HOME_DEVICE.getType().equals(mDevice.getDevice_type())) {
                    // HOME_DEVICE is the type getDefaultDevice gives the synthetic entry it builds
                    // for a group that has home devices.
                    replace(new HomeDeviceListFragment());
                } else if (DeviceType.SHIJIE_GPRS_BP.getType().equals(mDevice.getDevice_type())
                        || DeviceType.TSB_617.getType().equals(mDevice.getDevice_type())
                        || DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(mDevice.getDevice_type())) {
                    replace(new BPFragment());
                } else if (ShowUtils.isHomeDeviceBinding(mDevice.getDevice_type())) {
                    // Reached only for types that none of the earlier tests matched, yet it leads
                    // to the same list screen as HOME_DEVICE.
                    replace(new HomeDeviceListFragment());
                } else if (DeviceType.SLEEP_BW01.getType().equals(mDevice.getDevice_type())
                        || DeviceType.SLEEP_BW01_.getType().equals(mDevice.getDevice_type())
                        || DeviceType.SLEEP_BW02.getType().equals(mDevice.getDevice_type())
                        || DeviceType.SLEEP_BN01.getType().equals(mDevice.getDevice_type())
                        || DeviceType.SLEEP_BW01_G.getType().equals(mDevice.getDevice_type())
                ) {
                    replace(new SleepFragment());
                } else if (ShowUtils.is4gDevice(mDevice.getDevice_type())) {
                    replace(new XFragment());
                } else if (DeviceType.S6T.getType().equals(mDevice.getDevice_type())) {
                    replace(new S6TFragment());
                } else if (ShowUtils.isGprsDevice(mDevice.getDevice_type())) {
                    replace(new GPRSFragment());
                } else if (ShowUtils.isHomeDevice(mDevice.getDevice_type())) {
                    // Tested after isGprsDevice; both tests lead to GPRSFragment.
                    replace(new GPRSFragment());
                } else {
                    // Any type that no test above matched falls back to CommonDeviceFragment.
                    replace(new CommonDeviceFragment());
                }
                LogUtils.e("ecare_system_time", "Subscribe(end):" + System.currentTimeMillis());
            } else {
                // When DataUtils2 has no current device, whether none was saved or the saved id
                // cannot be resolved, NoDeviceFragment is shown.
                replace(new NoDeviceFragment());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //获取默认的设备id
    private void getDefaultDevice() {
        // The request is made only for a logged-in user with a non-empty id; otherwise no callback
        // runs, so this path calls neither showFragment nor replace. The user id is sent together
        // with the fixed arguments 1 and 5.
        User user = DataUtils2.getLoginUser();
        LogUtils.e("ecare_system_time", "http start:" + System.currentTimeMillis());

        if (user != null && !TextUtils.isEmpty(user.getId())) {
            // Every exit of onResponse and onFailure reaches showFragment, so a screen is chosen
            // even when the request fails or its data cannot be parsed.
            new RetrofitHelperApi5().getSidebar(user.getId(), 1, 5).enqueue(new Callback<ResultMessage>() {
                @Override
                public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                    try {
                        LogUtils.e("ecare_system_time", "http end:" + System.currentTimeMillis());
                        // A null body makes the next line throw; the outer catch then still calls
                        // showFragment.
                        ResultMessage result = response.body();
                        if (result.isSuccess()) {
                            List<Object> deviceIds = new ArrayList<>();
                            Type type = new TypeToken<List<Group>>() {
                            }.getType();
                            // getData is serialized back to JSON and parsed with the List<Group>
                            // token, which turns whatever untyped structure it holds into Group
                            // objects.
                            List<Group> groupList = new Gson().fromJson(new Gson().toJson(result.getData()), type);
                            // Captured before the loop caches anything, so it reflects only the
                            // selection saved before this response arrived.
                            Device currentDevice = DataUtils2.getCurrentDevice();
                            if (groupList.size() != 0) {
                                for (int i = 0; i < groupList.size(); i++) {
                                    Group group = groupList.get(i);
                                    // Every group is cached, including the two Bluetooth groups
                                    // recognised by the reserved ids tested below.
                                    DataUtils2.addGroup(group);
                                    if ("__MY_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                        deviceIds.add(group.getName());
                                    }
                                    if ("__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                        deviceIds.add(group.getName());
                                    }
                                    // Only ordinary groups can gain a synthetic home entry. Its
                                    // device id is set to the group id, which is what the last
                                    // fallback below saves as the current device id.
                                    if (!"__MY_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())
                                            && !"__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                        deviceIds.add(group.getName());
                                        if (group.getHas_home_device()) {
                                            Device device = new com.tordarex.watch.aqgs2.entity2.Device();
                                            device.setName("居家安全设备");
                                            device.setGroup_id(group.getId());
                                            device.setDevice_id(group.getId());
                                            device.setHas_home_device(group.getHas_home_device());
                                            device.setDevice_type(DeviceType.HOME_DEVICE.getType());
                                            deviceIds.add(device);
                                            DataUtils2.addDevice(device);

                                        }
                                    }

                                    if (group.getDevice() != null) {
                                        for (int j = 0; j < group.getDevice().size(); j++) {
                                            com.tordarex.watch.aqgs2.entity2.Device device = group.getDevice().get(j);
                                            // Setting this flag here is what later sends own-group
                                            // devices to BtWatchFragment or BtBandFragment instead
                                            // of BtBandShareFragment.
                                            if ("__MY_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                                device.setMyBlueToothDevice(true);
                                            }
                                            if ("__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                                //共享的蓝牙设备
                                            }
                                            // Each device takes its group's id and home flag
                                            // before it is cached, so later lookups can tie it
                                            // back to its group.
                                            device.setGroup_id(group.getId());
                                            device.setHas_home_device(group.getHas_home_device());
                                            deviceIds.add(device);
                                            // The device is also copied field by field into the
                                            // database entity and saved through DataUtils before
                                            // it goes into the DataUtils2 cache. Its device id
                                            // fills both device_id and did.
                                            com.tordarex.watch.aqgs2.entity.Device deviceDB = new com.tordarex.watch.aqgs2.entity.Device();
                                            deviceDB.setDevice_id(device.getDevice_id());
                                            deviceDB.setType(device.getDevice_type());
                                            deviceDB.setSoftware_version(device.getSoftware_version());
                                            deviceDB.setImei(device.getImei());
                                            deviceDB.setMac(device.getMac());
                                            deviceDB.setName(device.getName());
                                            deviceDB.setSim_phone(device.getSim_phone());
                                            deviceDB.setDid(device.getDevice_id());
                                            deviceDB.setPassword(device.getPassword());
                                            deviceDB.setMyBlueToothDevice(device.isMyBlueToothDevice());
                                            DataUtils.addDeviceDB(new DeviceDB(deviceDB));
                                            DataUtils2.addDevice(device);
                                        }

                                    }
                                }
                            }
                            try {
                                // First choice when nothing was current: the first device of the
                                // first ordinary group that has devices. Example: for groups [own
                                // Bluetooth with b1, ordinary G with d1 and d2], the own group is
                                // skipped and d1 is saved with group G and posted.
                                if (currentDevice == null && groupList.size() > 0) {
                                    for (int j = 0; j < groupList.size(); j++) {
                                        Group group = groupList.get(j);
                                        LogUtils.e("ecare_system_time", "current device id:" + Preferences.getCurrentDeviceId());
                                        if (group.getDevice() == null || group.getDevice().size() == 0) continue;
                                        if (currentDevice == null) {
                                            if (!"__MY_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())
                                                    && !"__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                                Preferences.saveCurrentDeviceId(group.getDevice().get(0).getDevice_id());
                                                Preferences.saveCurrentGroupId(group.getId());
                                                // currentDevice is re-read rather than assigned. The
                                                // loop therefore keeps trying later groups until
                                                // DataUtils2 resolves the saved id, saving and
                                                // posting again on each attempt.
                                                currentDevice = DataUtils2.getCurrentDevice();
                                                RxBus.get().post("ralvidor_switch_devices", group.getDevice().get(0).getDevice_id());
                                                LogUtils.e("ecare_system_time", "SWITCH_DEVICES():" + System.currentTimeMillis());
                                            }

                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Second choice, reached only if no ordinary group produced a
                                // device: the first device of the own or shared Bluetooth group.
                                // In the example above with G empty, b1 would be picked here.
                                if (currentDevice == null && groupList.size() > 0) {
                                    for (int j = 0; j < groupList.size(); j++) {
                                        Group group = groupList.get(j);
                                        if (currentDevice == null) {
                                            if (group.getDevice() != null && group.getDevice().size() > 0) {
                                                if ("__MY_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())
                                                        || "__SHARED_BLUETOOTH_DEVICE_GROUP__".equals(group.getId())) {
                                                    Preferences.saveCurrentDeviceId(group.getDevice().get(0).getDevice_id());
                                                    Preferences.saveCurrentGroupId(group.getId());
                                                    currentDevice = DataUtils2.getCurrentDevice();
                                                    RxBus.get().post("ralvidor_switch_devices", group.getDevice().get(0).getDevice_id());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Here no group gave a usable device, so the first group's id is
                                // saved as the device id, matching the synthetic home-device
                                // entries, and posted once.
                                if (currentDevice == null && groupList.size() > 0) {
                                    for (int j = 0; j < groupList.size(); j++) {
                                        Group group = groupList.get(j);
                                        Preferences.saveCurrentDeviceId(group.getId());
                                        Preferences.saveCurrentGroupId(group.getId());
                                        DataUtils2.getCurrentDevice();
                                        RxBus.get().post("ralvidor_switch_devices", group.getId());
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // A failure while selecting still shows a screen, then returns so
                                // the direct showFragment call below does not run a second time.
                                showFragment();
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // Called directly, in addition to any run the posted event
                                // triggers, so the screen is updated even when nothing was posted
                                // because a device was already current.
                                showFragment();
                            } catch (Exception e) {
                                showFragment();
                                e.printStackTrace();
                            }
                        } else {
                            // An unauthorized status logs the user out; showFragment still runs on
                            // whatever device remains current.
                            if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                DataUtils2.logout(mContext);
                            }
                            showFragment();
                        }
                    } catch (Exception e) {
                        showFragment();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResultMessage> call, Throwable t) {
                    // The screen is filled before the toast is built. getString needs the fragment
                    // to be attached, so building the toast is wrapped in its own catch.
                    showFragment();
                    try {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
