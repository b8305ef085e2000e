/*
 * Runs SMS-code verification for two flows, chosen by the "Fun" intent extra: password reset, or
 * changing the account's phone number. initView fixes the request type that both the SMS request
 * and verifyCode send. The verification button branches on isNewPhone. The first tap runs
 * verifyCodeNew, which checks the input and calls verifyCode. On success, the password flow passes
 * phone and code to ForgetPsdNextActivity, while the phone-change flow calls editNewPhone.
 * editNewPhone reuses this layout for entering the new number and sets isNewPhone, so the next tap
 * runs checkRelevanceSMS, which saves the number for the logged-in user through editUser.
 */
package com.tordarex.watch.aqgs2.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.databinding.ActivityForgetBinding
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyPhoneActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForgetBinding

    /**
     * Flow selector from the "Fun" extra. Only the exact value "password" selects reset; any other
     * value, including null, selects phone change.
     */
    private var funcation: String? = null
    var mLoginUser: User? = null
    /**
     * Set only by editNewPhone and never cleared. After the current number is verified, every
     * later tap of the verification button saves a new number instead of checking a code.
     */
    private var isNewPhone = false
    /**
     * Either "reset" or "check". It is assigned in initView before any listener exists, so both
     * the SMS request and verifyCode always see the value for this flow.
     */
    private var type: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        //获取传递过来的功能类型
        funcation = intent.getStringExtra("Fun")
        // Its id selects whose phone editUser changes in checkRelevanceSMS. If no user is
        // returned, mLoginUser?.id sends a null id.
        mLoginUser = DataUtils2.getLoginUser()
        initView()
        setListener()
    }


    /**
     * 初始化相关数据
     */
    private fun initView() {
        //判断是找回密码，还是更换手机号
        if (funcation == "password") {
            binding.headBar.topTitleTv.text = getString(R.string.forget_password)
            binding.subtitle.visibility = View.GONE
            type = "reset"
        } else {
            binding.headBar.topTitleTv.text = getString(R.string.change_mobile_phone_number)
            // Phone change first proves ownership of the current number, so the field is filled
            // from the stored login account and locked against editing.
            val phone = Preferences.getLoginAccount()
            binding.phoneEt.setText(phone)
            binding.phoneEt.isEnabled = false
            type = "check"
        }
    }

    /**
     * 设置监听事件
     */
    private fun setListener() {
        binding.headBar.topBackBtn.setOnClickListener(this)
        binding.requestSmsBtn.setOnClickListener(this)
        binding.verificationBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn->{
                onBackPressed()
            }
            R.id.request_sms_btn->{
                val phone = binding.phoneEt.text.toString().trim()
                // Sends the same type that verifyCodeNew will use, so the requested code and its
                // later check belong to the same flow.
                getVerificationCode(phone, type, binding.phoneEt, binding.code, binding.requestSmsBtn)
            }
            R.id.verification_btn->{
                if (isNewPhone){
                    checkRelevanceSMS()
                }else {
                    verifyCodeNew()
                }
            }
        }
    }

    private fun verifyCodeNew() {
        val phone = binding.phoneEt.text.toString().trim()
        val code = binding.code.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            binding.phoneEt.requestFocus()
            ToastUtils.show(R.string.hint_input_phone)
            return
        }
        if (TextUtils.isEmpty(code)) {
            binding.code.requestFocus()
            ToastUtils.show(R.string.hint_input_code)
            return
        }
        // Checked after trimming, so a code like "12345" is rejected here, before any network
        // call.
        if (code.length != 6) {
            binding.code.requestFocus()
            ToastUtils.show(getString(R.string.enter_sms_verification_code))
            return
        }
        // The loading dialog is dismissed in both onResponse and onFailure, so each finished
        // request closes it.
        DialogUtil.buildLoading(this)
        val call = RetrofitHelperApi5().verifyCode(phone, type, code) as Call<ResponseBody>
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                DialogUtil.dismiss()
                try {
                    // A null body throws on !!, and the catch below reports it with the same
                    // JSON-error toast as unparseable JSON.
                    val datas = String(response.body()!!.bytes(), Charsets.UTF_8)
                    val resultMessage =
                        Gson().fromJson(datas, ResultMessage::class.java)
                    if (resultMessage.isSuccess) {
                        if (funcation == "password") {
                            //跳转到修改密码界面
                            val bundle = Bundle()
                            bundle.putString("phone", phone)
                            bundle.putString("code", code)
                            val intent = Intent(mContext, ForgetPsdNextActivity::class.java)
                            intent.putExtras(bundle)
                            // finish after forwarding removes this screen, so going back from the
                            // next screen skips it.
                            mSwipeBackHelper.forward(intent)
                            finish()
                        } else {
                            // Here the current number is verified; the same screen switches to
                            // new-number entry instead of opening another activity.
                            editNewPhone()
                        }
                    } else {
                        ToastUtils.show(resultMessage.message)
                    }
                } catch (e: Exception) {
                    ToastUtils.show(getString(R.string.tips_json_error))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                DialogUtil.dismiss()
                ToastUtils.show(R.string.tips_request_fail)
            }
        })
    }

    private fun editNewPhone() {
        binding.headBar.topTitleTv.text = getString(R.string.activity_relevance)
        binding.subtitle.text = getString(R.string.new_phone_number_)
        binding.phoneEt.hint = getString(R.string.enter_your_new_phone_number)
        binding.phoneEt.isEnabled = true
        binding.phoneEt.setText("")
        // Hides the code row, so the completing step submits only the phone number.
        binding.verificationLayout.visibility = View.GONE
        binding.verificationBtn.text = getString(R.string.complete)
        isNewPhone=true
    }


    private fun checkRelevanceSMS() {
        try {
            val phone = binding.phoneEt.text.toString().trim()
            val code = binding.code.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                binding.phoneEt.requestFocus()
                ToastUtils.show(R.string.hint_input_phone)
                return
            }
            DialogUtil.buildLoading(this)
            val params = mutableMapOf("phone" to binding.phoneEt.text.toString())
            // Sends field name "phone" with the entered text for the logged-in user's id. On
            // success it shows a toast and closes the screen.
            RetrofitHelperApi5().editUser(mLoginUser?.id,"phone",binding.phoneEt.text.toString()).enqueue(object : Callback<ResultMessage<*>?> {
                override fun onResponse(
                    call: Call<ResultMessage<*>?>?,
                    response: Response<ResultMessage<*>?>
                ) {
                    DialogUtil.dismiss()
                    try {
                        // A missing body and isSuccess false both count as failure. The server's
                        // message is shown when present, otherwise a generic error.
                        if (response.body()?.isSuccess != true) {
                            ToastUtils.show(response.body()?.message ?: getString(R.string.tips_json_error))
                            return
                        }
                        ToastUtils.show(getString(R.string.relavate_success))
                        finish()
                    } catch (e: Exception) {
                        ToastUtils.show(getString(R.string.tips_json_error))
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                    DialogUtil.dismiss()
                    ToastUtils.show(R.string.tips_request_fail)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
