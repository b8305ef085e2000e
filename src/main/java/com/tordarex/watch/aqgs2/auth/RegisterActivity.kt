/*
 * A registration screen that collects a phone account, password, SMS code and privacy consent,
 * then posts them through RetrofitHelperApi5.registerCare5. The "auth_info" extra read in onCreate
 * sets the mode: when a WechatUser is present, the password, area-code and region-switch controls
 * are hidden, and the WeChat identity fields are sent in place of a password. The
 * isChineseMainland flag is flipped by the register_type link or by the result from
 * SelectAreaCodeActivity. It swaps the layout between chineseMainlandUI, which shows the SMS code
 * field, and hkTwUI, which hides it. On success the session cookie, account, password and returned
 * user are stored locally, then the flow moves to SetSosNumberActivity.
 */
package com.tordarex.watch.aqgs2.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.ToastUtils
import com.ralvidor.common.widget.ClearEditText
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.WebActivity
import com.tordarex.watch.aqgs2.entity.WechatUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.SelectorDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphCardView
import soup.neumorphism.NeumorphFloatingActionButton

import okhttp3.ResponseBody

/**
 * One onClick handles every control registered in setListener by switching on the view id.
 */
class RegisterActivity : BaseActivity(), View.OnClickListener {
    /**
     * The nullable bound views are dereferenced with !! in initView, setListener and the UI
     * switchers, so any that are still null there throw.
     */
    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.area_code_btn)
    var mAreaCodeBtn: NeumorphButton? = null

    @Bind(R.id.register_type)
    var mRegisterTypeTv: TextView? = null

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.username)
    private lateinit var mLoginPhoneEdit: EditText

    @Bind(R.id.verification_view)
    var mVerificationView: NeumorphCardView? = null

    @Bind(R.id.password)
    private lateinit var mPasswordEdit: EditText

    @Bind(R.id.password_layout)
    var mPassWordLayout: NeumorphCardView? = null

    @Bind(R.id.code)
    private lateinit var mCodeEdit: EditText

    @Bind(R.id.request_sms_btn)
    private lateinit var mRequestSmsBtn: NeumorphButton

    @Bind(R.id.email)
    var mEmail: ClearEditText? = null

    @Bind(R.id.email_view)
    var mEmailView: NeumorphCardView? = null

    @Bind(R.id.privacy_check)
    private lateinit var mPrivacyCheckBox: CheckBox

    @Bind(R.id.register)
    private lateinit var mRegisterBtn: Button
    // 隐私
    @Bind(R.id.privacy_layout)
    private lateinit var mPrivacyLayout: LinearLayout
    /**
     * Read from the "auth_type" extra and sent as the type argument, but only in WeChat mode.
     */
    private var mAuthType: String? = null
    private var wechatUser: WechatUser? = null
    /**
     * Holds the typed password for the callback. In WeChat mode it is set to null, so null is both
     * sent and saved.
     */
    private var password: String? = null
    private var mRegionDialog: SelectorDialog? = null
    /**
     * Starts true to match the initial layout, which shows the chinese_register title and the
     * verification view.
     */
    private var isChineseMainland = true
    /**
     * Filled in initData, so showAreaCodeDialog must not run before onCreate finishes.
     */
    private lateinit var mRegions: Array<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // Yields null when the extra is absent. An extra of any other Serializable type throws
        // ClassCastException here.
        wechatUser = intent.getSerializableExtra("auth_info") as WechatUser?
        mAuthType = intent.getStringExtra("auth_type")
        // Order matters: initView reads wechatUser, so the extras must be read first, and
        // listeners attach only after the views are configured.
        initView()
        initData()
        setListener()
    }

    private fun initView() {
        mTopTitleTv.setText(R.string.chinese_register)
        mEmailView!!.visibility = View.GONE
        if (wechatUser != null) {
            mAreaCodeBtn!!.visibility = View.GONE
            mPassWordLayout!!.visibility = View.GONE
            mRegisterTypeTv!!.visibility = View.GONE
            mTopTitleTv.setText(R.string.activity_relevance)
            mRegisterBtn.setText(R.string.confirm)
        }
    }

    private fun initData() {
        mRegions = resources.getStringArray(R.array.regions)
    }

    private fun setListener() {
        mTopBackBtn.setOnClickListener(this)
        mRequestSmsBtn.setOnClickListener(this)
        mRegisterBtn.setOnClickListener(this)
        mAreaCodeBtn!!.setOnClickListener(this)
        mRegisterTypeTv!!.setOnClickListener(this)
        mPrivacyLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opened with request code 0. onActivityResult ignores the request code and reacts to
            // any RESULT_OK.
            R.id.area_code_btn -> {
                val intent = Intent(this, SelectAreaCodeActivity::class.java)
                mSwipeBackHelper.forward(intent, 0)
            }
            R.id.privacy_layout -> toPrivacy()
            R.id.register -> register()
            R.id.register_type -> {
                // A toggle. On "+86", one tap switches to hkTwUI and "+852", and a second tap
                // restores "+86" and the mainland layout.
                if (isChineseMainland) {
                    isChineseMainland = false
                    hkTwUI()
                    mAreaCodeBtn!!.text = "+852"
                } else {
                    mAreaCodeBtn!!.text = "+86"
                    isChineseMainland = true
                    chineseMainlandUI()
                }
            }
            R.id.request_sms_btn -> {
                val account =
                    mLoginPhoneEdit.text.toString().trim { it <= ' ' }
                getVerificationCode(
                    account,
                    "register",
                    mLoginPhoneEdit,
                    mCodeEdit,
                    mRequestSmsBtn
                )
            }
            R.id.top_back_btn -> onBackPressed()
        }
    }

    private fun toPrivacy() {
        val url: Bundle = Bundle().also {
            // WebActivity receives the page address through the Bundle key "url".
            it.putString("url", "https://service.example/app/appInstructionsText/appInstructionsText.html")
        }
        val intent: Intent = Intent(this, WebActivity::class.java).also {
            it.putExtras(url)
        }
        mSwipeBackHelper.forward(intent)
    }

    /**
     * 注册
     */
    private fun register() {
        val account = mLoginPhoneEdit.text.toString().trim { it <= ' ' }
        val password = mPasswordEdit.text.toString()
        this.password = password
        val code = mCodeEdit.text.toString().trim { it <= ' ' }
        val areaCode = mAreaCodeBtn!!.text.toString()
        val email = mEmail!!.text.toString().trim { it <= ' ' }
        // The checks run in order. The first one that fails focuses its field or shows a toast and
        // returns without sending a request.
        if (TextUtils.isEmpty(account)) {
            mLoginPhoneEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_phone)
        } else if (TextUtils.isEmpty(password) &&
            wechatUser == null
        ) {
            mPasswordEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_password)
        } else if (areaCode == "+86" && (code.length != 6 || TextUtils.isEmpty(code))) {
            mCodeEdit.requestFocus()
            ToastUtils.show(R.string.enter_sms_verification_code)
        } else if (!mPrivacyCheckBox.isChecked) {
            ToastUtils.show(this.getString(R.string.agree_privacy))
        } else {
            val type: String?
            val openid: String?
            val unionid: String?
            val iconUrl: String?
            var sex: String? = null
            if (wechatUser != null) {
                // Clearing the field means null is sent as the password and later saved by
                // saveLoginPassword.
                this.password = null
                type = mAuthType
                openid = wechatUser!!.openid
                unionid = wechatUser!!.unionid
                iconUrl = wechatUser!!.headimgurl
                sex = wechatUser!!.sex.toString()
            } else {
                type = null
                openid = null
                unionid = null
                iconUrl = null
            }
            // Both callbacks dismiss this loading dialog before doing anything else.
            DialogUtil.buildLoading(this@RegisterActivity)
            // The account is passed in three argument positions, and the area code loses its plus
            // sign, so "+852" becomes "852".
            RetrofitHelperApi5(this@RegisterActivity).registerCare5(
                account, this.password, type, openid, unionid, iconUrl, account, account, sex, code, areaCode.replace("+", "")
            ).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>) {
                    DialogUtil.dismiss()
                    try {
                        var sessionId = ""
                        // If the Set-Cookie header is missing, sessionId stays empty, and that
                        // empty token still overwrites the stored one.
                        val cookie = response.headers()["Set-Cookie"]
                        if (!TextUtils.isEmpty(cookie)) {
                            // Keeps only the part before the first semicolon, so "SID=abc123;
                            // Path=/" becomes "SID=abc123".
                            sessionId = cookie!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                        }
                        Preferences.saveLoginToken(sessionId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        // A null body makes !! throw. That exception, like a parse failure, falls
                        // to the outer catch, which shows the JSON error toast.
                        val result = Gson().fromJson(response.body()!!.bytes().toString(charset = Charsets.UTF_8), ResultMessage::class.java)
                        if (result.isSuccess) {
                            Preferences.saveAreaCode(areaCode)
                            Preferences.saveLoginAccount(account)
                            Preferences.saveLoginPassword(this@RegisterActivity.password)
                            // The local user store is cleared first so that only the returned user
                            // remains. If the conversion below fails, the store stays empty and
                            // navigation still proceeds.
                            DataUtils2.deleteAllUser()
                            try {
                                // result.data is re-serialised to JSON and parsed again as User,
                                // since its runtime type comes from how ResultMessage was parsed.
                                val user = Gson().fromJson(
                                    Gson().toJson(result.data),
                                    User::class.java
                                )
                                DataUtils2.addUser(user)
                                Preferences.saveLoginUserId(user.id)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                            // The success toast is shown only for a plain registration, not for a
                            // WeChat link.
                            if (wechatUser == null) {
                                ToastUtils.show(R.string.tips_register_success)
                            }
                            // The result is set before finishing, so the activity that started
                            // this screen receives RESULT_OK.
                            setResult(RESULT_OK)
                            mSwipeBackHelper.forwardAndFinish(SetSosNumberActivity::class.java)
                            finish()
                        } else {
                            ToastUtils.show(result.message)
                        }
                    } catch (e: Exception) {
                        ToastUtils.show(this@RegisterActivity.getString(R.string.tips_json_error))
                    }

                }

                public override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    DialogUtil.dismiss()
                    try {
                        // The failure toast includes the request URL and the exception message.
                        // Any error while building it is only printed.
                        ToastUtils.show(this@RegisterActivity.getString(R.string.tips_request_fail) +
                                "Url: " + call.request().url +
                                " Exception: " + t.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    private fun showAreaCodeDialog() {
        // Any dialog already showing is dismissed before a new one replaces the reference.
        if (mRegionDialog != null) {
            if (mRegionDialog!!.isShowing) {
                mRegionDialog!!.dismiss()
            }
        }
        val areaCode = mAreaCodeBtn!!.text.toString()
        mRegionDialog = SelectorDialog(mContext, mRegions)
        // Preselects the first region entry whose text contains the current area code. If none
        // matches, no position is set.
        mRegionDialog.let { regionDialog ->
            regionDialog!!.setCanceledOnTouchOutside(true)
            val window = regionDialog.window
            window!!.decorView.setPadding(0, 0, 0, 0)
            for (i in mRegions.indices) {
                if (mRegions[i].contains(areaCode)) {
                    regionDialog.setPosition(i)
                    break
                }
            }
            regionDialog.setTitle(this@RegisterActivity.getString(R.string.select_region))
            regionDialog.show()
            regionDialog.setOnClickListener { position ->
                if (position == 0) {
                    chineseMainlandUI()
                } else {
                    hkTwUI()
                }
                // The button text becomes the entry with its first five characters dropped, so
                // every entry must be longer than five characters.
                mAreaCodeBtn!!.text = mRegions[position].substring(5)
            }
        }
    }

    private fun chineseMainlandUI() {
        mTopTitleTv.setText(R.string.chinese_register)
        mRegisterTypeTv!!.setText(R.string.hk_tw_register)
        // This switcher and initView hide the email view, and hkTwUI does not change its
        // visibility.
        mEmailView!!.visibility = View.GONE
        mVerificationView!!.visibility = View.VISIBLE
    }

    private fun hkTwUI() {
        mTopTitleTv.setText(R.string.hk_tw_register)
        mRegisterTypeTv!!.setText(R.string.chinese_register)
        mVerificationView!!.visibility = View.GONE
    }

    /**
     * Any RESULT_OK result is treated as an area-code selection. A null data Intent makes !!
     * throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            mAreaCodeBtn!!.text = data!!.getStringExtra("areaCode")
            // "+86" restores the mainland layout, and any other code switches to hkTwUI, keeping
            // isChineseMainland in step with the button text.
            if (data.getStringExtra("areaCode") == "+86") {
                isChineseMainland = true
                chineseMainlandUI()
            } else {
                isChineseMainland = false
                hkTwUI()
            }
        }
    }
}
