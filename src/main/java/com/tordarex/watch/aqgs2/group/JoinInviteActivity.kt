/*
 * Shows a group's invite code as text and as a QR image, and invites a friend by phone number.
 * initView2 reads group_id from the intent and asks HouseViewModel for the invite code. It also
 * observes two LiveData: the code feeds createQRCode, and a boolean invite result shows either a
 * toast or the SMS dialog. Tapping the send layout calls groupInvite directly through Retrofit. A
 * successful reply closes the screen; any other reply opens a dialog that can prefill an SMS
 * containing the code currently shown in the text view.
 */
package com.tordarex.watch.aqgs2.group

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.ralvidor.common.utils.DisplayUtil
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.databinding.ActivityGroupInviteBinding
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.network.viewmodel.HouseViewModel
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.CodeUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 图家庭成员二维码
 * */
class JoinInviteActivity : BaseMvvmActivity<ActivityGroupInviteBinding, HouseViewModel>(),
    View.OnClickListener {
    /**
     * Empty string when the intent carries no group_id; that value is sent unchanged to both
     * inviteQRCode and groupInvite.
     */
    lateinit var groupId:String
    /**
     * Kept so that showing the dialog again first dismisses the previous one, leaving at most one
     * open.
     */
    private var mSendSmsDialog: DialogNormal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        groupId=intent.getStringExtra("group_id")?:""
        mBinding.headBar.topTitleTv.setText(getString(R.string.invite_join_group))
        initData()
        setListener()
    }

    private fun initData() {
        // The request starts before the observers are added, but LiveData hands its latest value
        // to an observer once it becomes active, so an early reply is not lost.
        mViewModel.inviteQRCode(groupId)
        mViewModel.inviteCodeLiveData.observe(this, { inviteQRCodeBean ->
            inviteQRCodeBean?.let {
                // A null bean or a null code leaves both the code text and the QR image as they
                // were.
                it.code?.let { code ->
                    createQRCode(code)
                }
            }
        })
        mViewModel.inviteLiveData.observe(this,{
            // A null value is ignored; true shows the success toast, false opens the SMS dialog.
            it?.let {
                if(it){
                    ToastUtils.show(getString(R.string.send_invite_success))
                }else{
                    showSentSmsDialog()
                }
            }
        })
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.scanTv.setOnClickListener(this)
        mBinding.sentInviteLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.sent_invite_layout->{
                joinInviteGroup()
            }
        }
    }

    fun showSentSmsDialog(){
        if(mSendSmsDialog!=null)mSendSmsDialog!!.dismiss()
        mSendSmsDialog=DialogUtil.buildDialogNormal(mContext,getString(R.string.dialog_tips),"该号码尚未注册，是否通过发送邀请码邀请加入？")
        mSendSmsDialog?.setCanceledOnTouchOutside(false)
        mSendSmsDialog?.setSure(getString(R.string.settings))
        // Confirm builds the text from the phone field, the login user's username (rendered as
        // "null" when there is no user) and the code in the text view. It then dismisses the
        // dialog; an exception is only printed and leaves the dialog open.
        mSendSmsDialog?.setSureListener {
            try {
                val user= DataUtils2.getLoginUser()
                sendSmsWithBody(mBinding.phoneEt.text.toString(),"【爱牵挂】 ${user?.username} 邀请您加入爱牵挂家庭圈，一起关爱家人健康。操作提示：下载APP，注册并输入邀请码即可加入。APP地址：http://www.familycare.example 邀请码：${mBinding.userInviteCodeTv.text}，24小时内有效。")
                mSendSmsDialog?.dismiss()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        mSendSmsDialog?.show()
    }

    /**
     * 发送短信
     * @param number
     * @param body 短信内容
     */
    fun sendSmsWithBody(number: String, body:String?) {
        try {
            // ACTION_SENDTO with an smsto URI opens a messaging app with the recipient and the
            // sms_body text prefilled; the user still has to send the message. If no app handles
            // it, startActivity throws and the catch prints it.
            val uri = Uri.parse("smsto:$number")
            val it = Intent(Intent.ACTION_SENDTO, uri)
            it.putExtra("sms_body", body)
            startActivity(it)
            // Shown right after the messaging screen is launched, not after a message is actually
            // sent.
            com.blankj.utilcode.util.ToastUtils.showLong("邀请发送成功")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun createQRCode(number: String) {
        // Also stores the code in the text view, which is where the SMS text later reads it from.
        mBinding.userInviteCodeTv.setText(number)
        // Renders a square QR bitmap whose 200 dp side is converted to pixels for the current
        // screen density.
        val image = CodeUtils.createQRCode(
            number,
            DisplayUtil.dp2px(mContext, 200f),
            null
        )
        mBinding.qrCodeIv.setImageBitmap(image)
    }

    private fun joinInviteGroup() {
        // Only an empty phone field is rejected; the number is not otherwise checked before it is
        // sent.
        if(mBinding.phoneEt.text.toString().isEmpty()){
            ToastUtils.show(getString(R.string.enter_friend_phone_number))
            return
        }
        val call = RetrofitHelperApi5().groupInvite(groupId,mBinding.phoneEt.text.toString()) as Call<ResultMessage<Any>>
        call.enqueue(object : Callback<ResultMessage<Any>> {
            override fun onResponse(
                call: Call<ResultMessage<Any>>,
                response: Response<ResultMessage<Any>>
            ) {
                DialogUtil.dismiss()
                try {
                    // A null body throws on this cast and ends in the catch, the same as a failed
                    // request.
                    val message = response.body() as ResultMessage<*>
                    if (message.isSuccess) {
                        ToastUtils.show("发出邀请成功")
                        finish()
                    } else{
                        // Any unsuccessful reply, whatever its status, leads to the SMS invite
                        // dialog.
                        showSentSmsDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(R.string.tips_request_fail)
                }
            }

            override fun onFailure(call: Call<ResultMessage<Any>>, t: Throwable) {
                // A transport failure shows only the toast and does not offer the SMS invite.
                DialogUtil.dismiss()
                ToastUtils.show(R.string.tips_request_fail)
            }
        })
    }
}
