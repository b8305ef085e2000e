/*
 * Links a phone number by SMS: the user requests a code for the number, types the six-character
 * code and confirms. checkRelevanceSMS checks both fields, shows a loading dialog and sends them
 * through RetrofitHelper. The reply is a JSON wrapper whose encrypted_data field is AES-decrypted
 * and parsed again into ResultMessage. Success shows a confirmation toast and closes the screen,
 * while a refusal, decoding error or network failure shows a toast and leaves it open. The code
 * request is handed to getVerificationCode together with both edit fields and the SMS button.
 */
package com.tordarex.watch.aqgs2.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper
import com.tordarex.watch.aqgs2.retrofit.data.EncryptedData
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.aes.AES
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton

/**
 * 已废弃
 */
@Deprecated("")
class RelevanceActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.username)
    private lateinit var mLoginPhoneEdit: EditText

    @Bind(R.id.code)
    private lateinit var mCodeEdit: EditText

    @Bind(R.id.request_sms_btn)
    private lateinit var mRequestSmsBtn: NeumorphButton

    @Bind(R.id.confirm_btn)
    private lateinit var mConfirmBtn: Button

    private var mCountDownTimer: CountDownTimer? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relevance)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initView()
        initData()
        setListener()
    }


    private fun initView() {
        mTopTitleTv.setText(R.string.activity_relevance)
    }


    private fun setListener() {
        mTopBackBtn.setOnClickListener(this)
        mRequestSmsBtn.setOnClickListener(this)
        mConfirmBtn.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.request_sms_btn -> {
                // The number is trimmed by the same rule as in checkRelevanceSMS, so the code is
                // requested for the same string that is later checked.
                val content = mLoginPhoneEdit.text.toString().trim { it <= ' ' }
                getVerificationCode(content, "check", mLoginPhoneEdit, mCodeEdit, mRequestSmsBtn)
            }

            R.id.confirm_btn -> {
                checkRelevanceSMS()
            }

            R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }


    private var mMessageDialog: DialogNormal? = null
    private val mMillisInFuture = 60000.toLong()    // 60s
    private fun checkRelevanceSMS() {
        // Trimming removes surrounding spaces and control characters first, so " 123456 " counts
        // as length 6. The length test below counts characters, not digits, so any six characters
        // pass it.
        val phone = mLoginPhoneEdit.text.toString().trim { it <= ' ' }
        val code = mCodeEdit.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(phone)) {
            mLoginPhoneEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_phone)
            return
        }
        if (TextUtils.isEmpty(code)) {
            mCodeEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_code)
            return
        }
        // Exactly six characters are required after the emptiness checks: "12345" and "1234567"
        // are both rejected here with the same focus-and-toast pattern.
        if(code.length != 6) {
            mCodeEdit.requestFocus()
            ToastUtils.show(getString(R.string.enter_sms_verification_code))
            return
        }

        DialogUtil.buildLoading(this)

        RetrofitHelper().checkRelevanceSMS(phone, code).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                DialogUtil.dismiss()

                try {
                    // Decoding runs in three steps. The body text is parsed as EncryptedData, its
                    // encrypted_data string is decrypted by AES.decrypt, and the plaintext is
                    // parsed as the retrofit.data ResultMessage, which reports errors through
                    // getError_desc rather than getMessage. A failure at any step, or a null body
                    // from a non-2xx status, lands in the catch below.
                    val result = Gson().fromJson(AES.decrypt(Gson().fromJson(
                        String(response.body()!!.bytes()),
                        EncryptedData::class.java).getEncrypted_data()), ResultMessage::class.java)

                    if (result != null && result.isSuccess()) {
                        ToastUtils.show(getString(R.string.relavate_success))
                        this@RelevanceActivity.finish()
                    } else {
                        ToastUtils.show(result.getError_desc())
                    }
                } catch (e: Exception) {
                    ToastUtils.show(getString(R.string.tips_json_error))
                }
            }


            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The dialog is dismissed on both the response and failure paths, so it does not
                // stay open after the request ends.
                DialogUtil.dismiss()

                try {
                    ToastUtils.show(getString(R.string.tips_request_fail)
                        + "Url: " + call.request().url
                        + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    private fun initData() {


    }
}
