/*
 * Shows the logged-in user's avatar, name, gender and phone, and lets the user replace the avatar.
 * Tapping the avatar row requests media and camera permissions, and on Android R and later also
 * all-files access, before the image picker opens. The picker, crop and settings screens all
 * report back through onActivityResult, which routes on the request code. The chosen image goes to
 * the system crop action, and the cropped file is then shown and uploaded. mSelected, cutFileUri
 * and avatarFile carry state between those results, so startPhotoCut must set cutFileUri before
 * the crop result arrives.
 */
package com.tordarex.watch.aqgs2.user

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.retrofit.URL
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.FileUtils
import com.tordarex.watch.aqgs2.utils.GifSizeFilter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hwangjr.rxbus.RxBus
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.util.EnumSet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import soup.neumorphism.NeumorphFloatingActionButton

/**
 * Handles all its own clicks in onClick, keyed on the clicked view's id.
 */
class UserInfoActivity : BaseActivity(), View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null
    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null
    @Bind(R.id.top_right_float_btn)
    private var mTopRightFloatBtn: NeumorphFloatingActionButton? = null

    @Bind(R.id.user_avatar_layout)
    private var mAvatarLayout: LinearLayout? = null
    @Bind(R.id.user_avatar_imv)
    private var mAvatarImv: ImageView? = null

    @Bind(R.id.user_nickname_layout)
    private var mNicknameLayout: LinearLayout? = null
    @Bind(R.id.user_nickname_tv)
    private var mNicknameTv: TextView? = null

    @Bind(R.id.user_age_layout)
    private var mAgeLayout: LinearLayout? = null
    @Bind(R.id.user_age_tv)
    private var mAgeTv: TextView? = null

    @Bind(R.id.user_gender_layout)
    private var mGenderLayout: LinearLayout? = null
    @Bind(R.id.user_gender_tv)
    private var mGenderTv: TextView? = null

    @Bind(R.id.user_phone_layout)
    private var mPhoneLayout: LinearLayout? = null
    @Bind(R.id.user_phone_tv)
    private var mPhoneTv: TextView? = null

    @Bind(R.id.logout_layout)
    private var mLogoutLayout: LinearLayout? = null

    /**
     * Read once in initData and used by showData and changePersonAvatar; it is not read again
     * after an avatar upload.
     */
    private var mLoginUser: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        //状态栏透明和间距处理
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initView()
        initData()
        setListener()
    }

    private fun initView() {
        // The !! calls throw if binding left these views null, so the layout must contain these
        // ids.
        mTopTitleTv!!.setText(R.string.activity_user_info)
        mTopRightFloatBtn!!.visibility = View.VISIBLE
        mTopRightFloatBtn!!.setImageResource(R.drawable.ic_menu)
    }

    private fun initData() {
        // If no user comes back, showData does nothing and the layout's default texts and images
        // stay.
        mLoginUser = DataUtils2.getLoginUser()
        showData()
    }

    private fun setListener() {
        mTopBackBtn?.setOnClickListener(this)
        mAvatarLayout?.setOnClickListener(this)
        mNicknameLayout?.setOnClickListener(this)
        mAgeLayout?.setOnClickListener(this)
        mGenderLayout?.setOnClickListener(this)
        mPhoneLayout?.setOnClickListener(this)
        mLogoutLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val id = v?.id
        when (id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }

            R.id.user_avatar_layout -> {
                //获取权限
                getPermission()
            }

            R.id.user_nickname_layout, R.id.user_age_layout, R.id.user_gender_layout, R.id.user_phone_layout -> {

            }

            R.id.logout_layout -> {
                finish()
                DataUtils2.logout(mContext)
            }
        }
    }

    private fun showData() {
        // Any exception while filling the views is only printed, so the screen can stay partly
        // filled.
        try {
            mLoginUser?.let {
                it.avatar_url.let {
                    if (!TextUtils.isEmpty(it)) {
                        var fullUrl = it!!
                        // Values without "http" are treated as host-relative. For example,
                        // "/upload/a.jpg" becomes BASE_HOST followed by that path, while any value
                        // containing "http" anywhere is used as it is.
                        if (!fullUrl.contains("http")) {
                            fullUrl = URL.BASE_HOST + it
                        }
                        // With both memory and disk cache skipped, the avatar is fetched again on
                        // every load. A failed load shows the default avatar.
                        Glide.with(MyApplication.getInstance()).load(fullUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.mipmap.ic_avatar)
                            .dontAnimate()
                            .into(mAvatarImv!!)
                    } else {
                        mAvatarImv?.setImageResource(R.mipmap.ic_avatar)
                    }
                }
                // Falls back to username when nickname is null or empty.
                var name = mLoginUser!!.nickname
                if (TextUtils.isEmpty(name)) {
                    name = mLoginUser!!.username
                }
                mNicknameTv!!.text = name
                // Only the exact strings "male" and "female" set the gender text; any other value
                // leaves whatever the view already shows.
                if ("male" == mLoginUser!!.gender) {
                    mGenderTv!!.text = getString(R.string.male)
                } else if ("female" == mLoginUser!!.gender) {
                    mGenderTv!!.text = getString(R.string.female)
                }
                mPhoneTv!!.text = mLoginUser!!.phone
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads the file at path as the current user's avatar and reports the outcome by toast. No
     * request is sent when there is no user or its id is null or empty.
     */
    private fun changePersonAvatar(path: String?) {
        mLoginUser?.let {
            if (TextUtils.isEmpty(it.id))
                return
            // The loading dialog is dismissed in both onResponse and onFailure, so every finished
            // request closes it.
            DialogUtil.buildLoading(this, R.string.tips_logging)
            RetrofitHelperApi5().changeUserAvatar(mLoginUser?.id, path)
                .enqueue(object : Callback<ResultMessage<User?>?> {
                    override fun onResponse(
                        call: Call<ResultMessage<User?>?>,
                        response: Response<ResultMessage<User?>?>
                    ) {
                        DialogUtil.dismiss()
                        try {
                            // Retrofit gives a null body for non-2xx responses. That case shows the
                            // failure toast with the HTTP code.
                            val message = response.body()
                            if (message == null) {
                                ToastUtils.show(getString(R.string.tips_request_fail) + response.code())
                                if (response.code() == java.net.HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    DataUtils2.logout(mContext)
                                }
                                return
                            }
                            // On success, other components are told through the RxBus tag. This
                            // screen already shows the cropped image, because onActivityResult
                            // loaded it before the upload began.
                            if (message.isSuccess) {
                                ToastUtils.show(R.string.tips_edit_success)
                                RxBus.get().post("ralvidor_edit_login_user_avatar_success", Any())
                            } else {
                                // The failure toast joins the server message and status with "|".
                                // The API5 unauthorized status also logs the user out.
                                ToastUtils.show(message.message + "|" + message.status)
                                if (HttpStatus.UNAUTHORIZED_API5.getStatus() == message.status) {
                                    DataUtils2.logout(mContext)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ResultMessage<User?>?>, t: Throwable) {
                        DialogUtil.dismiss()
                        ToastUtils.show(getString(R.string.tips_request_fail) + (t.message ?: ""))
                    }
                })
        }
    }

    /**
     * 获取权限，跳转至选择图片
     */
    private fun  getPermission() {
        // From Android 13 the three media permissions replace READ_EXTERNAL_STORAGE. Camera is
        // requested in both cases, matching capture(true) in selectPhoto.
        val permissionItem =  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA,
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        PermissionReq.with(this)
            .permissions(*permissionItem)
            .result(object : PermissionReq.Result {
                override fun onGranted() {
                    // On Android R and later, the runtime grant is not enough: all-files access is
                    // also checked. Without it, the settings screen opens, and onActivityResult
                    // calls selectPhoto once access has been granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //Android R文件存储权限修改
                        if (Environment.isExternalStorageManager()) {
                            selectPhoto()
                        } else {
                            //申请App管理所有文件权限
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.setData(Uri.parse("package:" + packageName))
                            startActivityForResult(intent, REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION)
                        }
                    } else {
                        selectPhoto()
                    }
                }

                // On denial only a dialog is shown and the picker is not opened.
                override fun onDenied() {
                    showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_file_deny_))
                }
            })
            .request()
    }

    /**
     * 选择图片
     */
    private fun selectPhoto() {
        // Opens a picker limited to a single JPEG or PNG. Camera captures are saved through the
        // app's FileProvider authority, and the result returns under REQUEST_CODE_CHOOSE.
        Matisse.from(this@UserInfoActivity)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false) // 选择 mime 的类型
            .showSingleMediaType(true)
            .theme(R.style.Matisse_Dracula) // 黑色主题
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true,
                    "com.tordarex.watch.aqgs2.fileprovider"))
            .countable(false) // 图片右上角是否有数字
            .addFilter(
                GifSizeFilter(320, 320, 5 * Filter.K * Filter.K)) //图片大小过滤
            .maxSelectable(1) //图片选择的最多数量
            .originalEnable(false) //是否支持原图
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code from the settings screen is not checked. Access is tested again
        // directly, and if it is still missing nothing further happens.
        if (requestCode == REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                selectPhoto()
            }
            return
        }
        // Cancelled or failed results are ignored for the other request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE -> {
                    // Only the first Uri is cropped; maxSelectable(1) keeps the list to one item.
                    mSelected = Matisse.obtainResult(data)
                    if (mSelected != null && mSelected!!.isNotEmpty()) {
                        startPhotoCut(mSelected!![0])
                    }
                }
                REQUEST_CODE_CUT -> {
                    // Reads the crop output from cutFileUri, which startPhotoCut set before
                    // launching. Caching is skipped because the output file name is fixed, so a
                    // cached copy could be an earlier crop.
                    avatarFile = FileUtils.getFilePathByUri(mContext, cutFileUri)
                    Glide.with(mContext).load(avatarFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mAvatarImv!!)
                    // The upload starts after the local preview is set, so the new picture shows
                    // even if the upload then fails.
                    changePersonAvatar(avatarFile)
                }
            }
        }
    }

    /**
     * State that spans activity results: the picker's Uris, the crop output Uri, and the resolved
     * path of the cropped file.
     */
    private var mSelected: List<Uri>? = null
    private var cutFileUri: Uri? = null
    private var avatarFile: String? = null

    /**
     * 调用系统裁剪图片
     */
    private fun startPhotoCut(uri: Uri) {
        // Asks the crop activity for a 1:1 crop scaled to 200 by 200 pixels and written as JPEG.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 200)
        intent.putExtra("outputY", 200)
        // Every crop writes to the same small.jpg under FileUtils.IMG_FILE_PATH, replacing the
        // previous one.
        cutFileUri = Uri.parse("file:///" + FileUtils.IMG_FILE_PATH + "small.jpg")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutFileUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        try {
            startActivityForResult(intent, REQUEST_CODE_CUT)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 检查所有文件访问权限后选择图片
     */
    fun getPermissionCameraReadStorage() {
        // Runs the same all-files check as onGranted in getPermission but makes no runtime
        // permission request. Below Android R it opens the picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android R文件存储权限修改
            if (Environment.isExternalStorageManager()) {
                selectPhoto()
            } else {
                //申请App管理所有文件权限
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + packageName)
                startActivityForResult(intent, REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION)
            }
        } else {
            selectPhoto()
        }
    }

    /**
     * 检查所有文件访问权限后选择图片
     */
    fun getPermissionCameraReadStorageForTIRAMISU() {
        // Follows the same steps as getPermissionCameraReadStorage, including the Android R check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android R文件存储权限修改
            if (Environment.isExternalStorageManager()) {
                selectPhoto()
            } else {
                //申请App管理所有文件权限
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + packageName)
                startActivityForResult(intent, REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION)
            }
        } else {
            selectPhoto()
        }
    }

    companion object {
        /**
         * onActivityResult dispatches on these codes for the picker, crop and all-files settings
         * screens, so each value must stay distinct.
         */
        const val REQUEST_CODE_CHOOSE = 1
        const val REQUEST_CODE_CUT = 2
        const val REQUEST_CODE_APP_ALL_FILES_ACCESS_PERMISSION = 3
    }
}
