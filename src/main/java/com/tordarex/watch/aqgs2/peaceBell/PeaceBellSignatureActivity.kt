/*
 * Collects a handwritten signature and returns it to the caller as JPEG bytes. saveClick refuses
 * an empty pad, compresses the pad's bitmap into memory, and places the bytes under "sign" in the
 * result Intent. It then finishes with RESULT_OK, while clearClick just resets the pad.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.github.gcacace.signaturepad.views.SignaturePad

import java.io.ByteArrayOutputStream

import soup.neumorphism.NeumorphFloatingActionButton

/**
 * 乐龄平安铃 签字板页面
 */
class PeaceBellSignatureActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.signature_pad)
    private lateinit var mSignaturePad: SignaturePad

    /**
     * initSetup sets the content view, so it runs before setupNavigationBar uses the bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
        setupNavigationBar()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
            else -> {
            }
        }
    }

    /**
     * 初始化设置
     */
    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_signature)
    }

    /**
     * 初始化导航栏
     */
    private fun setupNavigationBar() {
        mTopTitleTv.text = "签字板"
        mTopBackBtn.setOnClickListener(this)
    }

    /**
     * 清除按钮点击事件
     */
    fun clearClick(view: View) {
        mSignaturePad.clear()
    }

    /**
     * 保存按钮点击事件
     */
    fun saveClick(view: View) {
        // Nothing is returned until something has been drawn; the page stays open.
        if (mSignaturePad.isEmpty) {
            ToastUtils.show("请先签名")
            return
        }
        ToastUtils.show("返回")
        val bos = ByteArrayOutputStream()
        try {
            // Quality 50 on the 0–100 JPEG scale trades detail for a smaller byte array; if
            // anything in this block throws, the exception is swallowed and the activity stays
            // open with no result set.
            mSignaturePad.signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)

            val bundle = Bundle()
            bundle.putByteArray("sign", bos.toByteArray())
            val data = Intent()
            data.putExtras(bundle)
            setResult(RESULT_OK, data)
            finish()
        } catch (e: Exception) {
        }
    }
}
