/*
 * Lets the user join a group by typing or scanning an invite code and then submitting it. onCreate
 * inflates the binding and asks for the camera permission. When the permission is granted, it
 * builds an embedded scanner view that writes its first non-empty decoded value into the
 * invite-code field; onActivityResult fills the same field from a scan that another activity
 * returns. Tapping the join layout sends the field's text through RetrofitHelperApi5.joinGroup and
 * closes the screen on success. Each lifecycle override forwards its stage to the scanner view,
 * which stays null until the permission is granted.
 */
package com.tordarex.watch.aqgs2.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.databinding.ActivityJoinHouseBinding
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 手动输入邀请码
 */
class JoinHouseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created only inside onGranted, so it stays null when the camera permission is denied; every
     * lifecycle forward below uses ?. for that reason.
     */
    private var remoteView: RemoteView? = null
    val SCAN_RESULT = "scanResult"
    val REQUEST_CODE_PHOTO = 0X1113
    lateinit var grouper: User
    private lateinit var binding : ActivityJoinHouseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinHouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        binding.headBar.topTitleTv.setText(getString(R.string.joining_group))
        // The saved state is handed on so that the scanner view gets the same bundle in its own
        // onCreate.
        getPermission(savedInstanceState)
        setListener()
    }

    private fun setListener() {
        binding.headBar.topBackBtn.setOnClickListener(this)
        binding.scanLayout.setOnClickListener(this)
        binding.userJoinLayout.setOnClickListener(this)
    }

    private fun getPermission(bundle: Bundle?) {
        PermissionReq.with(this)
            .permissions(
                "android.permission.CAMERA"
            )
            .result(object : PermissionReq.Result {
                override fun onGranted() {
                    // Builds the scanner view bound to this activity; the format argument is
                    // passed to the builder unchanged.
                    remoteView = RemoteView.Builder().setContext(this@JoinHouseActivity).setFormat(
                        8191).build()
                    // A scan may report several results, but only the first is used, and only when
                    // it exists and its decoded text is non-empty, so an empty scan never clears
                    // what the user typed.
                    remoteView?.setOnResultCallback { result ->
                        if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                                result[0].originalValue
                            )
                        ) {
                                binding.userInviteCodeEt.setText(result[0].originalValue)
                        }
                    }
                    // Gives the scanner the activity's saved state before it is attached, so the
                    // later onStart and onResume forwards act on a view that has already been
                    // created.
                    remoteView?.onCreate(bundle);
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                    // The scanner fills the rim container in both directions.
                    binding.rim.addView(remoteView, params);
                }

                override fun onDenied() {
                    // On denial no scanner is built, so the code can only be typed in.
                    showInfoDialog(getString(R.string.dialog_tips), getString(R.string.open_camera_permission))
                }
            })
            .request()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 17 continues; a cancelled scan or any other request
        // returns here.
        if (resultCode != Activity.RESULT_OK || requestCode != 17) {
            return;
        }

        when (requestCode) {
            17 -> {
                // A missing extra under the "SCAN_RESULT" key returns early without touching the
                // field.
                val hmsScan: HmsScan? = data!!.getParcelableExtra("SCAN_RESULT") ?: return
                if (hmsScan != null) {
                    // originalValue为二维码识别的内容
                    binding.userInviteCodeEt.setText(hmsScan.getOriginalValue())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the back button and the join layout have branches; a click on any other registered
        // view does nothing.
        when (v!!.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.user_join_layout -> {
                joinGroup()
            }
        }
    }

    private fun joinGroup() {
        // Only an empty field is rejected; text made only of spaces is sent as typed.
        if (binding.userInviteCodeEt.text.toString().isEmpty()) {
            ToastUtils.show(getString(R.string.enter_or_scan_join_code))
            return
        }
        // The request runs asynchronously through enqueue, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views and show toasts directly.
        val call = RetrofitHelperApi5().joinGroup(binding.userInviteCodeEt.text.toString()) as Call<ResultMessage<*>>
        call.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>?,
                response: Response<ResultMessage<*>>
            ) {
                // Hides any progress dialog on both the response path and the failure path.
                DialogUtil.dismiss()
                try {
                    // A null body throws on this cast; the catch prints it and shows the
                    // request-failed message.
                    val message = response.body() as ResultMessage<*>
                    if (message.isSuccess) {
                        ToastUtils.show(getString(R.string.join_group_success))
                        finish()
                    } else ToastUtils.show(message.message + "|" + message.status)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(R.string.tips_request_fail)
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                // A transport or conversion failure shows only the generic request-failed toast,
                // and the screen stays open for a retry.
                ToastUtils.show(R.string.tips_request_fail)
            }
        })

    }


    /**
     * This override and the four below forward each activity stage to the scanner so the camera
     * starts and stops with the screen; before the permission is granted they do nothing.
     */
    override fun onStart() {
        super.onStart()
        remoteView?.onStart();
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }
}
