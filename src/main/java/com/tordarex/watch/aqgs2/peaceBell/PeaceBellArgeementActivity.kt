/*
 * Shows a signing agreement for the user passed in the intent and lets that user sign it once.
 * onCreate inflates the layout and reads the user, wires the click listeners, then fills the
 * contract text. Tapping the signature area opens a signature screen for a result, but only while
 * the user has no sign URL. Returned signature bytes are shown, uploaded, and the returned URL and
 * today's date are sent in a second request. Only when that second request succeeds is the
 * in-memory user's sign URL set, and that is what blocks further signing.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellArgeementActivity: BaseActivity(), View.OnClickListener {

    /**
     * Filled through the Bind annotation by view id; every use below dereferences with !!, so a
     * field left null throws at its first use.
     */
    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    @Bind(R.id.sign_date_text_view)
    private var mSignDateTextView: TextView? = null

    @Bind(R.id.contract_number_text_view)
    private var mContractNumberTextView: TextView? = null

    @Bind(R.id.contract_user_name_text_view)
    private var mContractUserNameTextView: TextView? = null
    @Bind(R.id.contract_user_id_text_view)
    private var mContractUserIdTextView: TextView? = null

    @Bind(R.id.contract_service_text_view)
    private var mContractServiceNameTextView: TextView? = null
    @Bind(R.id.signer_text_view)
    private var mSignerTextView: TextView? = null
    @Bind(R.id.signer_id_text_view)
    private var mSignerIdTextView: TextView? = null
    @Bind(R.id.signer_phone_text_view)
    private var mSignerPhoneTextView: TextView? = null

    @Bind(R.id.signature_area_layout)
    private var mSignatureAreaLayout: FrameLayout? = null
    @Bind(R.id.signature_image_view)
    private var mSignatureImageView: ImageView? = null

    /**
     * Assigned in initSetup before any other helper reads it; reading it earlier throws. Its
     * sign_url is the only field this class changes.
     */
    private lateinit var user: PeaceBellUser

    /**
     * The order matters: initSetup sets the content view and user, and bindingData reads user, so
     * it must run last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
        setupNavigationBar()
        setupViews()
        bindingData()
    }

    // OnClickListener interface
    override fun onClick(v: View?) {
        // A null view throws here instead of being ignored.
        when (v!!.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.signature_area_layout -> {
                signature()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with extras is handled; a cancelled signature leaves the image
        // and the user unchanged. requestCode is not checked.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.extras != null) {
                try {
                    // A missing or non-ByteArray "sign" extra gives null, so b!! throws and the
                    // empty catch drops it silently: nothing is shown or uploaded.
                    val b: ByteArray? = data.extras?.get("sign") as? ByteArray
                    val bitmap: Bitmap = BitmapFactory.decodeByteArray(b, 0, b!!.size)
                    // The bitmap is shown before the upload, so after a failed upload the
                    // signature is still visible while sign_url stays null and tapping the area
                    // opens the signature page again.
                    mSignatureImageView!!.setImageBitmap(bitmap)
                    // 上传文件并保存
                    doUploadFile(b)
                } catch (e: Exception) {

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Helper
    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_argeement)
        // Launching without a "user" extra throws here.
        user = intent.getParcelableExtra("user")!!
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "免责条款和合约书"
        mTopBackBtn!!.apply {
            setOnClickListener(this@PeaceBellArgeementActivity)
        }
    }

    private fun setupViews() {
        mSignatureAreaLayout!!.setOnClickListener(this)
    }

    private fun bindingData() {
        // 当前日期，格式 yyyy-MM-dd
        val currentDateStr = TimeUtils.getDateStr("yyyy-MM-dd")
        // 使用截止日期
        val endDateStr = user.expiration_time
        // 乙方（服务使用者）
        mContractUserNameTextView!!.text = "乙方（服务使用者）：${user.basic_info!!.name}"
        mContractUserIdTextView!!.text = "身份证号码：${user.basic_info!!.card_no}"
        // The start date is today's date, not the signing date, so it changes each day the page is
        // opened.
        mContractServiceNameTextView!!.text = "服务期限自：${currentDateStr}至${endDateStr}止"
        // 签名人
        mSignerTextView!!.text = "签署人：${user.basic_info!!.name}"
        mSignerIdTextView!!.text = "身份证号码：${user.basic_info!!.card_no}"
        mSignerPhoneTextView!!.text = "手机号码：${user.basic_info!!.phone}"
        mSignDateTextView!!.text = "签署日期：$currentDateStr"
        // 合约号码
        val cardNo = user.basic_info!!.card_no
        // The contract number is today's date without dashes followed by the last four characters
        // of card_no. For example, card_no "123456789" gives the date digits then "6789". With
        // four or fewer characters, the whole card_no is used, and an empty card_no leaves only
        // the date digits. A null card_no throws at !!.
        var sign = ""
        val dateStr = currentDateStr.replace("-", "")
        if (cardNo!!.length > 4) {
            // 当长度大于4时，截取后四位
            sign = cardNo.substring((cardNo.length) - 4)
            sign = "$dateStr$sign"
        } else {
            // 当长度不大于4时，使用整个字符串
            sign = cardNo
            sign = "$dateStr$sign"
        }
        mContractNumberTextView!!.text = "合约号码：${sign}"
        // This checks only for null, while signature() also treats an empty URL as unsigned. An
        // empty URL therefore shows the image view and still allows signing.
        if (user.sign_url != null) {
            mSignatureImageView!!.visibility = View.VISIBLE
            // The application context is used, and memory and disk caching are both skipped, so
            // the image is fetched from sign_url each time.
            Glide.with(MyApplication.getInstance())
                .load(user.sign_url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(mSignatureImageView!!)
        }
    }

    /**
     * 签名
     */
    private fun signature() {
        // A signed user only gets a toast; the signature page is never opened again.
        if (!user.sign_url.isNullOrEmpty()) {
            ToastUtils.show("已签约")
            return
        }
        showSignaturePage()
    }

    /**
     * 显示签名页面
     */
    private fun showSignaturePage() {
        val intent = Intent(this, PeaceBellSignatureActivity::class.java)
        // The result arrives in onActivityResult under request code 1.
        startActivityForResult(intent, 1)
    }

    private fun doUploadFile(bytes: ByteArray) {
        // A loading dialog is shown. Each callback dismisses it first, before parsing the
        // response.
        DialogUtil.buildLoading(this)
        val call = RetrofitHelperApi5().uploadLeLingSign(bytes)
        call.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>,
                response: Response<ResultMessage<*>>
            ) {
                DialogUtil.dismiss()
                try {
                    // A null body shows the request-failure message. The loading dialog is already
                    // dismissed by then.
                    val msg = response.body()
                    if (msg == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail))
                        return
                    }
                    if (msg.isSuccess) {
                        // A non-String data value throws ClassCastException, which is caught and
                        // printed with no toast.
                        val url = msg.data as String
                        LogUtils.d("uploadLeLingSign", "url $url")
                        // 上传成功后，保存完签名图片的URL
                        var user = user
                        // The signing date, as the label shows it without its "签署日期：" prefix.
                        var saveTime = TimeUtils.getDateStr("yyyy-MM-dd")
                        // Sends the user id, today's date as sign_time, and the uploaded URL.
                        // doUpdateUserDetail later reads "sign_url" back from this map.
                        var map = mapOf(
                            "id" to user.id.toString(),
                            "sign_time" to saveTime,
                            "sign_url" to url
                        )
                        doUpdateUserDetail(map)
                    } else {
                        ToastUtils.show(msg.message)
                        // An unauthorized status logs the user out after the server message is
                        // shown.
                        if (msg.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            // token无效，需要重新登录
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The toast adds the request URL and the exception message to the generic
                    // failure text.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun doUpdateUserDetail(params: Map<String, Any?>) {
        DialogUtil.buildLoading(this)
        // This is the second request of the signing flow, run only after the upload has returned a
        // URL.
        val call = RetrofitHelperApi5().updateLeLingUserDetailBySign(params)
        call.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>,
                response: Response<ResultMessage<*>>
            ) {
                DialogUtil.dismiss()
                try {
                    // Unlike the upload callback, a null body throws here and is caught below,
                    // which shows the request-failure toast.
                    val msg = response.body()!!
                    // On success, the user's sign_url is set from the params, so later taps are
                    // refused. bindingData is not re-run, so the other fields keep their current
                    // text.
                    if (msg.isSuccess) {
                        // 用户签名成功
                        user.sign_url = params["sign_url"] as String?
                        ToastUtils.show("签约成功")
                    } else {
                        ToastUtils.show(msg.message)
                        if (msg.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            // token无效，需要重新登录
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

            // If the update fails, the signature stays uploaded but unrecorded. The user can then
            // sign and upload again.
            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
