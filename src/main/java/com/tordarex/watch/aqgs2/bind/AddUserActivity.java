/*
 * Collects a new person's profile (nickname, gender, age, birth date, disease history and a
 * cropped avatar), creates that person on the server and then binds the device passed in the
 * launching intent to them. onCreate reads the device type, device id, built-in card flag and
 * group from the intent and refreshes the local disease table. Each row click opens a dialog or
 * child activity that writes one plain field. The add button runs addUser, which first creates a
 * group if there is none, then posts the user, then calls bindDevice, which stores the current
 * group and device in Preferences and forwards to a screen chosen by device type. Every request is
 * an asynchronous Retrofit callback: errors become toasts, and an unauthorized status logs the
 * session out.
 */
package com.tordarex.watch.aqgs2.bind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.sleepdevice.net.TurnOnBluetoothTipsActivity;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Disease;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.group.DiseaseActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.GifSizeFilter;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class AddUserActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.edit_avatar_layout)
    private NeumorphCardView mEditAvatarLayout;
    @Bind(R.id.user_nickname_layout)
    private LinearLayout mNicknameLayout;
    @Bind(R.id.user_gender_layout)
    private LinearLayout mGenderLayout;
    @Bind(R.id.user_age_layout)
    private LinearLayout mAgeLayout;
    @Bind(R.id.user_birth_layout)
    private LinearLayout mUserBirthLayout;
    @Bind(R.id.user_sick_history_layout)
    private LinearLayout mSickLayout;

    @Bind(R.id.user_avatar_imv)
    private ImageView mAvatarImv;
    @Bind(R.id.user_nickname_tv)
    private TextView mNicknameTv;
    @Bind(R.id.user_gender_tv)
    private TextView mGenderTv;
    @Bind(R.id.user_age_tv)
    private TextView mAgeTv;
    @Bind(R.id.user_birth_tv)
    private TextView mBirthTv;
    @Bind(R.id.add_layout)
    private NeumorphCardView mAddLayout;

    @Bind(R.id.user_sick_history_tv)
    private TextView mMedicalRecord;

    /**
     * Request codes that onActivityResult uses to tell results apart. The disease picker uses the
     * literal 888 and answers with result code 88 instead of these.
     */
    private final int REQUEST_CODE_CHOOSE = 1;
    private final int REQUEST_CODE_CUT = 2;
    private final int REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION = 3;
    private DialogInput mNicknameDialog;
    private DialogTextPicker mGenderDialog;
    private DialogNumberPicker mAgeDialog;
    private DialogDateTime mBirthdayDialog;
    /**
     * Display names from R.array.gender. showGenderDialog treats index 0 as male and index 1 as
     * female, so the array must keep that order.
     */
    private List<String> mGenderArray;

    /**
     * Matisse returns a list, but the picker is limited to one image, so only the first entry is
     * used.
     */
    private List<Uri> mSelected;
    /**
     * Target of the crop. It is set in startPhotoCut and read back when REQUEST_CODE_CUT returns.
     */
    private Uri mCutFileUri;

    private Group mGroup;
    private DeviceType mDeviceType;
    private String mDeviceId;
    /**
     * Starts from the intent extra (default 0), is forced to 1 for M1_B devices in bindDevice, and
     * is sent with the bind request.
     */
    private int is_built_in_card=0;

    /**
     * Form values sent by addUser. Until the user picks them, gender and avatarFile stay null and
     * age stays 0. birthdate and medicalRecord start as empty strings, so those fields are sent as
     * "" rather than null.
     */
    String avatarFile;
    String nickname;
    String gender;
    int age;
    String birthdate = "";
    String medicalRecord = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_user);

        // 状态栏透明
        StatusBarUtil.setTransparent(this);
        // 状态栏字体及图标颜色为深色
        StatusBarUtil.setLightMode(this);

        initView();
        // initData must run before the listeners are set, because the dialogs read mGenderArray
        // and addUser reads mGroup.
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.add_device_user);
    }

    private void initData() {
        mGenderArray = Arrays.asList(getResources().getStringArray(R.array.gender));

        // A missing extra leaves the field null. A null mGroup makes addUser create a group first.
        mDeviceType = (DeviceType) getIntent().getSerializableExtra("DeviceType");
        mDeviceId = getIntent().getStringExtra("DeviceId");
        is_built_in_card=getIntent().getIntExtra("is_built_in_card",0);
        mGroup = (Group) getIntent().getSerializableExtra("Group");

        showDiseaseName();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mEditAvatarLayout.setOnClickListener(this);
        mNicknameLayout.setOnClickListener(this);
        mGenderLayout.setOnClickListener(this);
        mAgeLayout.setOnClickListener(this);
        mUserBirthLayout.setOnClickListener(this);
        mSickLayout.setOnClickListener(this);
        mAddLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn ://返回
                onBackPressed();
                break;
            case R.id.edit_avatar_layout ://编辑头像
                getPermission();
                break;
            case R.id.user_nickname_layout ://昵称
                showNicknameDialog();
                break;
            case R.id.user_gender_layout ://性别
                showGenderDialog();
                break;
            case R.id.user_age_layout ://年龄
                showAgeDialog();
                break;
            case R.id.user_birth_layout ://出生日期
                showBirthdayDialog();
                break;
            case R.id.user_sick_history_layout ://病史
                selectDisaese();
                break;
            case R.id.add_layout ://添加用户
                addUser();
                break;
        }
    }

    private void getPermission() {
        // Below Android 13 the legacy read-storage permission is enough. From TIRAMISU on, the
        // per-media read permissions are requested instead.
        final String[] list = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        final String[] list33 = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.CAMERA};
        PermissionReq.with(this).permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU?list33:list)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        // From Android 11 (R) on, the granted runtime permissions are not enough
                        // here. All-files access is also checked, and if it is missing the system
                        // settings screen is opened. onActivityResult has no case for that request
                        // code, so the picker opens only on a later avatar tap that finds access
                        // granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                //已申请File访问权限
                                selectPhoto();
                            } else {
                                //未申请File访问权限
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION);
                            }
                        } else {
                            selectPhoto();
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLong(R.string.permission_file_deny);
                    }
                }).request();
    }

    private void selectPhoto() {
        // Configures a single-image JPEG/PNG picker with camera capture through the app's file
        // provider authority and a GifSizeFilter built from 320, 320 and 5 * K * K. Its result
        // comes back under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.tordarex.watch.aqgs2.fileprovider"))
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(1)
                .originalEnable(false)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void selectDisaese() {
        Intent intentA=new Intent(AddUserActivity.this,DiseaseActivity.class);
        // Passes the current pipe-separated id string so the picker can start from the previous
        // choice.
        intentA.putExtra("diseaseStr",medicalRecord);
        startActivityForResult(intentA,888);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This case is checked before the RESULT_OK test because the disease picker answers with
        // custom result code 88. The raw id string is kept for the request, and the ids are mapped
        // to names for display. For "3||7", split gives ["3","","7"]: index 0 appends a name and a
        // comma, index 1 is skipped, and index 2 appends a name with no comma.
        if(resultCode==88&&requestCode==888){
            String diseaseId=data.getStringExtra("disease_str").toString();
            String[] listId = diseaseId.split("\\|");
            medicalRecord=diseaseId;
            StringBuilder diseaseName=new StringBuilder();
            for(int i=0;i<listId.length;i++){
                if(!TextUtils.isEmpty(listId[i])){
                    diseaseName.append(DataUtils2.getDiseaseById(listId[i]));
                    if(i!=listId.length-1){
                        diseaseName.append(",");
                    }
                }
            }
            mMedicalRecord.setText(diseaseName.toString());
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE://选择图库照片
                    // Only the first pick is used. It goes straight to the crop step, and the
                    // avatar is set only when the crop returns.
                    mSelected = Matisse.obtainResult(data);
                    LogUtils.d("Matisse", "mSelected: " + mSelected);
                    if (mSelected != null && !mSelected.isEmpty()) {
                        startPhotoCut(mSelected.get(0));
                    }
                    break;

                case REQUEST_CODE_CUT:
                    // Reads the path from the fixed crop target. Glide's memory and disk caches
                    // are skipped because every crop overwrites the same small.jpg, so a cached
                    // image would still show the previous avatar.
                    avatarFile = FileUtils.getFilePathByUri(mContext, mCutFileUri);
                    Glide.with(mContext).load(avatarFile).skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(mAvatarImv);
                    break;
            }
        }
    }

    private void startPhotoCut(Uri uri) {
        // Asks a system crop activity for a square 1:1 crop scaled to 200x200 JPEG. The read grant
        // lets that activity open the picked uri.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        // The crop output is written to the app's own small.jpg, not over the picked image, and is
        // read back from that uri when REQUEST_CODE_CUT returns.
        mCutFileUri = Uri.parse("file:///" + FileUtils.IMG_FILE_PATH + "small.jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutFileUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, REQUEST_CODE_CUT);
    }

    // 添加用户
    private void addUser() {
        // The group check runs before the nickname check. With no group, createGroup runs and this
        // call returns. On success createGroup calls addUser again, which then passes this check.
        // If group creation fails, nothing further happens.
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            createGroup();
            return;
        }

        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showLong(getString(R.string.enter_nick_name));
            return;
        }

        // Sends whatever the fields hold at this moment. Untouched fields go as null, 0 or "" as
        // described at their declarations.
        new RetrofitHelperApi5(this).addUser(mGroup.getId(), nickname, gender, age, avatarFile,birthdate,medicalRecord)
                .enqueue(new Callback<ResultMessage<User>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<User>> call, Response<ResultMessage<User>> response) {
                        try {
                            ResultMessage<User> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                User user = resultMessage.getData();
                                ToastUtils.showLong(R.string.tips_add_success);

                                // The success event is posted before binding starts, so
                                // subscribers see the new user even if the bind later fails.
                                RxBus.get().post("ralvidor_add_user_success", new Object());
                                // 绑定设备
                                bindDevice(user);
                            } else {
                                ToastUtils.showLong(resultMessage.getMessage());

                                // An unauthorized status from the server ends the local session
                                // through DataUtils2.logout.
                                if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            // A null body, which Retrofit returns for non-2xx responses, throws
                            // here and is only printed, so the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<User>> call, Throwable t) {
                        ToastUtils.showLong(getString(R.string.tips_request_fail) + "Url: " +
                                call.request().url() +
                                " Exception: " + t.getMessage());
                    }
                });
    }


    // 创建群组
    private void createGroup() {
        // Without a logged-in user id the group cannot be named, so the method returns silently
        // and no user is added.
        User loginUser = DataUtils2.getLoginUser();
        if (null ==loginUser || TextUtils.isEmpty(loginUser.getId())) {
            return;
        }

        // The group name is the login user's nickname followed by the _home string.
        String groupName = loginUser.getNickname() + getString(R.string._home);
        new RetrofitHelperApi5(this).addGroup(groupName)
                .enqueue(new Callback<ResultMessage<Group>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<Group>> call, Response<ResultMessage<Group>> response) {
                        try {
                            ResultMessage<Group> resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                // The new group is cached, made current, and addUser is
                                // re-entered, which now passes the group check.
                                mGroup = resultMessage.getData();
                                DataUtils2.addGroup(mGroup);
                                Preferences.saveCurrentGroupId(mGroup.getId());

                                // 添加用户
                                addUser();
                            } else {
                                com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());

                                if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<Group>> call, Throwable t) {
                        try {
                            ToastUtils.showLong(getString(R.string.tips_request_fail) + "Url: " +
                                    call.request().url() +
                                    " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    // 绑定设备
    private void bindDevice(User user) {
        if (mGroup == null || TextUtils.isEmpty(mGroup.getId())) {
            return;
        }
        // M1_B devices are always bound with the built-in card flag set, whatever the intent extra
        // said.
        if(mDeviceType!=null && DeviceType.M1_B.getType().equals(mDeviceType.getType())){
            is_built_in_card=1;
        }

        // These optional bind parameters are always sent as null from this screen.
        String bracelet = null;
        String sleep_mask_sequence = null;
        String other = null;
        new RetrofitHelperApi5(this).bindDevice(mDeviceId, mDeviceType.getType(), mGroup.getId(), user.getId(),
                bracelet, sleep_mask_sequence, other,is_built_in_card).enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                try {
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_bind_success);

                        Device bindDevice = resultMessage.getData();
                        // Makes the new group and device the current selection and caches the
                        // device before routing to the next screen.
                        Preferences.saveCurrentGroupId(mGroup.getId());
                        Preferences.saveCurrentDeviceId(bindDevice.getDevice_id());
                        Preferences.saveCurrentDeviceType(bindDevice.getDevice_type());
                        DataUtils2.addDevice(bindDevice);

                        DeviceSettingShowUtils.isBindNotSosNumberDevice(bindDevice.getDevice_type());

                        // Routing after a successful bind. 4G and 2G watches get a one-shot
                        // location request, have the built-in card flag copied onto the cached
                        // Device, and go to BindSuccessActivity with phone_type "sos". Sleep
                        // devices go to the Bluetooth tips screen. Any other type posts the bind
                        // event with mDeviceId and returns to MainActivity2. forwardAndFinish
                        // closes this screen in every case.
                        if(ShowUtils.is4gWatch(bindDevice.getDevice_type()) ||
                                ShowUtils.is2GWatchDevice(bindDevice.getDevice_type())) {
                            actionDeviceLocation5(bindDevice);//点一次定位
                            if(is_built_in_card==1){
                                bindDevice.setIs_built_in_card(true);
                            }else{
                                bindDevice.setIs_built_in_card(false);
                            }
                            // Stores the device again after the flag is set; the earlier addDevice
                            // call saved it before the flag was applied.
                            DataUtils2.addDevice(bindDevice);
                            Bundle mBundle=new Bundle();
                            mBundle.putString("phone_type","sos");
                            Intent intent=new Intent(AddUserActivity.this,BindSuccessActivity.class);
                            intent.putExtras(mBundle);
                            mSwipeBackHelper.forwardAndFinish(intent);
                        }else if(DeviceHomeShowUtils.isSleepDeviceBWShow(bindDevice.getDevice_type())){
                            mSwipeBackHelper.forwardAndFinish(TurnOnBluetoothTipsActivity.class);
                        }else {
                            RxBus.get().post("ralvidor_bind_device_success", mDeviceId);
                            mSwipeBackHelper.forwardAndFinish(MainActivity2.class);
                        }
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());

                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 编辑SOS号码
    private void editSosNumber() {
        // Builds SOS entry 1 from the login user's phone with dialing enabled and sends it for the
        // bound device. An empty phone number skips the request. Only a failure is reported.
        User user = DataUtils2.getLoginUser();
        String userPhone = user.getPhone();
        if (TextUtils.isEmpty(userPhone)) {
            return;
        }

        SosNumber sosNumber = new SosNumber();
        sosNumber.setSeqid(1);
        sosNumber.setName("亲情号码1");
        sosNumber.setNum(userPhone);
        sosNumber.setDial_flag(true);

        if (sosNumber.getSeqid() == null) {
            return;
        }

        new RetrofitHelperApi5(this).setSOSNumber(mDeviceId, mDeviceType.getType(), sosNumber).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (!resultMessage.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showNicknameDialog() {
        if (isFinishing()) {
            return;
        }

        // Each show method dismisses any earlier instance and builds a new dialog, so the listener
        // and initial value always reflect the current field.
        if (mNicknameDialog != null) {
            mNicknameDialog.dismiss();
        }

        // The dialog is prefilled with the current nickname, or empty on first use.
        mNicknameDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.sos_number_name), nickname);
        mNicknameDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mNicknameDialog.getEditText(), 15);
        mNicknameDialog.setSureListener(v -> {
            // The input is trimmed. A blank result keeps the dialog open and shows a toast, so
            // nickname is never set to an empty value here.
            String newNickname = mNicknameDialog.getContent().trim();
            if (!TextUtils.isEmpty(newNickname)) {
                mNicknameDialog.dismiss();

                mNicknameTv.setText(newNickname);

                nickname = newNickname;
            } else {
                ToastUtils.showLong(R.string.name_can_not_empty);
            }
        });
        mNicknameDialog.show();
    }

    public void showGenderDialog() {
        if (isFinishing()) {
            return;
        }

        if (mGenderDialog != null) {
            mGenderDialog.dismiss();
        }

        mGenderDialog = new DialogTextPicker(mContext);
        mGenderDialog.setTitle(getString(R.string.gender));
        mGenderDialog.setCanceledOnTouchOutside(false);
        mGenderDialog.setDataList(mGenderArray);
        mGenderDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mGenderDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));

        // Maps the stored code back to a display name. "female" selects the female string; null or
        // anything else selects male. For example, with gender still null, the male row is
        // preselected.
        String genderStr = getString("female".equals(gender) ? R.string.female : R.string.male);

        for (int i = 0; i < mGenderArray.size(); i++) {
            if (mGenderArray.get(i).equals(genderStr)) {
                // 选中当前性别
                mGenderDialog.setSelected(i);
                break;
            }
        }

        mGenderDialog.setOnChooseListener(which -> {
            mGenderDialog.dismiss();
            mGenderTv.setText(mGenderArray.get(which));
            // 0: 男, 1: 女
            gender = (which == 0) ? "male" : "female";
        });
        mGenderDialog.show();
    }

    public void showAgeDialog() {
        if (isFinishing()) {
            return;
        }

        if (mAgeDialog != null) {
            mAgeDialog.dismiss();
        }

        mAgeDialog = new DialogNumberPicker(mContext);
        mAgeDialog.setTitle(getString(R.string.age));
        mAgeDialog.setCanceledOnTouchOutside(false);
        // The picker offers 5 to 120 years.
        mAgeDialog.setNumber(5, 120);
        mAgeDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mAgeDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mAgeDialog.setIndicatorText(getString(R.string.unit_year_));

        // The initial value is clamped into the picker's range. An unset age of 0 opens at 50, and
        // a stored 130 would open at 120.
        if (age <= 0) {
            age = 50;
        }
        age = Math.max(age, 5);
        age = Math.min(age, 120);

        mAgeDialog.setSelected(age);

        // The lambda parameter hides the field, so this.age is needed to store the chosen value.
        mAgeDialog.setOnChooseListener(age -> {
            mAgeDialog.dismiss();

            this.age = age;

            mAgeTv.setText("" + this.age);
        });

        mAgeDialog.show();
    }

    public void showBirthdayDialog() {
        if (isFinishing()) {
            return;
        }

        if (mBirthdayDialog != null) {
            mBirthdayDialog.dismiss();
        }

        mBirthdayDialog = new DialogDateTime(mContext, true, false);
        mBirthdayDialog.setTitle(getString(R.string.birth_date_));
        mBirthdayDialog.setCanceledOnTouchOutside(false);

        Calendar calendar = Calendar.getInstance();
        // With no stored birthdate, the picker opens at the current date. Otherwise it parses the
        // same yyyy-MM-dd form written below.
        if (!TextUtils.isEmpty(birthdate)) {
            calendar.setTime(TimeUtils.string2Date(birthdate, "yyyy-MM-dd"));
        }

        mBirthdayDialog.setSelectedDateTime(calendar);
        mBirthdayDialog.setOnDateTimeChooseListener((year, month, day, hour, minute) -> {
            mBirthdayDialog.dismiss();
            // Formats the chosen parts with zero padding; for example, 2001, 3, 7 becomes
            // "2001-03-07". The month is used exactly as the dialog reports it.
            birthdate = String.format("%d-%02d-%02d", year, month, day);
            mBirthTv.setText(String.format("%d-%02d-%02d", year, month, day));
        });
        mBirthdayDialog.show();
    }

    private void showDiseaseName() {
        // The local disease table is cleared before the fetch, so if the request fails it stays
        // empty, and names shown after the disease picker come from an empty table.
        DataUtils2.deleteDisease();
        DataUtils2.getAllDisease().size();
        //拉取疾病数据
        getDiseaseList();
    }

    private void getDiseaseList() {
        new RetrofitHelperApi5(this).getDiseaseList().enqueue(new Callback<ResultMessage<List<Disease>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<Disease>>> call, Response<ResultMessage<List<Disease>>> response) {
                try {
                    ResultMessage<List<Disease>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // Clears again before inserting, so the cache holds only the server's
                        // current list with no duplicates from an earlier fill.
                        DataUtils2.deleteDisease();

                        List<Disease> diseases = resultMessage.getData();
                        for (Disease disease : diseases) {
                            DataUtils2.addDisease(disease);
                        }
                    } else {
                        // Shows the HTTP status message and code rather than the body's message.
                        ToastUtils.showLong(response.message().toString()+"|"+response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<Disease>>> call, Throwable t) {
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void actionDeviceLocation5(Device device) {
        if (device == null || TextUtils.isEmpty(device.getDevice_id())) {
            return;
        }

        // commands and values are parallel lists matched by index. Here the single "action"
        // command carries "get_locationdataonce".
        List<String> commands = new ArrayList<>();
        List<Object> values = new ArrayList<>();

        commands.add("action");
        values.add("get_locationdataonce");

        new RetrofitHelperApi5(this).deviceAction(device.getDevice_id(), device.getDevice_type(), commands, values).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // The outcome is not acted on. Only a transport failure produces a toast.
                    resultMessage.isSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
