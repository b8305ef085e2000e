/*
 * Keeps twelve push-notification switches in step with the server flags of the logged-in user.
 * Each time the screen resumes it fetches the current flags and sets every switch from them. When
 * the user presses a switch, that one flag is sent back right away as "1" or "0". Both requests
 * use the user read in initData, so they need a logged-in user with a non-empty id. An
 * unauthorized reply from either request logs the user out.
 */
package com.tordarex.watch.aqgs2.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.PushSetting;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 消息推送设置
 */
public class PushSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    /**
     * Each switch matches one server flag. onCheckedChanged maps the switch id to the key that is
     * sent, and showData maps the returned flag back to the switch, so adding a flag means
     * changing both places.
     */
    @Bind(R.id.sos_push_switch)
    private SwitchCompat mSosSwitch;
    @Bind(R.id.fence_push_switch)
    private SwitchCompat mFenceSwitch;
    @Bind(R.id.abnormal_push_switch)
    private SwitchCompat mAbnormalSwitch;
    @Bind(R.id.message_push_switch)
    private SwitchCompat mMessageSwitch;
    @Bind(R.id.low_power_push_switch)
    private SwitchCompat mLowPowerSwitch;
    @Bind(R.id.fall_push_switch)
    private SwitchCompat mFallSwitch;
    @Bind(R.id.env_push_switch)
    private SwitchCompat mEnvSwitch;
    @Bind(R.id.system_push_switch)
    private SwitchCompat mSystemSwitch;
    @Bind(R.id.sd_heart_rate_push_switch)
    private SwitchCompat mHeartRateSwitch;
    @Bind(R.id.sd_breath_rate_push_switch)
    private SwitchCompat mBreathRateSwitch;
    @Bind(R.id.sd_off_bed_push_switch)
    private SwitchCompat mOffBedSwitch;
    @Bind(R.id.sd_offline_push_switch)
    private SwitchCompat mOfflineSwitch;

    /**
     * Read once in initData. When it is null or has an empty id, getPersonInfo sends nothing and
     * editPerson reverts the switch.
     */
    private User mLoginUser;


    /**
     * onCreate runs before onResume, so mLoginUser is already set when getPersonInfo first runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settings);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_push_settings);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
    }

    /**
     * All twelve switches share this one listener and are told apart by view id in
     * onCheckedChanged.
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mSosSwitch.setOnCheckedChangeListener(this);
        mFenceSwitch.setOnCheckedChangeListener(this);
        mAbnormalSwitch.setOnCheckedChangeListener(this);
        mMessageSwitch.setOnCheckedChangeListener(this);
        mLowPowerSwitch.setOnCheckedChangeListener(this);
        mFallSwitch.setOnCheckedChangeListener(this);
        mEnvSwitch.setOnCheckedChangeListener(this);
        mSystemSwitch.setOnCheckedChangeListener(this);
        mHeartRateSwitch.setOnCheckedChangeListener(this);
        mBreathRateSwitch.setOnCheckedChangeListener(this);
        mOffBedSwitch.setOnCheckedChangeListener(this);
        mOfflineSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * showData calls setChecked, which fires this listener too. Because isPressed is false during
     * those calls, loading the server state does not send every flag back as an edit.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 只处理用户手动切换
        if (!compoundButton.isPressed()) {
            return;
        }

        // Each case passes the server key for its switch. For example, pressing the SOS switch
        // sends "push_sos_enable". Unknown ids are ignored.
        switch (compoundButton.getId()) {
            case R.id.abnormal_push_switch:
                editPerson("push_abnormal_enable", compoundButton);
                break;

            case R.id.env_push_switch:
                editPerson("push_env_enable", compoundButton);
                break;

            case R.id.fall_push_switch:
                editPerson("push_fall_enable", compoundButton);
                break;

            case R.id.fence_push_switch:
                editPerson("push_fence_enable", compoundButton);
                break;

            case R.id.low_power_push_switch:
                editPerson("push_lowpower_enable", compoundButton);
                break;

            case R.id.message_push_switch:
                editPerson("push_message_enable", compoundButton);
                break;

            case R.id.sd_breath_rate_push_switch:
                editPerson("push_sd_breathrate_enable", compoundButton);
                break;

            case R.id.sd_heart_rate_push_switch:
                editPerson("push_sd_heartrate_enable", compoundButton);
                break;

            case R.id.sd_off_bed_push_switch:
                editPerson("push_sd_offbed_enable", compoundButton);
                break;

            case R.id.sd_offline_push_switch:
                editPerson("push_sd_offline_enable", compoundButton);
                break;

            case R.id.sos_push_switch:
                editPerson("push_sos_enable", compoundButton);
                break;

            case R.id.system_push_switch:
                editPerson("push_system_enable", compoundButton);
                break;

            default:
                break;
        }
    }

    /**
     * The flags are reloaded on every resume, not just once, so the switches show the server state
     * again each time the user comes back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getPersonInfo();
    }

    private void getPersonInfo() {
        // Without a user id there is nothing to query, so no loading dialog is shown and the
        // switches keep their layout defaults.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            return;
        }

        // The loading dialog is shown before the call is queued and is dismissed first thing in
        // both callbacks, so it closes whether the call succeeds or fails.
        DialogUtil.buildLoading(this);
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.getPushPermissionList(mLoginUser.getId()).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                DialogUtil.dismiss();

                try {
                    // A null body throws a NullPointerException at isSuccess. That exception, like
                    // any Gson parse error, is caught below and shown as the JSON error toast.
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        Gson gson = new Gson();

                        // getData is declared loosely, so it is turned back into JSON and parsed
                        // again as PushSetting to get a typed object with one Boolean getter per
                        // flag.
                        PushSetting pushSetting = gson.fromJson(gson.toJson(resultMessage.getData())
                                , PushSetting.class);
                        showData(pushSetting);
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // 未授权
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                DialogUtil.dismiss();

                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * By the time this runs the switch has already flipped, so isChecked holds the new value the
     * user wants.
     */
    private void editPerson(String key, CompoundButton compoundButton) {
        // 未登录时回滚切换
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            // toggle flips the switch back to the state it had before the press, because the
            // change cannot be sent without a user id.
            compoundButton.toggle();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Only the changed key is sent. For example, turning the fall switch off sends
        // {"push_fall_enable": "0"}.
        map.put(key, compoundButton.isChecked() ? "1" : "0");

        DialogUtil.buildLoading(this);
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // The switch stays at its new state while the request runs. Success only shows a toast. A
        // non-success reply shows the server message, and the unauthorized status also logs out.
        retrofitHelperApi5.editPushPermissionList(mLoginUser.getId(), map).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                DialogUtil.dismiss();

                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success);
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // 未授权
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                DialogUtil.dismiss();

                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null PushSetting leaves every switch as it is. A null flag counts as off, so a missing
     * field unchecks its switch instead of throwing on unboxing.
     */
    private void showData(PushSetting data) {
        if (data != null) {
            try {
                mSosSwitch.setChecked(data.getPush_sos_enable() != null
                        && data.getPush_sos_enable());
                mFenceSwitch.setChecked(data.getPush_fence_enable() != null
                        && data.getPush_fence_enable());
                mAbnormalSwitch.setChecked(data.getPush_abnormal_enable() != null
                        && data.getPush_abnormal_enable());
                mMessageSwitch.setChecked(data.getPush_message_enable() != null
                        && data.getPush_message_enable());
                mLowPowerSwitch.setChecked(data.getPush_lowpower_enable() != null
                        && data.getPush_lowpower_enable());
                mFallSwitch.setChecked(data.getPush_fall_enable() != null
                        && data.getPush_fall_enable());
                mEnvSwitch.setChecked(data.getPush_env_enable() != null
                        && data.getPush_env_enable());
                mSystemSwitch.setChecked(data.getPush_system_enable() != null
                        && data.getPush_system_enable());
                mHeartRateSwitch.setChecked(data.getPush_sd_heartrate_enable() != null
                        && data.getPush_sd_heartrate_enable());
                mBreathRateSwitch.setChecked(data.getPush_sd_breathrate_enable() != null
                        && data.getPush_sd_breathrate_enable());
                mOffBedSwitch.setChecked(data.getPush_sd_offbed_enable() != null
                        && data.getPush_sd_offbed_enable());
                mOfflineSwitch.setChecked(data.getPush_sd_offline_enable() != null
                        && data.getPush_sd_offline_enable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
