/*
 * Shows one group member's profile from the intent extras and lets an editable member's name,
 * gender, age, birthday and disease history be changed on the spot, before a single save request
 * sends the whole user object. Each row opens its own dialog whose confirm handler writes both the
 * label and the matching field of grouper, so grouper is the shared state that setEditPerson later
 * uploads. Disease ids are kept as a pipe-separated string and turned into names through a local
 * cache that getDiseaseList refills from the server. The avatar takes its own path: a usage
 * notice, runtime permissions, a camera-or-gallery choice, then onActivityResult shrinks and saves
 * the image and changePersonAvatar uploads it at once. When the member is not editable, every
 * click routed through onClick only shows a notice.
 */
package com.tordarex.watch.aqgs2.group

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.SimpleListDialogAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.databinding.ActivityGrouperInfoBinding
import com.tordarex.watch.aqgs2.device.DeviceListActivity
import com.tordarex.watch.aqgs2.entity2.Disease
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.retrofit.URL
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.FileUtils
import com.tordarex.watch.aqgs2.utils.GifSizeFilter
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker
import com.tordarex.watch.aqgs2.widget.dialog.SimpleListDialog
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hwangjr.rxbus.RxBus
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.Serializable
import java.util.Calendar
import java.util.EnumSet

import kotlin.math.max
import kotlin.math.min

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GrouperInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Uris returned by the Matisse picker on request 1; only the first one goes on to cropping.
     */
    private var mSelected: List<Uri>? = null
    /**
     * Member being viewed, read from the user-data extra in initData and changed in place by every
     * dialog, then sent whole by setEditPerson.
     */
    lateinit var grouper: User
    private var group = Group()
    /**
     * Name captured once in initData and used as the prefilled text of the name dialog.
     */
    lateinit var nickname: String
    private var mGenderDialog: DialogTextPicker? = null
    private var mAgeDialog: DialogNumberPicker? = null
    private var mNicknameDialog: DialogInput? = null
    private var mBirthdayDialog: DialogDateTime? = null
    private var mTipsDialog: DialogNormal? = null

    private var mSimpleListDialog: SimpleListDialog? = null
    /**
     * Gender labels from the gender string array; index 0 is saved as male and any other index as
     * female, so the array order and that mapping must agree.
     */
    private var mGenderArray: List<String>? = null
    /**
     * Value the age picker opens on. It starts at 0, which showAgeDialog treats as unset and
     * replaces with 50.
     */
    var age = 0

    /**
     * Local path of the avatar image last saved or cropped, handed to changePersonAvatar.
     */
    private var avatarFile: String? = null
    /**
     * Target of the crop output; set in startPhotoCut and read back when request 2 returns.
     */
    private var cutFileUri: Uri? = null

    private lateinit var binding: ActivityGrouperInfoBinding

    /**
     * initData must run before setListener, because onClick reads grouper, which initData assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrouperInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this@GrouperInfoActivity)
        StatusBarUtil.setLightMode(this@GrouperInfoActivity)
        binding.headBar.topTitleTv.text = "个人资料"
        initData()
        setListener()
    }

    /**
     * Both extras must be present and of the right type, or the casts throw and the screen fails
     * to open. Fills every row from grouper and shows the save and avatar controls only when the
     * member is editable.
     */
    private fun initData() {
        @Suppress("UNCHECKED_CAST")
        grouper = intent.getSerializableExtra("user-data") as User
        @Suppress("UNCHECKED_CAST")
        group = intent.getSerializableExtra("Group") as Group
        nickname = grouper.nickname
        mGenderArray = listOf(*getResources().getStringArray(R.array.gender))
        val avatar = grouper.avatar_url
        if (!TextUtils.isEmpty(avatar)) {
            // A stored avatar without http is treated as a server-relative path and prefixed with
            // BASE_HOST; a value that already holds a full URL is used as it is.
            val avatarUrl = if (!avatar!!.contains("http")) {
                URL.BASE_HOST + avatar
            } else {
                avatar
            }
            // Memory and disk caches are skipped, so an avatar re-uploaded to the same URL is
            // fetched again rather than shown from cache; the default avatar appears on load
            // error.
            val reqBuilder = Glide.with(MyApplication.getInstance()).load(avatarUrl).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.ic_avatar).dontAnimate()
            reqBuilder.into(binding.userAvatarImv)
        } else {
            binding.userAvatarImv.setImageResource(R.mipmap.ic_avatar)
        }

        binding.userNicknameTv.text = grouper.nickname ?: ""
        // Any gender other than female, null included, is shown as male.
        binding.userGenderTv.setText(if ("female" == grouper.gender) R.string.female else R.string.male)
        binding.userAgeTv.setText(grouper.age.toString())
        binding.userBirthTv.setText(grouper.birthday)
        showDiseaseName()
        // The device row shows only how many devices the member has.
        binding.userDeviceInfoTv.setText(grouper.device.size.toString())
        if (grouper.isEditable) {
            binding.modifyLayout.visibility = View.VISIBLE
            binding.editAvatarLayout.visibility = View.VISIBLE
        } else {
            binding.editAvatarLayout.visibility = View.GONE
            binding.modifyLayout.visibility = View.GONE
        }
    }

    private fun setListener() {
        binding.headBar.topBackBtn.setOnClickListener { onBackPressed() }
        binding.userNicknameLayout.setOnClickListener(this)
        binding.userGenderLayout.setOnClickListener(this)
        binding.userAgeLayout.setOnClickListener(this)
        binding.userBirthLayout.setOnClickListener(this)
        binding.userSickHistoryLayout.setOnClickListener(this)
        binding.userDeviceInfoLayout.setOnClickListener(this)
        binding.modifyLayout.setOnClickListener(this)
        binding.editAvatarLayout.setOnClickListener(this)
    }

    /**
     * The editable check runs before the switch, so a read-only member cannot open the device list
     * or the disease screen from here either.
     */
    override fun onClick(v: View) {
        if (!grouper.isEditable) {
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.no_permission_operation))
            return
        }
        when (v.id) {
            R.id.user_nickname_layout -> showNicknameDialog()
            R.id.user_gender_layout -> showGenderDialog()
            R.id.user_age_layout -> showAgeDialog()
            R.id.user_birth_layout -> showBirthdayDialog()
            R.id.user_device_info_layout -> showDeviceDetail()
            R.id.modify_layout -> setEditPerson()
            R.id.user_avatar_imv, R.id.edit_avatar_layout -> showTipsDialog()
            R.id.user_sick_history_layout -> selectDisaese()
        }
    }

    /**
     * Asks for image-read and camera permissions, with READ_MEDIA_IMAGES from Android 13 and
     * external storage read before that. From Android 11 it also needs all-files access; without
     * it the system settings page opens under request 3 and the source dialog is not shown on that
     * path.
     */
    private fun changeAvatar() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        PermissionReq.with(this).permissions(*permissions).result(object : PermissionReq.Result {
            override fun onGranted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        showSimpleListDialog()
                    } else {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:${packageName}")
                        startActivityForResult(intent, 3)
                    }
                } else {
                    showSimpleListDialog()
                }
            }

            override fun onDenied() {
                ToastUtils.show(R.string.permission_file_deny_)
            }
        }).request()
    }

    /**
     * Opens the Matisse picker for a single JPEG or PNG, with camera capture through the app's
     * file provider; the chosen Uri comes back on request 1 and goes on to cropping.
     */
    private fun selectPhoto() {
        Matisse.from(this).choose(EnumSet.of(MimeType.JPEG, MimeType.PNG), false)
            .showSingleMediaType(true).theme(R.style.Matisse_Dracula).capture(true)
            .captureStrategy(CaptureStrategy(true, "com.tordarex.watch.aqgs2.fileprovider"))
            .countable(false).addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K)).maxSelectable(1)
            .originalEnable(false).imageEngine(GlideEngine()).showPreview(false).forResult(1)
    }

    /**
     * Each dialog method follows the same steps: return if the activity is finishing, dismiss any
     * earlier instance, then build a fresh one with new listeners.
     */
    private fun showNicknameDialog() {
        if (isFinishing) {
            return
        }

        if (mNicknameDialog != null) {
            mNicknameDialog?.dismiss()
        }

        mNicknameDialog = DialogUtil.buildInputDialog(mContext, "姓名", nickname)?.apply {
            setCanceledOnTouchOutside(false)
        }
        EditTextManager.setInputRule(mNicknameDialog?.editText, 15)
        mNicknameDialog?.setSureListener {
            // Input is trimmed of every character up to and including space; a blank result keeps
            // the dialog open and shows a toast instead of saving.
            val newNickname = mNicknameDialog?.content?.trim { it <= ' ' }
            if (!TextUtils.isEmpty(newNickname)) {
                mNicknameDialog?.dismiss()
                binding.userNicknameTv.text = newNickname
                grouper.nickname = newNickname
            } else {
                ToastUtils.show(R.string.name_can_not_empty)
            }
        }

        mNicknameDialog?.show()
    }

    fun showGenderDialog() {
        if (isFinishing) {
            return
        }

        if (mGenderDialog != null) {
            mGenderDialog?.dismiss()
        }

        mGenderDialog = DialogTextPicker(mContext).apply {
            setTitle("性别")
            setCanceledOnTouchOutside(false)
            setDataList(mGenderArray!!)
            setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
            setIndicatorTextColor(resources.getColor(R.color.default_text_night))
        }

        // Preselects the row whose label equals the literal that matches the stored gender; if no
        // label matches, no row is preselected.
        val selectValue = if (("female" == grouper.gender)) "女" else "男"
        for (i in mGenderArray!!.indices) {
            if (mGenderArray!![i] == selectValue) {
                mGenderDialog!!.setSelected(i)
                break
            }
        }

        mGenderDialog!!.setOnChooseListener { position: Int ->
            mGenderDialog!!.dismiss()
            binding.userGenderTv.text = mGenderArray!![position]
            // Position 0 maps to male, every other position to female.
            grouper.gender = if (position == 0) "male" else "female"
        }

        mGenderDialog!!.show()
    }

    fun showAgeDialog() {
        if (isFinishing) {
            return
        }

        if (mAgeDialog != null) {
            mAgeDialog?.dismiss()
        }

        mAgeDialog = DialogNumberPicker(mContext).apply {
            setTitle(StringUtils.getString(R.string.age))
            setCanceledOnTouchOutside(false)
            setNumber(5, 120)
            setIndicatorTextSize(resources.getDimensionPixelSize(R.dimen.text_size_small))
            setIndicatorTextColor(resources.getColor(R.color.default_text_night))
            setIndicatorText(StringUtils.getString(R.string.unit_year_))
        }

        // An unset age opens on 50, and any value is clamped to the 5..120 range the picker
        // offers: 3 becomes 5 and 130 becomes 120.
        if (age <= 0) age = 50
        age = min(max(age, 5), 120)
        mAgeDialog!!.setSelected(age)
        mAgeDialog!!.setOnChooseListener { num: Int ->
            mAgeDialog!!.dismiss()
            // The chosen number also becomes the start value for the next opening.
            age = num
            binding.userAgeTv.text = "" + age
            grouper.age = age
        }

        mAgeDialog!!.show()
    }

    fun showBirthdayDialog() {
        if (isFinishing) {
            return
        }

        if (mBirthdayDialog != null) {
            mBirthdayDialog?.dismiss()
        }

        mBirthdayDialog = DialogDateTime(mContext, true, false).apply {
            setTitle(getString(R.string.birth_date))
            setCanceledOnTouchOutside(false)
        }

        val calendar = Calendar.getInstance()
        // With no stored birthday the picker opens on the current date; otherwise the yyyy-MM-dd
        // string is parsed.
        if (!TextUtils.isEmpty(grouper.birthday)) {
            calendar.setTime(TimeUtils.string2Date(grouper.birthday, "yyyy-MM-dd"))
        }
        mBirthdayDialog!!.setSelectedDateTime(calendar)
        mBirthdayDialog!!.setOnDateTimeChooseListener { year: Int, month: Int, day: Int, hour: Int, minute: Int ->
            mBirthdayDialog!!.dismiss()
            // Zero-pads month and day, e.g. 1990, 3, 7 gives 1990-03-07, the same pattern that is
            // parsed when the dialog opens.
            binding.userBirthTv.text = String.format("%d-%02d-%02d", year, month, day)
            grouper.birthday = String.format("%d-%02d-%02d", year, month, day)
        }

        mBirthdayDialog!!.show()
    }

    /**
     * Turns the pipe-separated ids in case_history into a comma-joined list of names. If the cache
     * is empty or lacks the first id, a server refresh starts, but it runs asynchronously, so the
     * names this call shows come from the cache as it is now.
     */
    private fun showDiseaseName() {
        if (DataUtils2.getAllDisease().size == 0) {
            getDiseaseList()
        }
        if (grouper.case_history.isBlank())
            return
        val diseaseIds = grouper.case_history.split("|")
        val firstDiseaseName = DataUtils2.getDiseaseById(diseaseIds[0])
        var name = StringBuilder()
        if (firstDiseaseName.isBlank()) {
            getDiseaseList()
        }
        for (i in diseaseIds.indices) {
            // Blank pieces are skipped and commas go only between names, e.g. 3|7| gives the names
            // for 3 and 7 joined by one comma.
            if (!diseaseIds[i].isBlank()) {
                if (name.isNotEmpty()) {
                    name.append(",")
                }
                name.append(DataUtils2.getDiseaseById(diseaseIds[i]))
            }
        }
        binding.userSickHistoryTv.text = name.toString()
    }

    /**
     * Passes the current id string to the disease screen; its answer comes back on request 888 in
     * onActivityResult.
     */
    private fun selectDisaese() {
        val intent = Intent(this, DiseaseActivity::class.java)
        intent.putExtra("diseaseStr", grouper.case_history)
        startActivityForResult(intent, 888)
    }

    /**
     * On success the local disease cache is cleared and refilled with the returned list; an HTTP
     * error shows its message and code.
     */
    private fun getDiseaseList() {
        val api = RetrofitHelperApi5()
        @Suppress("UNCHECKED_CAST")
        (api.getDiseaseList() as Call<ResultMessage<List<Disease>>>).enqueue(object : Callback<ResultMessage<List<Disease>>> {
            override fun onResponse(
                call: Call<ResultMessage<List<Disease>>>,
                response: Response<ResultMessage<List<Disease>>>
            ) {
                DialogUtil.dismiss()
                try {
                    if (response.isSuccessful) {
                        DataUtils2.deleteDisease()
                        val result = response.body()!!.data
                        for (disease in result) {
                            DataUtils2.addDisease(disease)
                        }
                    } else {
                        ToastUtils.show(response.message() + "|" + response.code())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<List<Disease>>>, t: Throwable) {
                DialogUtil.dismiss()
                ToastUtils.show(getString(R.string.tips_request_fail) + (t.message ?: ""))
            }
        })
    }

    /**
     * Sends grouper under the key Group and hands the intent to mSwipeBackHelper.forwardAndFinish.
     */
    private fun showDeviceDetail() {
        val intent = Intent(mContext, DeviceListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("Group", grouper as Serializable)
        intent.putExtras(bundle)
        mSwipeBackHelper.forwardAndFinish(intent)
    }

    /**
     * Uploads the whole grouper object with every local edit. A successful save posts an RxBus
     * event with a plain object payload and closes the screen; a refusal from the server shows its
     * message and status.
     */
    private fun setEditPerson() {
        val api = RetrofitHelperApi5()
        @Suppress("UNCHECKED_CAST")
        val callUpdate = api.setEditPerson(grouper) as Call<ResultMessage<*>>
        callUpdate.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    // A non-2xx response has a null body. The !! throws, and the catch logs it and
                    // shows the request-failed message.
                    val result = response.body()!!
                    if (result.isSuccess) {
                        ToastUtils.show(R.string.tips_edit_success)
                        RxBus.get().post("ralvidor_edit_login_user_avatar_success", Any())
                        finish()
                    } else {
                        ToastUtils.show(result.message + "|" + result.status)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(R.string.tips_request_fail)
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                ToastUtils.show(getString(R.string.tips_request_fail) + (t.message ?: ""))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The disease screen answers with result code 88 rather than RESULT_OK, so it is handled
        // apart from the RESULT_OK branch below.
        if (resultCode == 88 && requestCode == 888) {
            val result = data!!.getStringExtra("disease_str")!!
            val diseaseIds = result.split("|")
            grouper.case_history = result
            var name = StringBuilder()
            // Unlike showDiseaseName, a comma follows each non-blank id except the one at the last
            // index, e.g. 3|7 gives the two names joined by one comma.
            for (i in diseaseIds.indices) {
                if (!diseaseIds[i].isBlank()) {
                    name.append(DataUtils2.getDiseaseById(diseaseIds[i]))
                    if (i != diseaseIds.size - 1) {
                        name.append(",")
                    }
                }
            }
            binding.userSickHistoryTv.text = name.toString()
        }
        // Avatar results: request 1 goes to cropping, request 2 reads the cropped file, and the
        // camera and gallery codes shrink the image, save it and upload it.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> { //相册选择照片
                    mSelected = Matisse.obtainResult(data)
                    if (mSelected != null && mSelected!!.isNotEmpty()) startPhotoCut(mSelected!![0])
                }

                HEAD_RESULT_FOR_CAMERA -> { //拍照
                    // With no EXTRA_OUTPUT set in openCamera, the camera app returns only a small
                    // thumbnail bitmap in the data extra; it is downsampled toward 200x200 before
                    // saving.
                    val extras = data!!.getExtras()
                    val bitmap = extras!!["data"] as Bitmap?
                    val avatarBitmap = ImageUtils.compressBySampleSize(bitmap, 200, 200)
                    binding.userAvatarImv.setImageBitmap(avatarBitmap)
                    // The same file name is overwritten on every avatar change.
                    avatarFile = FileUtils.IMG_FILE_PATH + "avatar.jpg"
                    FileUtils.saveBitmapFile(avatarBitmap, avatarFile)
                    changePersonAvatar(avatarFile!!)
                }

                2 -> { // 调用系统裁剪

                    // Converts the crop target Uri set in startPhotoCut to a file path; Glide
                    // loads it with caching off because the crop always reuses the same file name.
                    avatarFile = FileUtils.getFilePathByUri(mContext, cutFileUri)
                    val reqBuilder = Glide.with(mContext).load(avatarFile).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                    reqBuilder.into(binding.userAvatarImv)
                    changePersonAvatar(avatarFile!!)
                }

                HEAD_RESULT_FOR_GALLERY -> {
                    if (data != null) {
                        try {
                            val imgUri = data.getData()
                            // use closes the stream after decoding; any exception while reading,
                            // shrinking or saving is only logged.
                            val bitmapCut = getContentResolver().openInputStream(imgUri!!).use { BitmapFactory.decodeStream(it) }
                            val avatarBitmap = ImageUtils.compressBySampleSize(bitmapCut, 200, 200)
                            binding.userAvatarImv.setImageBitmap(avatarBitmap)
                            avatarFile = FileUtils.IMG_FILE_PATH + "avatar.jpg"
                            FileUtils.saveBitmapFile(avatarBitmap, avatarFile)
                            changePersonAvatar(avatarFile!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Skips the upload when grouper has no id. Otherwise it shows a loading dialog, uploads the
     * file at the given path and reports the outcome in a toast; grouper itself is not updated.
     */
    private fun changePersonAvatar(avatarFile: String) {
        if (!TextUtils.isEmpty(grouper.id)) {
            DialogUtil.buildLoading(this)
            val api = RetrofitHelperApi5()
            api.changeUserAvatar(grouper.id, avatarFile).enqueue(object : Callback<ResultMessage<User>> {
                override fun onResponse(call: Call<ResultMessage<User>>, response: Response<ResultMessage<User>>) {
                    DialogUtil.dismiss()
                    try {
                        val result = response.body()!!
                        if (result.isSuccess) {
                            ToastUtils.show(R.string.tips_edit_success)
                        } else {
                            ToastUtils.show(result.message + "|" + result.status)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show(R.string.tips_request_fail)
                    }
                }

                override fun onFailure(call: Call<ResultMessage<User>>, t: Throwable) {
                    DialogUtil.dismiss()
                    ToastUtils.show(R.string.tips_request_fail)
                }
            })
        }
    }

    private fun startPhotoCut(uri: Uri) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 200)
        intent.putExtra("outputY", 200)
        // The crop output is written to the app's own small.jpg. Request 2 reads the cropped
        // file back through cutFileUri, so this field must be set before the crop starts.
        cutFileUri = Uri.parse("file:///" + FileUtils.IMG_FILE_PATH + "small.jpg")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutFileUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        startActivityForResult(intent, 2)
    }

    /**
     * The two choices are ordered by the adapter arguments: position 0 opens the camera and
     * position 1 the gallery.
     */
    private fun showSimpleListDialog() {
        if (mSimpleListDialog != null) {
            mSimpleListDialog!!.dismiss()
        }

        mSimpleListDialog = SimpleListDialog(mContext).apply {
            setAdapter(SimpleListDialogAdapter(mContext, getString(R.string.photography), getString(R.string.Select_from_album)))
        }
        mSimpleListDialog!!.setOnSimpleListItemClickListener { position: Int ->
            when (position) {
                0 -> openCamera()
                1 -> openGallery()
            }
        }

        mSimpleListDialog!!.show()
    }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The capture intent starts only if some app can handle it; otherwise the tap does
        // nothing.
        if (cameraIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(cameraIntent, HEAD_RESULT_FOR_CAMERA)
        }
    }

    /**
     * Picks any image type through ACTION_PICK; the Uri comes back on HEAD_RESULT_FOR_GALLERY.
     */
    fun openGallery() {
        val local = Intent()
        local.setAction(Intent.ACTION_PICK)
        local.setType("image/*")
        startActivityForResult(local, HEAD_RESULT_FOR_GALLERY)
    }

    /**
     * Shows an explanation before the permission prompt; only its confirm button goes on to
     * changeAvatar.
     */
    private fun showTipsDialog() {
        if (mTipsDialog != null) mTipsDialog!!.dismiss()
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.camera_usage_dialog_title),
            getString(R.string.camera_usage_dialog_avatar_content))?.apply {
            setCanceledOnTouchOutside(false)
            setSure(getString(R.string.dialog_confirm))
            setSureListener {
                changeAvatar()
                mTipsDialog?.dismiss()
            }
        }
        mTipsDialog?.show()
    }

    companion object {
        /**
         * Request codes for the camera and the gallery; they must stay distinct from 1, 2, 3 and
         * 888, which this activity also uses.
         */
        const val HEAD_RESULT_FOR_CAMERA = 0x06
        const val HEAD_RESULT_FOR_GALLERY = 0x08
    }
}
