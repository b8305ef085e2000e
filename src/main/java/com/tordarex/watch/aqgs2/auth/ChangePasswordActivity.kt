/*
 * Lets a signed-in user change the password. onCreate inflates the layout, styles the status bar,
 * sets the title and wires the back and confirm buttons to onClick. A confirm tap runs
 * changePassword, which checks the three fields locally, shows a loading dialog and sends the old
 * and new password through RetrofitHelperApi5. On a successful reply the new password is stored in
 * Preferences and the activity closes. Every other outcome dismisses the dialog and shows a toast,
 * leaving the screen open for another try.
 */
package com.tordarex.watch.aqgs2.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.ralvidor.common.utils.Preferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.old_password)
    private lateinit var mOldPasswordEdit: EditText

    @Bind(R.id.new_password)
    private lateinit var mNewPasswordEdit: EditText

    @Bind(R.id.confirm_new_password)
    private lateinit var mConfirmNewPasswordEdit: EditText

    @Bind(R.id.confirm_btn)
    private lateinit var mConfirmBtn: NeumorphButton


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // initView and setListener read the bound views, so they must run after setContentView has
        // inflated the layout.
        initView()
        initData()
        setListener()
    }


    private fun initView() {
        mTopTitleTv.setText(R.string.activity_change_password)
    }


    private fun setListener() {
        mTopBackBtn.setOnClickListener(this)
        mConfirmBtn.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        val id = v.id
        // Any other clicked view matches neither branch and is ignored.
        if (id == R.id.confirm_btn) {
            changePassword()
        } else if (id == R.id.top_back_btn) {
            onBackPressed()
        }
    }


    private fun changePassword() {
        // trim { it <= ' ' } strips leading and trailing characters at or below space, control
        // characters included. Only the old password is trimmed here; the new password and its
        // confirmation are compared and sent as typed, as login and registration send them.
        val oldPassword = mOldPasswordEdit.text.toString().trim { it <= ' ' }
        val newPassword = mNewPasswordEdit.text.toString()
        val confirmNewPassword = mConfirmNewPasswordEdit.text.toString()

        // Checks run in field order and stop at the first failure, focusing that field, so each
        // tap shows only one toast. For example, with all three fields empty only the old-password
        // hint appears.
        if (TextUtils.isEmpty(oldPassword)) {
            mOldPasswordEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_old_password)
            return
        }
        if (TextUtils.isEmpty(newPassword)) {
            mNewPasswordEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_new_password)
            return
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            mConfirmNewPasswordEdit.requestFocus()
            ToastUtils.show(R.string.hint_input_confirm_new_password)
            return
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" are rejected as
        // different.
        if (newPassword != confirmNewPassword) {
            ToastUtils.show(getString(R.string.new_password_wrong_tips))
            return
        }

        // Both callbacks below dismiss this dialog before anything else, so it closes alike on
        // success, server refusal, parse error and network failure.
        DialogUtil.buildLoading(this)

        RetrofitHelperApi5().changePassword(oldPassword, newPassword).enqueue(object : Callback<ResultMessage<Any>> {

            override fun onResponse(call: Call<ResultMessage<Any>>, response: Response<ResultMessage<Any>>) {
                DialogUtil.dismiss()
                try {
                    val result = response.body()
                    // Two cases fall to the else branch: a null body, which Retrofit returns for a
                    // non-2xx HTTP status, and a reply whose isSuccess is false. For a null body
                    // the text passed to the toast is null.
                    if (result != null && result.isSuccess()) {
                        ToastUtils.show(R.string.tips_edit_success)
                        Preferences.saveLoginPassword(newPassword)  // 保存修改后最新的登录密码
                        // The new password is saved only inside the success branch, so the stored
                        // value changes only after the server has accepted it. A failed request
                        // leaves the old stored password in place.
                        this@ChangePasswordActivity.finish()
                    } else {
                        ToastUtils.show(result?.getMessage())
                    }
                } catch (e: Exception) {
                    ToastUtils.show(getString(R.string.tips_json_error))
                }
            }

            override fun onFailure(call: Call<ResultMessage<Any>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // Kotlin string concatenation turns a null t.message into the text "null", so
                    // the toast still shows the URL in that case.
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
