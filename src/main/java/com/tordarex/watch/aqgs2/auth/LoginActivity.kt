/*
 * Runs the sign-in screen: a phone-and-password form, plus WeChat and QQ authorization that ends
 * in a server login by third-party id. onCreate builds the views, shows a draggable tip only on
 * Huawei devices, then loads saved credentials and the SDK clients before wiring listeners,
 * because the click handlers use those clients. Every successful login, direct or by
 * authorization, saves the session cookie, replaces the stored local user, records the account in
 * Preferences and goes on through forward(). An unknown third-party id leads to registration, and
 * its result comes back through onActivityResult, which retries the same provider or logs in at
 * once. Tapping the title three times quickly opens a debug-only dialog that switches the server
 * base URL and restarts the process.
 */
package com.tordarex.watch.aqgs2.auth

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.SystemUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.app.WebActivity
import com.tordarex.watch.aqgs2.entity.WechatUser
import com.tordarex.watch.aqgs2.entity2.NetworkEnvironment
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.entity2.Version
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.AppUtils
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DeviceHelper
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextSelector
import com.tordarex.watch.aqgs2.widget.dialog.SelectorDialog
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.display.HProgressDialogUtils

import java.io.File
import java.io.Serializable

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton

class LoginActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.version_tv)
    lateinit var mVersisonTv: TextView

    @Bind(R.id.record_info_tv)
    lateinit var mRecordInfoTv: TextView

    @Bind(R.id.top_right_btn)
    private lateinit var mTopRightBtn: NeumorphButton

    @Bind(R.id.username)
    private lateinit var mLoginPhoneEdit: EditText

    @Bind(R.id.password)
    private lateinit var mPasswordEdit: EditText

    @Bind(R.id.login)
    private lateinit var mLoginBtn: Button

    @Bind(R.id.privacy_0_tv)
    lateinit var mPrivacy0TV: TextView

    @Bind(R.id.privacy_1_tv)
    lateinit var mPrivacy1TV: TextView

    @Bind(R.id.privacy_2_tv)
    lateinit var mPrivacy2TV: TextView

    @Bind(R.id.privacy_3_tv)
    lateinit var mPrivacy3TV: TextView

    @Bind(R.id.forget_pw_tv)
    lateinit var mForgetPWTV: TextView

    @Bind(R.id.agree_check)
    private lateinit var mPrivacyCBox: CheckBox

    @Bind(R.id.scrollView)
    private lateinit var mScrollView: NestedScrollView

    @Bind(R.id.area_code_btn)
    lateinit var mAreaCodeBtn: NeumorphButton

    @Bind(R.id.login_wechat_imv)
    private lateinit var mWechatImv: ImageView

    @Bind(R.id.login_qq_imv)
    private lateinit var mQQImv: ImageView

    private lateinit var mWXApi: IWXAPI
    private lateinit var mTencent: Tencent
    /**
     * Largest gap in milliseconds between two title taps for them to count as one quick sequence
     * in clickTitle.
     */
    private val MIN_TIME_INTERVAL: Long = 300L
    /**
     * Number of quick title taps that opens the environment dialog.
     */
    private val LIMIT_CLICK_COUNT = 3
    private var mClickCount = 0
    private var mLastClickTimeMillis = 0L
    private var mRegionDialog: SelectorDialog? = null
    private lateinit var mRegions: Array<String>
    private var mNetworkDialog: DialogTextSelector<NetworkEnvironment>? = null

    private val AUTH_REGISTER_REQUEST = 8
    /**
     * Remembers which provider, "weixin" or "qq", sent the user to registration, so a successful
     * registration retries that same provider.
     */
    private var mAuthType = "weixin"
    private val PHONE_REGISTER_REQUEST = 6
    private val SELECT_AREA_REQUEST = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initView()
        if(DeviceHelper.isHuawei()){
            initFloatView()
        }
        initData()
        setListener()
    }

    private fun initView() {
        mTopBackBtn.setVisibility(View.GONE)
        mTopTitleTv.setText(R.string.activity_login)
        mTopRightBtn.setVisibility(View.VISIBLE)
        mTopRightBtn.setText(R.string.register)
        // The saved base URL decides the version label: a release address shows the plain version
        // name, and any other address gets a fixed suffix appended.
        var environment = Preferences.getNetworkEnvironment()
        if (environment.contains("http://care.example/")) {
            mVersisonTv.setText(getString(R.string.version_code_) + SystemUtils.getVersionName(this))
        } else {
            mVersisonTv.setText(getString(R.string.version_code_) + SystemUtils.getVersionName(this) + "    测试")

        }
    }

    private fun initFloatView() {
        // The tip is placed 200 px in from the right edge and 200 px above the vertical middle; on
        // a 1080x2340 screen that is x=880, y=970.
        val wm = windowManager
        val screenHeight: Int = wm.getDefaultDisplay().getHeight()
        val screenWidth: Int = wm.getDefaultDisplay().getWidth()
        EasyFloat.with(this)
            .setLayout(R.layout.layout_float_tips)
            .setLocation(screenWidth-200,screenHeight/2-200)
            .registerCallbacks(object: OnFloatCallbacks {
                override fun createdResult(
                    isCreated: Boolean,
                    msg: String?,
                    view: View?
                ) {
                }

                override fun show(view: View) {}
                override fun hide(view: View) {}
                override fun dismiss() {}
                override fun touchEvent(
                    view: View,
                    event: MotionEvent
                ) {
                    // Copies the dialog into a local first, so the null check and the isShowing
                    // check see the same instance.
                    val infoDialog = infoDialog2
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Only a press opens the dialog, and only when none is showing, so
                        // repeated touches do not stack dialogs.
                        if (infoDialog == null || !infoDialog.isShowing) {
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.system_upgrade_tips_1))
                        }
                    }
                }

                override fun drag(view: View, event: MotionEvent) {}
                override fun dragEnd(view: View) {}
            })
            .setDragEnable(true)
            .show()
    }
    private fun initData() {
        try {
            // Refills the form from the last stored credentials; after a third-party login the
            // saved password is empty, so that field stays blank.
            mLoginPhoneEdit.setText(Preferences.getLoginAccount())
            mPasswordEdit.setText(Preferences.getLoginPassword())
            mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.tordarex.watch.aqgs2.fileprovider")
            // If this resource lookup throws, the catch below also skips checkLoginEnabled and the
            // version check, since both come after it in the same try.
            var regions: Array<String> = resources.getStringArray(R.array.regions);
            mRegions = regions;
            checkLoginEnabled()
            // Passes false so the start-up check stays quiet unless an update is found; the
            // version label passes true instead.
            CommonApi.updateVersion(this, false)
        } catch (e1: Resources.NotFoundException) {
            e1.printStackTrace()
        }
    }

    private fun setListener() {
        mTopTitleTv.setOnClickListener(this)
        mTopRightBtn.setOnClickListener(this)
        mLoginBtn.setOnClickListener(this)
        mWechatImv.setOnClickListener(this)
        mQQImv.setOnClickListener(this)

        mPrivacy0TV.setOnClickListener(this)
        mPrivacy1TV.setOnClickListener(this)
        mPrivacy2TV.setOnClickListener(this)
        mPrivacy3TV.setOnClickListener(this)
        mForgetPWTV.setOnClickListener(this)
        mAreaCodeBtn.setOnClickListener(this)
        mRecordInfoTv.setOnClickListener(this)
        mVersisonTv.setOnClickListener(this)
        // One watcher serves both fields, and only afterTextChanged matters: it re-runs the enable
        // check after each edit.
        val myTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                checkLoginEnabled()
            }

        }

        mLoginPhoneEdit.addTextChangedListener(myTextWatcher)
        mPasswordEdit.addTextChangedListener(myTextWatcher)
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.version_tv -> CommonApi.updateVersion(this, true)
            R.id.record_info_tv -> {
                val bundle = Bundle()
                // This link and toPrivacy both open WebActivity with a "url" extra in a Bundle;
                // WebActivity reads the page address from that key.
                bundle.putString("url", "https://beian.miit.gov.cn/")
                var toPrivacy = Intent(this, WebActivity::class.java)
                toPrivacy.putExtras(bundle);
                mSwipeBackHelper.forward(toPrivacy)
            }
            R.id.top_title_tv -> clickTitle()
            R.id.top_right_btn -> {
                // 手机号注册跳转
                var intent = Intent(this, RegisterActivity::class.java)
                // Sent with a request code so onActivityResult can fill in the new account and log
                // in at once.
                mSwipeBackHelper.forward(intent, PHONE_REGISTER_REQUEST)
            }
            R.id.area_code_btn -> {
                var intent = Intent(this, SelectAreaCodeActivity::class.java)
                mSwipeBackHelper.forward(intent, SELECT_AREA_REQUEST)
            }
            R.id.login -> login()
            R.id.login_wechat_imv -> requestWechat()

            R.id.login_qq_imv -> requestQQ()

            // All four privacy labels open the same page.
            R.id.privacy_0_tv, R.id.privacy_1_tv, R.id.privacy_2_tv, R.id.privacy_3_tv -> toPrivacy()
            R.id.forget_pw_tv -> {
                var intent = Intent(this, VerifyPhoneActivity::class.java)
                // The "Fun" extra of "password" makes VerifyPhoneActivity run its password-reset
                // flow rather than another use of the same screen.
                intent.putExtra("Fun", "password")
                mSwipeBackHelper.forward(intent)

            }
            else -> {
            }
        }
    }

    /**
     * Receives the QQ authorization result once onActivityResult hands it to
     * Tencent.onActivityResultData; BaseUiListener casts the response to JSONObject and calls
     * doComplete.
     */
    var qqLoginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            try {
                // getString throws JSONException when a key is missing; the outer catch then stops
                // before any login starts.
                val token = values.getString("access_token")
                val expiresIn = values.getString("expires_in")
                val openId = values.getString("openid")
                val url = "https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=" + "11"
                val userInfoUrl =
                    "https://graph.qq.com/user/get_user_info?access_token=" + token + "&oauth_consumer_key=" + "YOUR_QQ_APP_ID" + "&openid=" + openId
                // The user-info request is a blocking network call, so it runs on a worker thread,
                // because Android rejects network access on the main thread.
                val thread = Thread(Runnable {
                    try {
                        val json = mTencent.request(userInfoUrl, null, "GET")
                        runOnUiThread {
                            try {
                                // Login runs on the UI thread with the QQ openid as the
                                // third-party id, and before the profile fields are read, so a
                                // missing profile field cannot stop the login.
                                loginByAuth("qq", openId, null)
                                json.getString("nickname")
                                json.getInt("gender_type")
                                json.getString("figureurl_qq")
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })

                thread.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // QQ login request code
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_AREA_REQUEST) {
                // Only a result carrying data is expected for this code; a null Intent would throw
                // here.
                var areaCode = data!!.getStringExtra("areaCode")
                mAreaCodeBtn.setText(areaCode)
            } else if (requestCode == AUTH_REGISTER_REQUEST) {
                // Ticking the box lets the privacy check at the start of requestQQ and
                // requestWechat pass on the retry.
                mPrivacyCBox.setChecked(true)
                if (mAuthType == "qq") {
                    requestQQ()
                } else {
                    requestWechat()
                }
            } else if (requestCode == PHONE_REGISTER_REQUEST) {
                // The new account and password are read from Preferences and login() is called at
                // once, so the user is not asked to type them again.
                mPrivacyCBox.setChecked(true)
                mAreaCodeBtn.setText(Preferences.getAreaCode())
                mLoginPhoneEdit.setText(Preferences.getLoginAccount())
                mPasswordEdit.setText(Preferences.getLoginPassword())
                login()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Keeps one place for SDK callbacks: onComplete assumes a JSONObject response and hands it to
     * doComplete, which subclasses override. Errors and warnings are ignored, and only a cancel
     * shows a toast.
     */
    private open class BaseUiListener : IUiListener {
        override fun onComplete(response: Any) {
            doComplete(response as JSONObject)
        }

        protected open fun doComplete(values: JSONObject) {}
        override fun onError(e: UiError) {
        }

        override fun onCancel() {
            ToastUtils.show(R.string.qq_auth_cancel)
        }

        override fun onWarning(i: Int) {
        }
    }

    /**
     * Enables the button only when both fields are non-empty. A phone made of spaces still enables
     * it, because trimming happens only in login(), which then rejects it.
     */
    private fun checkLoginEnabled() {
        var phone = mLoginPhoneEdit.getText().toString()
        var password = mPasswordEdit.getText().toString()
        if (!(phone.isNullOrEmpty() || password.isNullOrEmpty())) {
            mLoginBtn.setEnabled(true)
        } else {
            mLoginBtn.setEnabled(false)
        }
    }

    /**
     * The WeChat reply is not handled in this method; this screen receives WeChat user data only
     * through wechatUserInfoReceied.
     */
    private fun requestWechat() {
        if (!mPrivacyCBox.isChecked()) {
            ToastUtils.show(this.getString(R.string.agree_privacy))
            return
        }
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtils.show(R.string.wechat_not_installed)
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "ralvidor_app_user_login";
            mWXApi.sendReq(req)
        }
    }

    private fun requestQQ() {
        if (!mPrivacyCBox.isChecked()) {
            ToastUtils.show(this.getString(R.string.agree_privacy))
            return
        }
        // With a valid cached session the QQ login dialog is skipped and the stored openid goes
        // straight to loginByAuth.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", qqLoginListener)
        } else {
            loginByAuth("qq", mTencent.openId, null)
        }
    }

    private fun login() {
        // The trim drops every character at or below the space code point, which covers control
        // characters as well as spaces.
        var phone = mLoginPhoneEdit.getText().toString().trim { it <= ' ' }
        var password = mPasswordEdit.getText().toString()
        var areaCode = mAreaCodeBtn.getText().toString()
        LogUtils.e("ecare_login", phone + "... " + areaCode)
        // Checks run in a fixed order (phone, then password, then privacy consent), and only the
        // first failure is reported.
        if (TextUtils.isEmpty(phone)) {
            mLoginPhoneEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_phone)
        } else if (TextUtils.isEmpty(password)) {
            mPasswordEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_password)
        } else if (!mPrivacyCBox.isChecked) {
            ToastUtils.show(this.getString(R.string.agree_privacy))
        } else {
            val api = RetrofitHelperApi5(this)
            api.login(phone, password).enqueue(object : Callback<ResultMessage<User>> {

                override fun onResponse(
                    call: Call<ResultMessage<User>>,
                    response: Response<ResultMessage<User>>
                ) {
                    try {
                        // Keeps only the part before the first ";", which drops cookie attributes:
                        // "SESSION=abc; Path=/" is saved as "SESSION=abc". A missing header saves
                        // an empty string, replacing any earlier token.
                        var cookie = response.headers().get("Set-Cookie")
                        if (cookie.isNullOrEmpty()) {
                            cookie = ""
                        } else {
                            var cookies =
                                cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            cookie = cookies[0]
                        }
                        Preferences.saveLoginToken(cookie)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        var result = response.body()
                        // A null body throws here; the catch turns it into the generic
                        // request-failure toast.
                        if (result!!.isSuccess) {
                            var user = result.data as User
                            // The local store is cleared before the new user is added, so it holds
                            // exactly one signed-in user.
                            DataUtils2.deleteAllUser()
                            DataUtils2.addUser(user)
                            Preferences.saveLoginUserId(user.getId())
                            Preferences.saveLoginAccount(phone)
                            Preferences.saveLoginPassword(password)
                            ToastUtils.show(R.string.tips_login_success)
                            forward()
                        } else {
                            // A server rejection shows the server's own message in a dialog, not a
                            // toast.
                            this@LoginActivity.showInfoDialog(
                                this@LoginActivity.getString(R.string.dialog_tips),
                                result.message
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show(this@LoginActivity.getString(R.string.tips_request_fail))
                    }
                }

                override fun onFailure(
                    call: Call<ResultMessage<User>>,
                    t: Throwable
                ) {
                    DialogUtil.dismiss()
                    try {
                        ToastUtils.show(this@LoginActivity.getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    @Subscribe(
        tags = [
            Tag("ralvidor_wechat_user_info_received")
        ]
    )
    /**
     * RxBus subscriber for the tag below. A null payload or an empty unionid counts as a failed
     * WeChat authorization, and a valid one logs in with the unionid as the third-party id.
     */
    fun wechatUserInfoReceied(user: Any?) {

        var userInfo = user as WechatUser?
        if (userInfo != null && !(TextUtils.isEmpty(userInfo!!.unionid))) {
            var unionid = userInfo!!.unionid
            loginByAuth("weixin", unionid, userInfo)
        } else {
            ToastUtils.show(R.string.wechat_auth_fail)
        }
    }

    @Subscribe(
        tags = [
            Tag("ralvidor_action_register")
        ]
    )
    /**
     * RxBus subscriber that refills the form from what the registration flow stored in
     * Preferences; the payload is not read.
     */
    fun registerSuccess(user: Any?) {
        mLoginPhoneEdit.setText(Preferences.getLoginAccount())
        mPasswordEdit.setText(Preferences.getLoginPassword())
    }

    /**
     * Fetches version data as raw JSON and parses it with Gson. showTips decides whether the "up
     * to date" and failure toasts appear, so a background check stays silent.
     */
    private fun updateVersion(showTips: Boolean) {
        val api: RetrofitHelperApi5 = RetrofitHelperApi5(this)

        api.updateVersion().enqueue(object : Callback<ResponseBody?> {

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                DialogUtil.dismiss()
                try {
                    val result = String(response.body()!!.bytes())
                    val gson = Gson()
                    val version = gson.fromJson<Version>(result, Version::class.java)
                    val success = version.success
                    if (success) {
                        val newVersion = version.versionCode
                        val currentVersion = SystemUtils.getVersionCode(mContext)
                        // Both codes are compared as Long: "105 " trimmed to 105 against installed
                        // 104 gives a positive result and opens the dialog. A non-numeric code
                        // throws and ends in the catch below.
                        val updateBoolean = newVersion.trim().toLong().compareTo(("" + currentVersion).toLong())
                        if (updateBoolean > 0) {
                            showVersionDialog(version)
                        } else {
                            if (showTips) {
                                ToastUtils.show(getString(R.string.version_tips))
                            }
                        }
                    }
                }catch (e:Exception){
                    if (showTips) {
                        ToastUtils.show(getString(R.string.tips_request_fail))
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseBody?>,
                t: Throwable
            ) {
                DialogUtil.dismiss()
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Builds the download folder under the app-specific external files directory named
     * "environment", with an APK name formatted from the package name.
     */
    private fun downloadUpdate(url: String) {
        val path =
            MyApplication.getInstance().getExternalFilesDir("environment")
                .toString() + File.separator + StringUtils.getString(
                R.string.versionchecklib_download_apkname,
                applicationContext.packageName
            )
        XUpdate.newBuild(this).apkCacheDir(path).build()
            .download(url, object : OnFileDownloadListener {
                override fun onStart() {
                    HProgressDialogUtils.showHorizontalProgressDialog(
                        this@LoginActivity,
                        this@LoginActivity.getString(R.string.download_progress), false
                    )
                }

                override fun onProgress(progress: Float, total: Long) {
                    // The SDK reports progress as a fraction, so 0.426 becomes 43 percent.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100))
                }

                override fun onCompleted(file: File): Boolean {
                    HProgressDialogUtils.cancel()
                    _XUpdate.startInstallApk(mContext, file)
                    return false
                }

                override fun onError(throwable: Throwable) {
                    // If the activity is already finishing when an error arrives, the progress
                    // dialog is not touched.
                    if (isFinishing()) {
                        return
                    }
                    HProgressDialogUtils.cancel()

                }
            })
    }

    private fun showVersionDialog(version: Version) {
        val builder = AlertDialog.Builder(this).setTitle(R.string.update_tips)
            .setMessage(version.content.replace("|", "\n")).setPositiveButton(
                getString(R.string.versionchecklib_confirm)
            ) { dialog, which ->
                val url = version.url
                downloadUpdate(url)
                dialog!!.cancel()
            }.setNegativeButton(
                getString(R.string.versionchecklib_cancel)
            ) { dialog, which -> dialog!!.cancel() }
        val dialog = builder.create()
        dialog.setOnDismissListener { }
        dialog.setCanceledOnTouchOutside(false)
        // The dialog cannot be dismissed by back or an outside tap; the user has to choose confirm
        // or cancel.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Logs in with a provider type and id. The cookie and success handling match login(), except
     * that the stored account comes from the server user and the password is stored empty. A
     * non-success result is treated as an unregistered id, and the user is sent to
     * RegisterActivity with the profile (null for QQ) and the provider type.
     */
    private fun loginByAuth(
        type: String,
        unionId: String,
        wechatUser: WechatUser?
    ) {
        var api = RetrofitHelperApi5(this)
        api.loginByAuth(type, unionId).enqueue(object : Callback<ResultMessage<User>> {

            override fun onResponse(
                call: Call<ResultMessage<User>>,
                response: Response<ResultMessage<User>>
            ) {
                try {
                    var cookie = response.headers().get("Set-Cookie")
                    if (cookie.isNullOrEmpty()) {
                        cookie = ""
                    } else {
                        var cookies =
                            cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        cookie = cookies[0]
                    }
                    Preferences.saveLoginToken(cookie)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    var result = response.body()
                    if (result!!.isSuccess) {
                        var user = result.data as User
                        DataUtils2.deleteAllUser()
                        DataUtils2.addUser(user)
                        Preferences.saveLoginUserId(user.getId())
                        Preferences.saveLoginAccount(user.getPhone())
                        Preferences.saveLoginPassword("")
                        ToastUtils.show(R.string.tips_login_success)
                        forward()
                    } else {
                        var intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                        intent.putExtra("auth_info", wechatUser as Serializable?)
                        intent.putExtra("auth_type", type)
                        // Set before starting registration, because onActivityResult reads it to
                        // pick which provider to retry.
                        mAuthType = type
                        mSwipeBackHelper.forward(intent, AUTH_REGISTER_REQUEST)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(this@LoginActivity.getString(R.string.tips_request_fail))
                }
            }

            override fun onFailure(
                call: Call<ResultMessage<User>>,
                t: Throwable
            ) {
                DialogUtil.dismiss()
                try {
                    ToastUtils.show(this@LoginActivity.getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Every successful login path ends here.
     */
    fun forward() {
        mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
    }

    private fun toPrivacy() {
        val bundle = Bundle();
        bundle.putString("url", "https://privacy.example/app/appInstructionsText/appInstructionsText.html")
        var toPrivacy = Intent(this, WebActivity::class.java)
        toPrivacy.putExtras(bundle);
        mSwipeBackHelper.forward(toPrivacy)
    }

    /**
     * Tap trace: at 1000 ms the count becomes 1; at 1200 ms (200 < 300) it becomes 2; at 1400 ms
     * it reaches 3, so the dialog opens and the counter resets. A tap that comes too late clears
     * the count and only restarts the timer, so three more quick taps are then needed.
     */
    private fun clickTitle() {
        val currentTime = System.currentTimeMillis()
        if (mLastClickTimeMillis > 0) {
            if (currentTime - mLastClickTimeMillis < MIN_TIME_INTERVAL) {
                mClickCount++
            } else {
                resetCounter()
            }
        } else {
            mClickCount++
        }
        LogUtils.i("onClick#mClickCount=", "" + mClickCount)
        if (mClickCount >= LIMIT_CLICK_COUNT) {
            showEnvironmentDialog()
            resetCounter()
        } else {
            mLastClickTimeMillis = currentTime
        }
    }

    private fun showEnvironmentDialog() {
        // The switcher only exists in debuggable builds; in other builds the taps do nothing
        // visible.
        if (AppUtils.isApkInDebug(getApplicationContext())) {
            val dataList = ArrayList<NetworkEnvironment>()
            dataList.add(
                NetworkEnvironment(
                    getString(R.string.test_environment), "http://203.0.113.10:8889/"
                )
            )
            dataList.add(
                NetworkEnvironment(
                    getString(R.string.release_environment),
                    "http://care.example/"
                )
            )
            mNetworkDialog = DialogTextSelector<NetworkEnvironment>(this)
            mNetworkDialog!!.setTitle(getString(R.string.select_network))
            mNetworkDialog!!.setCanceledOnTouchOutside(false)
            mNetworkDialog!!.setDataList(dataList)
            mNetworkDialog!!.setOnChooseListener { position ->
                mNetworkDialog?.dismiss()
                // Positions follow the order of dataList: 0 is the test address and 1 is the
                // release address.
                when (position) {
                    0 -> Preferences.saveNetworkEnvironment("http://203.0.113.10:8889/")
                    1 -> Preferences.saveNetworkEnvironment("http://care.example/")
                }
                reStartApp()
            }
            mNetworkDialog?.show()
        }
    }

    /**
     * After 100 ms it relaunches the app's launcher activity and exits the process, so the next
     * start reads the newly saved base URL from a fresh process.
     */
    fun reStartApp() {
        Handler().postDelayed({
            val intent =
                mContext.packageManager.getLaunchIntentForPackage(mContext.packageName)
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
            System.exit(0)
        }, 100)
    }

    private fun resetCounter() {
        mClickCount = 0
        mLastClickTimeMillis = 0
    }

    /**
     * Replaces any open region dialog, then preselects the first region whose text contains the
     * current button text. An empty code matches every entry, so index 0 is chosen.
     */
    private fun showAreaCodeDialog() {
        if (mRegionDialog != null && mRegionDialog!!.isShowing()) {
            mRegionDialog!!.dismiss()
        }
        val areaCode: String = mAreaCodeBtn.getText().toString()
        mRegionDialog = SelectorDialog(mContext, mRegions)
        mRegionDialog!!.setCanceledOnTouchOutside(true)
        val window = mRegionDialog!!.getWindow()
        window!!.decorView.setPadding(0, 0, 0, 0)
        for (i in mRegions.indices) {
            if (mRegions[i].contains(areaCode)) {
                mRegionDialog!!.setPosition(i)
                break
            }
        }
        mRegionDialog!!.setTitle(R.string.select_region)
        mRegionDialog!!.show()
        mRegionDialog!!.setOnClickListener(
            SelectorDialog.OnClickListener { position ->
                mAreaCodeBtn.setText(mRegions[position].substring(5))
            }
        )
    }
}
