/*
 * Second step of a password reset by phone: the previous screen supplies the phone number and
 * verification code as intent extras, and this screen collects the new password twice. A tap on
 * the reset button runs modify, which checks emptiness, length and equality before sending phone,
 * password and code through RetrofitHelperApi5. The raw response body is parsed with Gson into
 * ResultMessage. Success closes the screen, while a refusal or parse failure shows a toast and
 * keeps it open. Touching an empty part of the screen hides the soft keyboard.
 */
package com.tordarex.watch.aqgs2.auth

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.ralvidor.common.widget.ClearEditText
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton

class ForgetPsdNextActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBackTv: NeumorphFloatingActionButton
    private lateinit var mTitleTv: TextView
    private lateinit var mResetPsdBtn: NeumorphButton
    private lateinit var mPasswordEdit: ClearEditText
    private lateinit var mPasswordConfirmEdit: ClearEditText
    private var mPhone: String? = null
    private var mCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_psd_next)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initView()
        initData()
        setListener()
    }


    /**
     * Views are looked up here rather than bound, so initView must run before setListener, which
     * dereferences mBackTv and mResetPsdBtn.
     */
    private fun initView() {
        mBackTv = findViewById(R.id.top_back_btn)
        mTitleTv = findViewById(R.id.top_title_tv)
        mPasswordEdit = findViewById(R.id.new_psd_edit)
        mPasswordConfirmEdit = findViewById(R.id.new_confrim_psd_edit)
        mResetPsdBtn = findViewById(R.id.forget_psd_reset_btn)
        mTitleTv.setText(R.string.reset_password)
    }


    private fun setListener() {
        mBackTv.setOnClickListener(this)
        mResetPsdBtn.setOnClickListener(this)
    }

    private fun initData() {
        // Either extra is null when the starting intent did not set it, and that null is passed on
        // unchanged to the reset request.
        mCode = intent.getStringExtra("code")
        mPhone = intent.getStringExtra("phone")
    }





    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.forget_psd_reset_btn) {
            modify()
        } else if (id == R.id.top_back_btn) {
            onBackPressed()
        }
    }



    private fun modify() {
        val password = mPasswordEdit.text.toString()
        val confirmPassword = mPasswordConfirmEdit.text.toString()
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.hint_input_new_password))
            mPasswordEdit.requestFocus()
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(getString(R.string.hint_input_confirm_new_password))
            mPasswordConfirmEdit.requestFocus()
            return
        }
        // Only the first field is length-checked, with inclusive bounds: 6 and 16 characters pass,
        // while 5 or 17 fail. A confirmation of a different length is then caught by the equality
        // check below.
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show(getString(R.string.password_length_tips))
            mPasswordEdit.requestFocus()
            return
        }
        if (password != confirmPassword) {
            ToastUtils.show(getString(R.string.new_password_wrong_tips))
            return
        }

        // The request goes out with no loading dialog, so the screen stays interactive until one
        // of the callbacks runs.
        RetrofitHelperApi5(this).resetPasswordByPhoneCare5(mPhone, password, mCode).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // For a non-2xx status Retrofit leaves body() null, so !! throws and the catch
                    // reports a JSON error instead of the server's message. bytes() reads the
                    // whole body into memory at once before it is turned into a String.
                    val result =
                        Gson().fromJson(String(response.body()!!.bytes()), ResultMessage::class.java)

                    if (result.isSuccess()) {
                        ToastUtils.show("重置成功！")
                        finish()
                    } else {
                        ToastUtils.show(result.getMessage())
                    }
                } catch (e: Exception) {
                    ToastUtils.show(getString(R.string.tips_json_error))
                }
            }


            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ToastUtils.show(getString(R.string.tips_request_fail)
                    + "Url: " + call.request().url
                    + " Exception: " + t.message)
            }
        })
    }


    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so this fires for taps
     * outside the input fields. If no view has focus, currentFocus!! throws and the empty catch
     * skips the hiding. The event is passed on to super in every case.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            try {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            } catch (e: Exception) {}
        }
        return super.onTouchEvent(event)
    }
}
