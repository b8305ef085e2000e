/*
 * Lets the user add, edit or delete one emergency (SOS) contact for a watch or home device, and
 * sends the change to the server. onCreate reads the device, phone type, origin ("from") and any
 * existing SosNumber from the Intent and fills the name and number fields. The user can change
 * those fields through input dialogs or the system contacts picker. Save checks the fields and
 * picks one of two server calls by device type. The response then decides whether to post an RxBus
 * event and close, open the main screen (possibly after adding a phone contact), or fetch the
 * device config and open the restart screen. mPhoneType, mFrom, mSosNumber and mDeviceId are set
 * only in initData but steer every later branch.
 */
package com.tordarex.watch.aqgs2.device.settings.sosnumber;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.DisplayUtil;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceRestartActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.hwangjr.rxbus.RxBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SosNumberEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Code that onActivityResult matches so that the contacts-picker result is routed to
     * getContacts.
     */
    private final int REQUEST_CODE_PICK_CONTACT = 1;
    /**
     * These empty defaults are replaced in initData by getStringExtra, which can return null.
     * Every later test is written as "literal".equals(field), so a missing extra simply fails the
     * test instead of throwing.
     */
    private String mPhoneType = "";
    private String mDeviceType = "";
    private String mDeviceId = "";
    private String mFrom = "";
    /**
     * Read only by needShowSettingDialog; false when the "edit" extra is absent.
     */
    private boolean mEdit = false;
    /**
     * 输入内容弹出框
     */
    private DialogInput mNameInputDialog;
    /**
     * Each dialog is kept in a field so that reopening it dismisses the previous instance before
     * building a new one.
     */
    private DialogInput mNumberInputDialog;
    private DialogNormal mDeleteDialog;
    private DialogNormal mSettingDialog;
    /**
     * 表头导航部分
     */
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_float_btn)
    private NeumorphFloatingActionButton mTopRightFloatBtn;
    @Bind(R.id.subtitle_layout)
    private LinearLayout mSubTitleLayout;
    @Bind(R.id.sos_content_tv)
    private TextView mSosContentTv;
    @Bind(R.id.name_layout)
    private LinearLayout mNameLayout;
    @Bind(R.id.name_tv)
    private TextView mNameTv;
    @Bind(R.id.number_layout)
    private LinearLayout mNumberLayout;
    @Bind(R.id.number_tv)
    private TextView mNumberTv;
    @Bind(R.id.select_contacts_layout)
    private NeumorphCardView mSelectContactsLayout;
    @Bind(R.id.sos_number_save_layout)
    private NeumorphCardView mSaveLayout;

    /**
     * Taken from the "Device" extra or else from DataUtils2.getCurrentDevice(). It is replaced by
     * the server copy in getDeviceConfig.
     */
    private Device mDevice;
    /**
     * Only assigned in the "sos" flow of initData.
     */
    private User mLoginUser;
    /**
     * Null means a new entry. When it is not null, save writes the new name, number and dial flag
     * into this same object before sending it.
     */
    private SosNumber mSosNumber;
    /**
     * sos部分
     */
    @Bind(R.id.sos_layout)
    private LinearLayout mSosLayout;
    @Bind(R.id.sos_tips_layout)
    private LinearLayout mSosTipsLayout;
    @Bind(R.id.sos_switch)
    private SwitchCompat mSwitch;
    /**
     * 内置卡提示部分
     */
    @Bind(R.id.tips_view)
    private NeumorphCardView mTipsLayout;

    /**
     * The order matters: views must exist before initData fills them, and needShowSettingDialog
     * reads mDevice, mSosNumber and mEdit, which initData sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_number_edit);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        if (needShowSettingDialog()) {
            showSettingDialog();
        }
    }

    private void initView() {
        mTopRightFloatBtn.setImageResource(R.mipmap.ic_delete_black);
        // Converts 15 dp to pixels so the delete icon gets the same padding on every screen
        // density.
        int padding = DisplayUtil.dp2px(mContext, 15.0F);
        mTopRightFloatBtn.setPadding(padding, padding, padding, padding);

    }

    /**
     * 初始化数据部分
     */
    private void initData() {
        try {
            // deviceSer is kept separately because actionDeviceLocation5 returns at once for null,
            // so the location request runs only when the device came in the Intent.
            Device deviceSer = (Device) getIntent().getSerializableExtra("Device");
            if (deviceSer == null) {
                mDevice = DataUtils2.getCurrentDevice();
            } else {
                mDevice = deviceSer;
            }
            mPhoneType = getIntent().getStringExtra("phone_type");
            mDeviceType = getIntent().getStringExtra("device_type");
            mFrom = getIntent().getStringExtra("from");
            mEdit = getIntent().getBooleanExtra("edit", false);
            mSosNumber = (SosNumber) getIntent().getSerializableExtra("SosNumber");

            mDeviceId = mDevice.getDevice_id();
            // the bind flows name the new device under "device_id"
            String boundId = getIntent().getStringExtra("device_id");
            if (!TextUtils.isEmpty(boundId)) mDeviceId = boundId;
            // The delete button is shown only for an existing entry with a name; an entry with a
            // number but an empty name still opens as "add".
            if (mSosNumber == null || TextUtils.isEmpty(mSosNumber.getName())) {
                mTopTitleTv.setText(R.string.activity_sos_number_add);
                mTopRightFloatBtn.setVisibility(View.GONE);
            } else {
                mTopTitleTv.setText(R.string.activity_sos_number_edit);
                mTopRightFloatBtn.setVisibility(View.VISIBLE);
            }

            if (mSosNumber != null) {
                if (TextUtils.isEmpty(mSosNumber.getName())) {
                    if ("M1_B".equals(mDeviceType)) {
                        // M1_B placeholder name: the list label followed by seqid minus one, so
                        // seqid 3 shows the label plus "2".
                        mNameTv.setText(getString(R.string.activity_sos_number_list) + (mSosNumber.getSeqid() - 1));
                    }
                } else {
                    mNameTv.setText(mSosNumber.getName());
                }
                mNumberTv.setText(mSosNumber.getNum());

                // Hides the switch section for M1_B and HA11 entries; the "sos" branch below shows
                // it again.
                if (DeviceType.M1_B.getType().equals(mDeviceType) || DeviceType.HA11.getType().equals(mDeviceType)) {
                    mSosLayout.setVisibility(View.GONE);
                }
            }

            // In the "sos" flow outside the list, the user's own SOS name and number are preferred
            // when enabled and non-empty; otherwise username and phone are used.
            if ("sos".equals(mPhoneType) && !"list".equals(mFrom)) {
                User user = DataUtils2.getLoginUser();
                if (user.getSos_number_enable() != null && user.getSos_number_enable() && user.getSos_number() != null && !TextUtils.isEmpty(user.getSos_number())) {
                    mNameTv.setText(user.getSos_name());
                    mNumberTv.setText(user.getSos_number());
                } else {
                    mNameTv.setText(user.getUsername());
                    mNumberTv.setText(user.getPhone());
                }
            }

            if (ShowUtils.isHomeNBDeviceWithSos(mDevice.getDevice_type())) {
                mSosTipsLayout.setVisibility(View.VISIBLE);
            }

            if (mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                mTipsLayout.setVisibility(View.VISIBLE);
            } else {
                mTipsLayout.setVisibility(View.GONE);
            }

            // The "sos" flow always overrides the title, shows the switch checked and hides
            // delete, even when an entry was passed in.
            if ("sos".equals(mPhoneType)) {
                mLoginUser = DataUtils2.getLoginUser();
                mTopTitleTv.setText(R.string.set_sos_number_);
                mSosLayout.setVisibility(View.VISIBLE);
                mSwitch.setChecked(true);
                mTopRightFloatBtn.setVisibility(View.GONE);

                if (DeviceType.M1_B.getType().equals(mDevice.getDevice_type())) {
                    mSubTitleLayout.setVisibility(View.VISIBLE);
                }
                if (DeviceType.M1_PRO.getType().equals(mDevice.getDevice_type())) {
                    mSubTitleLayout.setVisibility(View.GONE);
                }

                // Prefills from the login user only when no entry was passed in, so an existing
                // entry's name set above is kept.
                if (mSosNumber == null) {
                    if (mLoginUser.getSos_number_enable() != null && mLoginUser.getSos_number_enable() && mLoginUser.getSos_number() != null && !TextUtils.isEmpty(mLoginUser.getSos_number())) {
                        mNameTv.setText(mLoginUser.getSos_name());
                        mNumberTv.setText(mLoginUser.getSos_number());
                    } else {
                        mNameTv.setText(mLoginUser.getUsername());
                        mNumberTv.setText(mLoginUser.getPhone());
                    }
                }

                // Home NB devices opened from "Setting" show the name and number cached on the
                // device, overriding the user values set above.
                if (ShowUtils.isHomeNBDevice(mDevice.getDevice_type())) {
                    if ("sos".equals(mPhoneType) && "Setting".equals(mFrom)) {
                        mNameTv.setText(mDevice.getSos_name());
                        mNumberTv.setText(mDevice.getSos_number());
                    }
                    if (DeviceType.HA11.getType().equals(mDevice.getDevice_type())) {
                        mSubTitleLayout.setVisibility(View.VISIBLE);
                        mSosContentTv.setText(R.string.emergency_call_tips);
                    }
                }

                // For 4G or 2G watches, a one-shot location request is sent alongside the screen
                // setup.
                if (ShowUtils.is4gWatch(mDevice.getDevice_type()) || ShowUtils.is2GWatchDevice(mDevice.getDevice_type())) {
                    actionDeviceLocation5(deviceSer);
                }
            }

            // Runs last, so an existing entry's number and dial flag win over any prefill. The
            // switch checked at 204 becomes unchecked when getDial_flag() is null or false.
            showSosNumber(mSosNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 【Api5】手表点位
     */
    private void actionDeviceLocation5(Device device) {
        // Sends the action "get_locationdataonce" through deviceAction. The two lists pair keys
        // and values by index.
        if (device == null || TextUtils.isEmpty(device.getDevice_id())) {
            return;
        }
        List<String> arg_key = new ArrayList<>();
        List<Object> arg_value = new ArrayList<>();
        arg_key.add("action");
        arg_value.add("get_locationdataonce");

        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        Call<ResultMessage> locationCall = retrofitHelperApi5.deviceAction(device.getDevice_id(), device.getDevice_type(), arg_key, arg_value);
        locationCall.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // The success flag is read but not used, and any exception such as a null body
                    // is swallowed; only a network failure gives a toast.
                    resultMessage.isSuccess();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    /**
     * 监听设置
     */
    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightFloatBtn.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mNumberLayout.setOnClickListener(this);
        mSelectContactsLayout.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_float_btn:
                showDeleteDialog();
                break;
            case R.id.name_layout:
                showNameInputDialog(mNameTv.getText().toString().trim());
                break;
            case R.id.number_layout:
                // On built-in-card devices the number cannot be typed over while the field still
                // shows the saved non-empty number. After a contact pick has changed the field,
                // the dialog opens again.
                if (mSosNumber != null && mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card() && mNumberTv.getText().toString().equals(mSosNumber.getNum()) && !"".equals(mSosNumber.getNum())) {
                    com.blankj.utilcode.util.ToastUtils.showLong(R.string.build_in_card_can_not_modify_sos_number);
                    return;
                }
                showNumberInputDialog(mNumberTv.getText().toString().trim());
                break;
            case R.id.select_contacts_layout:
                // Same rule for the contacts picker, except M1_B devices may always pick a
                // contact.
                if (mSosNumber != null && mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()
                        && mNumberTv.getText().toString().equals(mSosNumber.getNum()) && !"".equals(mSosNumber.getNum()) && !DeviceType.M1_B.getType().equals(mDevice.getDevice_type())) {
                    com.blankj.utilcode.util.ToastUtils.showLong(R.string.build_in_card_can_not_modify_sos_number);
                    return;
                }
                getReadContactPermission();
                break;
            case R.id.sos_number_save_layout:
                save();
                break;
        }
    }

    /**
     * 获取读取联系人权限
     */
    public void getReadContactPermission() {
        try {
            // Asks for both contacts permissions; once they are granted, the picker's result comes
            // back through onActivityResult with REQUEST_CODE_PICK_CONTACT.
            PermissionReq.with(this)
                    .permissions("android.permission.READ_CONTACTS",
                            "android.permission.WRITE_CONTACTS")
                    .result(new PermissionReq.Result() {
                        @Override
                        public void onGranted() {
                            //从联系人中选择
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.show(R.string.permission_contact_deny);
                        }
                    })
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存联系人
     */
    public void saveContact() {
        try {
            // On grant: inserts the contact (skipped when the number already exists), posts
            // "ralvidor_bind_device_success" with mDeviceId and replaces this screen with
            // MainActivity2. On denial nothing navigates.
            PermissionReq.with(this)
                    .permissions("android.permission.WRITE_CONTACTS",
                            "android.permission.READ_CONTACTS")
                    .result(new PermissionReq.Result() {
                        @Override
                        public void onGranted() {
                            insertConstacts(getString(R.string.call_center), "057100000000");
                            RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                            mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.show(R.string.permission_contact_deny);
                        }
                    })
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; getContacts returns at once when the Intent or its Uri is
        // null.
        switch (requestCode) {
            case REQUEST_CODE_PICK_CONTACT:
                getContacts(data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 获取选中的联系人
     *
     * @param data
     */
    private void getContacts(Intent data) {
        if (data == null) {
            return;
        }
        Cursor cursor = null;
        Cursor phones = null;
        try {
            if (data.getData() == null) {
                return;
            }
            Uri contactData = data.getData();
            // Queries the picked contact's row. contactId holds the HAS_PHONE_NUMBER column and
            // ContactId holds _ID.
            cursor = getContentResolver().query(contactData, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                String number = "";
                // HAS_PHONE_NUMBER "1" becomes true; any other value, such as "0", becomes false.
                boolean hasNumber = Boolean.parseBoolean(contactId.equalsIgnoreCase("1") ? "true" : "false");
                if (hasNumber) {
                    // Selects every phone row whose CONTACT_ID equals ContactId. The loop
                    // overwrites number on each row, so for a contact with two numbers the last
                    // row returned is the one used.
                    phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + ContactId, null, null);
                    while (phones.moveToNext()) {
                        number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phones.close();
                }

                cursor.close();

                if (!TextUtils.isEmpty(number)) {
                    // On built-in-card devices the number with spaces removed must be 11
                    // characters; "138 0000 0000" passes. On failure it returns before the name is
                    // set, so neither field changes.
                    if (mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card() && number.replace(" ", "").length() != 11) {
                        ToastUtils.show("手机号必须11位");
                        return;
                    }
                    mNumberTv.setText(number.replace(" ", ""));
                }

                // The name is applied only after the number check passes, with all spaces removed.
                if (!TextUtils.isEmpty(name)) {
                    mNameTv.setText(name.replace(" ", ""));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phones != null) {
                phones.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * True for M1_B when an existing entry has a non-empty number. For 4G devices with a built-in
     * card it is true unless the screen was opened for editing. False in every other case.
     */
    public boolean needShowSettingDialog() {
        if (mDevice == null) {
            return false;
        }

        if ("M1_B".equals(mDevice.getDevice_type())) {
            if (mSosNumber != null && !mSosNumber.getNum().isEmpty()) {
                return true;
            }
        }

        if (ShowUtils.is4gDevice(mDevice.getDevice_type())
                && mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
            //如果是编辑状态，不显示!!!
            return !mEdit;
        }

        return false;
    }

    public void showSettingDialog() {
        // A dialog that is still showing is dismissed before a new one replaces it.
        if (mSettingDialog != null) {
            mSettingDialog.dismiss();
        }

        mSettingDialog = DialogUtil.buildDialogNormal(mContext, "提示", "因运营商要求，白名单号码设置后无法进行变更，请谨慎操作！");
        // One-button notice: cancel is hidden and confirm only dismisses.
        mSettingDialog.getTvCancel().setVisibility(View.GONE);
        mSettingDialog.setSure(getString(R.string.confirm));
        mSettingDialog.setSureListener(v -> mSettingDialog.dismiss());

        mSettingDialog.show();
    }

    /**
     * 显示名称输入框
     */
    public void showNameInputDialog(String content) {
        try {
            // Skipped while the activity is finishing, so no dialog is shown on a closing window.
            if (isFinishing()) {
                return;
            }
            if (mNameInputDialog != null) {
                mNameInputDialog.dismiss();
            }

            mNameInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.sos_number_name), content);
            mNameInputDialog.setCanceledOnTouchOutside(false);
            EditTextManager.setInputRule(mNameInputDialog.getEditText(), 15);
            // The dialog closes only on a non-empty trimmed name; empty input shows a toast and
            // leaves the dialog open.
            mNameInputDialog.setSureListener(v -> {
                String name = mNameInputDialog.getContent().trim();
                if (!TextUtils.isEmpty(name)) {
                    mNameTv.setText(name);
                    mNameInputDialog.dismiss();
                } else {
                    ToastUtils.show(getString(R.string.enter_name_));
                }

            });
            mNameInputDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示联系方式输入框
     */
    public void showNumberInputDialog(String content) {
        try {
            if (isFinishing()) {
                return;
            }
            if (mNumberInputDialog != null) {
                mNumberInputDialog.dismiss();
            }
            mNumberInputDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.sos_number_num), content);
            mNumberInputDialog.setCanceledOnTouchOutside(false);
            // Typed numbers are only trimmed and checked for emptiness; the 11-character rule in
            // getContacts does not apply here.
            mNumberInputDialog.setSureListener(v -> {
                String number = mNumberInputDialog.getContent().trim();
                if (!TextUtils.isEmpty(number)) {
                    mNumberTv.setText(number);
                    mNumberInputDialog.dismiss();
                } else {
                    ToastUtils.show(getString(R.string.enter_phone_number));
                }

            });
            mNumberInputDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示删除确认框
     */
    public void showDeleteDialog() {
        try {
            if (isFinishing()) {
                return;
            }
            if (mDeleteDialog != null) {
                mDeleteDialog.dismiss();
            }
            mDeleteDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.sos_number_delete_tips));
            mDeleteDialog.setCanceledOnTouchOutside(false);
            // Deletes mSosNumber, the entry the screen was opened with, not the current field
            // values.
            mDeleteDialog.setSureListener(v -> {
                mDeleteDialog.dismiss();
                deleteSosNumber(mSosNumber);
            });
            mDeleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 数据显示
     *
     * @param sosNumber
     */
    private void showSosNumber(SosNumber sosNumber) {
        // The number comes from the argument but the dial flag from mSosNumber; initData passes
        // mSosNumber, so both read the same entry.
        if (sosNumber != null) {
            try {
                mSaveLayout.setEnabled(true);
                mNumberTv.setText(sosNumber.getNum());
                if (mSosNumber.getDial_flag() != null && mSosNumber.getDial_flag()) {
                    mSwitch.setChecked(true);
                } else {
                    mSwitch.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存
     */
    private void save() {
        try {
            // Spaces are removed everywhere, not just at the ends: "Home Phone" is sent as
            // "HomePhone".
            String name = mNameTv.getText().toString().trim().replace(" ", "");
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(R.string.enter_name_);
                return;
            }
            String number = mNumberTv.getText().toString().trim().replace(" ", "");
            if (TextUtils.isEmpty(number)) {
                ToastUtils.show(R.string.enter_phone_number);
                return;
            }

            // Reusing mSosNumber keeps its seqid, which tells the server which slot to overwrite.
            // editSosNumber stops silently when getSeqid() is null.
            SosNumber tempNumber = new SosNumber();
            if (mSosNumber != null) {
                tempNumber = mSosNumber;
            }

            if ("sos".equals(mPhoneType)) {
                // The "sos" flow always writes slot 1.
                tempNumber.setSeqid(1);
            }
            tempNumber.setDial_flag(mSwitch.isChecked());
            tempNumber.setName(name);
            tempNumber.setNum(number);

            editSosNumber(tempNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑sos
     *
     * @param item
     */
    private void editSosNumber(SosNumber item) {
        try {
            if (item == null) {
                return;
            }
            if (item.getSeqid() == null) {
                return;
            }
            String deviceId = "";
            // The bind flow sends to mDeviceId, which the "device_id" extra may have replaced;
            // other flows use the device's own id.
            if ("sos".equals(mPhoneType) && !"list".equals(mFrom)) {
                if (TextUtils.isEmpty(mDeviceId)) {
                    ToastUtils.show(R.string.select_device);
                    return;
                }
                deviceId = mDeviceId;
            } else {
                if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
                    ToastUtils.show(R.string.select_device);
                    return;
                }
                deviceId = mDevice.getDevice_id();
            }

            String deviceType = mDevice.getDevice_type();
            // Home NB devices get the name and number as config keys, and item is not sent; other
            // devices send the whole SosNumber.
            if (ShowUtils.isHomeNBDevice(deviceType)) {
                setHomeDeviceSosNum(deviceId, deviceType);
            } else {
                setCommonDeviceSosNum(deviceId, deviceType, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一般手表的sos号码
     *
     * @param deviceId
     * @param deviceType
     */
    private void setCommonDeviceSosNum(String deviceId, String deviceType, final SosNumber item) {
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelperApi5.setSOSNumber(deviceId, deviceType, item);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // On success in the bind flow: M1_B goes through saveContact, built-in-card
                    // devices fetch the config, and others post the bind event and open the main
                    // screen. Other flows post "ralvidor_edit_sos_number_success" with the item
                    // and close.
                    if (resultMessage.isSuccess()) {
                        com.blankj.utilcode.util.ToastUtils.showLong(resultMessage.getMessage());
                        if ("sos".equals(mPhoneType) && !"list".equals(mFrom)) {
                            if (DeviceType.M1_B.getType().equals(mDevice.getDevice_type())) {
                                saveContact();
                            } else {
                                if (mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                                    getDeviceConfig();
                                } else {
                                    RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                                    mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                                }
                            }
                        } else {
                            if (mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                                ToastUtils.show(getString(R.string.operate_successfully));
                            }
                            RxBus.get().post("ralvidor_edit_sos_number_success", item);
                            finish();
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        // Even on failure, built-in-card devices in the bind flow still fetch the
                        // config and so reach the restart screen.
                        if ("sos".equals(mPhoneType) && !"list".equals(mFrom)) {
                            if (mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                                getDeviceConfig();
                            }
                        }
                        // An unauthorized status logs the user out.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    // Also reached when response.body() is null, which throws on isSuccess().
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    // The toast includes the request URL and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取手表设备配置，看是否需要重启设备
     */
    private void getDeviceConfig() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // On success the server copy replaces mDevice and the stored device, then
        // DeviceRestartActivity replaces this screen.
        Call<ResultMessage<Device>> call = retrofitHelperApi5.getDeviceConfigInfo(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        mDevice = resultMessage.getData();
                        DataUtils2.updateDevice(mDevice);
                        mSwipeBackHelper.forwardAndFinish(DeviceRestartActivity.class);
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置手表紧急联系人号码和名称
     *
     * @param deviceId
     * @param deviceType
     */
    private void setHomeDeviceSosNum(String deviceId, String deviceType) {
        List<String> argKey = new ArrayList<>();
        List<Object> argValue = new ArrayList<>();
        // Reads the text fields directly, so spaces inside the values are kept (only the ends are
        // trimmed), unlike the values save builds.
        final String name = mNameTv.getText().toString().trim();
        final String number = mNumberTv.getText().toString().trim();

        argKey.add("sos_name");
        argKey.add("sos_number");
        argValue.add(name);
        argValue.add(number);

        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        Call<ResultMessage> call = retrofitHelperApi5.setHomeDeviceConfig(deviceId, deviceType, argKey, argValue);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_setting_success);
                        // From "Setting", the new values are cached on mDevice and stored so that
                        // later screens read them without a fetch. Other flows continue to
                        // saveContact, which opens the main screen when permission is granted.
                        if ("sos".equals(mPhoneType) && "Setting".equals(mFrom)) {
                            //保存本地将SOS号码
                            mDevice.setSos_name(name);
                            mDevice.setSos_number(number);
                            DataUtils2.updateDevice(mDevice);

                            finish();
                        } else {
                            saveContact();
                        }
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除sos
     *
     * @param item
     */
    private void deleteSosNumber(SosNumber item) {
        if (item == null) {
            return;
        }
        if (item.getSeqid() == null) {
            return;
        }
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }


        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // The server finds the entry to delete by device id, device type and seqid.
        final Call<ResultMessage> call = retrofitHelperApi5.deleteSOSNumber(mDevice.getDevice_id(), mDevice.getDevice_type(), item.getSeqid());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // Only the success toast text depends on the built-in card; both cases
                        // post the same edit event with the deleted item so listeners can refresh.
                        if (mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                            ToastUtils.show(R.string.operate_successfully);
                        } else {
                            ToastUtils.show(R.string.tips_delete_success);
                        }
                        RxBus.get().post("ralvidor_edit_sos_number_success", item);
                        finish();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 新建联系人
     *
     * @param name
     * @param phoneNumber
     */
    public void insertConstacts(String name, String phoneNumber) {
        try {
            // When the number is already among the contacts, nothing is inserted. saveContact's
            // own navigation runs after this returns.
            if (isThePhoneExist(phoneNumber)) {
                return;
            }

            Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            // Inserting empty values creates a raw contact and returns its Uri, whose last segment
            // is the id that the data rows below attach to. A null Uri throws and falls to the
            // catch.
            Long contactId = ContentUris.parseId(resolver.insert(uri, values)); // 第一步 将一个空的联系人插入到系统中。
            Uri rawContactUri = Uri.parse("content://com.android.contacts/data"); // 准备向刚才插入的联系人添加号码和姓名。

            values.put("raw_contact_id", contactId); // 添加联系人姓名
            values.put("mimetype", "vnd.android.cursor.item/name");
            values.put("data2", name);
            values.put("data1", name);
            resolver.insert(rawContactUri, values);
            values.clear(); // 添加联系人号码
            values.put("raw_contact_id", contactId);
            values.put("mimetype", "vnd.android.cursor.item/phone_v2");
            // Phone type "2" is stored with the number in data1.
            values.put("data2", "2");
            values.put("data1", phoneNumber);
            resolver.insert(rawContactUri, values);

            values.clear();
            //手表默认头像
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            baos.flush();
            baos.close();

            values.clear();
            //添加照片。
            values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, baos.toByteArray());
            getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        } catch (Exception e) {
            // If any insert step fails, the system insert-or-edit screen is opened with the name
            // and number instead.
            e.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            intent.setType("vnd.android.cursor.item/person");
            intent.setType("vnd.android.cursor.item/contact");
            // Each setType call replaces the previous type, so the Intent carries only this last
            // one.
            intent.setType("vnd.android.cursor.item/raw_contact");
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, name);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            startActivity(intent);
        }

    }

    /**
     * 通过查询联系人判断该电话是否存在
     */
    public boolean isThePhoneExist(String phoneNum) {
        ContentResolver cr = getContentResolver();// 获得内容解析者
        Cursor cursor = null;
        try {
            // The number is appended to the phones filter Uri; any row returned means the number
            // is present. A failed query returns false, so insertion goes ahead.
            cursor = cr.query(Uri.parse("content://com.android.contacts/data/phones/filter/" + phoneNum), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor.moveToFirst()) {//游标移动到第一条数据
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();//最后关闭
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        try {
            if ("sos".equals(mPhoneType) && !"list".equals(mFrom)) {
                if (!"Setting".equals(mFrom)) {
                    saveContact();
                    // With the contacts permission held, saveContact has already posted the event
                    // and opened the main screen. While the permission is still asked, back does it.
                    if (!isFinishing()) {
                        RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                        mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // For 4G built-in-card devices in the bind flow, the config request is sent before the
            // screen closes, and its callback may open the restart screen.
            if (ShowUtils.is4gDevice(mDevice.getDevice_type()) && mDevice.getIs_built_in_card() != null && mDevice.getIs_built_in_card()) {
                if ("sos".equals(mPhoneType) && !"list".equals(mFrom)) {
                    getDeviceConfig();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // finish is called before super.onBackPressed, so the screen closes even if the base class
        // handles back in some other way.
        finish();
        super.onBackPressed();
    }

}
