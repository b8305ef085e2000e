/*
 * Lets the user edit a peace bell's region and detailed address, then hands the edited record back
 * to the caller. onCreate reads a PeaceBellBasicInfo from the "basic_info" extra, shows it and
 * wires the click listeners. The region picker and the input dialog both write into that one
 * shared basicInfo and call bindingData to refresh the two text views. saveClick checks that both
 * parts are filled before returning basicInfo as RESULT_OK under the same key.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.entity2.PeaceBellBasicInfo
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellAddressActivity : BaseActivity(), View.OnClickListener, OnAddressPickedListener {

    companion object {
        const val REQUEST_PEACE_BELL_ADDRESS_SAVE = 1
    }

    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    @Bind(R.id.peace_bell_regin_layout)
    private var mReginLayout: LinearLayout? = null

    @Bind(R.id.peace_bell_regin_text_view)
    private var mReginTextView: TextView? = null

    @Bind(R.id.peace_bell_address_layout)
    private var mAddressLayout: LinearLayout? = null

    @Bind(R.id.peace_bell_address_text_view)
    private var mAddressTextView: TextView? = null

    private var mInputDialog: DialogInput? = null

    /**
     * Assigned in initSetup, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var basicInfo: PeaceBellBasicInfo

    /**
     * 页面方法
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initSetup sets the content view and loads basicInfo, which
        // setupNavigationBar's view accesses come after.
        initSetup()
        setupNavigationBar()
    }

    override fun onClick(v: View?) {
        // Only the three views registered in setupNavigationBar route clicks here; any other id
        // does nothing.
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()

            R.id.peace_bell_regin_layout -> showReginPicker()

            R.id.peace_bell_address_layout -> {
                editAddress(title = "详细地址", content = basicInfo.address ?: "")
            }
        }
    }

    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        setContentView(R.layout.activity_peace_bell_address)

        // The extra is required; if it is absent the !! throws and the screen fails to start.
        basicInfo = intent.getParcelableExtra<PeaceBellBasicInfo>("basic_info")!!

        bindingData()
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "地址"
        mTopBackBtn!!.setOnClickListener(this)
        mReginLayout!!.setOnClickListener(this)
        mAddressLayout!!.setOnClickListener(this)
    }

    private fun bindingData() {
        mReginTextView!!.text = basicInfo.regionText()
        mAddressTextView!!.text = basicInfo.address ?: ""
    }

    /**
     * 区域选择
     */

    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        // Null entities become empty strings, so after a pick these fields never hold null.
        basicInfo.province = province?.name ?: ""
        basicInfo.city = city?.name ?: ""
        basicInfo.district = county?.name ?: ""
        bindingData()
    }

    private fun showReginPicker() {
        val picker = AddressPicker(this)
        // province, city and county
        picker.setAddressMode(0)
        picker.setDefaultValue(basicInfo.province, basicInfo.city, basicInfo.district)
        picker.setOnAddressPickedListener(this)

        // As the wheels scroll, the title shows the three current item texts joined with no
        // separator, for example first, second and third item labels run together.
        picker.wheelLayout.setOnLinkageSelectedListener { v1, v2, v3 ->
            picker.titleView.text = String.format(
                "%s%s%s",
                picker.firstWheelView.formatItem(v1), picker.secondWheelView.formatItem(v2), picker.thirdWheelView.formatItem(v3)
            )
        }
        picker.show()
    }

    /**
     * 地址编辑
     */

    private fun editAddress(title: String, content: String) {
        // A dialog still showing from an earlier edit is dismissed before the reference is
        // replaced, so only one stays on screen.
        mInputDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        mInputDialog = DialogUtil.buildInputDialog(mContext, title, content)
        mInputDialog!!.apply {
            setCanceledOnTouchOutside(false)
            setSureListener {
                // Trimming every character up to space strips blanks and control characters from
                // both ends. Input of only spaces ends up empty, shows the toast and leaves the
                // dialog open.
                val text = mInputDialog!!.content.trim { it <= ' ' }
                if (!TextUtils.isEmpty(text)) {
                    basicInfo.address = text
                    bindingData()
                    mInputDialog!!.dismiss()
                } else {
                    ToastUtils.show("请输入$title")
                }
            }
            show()
        }
    }

    /**
     * 保存
     */

    fun saveClick(view: View) {
        // Both the combined region text and the address must be non-empty; otherwise nothing is
        // returned and the screen stays open.
        if (basicInfo.regionText().isEmpty() || basicInfo.address.isNullOrEmpty()) {
            ToastUtils.show("请完善地址")
            return
        }

        val bundle = Bundle()
        // Uses the same "basic_info" key that initSetup reads, so the caller can read the result
        // the same way.
        bundle.putParcelable("basic_info", basicInfo)

        val data = Intent()
        data.putExtras(bundle)
        setResult(Activity.RESULT_OK, data)

        finish()
    }
}
