/*
 * Shows a binding guide chosen by the device type passed in, then decides where the user goes when
 * they tap next. BAND_A11, BAND_V and BAND_VC go to Bluetooth scanning. A 4G type whose passed-in
 * Device is not of type M1_B is bound at once. Every other type goes to the manual bind screen.
 * The immediate path checks the cached group count: with groups the user picks one, and with none
 * a home device gets a new server-side group and is then bound or sent to house selection, while
 * other devices go to adding a user. The extras read in initData and the logged-in user are the
 * state the later steps share.
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.container_layout)
    private LinearLayout mContainerLayout;

    @Bind(R.id.video_play_layout)
    private NeumorphCardView mVideoPlayLayout;

    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;

    /**
     * Set from the "DeviceType" extra; picks the guide layout, the route taken by next, and the
     * type sent when binding.
     */
    private DeviceType mDeviceType;

    /**
     * Set from the "Device" extra; only its id and type are read, on the 4G path in onClick.
     */
    private Device device;
    /**
     * Set from the "is_built_in_card" extra, or 0 when absent; sent to bindDevice, and when it is
     * 1 the returned device is marked as having a built-in card.
     */
    private int is_built_in_card;

    /**
     * Read once in initData; createGroup and getOwnerGroupList return without sending any request
     * when this user or its id is missing.
     */
    private User mLoginUser;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_guide);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_bind_guide);
    }


    private void initData() {
        // The caller passes the type and the device as Serializable extras; only the card flag has
        // a default.
        mDeviceType = (DeviceType) (getIntent().getSerializableExtra("DeviceType"));
        device = (Device) (getIntent().getSerializableExtra("Device"));
        is_built_in_card = getIntent().getIntExtra("is_built_in_card", 0);

        mLoginUser = DataUtils2.getLoginUser();

        View guideView = null;

        // Each device type, or a family of variants that share one guide, maps to a layout. For
        // example X1_A and X1_S both get the X1 guide. Any type not listed here, including a null
        // type, falls through to the common guide.
        if (mDeviceType == DeviceType.UE || mDeviceType == DeviceType.U1 || mDeviceType == DeviceType.UE_C) {
            // UE bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_u1, null);

        } else if (mDeviceType == DeviceType.C3 || mDeviceType == DeviceType.C3_PRO) {
            // C3 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_c3, null);

        } else if (mDeviceType == DeviceType.M1_A) {
            // M1_A bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_m1, null);

        } else if (mDeviceType == DeviceType.M1_PRO) {
            // M1_PRO bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_m1_pro, null);

        } else if (mDeviceType == DeviceType.X1 || mDeviceType == DeviceType.X1_B || mDeviceType == DeviceType.X1_A
                || mDeviceType == DeviceType.X1_C || mDeviceType == DeviceType.X1_S || mDeviceType == DeviceType.X1_A_Z || mDeviceType == DeviceType.X1_A_B) {
            // X1 paiban guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_x1, null);

        } else if (mDeviceType == DeviceType.X3) {
            // X3 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_x3, null);

        } else if (mDeviceType == DeviceType.X5 || mDeviceType == DeviceType.X5_A || mDeviceType == DeviceType.X5_S) {
            // X5 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_x5, null);

        } else if (mDeviceType == DeviceType.X7) {
            // X7 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_x7, null);

        } else if (mDeviceType == DeviceType.X8 || mDeviceType == DeviceType.X8_A || mDeviceType == DeviceType.X8_B || mDeviceType == DeviceType.X8_C) {
            // X8 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_x8, null);

        } else if (mDeviceType == DeviceType.S1) {
            // S1 paiban guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_s1, null);

        } else if (mDeviceType == DeviceType.S2) {
            // S2 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_s2, null);

        } else if (mDeviceType == DeviceType.S3) {
            // S3 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_s3, null);

        } else if (mDeviceType == DeviceType.S5) {
            // S5 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_s5, null);

        } else if (mDeviceType == DeviceType.S6T) {
            // S6T bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_s6t, null);

        } else if (mDeviceType == DeviceType.S7) {
            // S7 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_s7, null);

        } else if (mDeviceType == DeviceType.T007) {
            // T007 paiban guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_t007, null);

        } else if (mDeviceType == DeviceType.BY007) {
            // BY007 paiban guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_by007, null);

        } else if (mDeviceType == DeviceType.BY007C) {
            // BY007C bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_by007c, null);

        } else if (mDeviceType == DeviceType.K1) {
            // K1 paiban guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_k1, null);

        } else if (mDeviceType == DeviceType.JIEMEIRUI_WIFI_BP) {
            // wifi血压计 paiban guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_wifi_bp, null);

        } else if (mDeviceType == DeviceType.HA01) {
            // HA01 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha01, null);

        } else if (mDeviceType == DeviceType.HA02) {
            // HA02 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha02, null);

        } else if (mDeviceType == DeviceType.HA03) {
            // HA03 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha03, null);

        } else if (mDeviceType == DeviceType.HA04) {
            // HA04 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha04, null);

        } else if (mDeviceType == DeviceType.HA05) {
            // HA05 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha05, null);

        } else if (mDeviceType == DeviceType.HA06) {
            // HA06 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha06, null);

        } else if (mDeviceType == DeviceType.HA07) {
            // HA07 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha07, null);

        } else if (mDeviceType == DeviceType.HA07X || mDeviceType == DeviceType.HA07X_AI || mDeviceType == DeviceType.HA07X_433 || mDeviceType == DeviceType.HA07X_B) {
            // HA07X bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha07x, null);

        } else if (mDeviceType == DeviceType.HA08) {
            // HA08 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha08, null);

        } else if (mDeviceType == DeviceType.HA09) {
            // HA09 bind guide layout
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_ha09, null);

        } else if (mDeviceType == DeviceType.BAND_A11) {
            // Each band variant has its own guide, but onClick sends only BAND_A11, BAND_V and
            // BAND_VC to Bluetooth scanning; BAND_V3 and BAND_V8 follow the other routes.
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_band_a11, null);

        } else if (mDeviceType == DeviceType.BAND_V) {
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_band_v, null);

        } else if (mDeviceType == DeviceType.BAND_VC) {
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_band_vc, null);

        } else if (mDeviceType == DeviceType.BAND_V3) {
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_band_v3, null);

        } else if (mDeviceType == DeviceType.BAND_V8) {
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_band_v8, null);

        }  else if (mDeviceType == DeviceType.SLEEP_BN01) {
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_sleep_bn01, null);

        } else {
            // Fallback for every type without a dedicated guide.
            guideView = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_guide_common, null);

        }

        if (guideView != null) {
            // The container is cleared first so only the chosen guide shows. Because the guide is
            // inflated without a parent, its root layout params are dropped and the container's
            // defaults apply when it is added.
            mContainerLayout.removeAllViews();
            mContainerLayout.addView(guideView);

        }
    }


    private void setListener() {
        // All the click targets share onClick, which chooses an action by the clicked view's id.
        mTopBackBtn.setOnClickListener(this);
        mVideoPlayLayout.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {

        final int vId = view.getId();

        if (vId == R.id.top_back_btn) {
            onBackPressed();

        } else if (vId == R.id.next_layout) {
            Bundle bundle = new Bundle();
            Intent i = null;
            // Routing examples: a BAND_V goes to scanning. A 4G type whose passed Device has type
            // M1_B goes to BindActivity, the same as a non-4G type.
            if (mDeviceType == DeviceType.BAND_A11 || mDeviceType == DeviceType.BAND_V || mDeviceType == DeviceType.BAND_VC) {
                i = new Intent(mContext, ScanBluetoothDeviceActivity.class);

            } else if (ShowUtils.is4gDevice(mDeviceType.getType())) {
                // 4G devices other than M1_B bind directly with the device passed in
                if (DeviceType.M1_B.getType().equals(device.getDevice_type()) == false) {
                    try {
                        // Exceptions thrown while deciding are printed and swallowed. The return
                        // skips the forward below, because bindGroup does its own navigation.
                        bindGroup(device.getDevice_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                } else {
                    i = new Intent(mContext, BindActivity.class);
                }

            } else {
                i = new Intent(mContext, BindActivity.class);
            }

            // Each forward from here carries only the device type; the Device and the card flag
            // are not passed on.
            bundle.putSerializable("DeviceType", mDeviceType);
            i.putExtras(bundle);
            mSwipeBackHelper.forward(i);


        }
    }

    /**
     * 判断是否需要绑定群组
     *
     * @param deviceId
     */
    private void bindGroup(String deviceId) {
        // Decides from the group count cached in Preferences, with no server request. With zero
        // groups, home devices get a new group and other devices go to AddUserActivity. With any
        // groups, the user picks one in SelectGroupActivity. Both forwards send a fixed
        // is_built_in_card of 0.
        if (Preferences.getCurrentGroupAmount() == 0) {
            // 当前是否家庭设备
            if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                // 家庭设备自动新建群组
                createGroup(deviceId);

            } else {
                Intent i = new Intent(mContext, AddUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DeviceId", deviceId);
                bundle.putSerializable("DeviceType", mDeviceType);
                bundle.putInt("is_built_in_card", 0);
                i.putExtras(bundle);
                mSwipeBackHelper.forwardAndFinish(i);
            }

        } else {
            // 跳转到选择群组
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeviceId", deviceId);
            bundle.putSerializable("DeviceType", mDeviceType);
            bundle.putInt("is_built_in_card", 0);
            Intent i = new Intent(mContext, SelectGroupActivity.class);
            i.putExtras(bundle);
            mSwipeBackHelper.forwardAndFinish(i);
        }
    }

    /**
     * 获取群组信息
     *
     * @param deviceId 设备id
     */
    private void getOwnerGroupList(String deviceId) {
        // Makes the same choice as bindGroup, but from the server's list of groups the user owns
        // instead of the cached count. With an empty list and a home device type, no navigation
        // happens.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            return;
        }
        RetrofitHelperApi5 retrofit = new RetrofitHelperApi5(this);
        Call<ResultMessage<List<Group>>> call = retrofit.getOwnerGroupList(mLoginUser.getId(), null, 1, 10);
        call.enqueue(new Callback<ResultMessage<List<Group>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Group>>> call, Response<ResultMessage<List<Group>>> response) {
                // Any exception in this handler, including a missing body or data, shows the
                // request failure and no screen change follows.
                try {
                    ResultMessage<List<Group>> body = response.body();
                    if (body.isSuccess()) {
                        if (body.getData().size() == 0) {
                            if (!ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                                Intent i = new Intent(mContext, AddUserActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceId", deviceId);
                                bundle.putSerializable("DeviceType", mDeviceType);
                                bundle.putInt("is_built_in_card", 0);
                                i.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(i);
                            }

                        } else {
                            // 跳转到选择群组
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DeviceId", deviceId);
                            bundle.putSerializable("DeviceType", mDeviceType);
                            bundle.putInt("is_built_in_card", 0);
                            Intent i = new Intent(mContext, SelectGroupActivity.class);
                            i.putExtras(bundle);
                            mSwipeBackHelper.forwardAndFinish(i);
                        }
                    } else {
                        // A non-success body shows the server's message, and the unauthorized
                        // status also logs the user out.
                        ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<Group>>> call, Throwable t) {
                try {
                    // The failure toast adds the request URL and the exception message to the
                    // generic failure text; errors while building it are only printed.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建群组
     *
     * @param deviceId 设备号
     */
    private void createGroup(String deviceId) {
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            return;
        }
        RetrofitHelperApi5 retrofit = new RetrofitHelperApi5(this);
        // Names the new group as the user's nickname followed by the _home string resource.
        Call<ResultMessage<Group>> call = retrofit.addGroup(mLoginUser.getNickname() + getString(R.string._home));
        call.enqueue(new Callback<ResultMessage<Group>>() {
            @Override
            public void onResponse(Call<ResultMessage<Group>> call, Response<ResultMessage<Group>> response) {
                try {
                    ResultMessage<Group> body = response.body();
                    if (body.isSuccess()) {
                        ToastUtils.show(R.string.tips_add_success);
                        Group group = body.getData();
                        // The new group is stored locally and made current before any binding, so
                        // the screens that follow see it.
                        DataUtils2.addGroup(group);
                        Preferences.saveCurrentGroupId(group.getId());

                        // Home types that bind straight into a group are bound now. Other home
                        // types first go to SelectHouseActivity with the group to choose a house.
                        // Non-home types only get the success toast.
                        if (ShowUtils.isHomeDeviceBinding(mDeviceType.getType())) {
                            if (DeviceSettingShowUtils.isBindGroupDevice(mDeviceType.getType())) {
                                bindHomeDevice(group, deviceId);

                            } else {
                                // 跳转到选择房屋
                                Intent i = new Intent(mContext, SelectHouseActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceId", deviceId);
                                bundle.putSerializable("DeviceType", mDeviceType);
                                bundle.putSerializable("Group", group);
                                i.putExtras(bundle);
                                // Uses forward, not forwardAndFinish, unlike the other exits that
                                // follow a completed bind.
                                mSwipeBackHelper.forward(i);
                            }
                        }

                    } else {
                        ToastUtils.show(body.getMessage());
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Group>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定家庭设备
     *
     * @param group    群组
     * @param deviceId 设备号
     */
    private void bindHomeDevice(Group group, final String deviceId) {
        // The loading dialog is dismissed first in both callbacks, so it closes even when the
        // response can't be parsed.
        DialogUtil.buildLoading(this);
        RetrofitHelperApi5 retrofit = new RetrofitHelperApi5(this);
        // Binds the device id under the current type into the new group, passing the card flag.
        Call<ResultMessage<Device>> call = retrofit.bindDevice(deviceId, mDeviceType.getType(), group.getId(), null, null, null, null, is_built_in_card);
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                DialogUtil.dismiss();
                try {
                    ResultMessage<Device> result = response.body();
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.tips_bind_success);

                        // This local shadows the device field; from here on, device is the record
                        // the server returned.
                        Device device = result.getData();
                        // Saving the group id, device id and device type makes the newly bound
                        // device the current one.
                        Preferences.saveCurrentGroupId(group.getId());
                        Preferences.saveCurrentDeviceId(device.getDevice_id());
                        Preferences.saveCurrentDeviceType(device.getDevice_type());

                        // The flag is only ever set to true here; a value of 0 leaves the returned
                        // device as it is.
                        if (is_built_in_card == 1) {
                            device.setIs_built_in_card(true);
                        }
                        // The device is added locally after the flag is set, so the stored copy
                        // carries the flag.
                        DataUtils2.addDevice(device);

                        // Devices that don't need an SOS number post a bind-success event on RxBus
                        // with the device id, then open the main screen.
                        if (DeviceSettingShowUtils.isBindNotSosNumberDevice(device.getDevice_type())) {
                            RxBus.get().post("ralvidor_bind_device_success", deviceId);
                            mSwipeBackHelper.forwardAndFinish(MainActivity2.class);

                        } else {
                            // The type comes from the server's record, not from mDeviceType. The
                            // listed types go to BindSuccessActivity with phone_type "sos" and the
                            // card flag. Every other type goes to SimNumberInputActivity with its
                            // type and id.
                            DeviceType deviceType = DeviceType.getDeviceType(device.getDevice_type());
                            if (deviceType == DeviceType.HA01 || deviceType == DeviceType.HA07X || deviceType == DeviceType.HA07X_AI || deviceType == DeviceType.HA07X_433 || deviceType == DeviceType.HA07X_B || deviceType == DeviceType.UE || deviceType == DeviceType.U1 || deviceType == DeviceType.UE_C) {
                                Bundle bundle = new Bundle();
                                bundle.putString("phone_type", "sos");
                                bundle.putInt("is_built_in_card", is_built_in_card);
                                Intent i = new Intent(GuideActivity.this, BindSuccessActivity.class);
                                i.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(i);

                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DeviceType", deviceType);
                                bundle.putString("DeviceId", device.getDevice_id());
                                Intent i = new Intent(GuideActivity.this, SimNumberInputActivity.class);
                                i.putExtras(bundle);
                                mSwipeBackHelper.forwardAndFinish(i);
                            }
                        }

                    } else {
                        // On failure the server's message is shown; the unauthorized status also
                        // logs the user out.
                        ToastUtils.show(result.getMessage());
                        if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                DialogUtil.dismiss();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
