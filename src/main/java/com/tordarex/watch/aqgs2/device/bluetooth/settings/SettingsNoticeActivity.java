/*
 * Shows four notification switches for the current band (calls, SMS, and the ones its fields name
 * Weixin and QQ) and writes each change into the band's BandDB row. Turning calls or SMS on first
 * requests runtime permissions, and the row is changed only in the grant callback. Turning Weixin
 * or QQ on needs NotifyManager to report enabled; otherwise the switch is turned back off and a
 * settings guide dialog opens. After each user change the listener posts "ble_update_data" on
 * RxBus, and showDatas brings the switches back in line with the row.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.settings;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.device.bluetooth.notify.NotifyManager;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNotificationSettings;
import com.hwangjr.rxbus.RxBus;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
* Description 信息提醒设置
*/
public class SettingsNoticeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.call_switch)
    private SwitchCompat mCallSwitch;
    @Bind(R.id.sms_switch)
    private SwitchCompat mSmsSwitch;
    @Bind(R.id.weixin_switch)
    private SwitchCompat mWeixinSwitch;
    @Bind(R.id.qq_switch)
    private SwitchCompat mQQSwitch;
    @Bind(R.id.sms_doubt_tv)
    private TextView mSmsDoubtTv;
    /**
     * The BandDB row is loaded for the current device in initData. If it is null, no switch change
     * is saved or posted.
     */
    private DeviceDB mDeviceDB;
    private BandDB mBandDB;
    private DialogNormal mSmsTipsDialog;
    /**
     * Each dialog field holds the dialog last shown, so it can be closed before a new one replaces
     * it.
     */
    private DialogNotificationSettings mNotificationSettingsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_notice);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_settings_notice);
    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        showDatas();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmsDoubtTv.setOnClickListener(this);
        // isPressed separates user taps from the setChecked calls in showDatas, which also fire
        // this listener.
        mCallSwitch.setOnCheckedChangeListener((button, isCheck) -> {
            if (button.isPressed()) { //只有用户点击才触发
                if (null != mBandDB) {
                    if (isCheck) {
                        // Nothing is saved here; the flag becomes true only in the permission
                        // result callback.
                        getPermissionCall(mCallSwitch);
                    } else {
                        mBandDB.setNotifyEnableCall(false);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        showDatas();
                    }
                    // Posted even while the permission request is still pending. onGranted posts
                    // again once the flag has been saved.
                    RxBus.get().post("ble_update_data", "");
                }
            }
        });
        mSmsSwitch.setOnCheckedChangeListener((button, isCheck) -> {
            if (button.isPressed()) {
                if (null != mBandDB) {
                    if (isCheck) {
                        getPermissionSms(mSmsSwitch);
                    } else {
                        mBandDB.setNotifyEnableSMS(false);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        showDatas();
                    }
                    RxBus.get().post("ble_update_data", "");
                }
            }
        });
        mWeixinSwitch.setOnCheckedChangeListener((button, isCheck) -> {
            if (button.isPressed()) {
                if (null != mBandDB) {
                    if (isCheck) {
                        // Turning this switch on is allowed only when NotifyManager reports that
                        // it is enabled; the QQ switch below follows the same rule.
                        if (NotifyManager.getInstance().isEnabled()) {
                            mBandDB.setNotifyEnableWeixin(true);
                            DataUtils.insertOrUpdateBandDB(mBandDB);
                            showDatas();
                        } else {
                            // Sets the switch back to off because nothing was enabled, then guides
                            // the user to the notification settings.
                            mWeixinSwitch.toggle();
                            showNotificationSettingsDialog();
                        }
                    } else {
                        mBandDB.setNotifyEnableWeixin(false);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        showDatas();
                    }
                    RxBus.get().post("ble_update_data", "");
                }
            }
        });
        mQQSwitch.setOnCheckedChangeListener((button, isCheck) -> {
            if (button.isPressed()) {
                if (null != mBandDB) {
                    if (isCheck) {
                        if (NotifyManager.getInstance().isEnabled()) {
                            mBandDB.setNotifyEnableQQ(true);
                            DataUtils.insertOrUpdateBandDB(mBandDB);
                            showDatas();
                        } else {
                            mQQSwitch.toggle();
                            showNotificationSettingsDialog();
                        }
                    } else {
                        mBandDB.setNotifyEnableQQ(false);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        showDatas();
                    }
                    RxBus.get().post("ble_update_data", "");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sms_doubt_tv:
                showSmsTipsDialog();
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void showDatas() {
        if (null != mBandDB) {
            // Redraws all four switches from the row, so a switch that was reverted or refused
            // ends up matching what is stored.
            mCallSwitch.setChecked(mBandDB.getNotifyEnableCall());
            mSmsSwitch.setChecked(mBandDB.getNotifyEnableSMS());
            mWeixinSwitch.setChecked(mBandDB.getNotifyEnableWeixin());
            mQQSwitch.setChecked(mBandDB.getNotifyEnableQQ());
        }
    }

    /**
     * @desc 获取来电相关权限
     */
    private void getPermissionCall(SwitchCompat view) {
        // Requests the phone-state, outgoing-call, call-log, answer-call and contacts permissions
        // together. The grant callback turns the call flag on, saves it, redraws and posts the
        // update; the denial callback explains why and turns the switch back off.
        PermissionReq.with(this)
                .permissions(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.PROCESS_OUTGOING_CALLS,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.ANSWER_PHONE_CALLS,
                        Manifest.permission.READ_CONTACTS)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        mBandDB.setNotifyEnableCall(true);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        showDatas();
                        RxBus.get().post("ble_update_data", "");
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_contact_deny));
                        // Turns the switch back off, since the call flag was never set.
                        view.toggle();
                    }
                })
                .request();
    }

    private void getPermissionSms(SwitchCompat view) {
        // Same flow as for calls, but it needs SMS read and receive permissions and sets the SMS
        // flag.
        PermissionReq.with(this)
                .permissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        mBandDB.setNotifyEnableSMS(true);
                        DataUtils.insertOrUpdateBandDB(mBandDB);
                        showDatas();
                        RxBus.get().post("ble_update_data", "");
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_sms_deny));
                        view.toggle();
                    }
                })
                .request();
    }
    /**
     * @return void
     * @Description 显示通知设置引导对话框
     */
    public void showNotificationSettingsDialog() {
        // A previous guide is dismissed only while it is still showing, and then it is replaced by
        // a new one.
        if (mNotificationSettingsDialog != null && mNotificationSettingsDialog.isShowing()) {
            mNotificationSettingsDialog.dismiss();
        }
        mNotificationSettingsDialog = new DialogNotificationSettings(mContext);
        mNotificationSettingsDialog.show();
    }

    /**
     * @return void
     * @Description 显示短信设置引导
     */
    public void showSmsTipsDialog() {
        // Dismisses any earlier SMS tip before building a new one.
        if (null != mSmsTipsDialog) {
            mSmsTipsDialog.dismiss();
        }
        mSmsTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips),
                getString(R.string.permission_sms));
        mSmsTipsDialog.setCanceledOnTouchOutside(false);
        mSmsTipsDialog.setSure(getString(R.string.to_setting_));
        mSmsTipsDialog.setSureListener(v -> { //跳转应用设置
            // A "package:" URI with this app's package name opens the system details page for this
            // app, where the user can grant the SMS permissions by hand.
            Uri uri = Uri.parse("package:" + getPackageName());
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), 1);
            mSmsTipsDialog.dismiss();
        });
        mSmsTipsDialog.show();
    }
}
