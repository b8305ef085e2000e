/*
 * Shows the signed-in user's profile (avatar, nickname, age, gender, WeChat link state and phone)
 * and lets the user edit each field. Row taps go through onClick, which opens a picker or input
 * dialog or another screen. The user's choice is written into the cached mLoginUser and the label
 * first, and then sent to the server through RetrofitHelperApi5. An avatar change goes through a
 * permission request, a source chooser and onActivityResult, which saves the image to a local file
 * named by avatarFile before changeUserAvatar uploads it. WeChat linking sends an auth request and
 * finishes when an RxBus event carrying the WeChat user arrives.
 */
package com.tordarex.watch.aqgs2.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.EditTextManager;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SimpleListDialogAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.auth.ChangePasswordActivity;
import com.tordarex.watch.aqgs2.auth.VerifyPhoneActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.WechatUser;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.GifSizeFilter;
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;
import com.tordarex.watch.aqgs2.widget.dialog.SimpleListDialog;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Every edit is first applied to the local mLoginUser and the on-screen label, then sent to the
 * server. The label is not rolled back if the request fails.
 */
public class LoginUserInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.user_avatar_layout)
    private LinearLayout mAvatarLayout;
    @Bind(R.id.user_avatar_imv)
    private ImageView mAvatarImv;

    @Bind(R.id.user_nickname_layout)
    private LinearLayout mNicknameLayout;
    @Bind(R.id.user_nickname_tv)
    private TextView mNicknameTv;

    @Bind(R.id.user_age_layout)
    private LinearLayout mAgeLayout;
    @Bind(R.id.user_age_tv)
    private TextView mAgeTv;

    @Bind(R.id.user_gender_layout)
    private LinearLayout mGenderLayout;
    @Bind(R.id.user_gender_tv)
    private TextView mGenderTv;

    @Bind(R.id.user_wechat_layout)
    LinearLayout mUserWechatLayout;
    @Bind(R.id.user_wechat_tv)
    TextView mUserWechatTv;

    @Bind(R.id.user_phone_layout)
    private LinearLayout mPhoneLayout;
    @Bind(R.id.user_phone_tv)
    private TextView mPhoneTv;

    @Bind(R.id.user_change_password_layout)
    private LinearLayout mChangePasswordLayout;

    @Bind(R.id.user_delete_layout)
    private LinearLayout mUserDeleteLayout;

    @Bind(R.id.logout_layout)
    private NeumorphCardView mLogoutLayout;

    /**
     * Each dialog field holds the last instance created, so the show method can dismiss it before
     * building a new one and only one copy is on screen.
     */
    private DialogInput mNicknameDialog;
    private DialogNumberPicker mAgeDialog;
    private DialogTextPicker mGenderDialog;
    private DialogNormal mTipsDialog;
    private DialogNormal mWechatTipsDialog1;
    private DialogNormal mWechatTipsDialog2;

    /**
     * WeChat SDK handle, created and registered in initData; weixinAuthorize uses it to check that
     * the app is installed and to send the auth request.
     */
    private IWXAPI api;
    /**
     * Gender labels from resources, read as index 0 for "male" and index 1 for "female" by
     * showData, showGenderDialog and its choose listener, so the resource array must keep that
     * order.
     */
    private List<String> mGenderArray;
    /**
     * Cached signed-in user, read from DataUtils2 in initData. It is replaced by the server's copy
     * after a successful avatar upload, and it is mutated in place by the other edits.
     */
    private User mLoginUser;

    /**
     * All request codes share the single switch in onActivityResult, so the values 1, 2, 3, 10 and
     * 21 must stay distinct from each other.
     */
    private final int REQUEST_CODE_CHOOSE = 1;
    private final int REQUEST_CODE_CUT = 2;
    private final int REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION = 3;

    /**
     * Output location given to the crop screen by startPhotoCut; the REQUEST_CODE_CUT branch reads
     * it back, so it must be set before that result arrives.
     */
    private Uri mCutFileUri;
    private List<Uri> mSelected;
    private final int HEAD_RESULT_FOR_CAMERA = 10;//相机
    private final int HEAD_RESULT_FOR_CAMERA_CUT = 11;//相机裁剪
    private final int HEAD_RESULT_FOR_GALLERY = 21;//相册
    private SimpleListDialog mSimpleListDialog;
    /**
     * Local path of the image to upload; each image branch of onActivityResult sets it before
     * calling changeUserAvatar, which does nothing while it is empty.
     */
    String avatarFile;

    /**
     * Views must be bound and the user loaded before listeners are attached, hence initView, then
     * initData, then setListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user_info);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_login_user_info);
    }

    private void initData() {
        // Arrays.asList gives a fixed-size list backed by the resource array, which is enough here
        // because the list is only read.
        mGenderArray = Arrays.asList(getResources().getStringArray(R.array.gender));
        // May be null when no user is stored; showData then leaves every label at its layout
        // default.
        mLoginUser = DataUtils2.getLoginUser();
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Runs after mGenderArray is filled because showData indexes into it for the gender label.
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mAvatarLayout.setOnClickListener(this);
        mNicknameLayout.setOnClickListener(this);
        mAgeLayout.setOnClickListener(this);
        mGenderLayout.setOnClickListener(this);
        mPhoneLayout.setOnClickListener(this);
        mChangePasswordLayout.setOnClickListener(this);
        mUserWechatLayout.setOnClickListener(this);
        mUserDeleteLayout.setOnClickListener(this);
        mLogoutLayout.setOnClickListener(this);
    }

    /**
     * Routes each registered row to its action; ids without a case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout_layout:
                // The screen is finished first and the stored login is cleared afterwards through
                // DataUtils2.logout.
                finish();
                DataUtils2.logout(mContext);
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.user_age_layout:
                showAgeDialog();
                break;
            case R.id.user_avatar_layout:
                showTipsDialog();
                break;
            case R.id.user_change_password_layout:
                mSwipeBackHelper.forward(ChangePasswordActivity.class);
                break;
            case R.id.user_delete_layout:
                mSwipeBackHelper.forward(UserCloseActivity.class);
                break;
            case R.id.user_gender_layout:
                showGenderDialog();
                break;
            case R.id.user_nickname_layout:
                showNicknameDialog();
                break;
            case R.id.user_phone_layout:
                Intent intent = new Intent(this, VerifyPhoneActivity.class);
                intent.putExtra("Fun", "phone");
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.user_wechat_layout:
                // The link state is read from the label text, so showData, setAuthUid and
                // wechatDebind must keep that label at exactly "已关联" or "未关联" for this branch to
                // pick the right dialog.
                if ("已关联".equals(mUserWechatTv.getText().toString())) {
                    showWechatTipsDialog1();
                } else {
                    showWechatTipsDialog2();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills every label from mLoginUser and returns at once, touching nothing, when there is no
     * cached user.
     */
    private void showData() {
        if (mLoginUser == null) return;

        String avatarUrl = mLoginUser.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // A value without "http" is treated as a server-relative path; for example
            // "/upload/a.jpg" becomes URL.BASE_HOST + "/upload/a.jpg". Any value containing "http"
            // is used as it is.
            if (!avatarUrl.contains("http")) {
                avatarUrl = URL.BASE_HOST + avatarUrl;
            }
            // Memory and disk caches are both skipped, so an avatar re-uploaded under the same URL
            // is fetched again instead of showing a cached earlier image; on a load error the
            // default avatar is shown.
            Glide.with(MyApplication.getInstance())
                    .load(avatarUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_avatar)
                    .dontAnimate()
                    .into(mAvatarImv);
        } else {
            mAvatarImv.setImageResource(R.mipmap.ic_avatar);
        }

        // An empty or null nickname falls back to the account username.
        String nickName = mLoginUser.getNickname();
        if (TextUtils.isEmpty(nickName)) {
            nickName = mLoginUser.getUsername();
        }
        mNicknameTv.setText(nickName);

        // A null age shows an empty label instead of the text "null".
        mAgeTv.setText(mLoginUser.getAge() == null ? "" : (mLoginUser.getAge() + ""));

        // Any gender value other than "male" or "female", null included, leaves the label blank.
        if ("male".equals(mLoginUser.getGender())) {
            mGenderTv.setText(mGenderArray.get(0));
        } else if ("female".equals(mLoginUser.getGender())) {
            mGenderTv.setText(mGenderArray.get(1));
        } else {
            mGenderTv.setText("");
        }

        // Counts as linked only when the auth type is "weixin" and an auth uid is present; if
        // either is missing the row reads as unlinked.
        if ("weixin".equals(mLoginUser.getAuth_type()) && !TextUtils.isEmpty(mLoginUser.getAuth_uid())) {
            mUserWechatTv.setTextColor(getResources().getColor(R.color.theme_color));
            mUserWechatTv.setText("已关联");
        } else {
            mUserWechatTv.setTextColor(getResources().getColor(R.color.default_text_night));
            mUserWechatTv.setText("未关联");
        }

        mPhoneTv.setText(mLoginUser.getPhone());
    }

    /**
     * 申请相机与读取文件权限，通过后显示选择头像来源的对话框。
     */
    private void getPermission() {
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        final String[] permissions2 = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA};
        // From Android 13 (TIRAMISU) the separate media permissions replace READ_EXTERNAL_STORAGE;
        // CAMERA is requested on every version.
        String permission[] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permissions2 : permissions;
        // Step two of the avatar flow, after showTipsDialog. On success the source chooser opens
        // at once, or after a detour through the all-files settings page; on denial a tips dialog
        // is shown.
        PermissionReq.with(this)
                .permissions(permission)
                .result(new PermissionReq.Result() {
                    @Override
                    public void onGranted() {
                        // From API 30 all-files access is also required. Without it the system
                        // settings page opens, and the chooser appears on return once access is
                        // granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (Environment.isExternalStorageManager()) {
                                showSimpleListDialog();
                            } else {//请求权限
                                Intent intent_allfiles = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent_allfiles.setData(uri);
                                startActivityForResult(intent_allfiles, REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION);
                            }
                        } else {
                            showSimpleListDialog();
                        }
                    }

                    @Override
                    public void onDenied() {
                        showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_file_deny_));
                    }
                })
                .request();
    }

    /**
     * Starts the Matisse picker for one JPEG or PNG, with a camera entry, and returns through
     * REQUEST_CODE_CHOOSE. The camera capture goes through the app's FileProvider authority.
     */
    private void selectPhoto() {
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .capture(true) //用来设置启动相机
                .captureStrategy(new CaptureStrategy(false, "com.tordarex.watch.aqgs2.fileprovider"))
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .maxSelectable(1)
                .originalEnable(false)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled before the resultCode check because the outcome of the settings page is read
        // from isExternalStorageManager, not from the result code. If access is still missing,
        // nothing opens.
        if (requestCode == REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                showSimpleListDialog();
            }
            return;
        }
        // A cancelled picker, camera or crop leaves the avatar and avatarFile as they were.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE://显示选中的图片并上传
                mSelected = Matisse.obtainResult(data);
                // Only the first selection is used; the picker is limited to one item.
                avatarFile = FileUtils.getFilePathByUri(mContext, mSelected.get(0));
                Glide.with(mContext)
                        .load(avatarFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(mAvatarImv);
                // The image is shown locally before the upload, so the view shows the new picture
                // even if the server later rejects it.
                changeUserAvatar();
                break;
            case REQUEST_CODE_CUT://裁剪完成后设置图片
                // mCutFileUri is the app's own small.jpg that was handed to the crop as its output.
                avatarFile = FileUtils.getFilePathByUri(mContext, mCutFileUri);

                Glide.with(mContext)
                        .load(avatarFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(mAvatarImv);
                changeUserAvatar();
                break;
            case HEAD_RESULT_FOR_CAMERA: // 拍照完毕
                // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail Bitmap
                // in the "data" extra, and that thumbnail is what gets uploaded.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // Downsamples toward 200×200 before the image is saved and uploaded; the gallery
                // branch does the same with a different ImageUtils.
                bitmap = com.xuexiang.xutil.display.ImageUtils.compressBySampleSize(bitmap, 200, 200);
                mAvatarImv.setImageBitmap(bitmap);
                // The camera and gallery branches both overwrite the same avatar.jpg, so each new
                // pick replaces the previous file before the upload reads it.
                avatarFile = FileUtils.IMG_FILE_PATH + "avatar.jpg";
                FileUtils.saveBitmapFile(bitmap, avatarFile);
                changeUserAvatar();
                break;
            case HEAD_RESULT_FOR_GALLERY: // 本地相册选取完毕
                //获取所选图片的地址
                if (data == null) return;
                try {
                    // The stream is closed by try-with-resources before compression. Any failure
                    // to open, decode or save lands in the catch below, which only logs it, and
                    // then no upload starts.
                    Uri uri = data.getData();
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    bitmap = ImageUtils.compressBySampleSize(bitmap, 200, 200);
                    mAvatarImv.setImageBitmap(bitmap);
                    avatarFile = FileUtils.IMG_FILE_PATH + "avatar.jpg";
                    FileUtils.saveBitmapFile(bitmap, avatarFile);
                    changeUserAvatar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Asks a system crop activity for a 1:1, 200×200 JPEG written to small.jpg; the result comes
     * back as REQUEST_CODE_CUT.
     */
    private void startPhotoCut(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 照片的原始资源地址
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 给目标应用一个临时授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 输出照片的宽高比 1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出照片的宽度
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        // 输出照片的存储地址
        mCutFileUri = Uri.parse("file:///" + FileUtils.IMG_FILE_PATH + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutFileUri);
        // 输出照片的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // mCutFileUri is assigned before the crop starts, so it is already set when
        // onActivityResult reads it.
        startActivityForResult(intent, REQUEST_CODE_CUT);
    }

    /**
     * 修改用户信息
     *
     * @param key   字段键
     * @param value 字段值
     */
    private void editUser(String key, Object value) {
        // Sends nothing when there is no user or no id; the local change made by the caller stays
        // in place.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId()))
            return;

        // Updates one field named by key, such as "nickname", "gender" or "age". The callback
        // posts the info-changed RxBus event on success and logs out on the API's unauthorized
        // status.
        new RetrofitHelperApi5()
                .editUser(mLoginUser.getId(), key, value)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        // A null body or any other error while handling the response is caught and
                        // only logged, so the user sees no toast in that case.
                        try {
                            ResultMessage responseMsg = response.body();
                            if (responseMsg.isSuccess()) {
                                ToastUtils.show(R.string.tips_edit_success);
                                RxBus.get().post("ralvidor_edit_login_user_info_success", new Object());
                            } else {
                                ToastUtils.show(responseMsg.getMessage());
                                // A business-level unauthorized status inside the body, not the
                                // HTTP code, triggers logout.
                                if (responseMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                            String response = getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage();
                            ToastUtils.show(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 修改用户头像
     */
    private void changeUserAvatar() {
        // Unlike editUser, this does not check mLoginUser, so it must only be reached after
        // initData has loaded a user.
        if (TextUtils.isEmpty(avatarFile))
            return;

        new RetrofitHelperApi5()
                .changeUserAvatar(mLoginUser.getId(), avatarFile)
                .enqueue(new Callback<ResultMessage<User>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<User>> call, Response<ResultMessage<User>> response) {
                        try {
                            ResultMessage<User> responseMsg = response.body();
                            // A null body is checked first, and the HTTP code is shown in the
                            // toast. An HTTP 401 logs the user out, as does the API's own
                            // unauthorized status in the else branch below.
                            if (responseMsg == null) {
                                ToastUtils.show(getString(R.string.tips_request_fail) + response.code());
                                if (response.code() == java.net.HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    DataUtils2.logout(mContext);
                                }
                                return;
                            }
                            if (responseMsg.isSuccess()) {
                                // The server's copy replaces the cached user and is persisted, so
                                // later screens see the new avatar_url. A success without data
                                // keeps the old object.
                                User user = responseMsg.getData();
                                if (user != null) {
                                    mLoginUser = user;
                                    DataUtils2.updateUser(mLoginUser);
                                }
                                ToastUtils.show(R.string.tips_edit_success);
                                // A separate avatar-changed tag is posted, distinct from the tag
                                // editUser posts for field edits.
                                RxBus.get().post("ralvidor_edit_login_user_avatar_success", new Object());
                            } else {
                                ToastUtils.show(responseMsg.getMessage());
                                if (responseMsg.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<User>> call, Throwable t) {
                        ToastUtils.show(R.string.tips_request_fail);
                    }
                });
    }

    /**
     * Opens a text input prefilled with the current nickname; closing the dialog without
     * confirming changes nothing.
     */
    private void showNicknameDialog() {
        if (isFinishing()) return;

        if (mNicknameDialog != null) {
            mNicknameDialog.dismiss();
        }
        // Dereferences mLoginUser without a null check, like the gender and age dialogs.
        mNicknameDialog = DialogUtil.buildInputDialog(mContext, "姓名", mLoginUser.getNickname());
        mNicknameDialog.setCanceledOnTouchOutside(false);
        EditTextManager.setInputRule(mNicknameDialog.getEditText(), 15);
        mNicknameDialog.setSureListener(view -> {
            // The text is trimmed, so input made only of spaces counts as empty; the dialog then
            // stays open and shows a toast.
            String nickName = mNicknameDialog.getContent().trim();
            if (!TextUtils.isEmpty(nickName)) {
                mNicknameDialog.dismiss();
                mNicknameTv.setText(nickName);
                // The cached user is changed here, but it is not persisted through DataUtils2 at
                // this point.
                mLoginUser.setNickname(nickName);
                editUser("nickname", nickName);
            } else {
                ToastUtils.show(R.string.name_can_not_empty);
            }
        });
        mNicknameDialog.show();
    }

    /**
     * Preselects the current gender, with anything other than "female" treated as male, and sends
     * the new value when a row is chosen.
     */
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
        // An unset or unknown gender preselects the male entry.
        String gender = "female".equals(mLoginUser.getGender()) ? getString(R.string.female) : getString(R.string.male);
        // Finds the index by comparing labels. If no resource string matches, setSelected is never
        // called and the picker keeps its default selection.
        for (int i = 0; i < mGenderArray.size(); i++) {
            if (mGenderArray.get(i).equals(gender)) {
                mGenderDialog.setSelected(i);
                break;
            }
        }
        mGenderDialog.setOnChooseListener(position -> {
            mGenderDialog.dismiss();
            mGenderTv.setText(mGenderArray.get(position));
            // Position 0 maps to "male" and every other position to "female", matching the order
            // in showData.
            mLoginUser.setGender(position == 0 ? "male" : "female");
            editUser("gender", position == 0 ? "male" : "female");
        });
        mGenderDialog.show();
    }

    /**
     * Opens a number picker over the range 5 to 120, preselecting the user's age.
     */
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
        mAgeDialog.setNumber(5, 120);
        mAgeDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mAgeDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mAgeDialog.setIndicatorText(getString(R.string.year_));

        // A missing or non-positive age starts the picker at 50; otherwise the age is clamped, so
        // 3 becomes 5 and 130 becomes 120.
        int age = mLoginUser.getAge() == null ? 0 : mLoginUser.getAge();
        if (age <= 0) {
            age = 50;
        }
        age = Math.min(Math.max(age, 5), 120); // 限制在选择器范围内
        mAgeDialog.setSelected(age);
        // The chosen position is written as the age unchanged, both to the label and to the
        // server.
        mAgeDialog.setOnChooseListener(position -> {
            mAgeDialog.dismiss();
            mAgeTv.setText(position + "");
            mLoginUser.setAge(position);
            editUser("age", position);
        });
        mAgeDialog.show();
    }

    /**
     * Shown when the row reads as linked: the confirm button re-runs authorization and the cancel
     * button unlinks through wechatDebind.
     */
    private void showWechatTipsDialog1() {
        if (mWechatTipsDialog2 != null) {
            mWechatTipsDialog2.dismiss();
        }
        mWechatTipsDialog1 = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), "您当前已经关联了一个微信账号，是否解除关联或重新关联微信");
        mWechatTipsDialog1.setCanceledOnTouchOutside(true);
        mWechatTipsDialog1.setSure("重新关联");
        mWechatTipsDialog1.setSureListener((view) -> {
            weixinAuthorize();
            mWechatTipsDialog1.dismiss();
        });
        mWechatTipsDialog1.setCancel("解除绑定");
        mWechatTipsDialog1.setCancelListener((view) -> {
            wechatDebind();
            mWechatTipsDialog1.dismiss();
        });
        mWechatTipsDialog1.show();
    }

    /**
     * Shown when the row reads as unlinked; it only offers to start authorization.
     */
    private void showWechatTipsDialog2() {
        if (mWechatTipsDialog2 != null) {
            mWechatTipsDialog2.dismiss();
        }
        mWechatTipsDialog2 = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), "您将关联微信号，关联后您可以使用微信登录到此账号。");
        mWechatTipsDialog2.setCanceledOnTouchOutside(true);
        mWechatTipsDialog2.setSureListener((view) -> {
            weixinAuthorize();
            mWechatTipsDialog2.dismiss();
        });
        mWechatTipsDialog2.show();
    }

    /**
     * Sends a WeChat user-info auth request; the reply is expected back as the
     * "ralvidor_wechat_user_info_received" RxBus event handled below.
     */
    private void weixinAuthorize() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(getString(R.string.wechat_not_installed));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string is sent with the request so the response can be matched to this
            // login flow.
            req.state = "ralvidor_app_user_login";
            api.sendReq(req);
        }
    }

    /**
     * Called with the WeChat user once authorization finishes; a null user or a missing unionid
     * ends with a failure toast.
     */
    @Subscribe(tags = {@Tag("ralvidor_wechat_user_info_received")})
    public void wechatUserInfoReceied(Object o) {
        WechatUser user = (WechatUser) o;
        if (user == null || TextUtils.isEmpty(user.getUnionid())) {
            ToastUtils.show(getString(R.string.wechat_auth_fail));
            return;
        }
        // The openid becomes the link's openid and the unionid becomes the auth uid that is stored
        // on the user.
        setAuthUid(user.getOpenid(), user.getUnionid(), "weixin");
    }

    /**
     * Links the WeChat identity to the current account. On success it switches the label to "已关联"
     * and persists the uid locally.
     */
    private void setAuthUid(String openid, String uid, String authType) {
        if (mLoginUser == null || (mLoginUser != null && TextUtils.isEmpty(mLoginUser.getId()))) {
            ToastUtils.show("请先登录");
            return;
        }

        // Only openid is checked here; the caller has already rejected an empty unionid.
        if (TextUtils.isEmpty(openid)) {
            ToastUtils.show("授权ID为空");
            return;
        }

        new RetrofitHelperApi5()
                .linkWechat(mLoginUser.getId(), openid, authType, uid)
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage responseMsg = response.body();
                            if (responseMsg.isSuccess()) {
                                mUserWechatTv.setTextColor(getResources().getColor(R.color.theme_color));
                                mUserWechatTv.setText("已关联");
                                ToastUtils.show("关联成功");
                                // Only auth_uid is updated; auth_type stays as it was, and
                                // showData also requires it to be "weixin" to show the account as
                                // linked.
                                mLoginUser.setAuth_uid(uid);
                                DataUtils2.updateUser(mLoginUser);
                                RxBus.get().post("ralvidor_edit_login_user_info_success", new Object());
                            } else {
                                ToastUtils.show(responseMsg.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    // 解绑
    private void wechatDebind() {
        // Same login guard as setAuthUid; the unlink request sends the currently cached auth uid.
        if (mLoginUser == null || (mLoginUser != null && TextUtils.isEmpty(mLoginUser.getId()))) {
            ToastUtils.show("请先登录");
            return;
        }

        new RetrofitHelperApi5()
                .wechatDeBind(mLoginUser.getId(), "weixin", mLoginUser.getAuth_uid())
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        try {
                            ResultMessage responseMsg = response.body();
                            if (responseMsg.isSuccess()) {
                                ToastUtils.show("解除关联成功");
                                mUserWechatTv.setTextColor(getResources().getColor(R.color.default_text_night));
                                mUserWechatTv.setText("未关联");
                                // Clearing the uid makes showData and the row's label test report
                                // the account as unlinked from now on.
                                mLoginUser.setAuth_uid("");
                                DataUtils2.updateUser(mLoginUser);
                                RxBus.get().post("ralvidor_edit_login_user_info_success", new Object());
                            } else {
                                ToastUtils.show(responseMsg.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * 显示简单的 ListDialog，常用于选择。
     */
    private void showSimpleListDialog() {
        // The previous chooser is dismissed so that repeated permission grants do not stack
        // dialogs.
        if (mSimpleListDialog != null)
            mSimpleListDialog.dismiss();
        mSimpleListDialog = new SimpleListDialog(mContext);
        mSimpleListDialog.setAdapter(new SimpleListDialogAdapter(mContext, getString(R.string.photography), getString(R.string.Select_from_album)));
        mSimpleListDialog.setOnSimpleListItemClickListener(new SimpleListDialog.onSimpleListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the adapter's label order: 0 is take photo, 1 is pick from
                // album.
                switch (position) {
                    case 0: // 拍照
                        openCamera();
                        break;
                    case 1: // 从相册选择
                        openGallery();
                        break;
                }
            }
        });
        mSimpleListDialog.show();
    }

    /**
     * 打开拍照界面
     */
    private void openCamera() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can take a photo, nothing is started and the user gets no feedback.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, HEAD_RESULT_FOR_CAMERA);
            }
    }

    /**
     * 打开相册的方法
     */
    public void openGallery() {
        // Opens the system image picker; the chosen content URI returns as
        // HEAD_RESULT_FOR_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, HEAD_RESULT_FOR_GALLERY);
    }

    /**
     * First step of the avatar flow, reached from the avatar row: it explains the camera use, and
     * only its confirm button leads on to the permission request.
     */
    private void showTipsDialog() {
        if (mTipsDialog != null)
            mTipsDialog.dismiss();
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.camera_usage_dialog_title), getString(R.string.camera_usage_dialog_avatar_content));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setSure(getString(R.string.dialog_confirm));
        mTipsDialog.setSureListener((view) -> {
            getPermission();
            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }
}
