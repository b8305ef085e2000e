/*
 * Shows a peace-bell user's basic information in two lists, lets the address be edited on a
 * separate page, and saves the result through an add or edit request. onCreate runs initSetup,
 * which reads the "user" extra and its basic_info into basicInfo, then hands that same basicInfo
 * reference to both adapters. Tapping the address row opens PeaceBellAddressActivity with request
 * code 1. onActivityResult swaps in the returned info and refreshes both lists. saveClick
 * validates basicInfo and chooses doEditUser or doAddUser. Only the add path returns a user to the
 * caller.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellBasicInfoAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellBasicInfo
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

public class PeaceBellUserActivity : BaseActivity(), View.OnClickListener {
    /** 用户 */
    private lateinit var user: PeaceBellUser
    /** 基本信息 */
    private lateinit var basicInfo: PeaceBellBasicInfo
    /** 详细信息适配器 */
    private lateinit var mPeaceBellDetailAdapter1: PeaceBellBasicInfoAdapter
    /**
     * Adapter for the second list, which is fed from mData2 and reads the same basicInfo as the
     * first adapter.
     */
    private lateinit var mPeaceBellDetailAdapter2: PeaceBellBasicInfoAdapter
    /** 用户列表视图 */
    @Bind(R.id.peace_bell_user_recycler_View_1)
    private var mPeaceBellUserRecyclerView1: RecyclerView? = null
    @Bind(R.id.peace_bell_user_recycler_View_2)
    private var mPeaceBellUserRecyclerView2: RecyclerView? = null
    /** 顶部返回按钮 */
    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null
    /** 顶部标题 */
    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null
    /** 请求码 */
    private var requestCode = REQUEST_EDIT_CODE

    /**
     * These codes only seed the requestCode field, and that field is read only in the addSuccess
     * log line. The address page uses the literal code 1 instead.
     */
    companion object {
        /** 添加请求码 */
        const val REQUEST_ADD_CODE = 0x00010001
        /** 编辑请求码 */
        const val REQUEST_EDIT_CODE = 0x00010002
    }

    /** 数据源 */
    private val mData1 = listOf<Map<Int, String>>(
        mapOf(0 to "*长者姓名"),
        mapOf(2 to "*手机号码"),
        mapOf(3 to "*身份证号码"),
        mapOf(4 to "性别"),
        mapOf(5 to "*地址"),
        mapOf(6 to "血型"),
        mapOf(7 to "户籍"),
        mapOf(8 to "身高"),
        mapOf(9 to "体重"),
        mapOf(10 to "语言"),
        mapOf(11 to "医保类型")
    )

    /**
     * Keys continue from 12, so the two lists never share a key.
     */
    private val mData2 = listOf<Map<Int, String>>(
        mapOf(12 to "医保定点医院（指定救治医院）"),
        mapOf(13 to "医院电话")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup lives in initSetup, so onCreate adds nothing else after it.
        initSetup()
    }

    // MARK: - View.OnClickListener
    override fun onClick(v: View?) {
        if (v!!.id == R.id.top_back_btn) {
            onBackPressed()
        }
    }

    // MARK: - 重写返回结果
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 matches the literal passed to startActivityForResult in showAddressPage. The
        // requestCode parameter here shadows the field of the same name.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // If a result has RESULT_OK but lacks "basic_info", the cast on the next line throws.
            val basicInfo = data!!.extras?.get("basic_info")
            updateData(basicInfo as PeaceBellBasicInfo)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // MARK: - 初始化
    /** 初始化设置 */
    private fun initSetup() {
        // The status bar is styled before setContentView, and the layout is set before the views
        // are used in the later setup steps.
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_user)
        // 初始化数据
        initData()
        // 设置导航栏
        setupNavigationBar()
        // 设置recyclerView
        setupRecyclerView()
    }

    /** 初始化数据 */
    private fun initData() {
        // A missing "user" extra throws here and stops onCreate.
        user = intent.getParcelableExtra<PeaceBellUser>("user")!!
        // The default depends on the id. A null or empty id gives REQUEST_ADD_CODE (0x00010001),
        // and any other id gives REQUEST_EDIT_CODE (0x00010002). An explicit "code" extra
        // overrides both.
        requestCode = intent.getIntExtra("code", if (!user.id.isNullOrEmpty()) REQUEST_EDIT_CODE else REQUEST_ADD_CODE)
        // basic_info must be non-null. setupRecyclerView runs after this because it reads the
        // lateinit basicInfo, which throws if it is not yet assigned.
        basicInfo = user.basic_info!!.copy()
    }

    /** 设置导航栏 */
    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "个人资料"
        mTopBackBtn!!.setOnClickListener(this)
    }

    /** 设置recyclerView */
    private fun setupRecyclerView() {
        // Both adapters receive the same basicInfo object that saveClick later validates and
        // sends.
        mPeaceBellDetailAdapter1 = PeaceBellBasicInfoAdapter(mPeaceBellUserRecyclerView1)
        mPeaceBellDetailAdapter1.basicInfo = basicInfo
        mPeaceBellDetailAdapter1.setData(mData1)
        mPeaceBellUserRecyclerView1!!.itemAnimator = DefaultItemAnimator()
        mPeaceBellUserRecyclerView1!!.adapter = mPeaceBellDetailAdapter1
        // Only the first list gets the listener, so rows in the second list never open the address
        // page.
        mPeaceBellDetailAdapter1.setOnActionListener(object : PeaceBellBasicInfoAdapter.OnActionListener {
            override fun onDidSelectAddressItem() {
                showAddressPage()
            }
        })

        mPeaceBellDetailAdapter2 = PeaceBellBasicInfoAdapter(mPeaceBellUserRecyclerView2)
        mPeaceBellDetailAdapter2.basicInfo = basicInfo
        mPeaceBellDetailAdapter2.setData(mData2)
        mPeaceBellUserRecyclerView2!!.itemAnimator = DefaultItemAnimator()
        mPeaceBellUserRecyclerView2!!.adapter = mPeaceBellDetailAdapter2
    }

    // MARK: - 更新数据
    /** 更新数据 */
    private fun updateData(basicInfo: PeaceBellBasicInfo) {
        // The adapters keep the old reference, so each must be reassigned before
        // notifyDataSetChanged redraws them.
        this.basicInfo = basicInfo
        mPeaceBellDetailAdapter1.basicInfo = this.basicInfo
        mPeaceBellDetailAdapter2.basicInfo = this.basicInfo
        mPeaceBellDetailAdapter1.notifyDataSetChanged()
        mPeaceBellDetailAdapter2.notifyDataSetChanged()
    }

    /** 显示地址页 */
    private fun showAddressPage() {
        val bundle = Bundle()
        // The current info is sent so the address page can start from it. It comes back under the
        // same "basic_info" key that onActivityResult reads.
        bundle.putParcelable("basic_info", basicInfo)
        val intent = Intent(this, PeaceBellAddressActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }

    // MARK: - OnClick
    /** 保存点击 */
    fun saveClick(view: View) {
        // Checks run in field order. The first one that fails shows its toast and returns, so at
        // most one message appears.
        if (basicInfo.name.isNullOrEmpty()) {
            ToastUtils.show("请填写长者姓名")
            return
        }
        if (basicInfo.phone.isNullOrEmpty()) {
            ToastUtils.show("请填写手机号")
            return
        }
        if (basicInfo.card_no.isNullOrEmpty()) {
            ToastUtils.show("请填写证件号")
            return
        }
        // An address needs both a region text and a detailed address. If either is null or empty,
        // the save stops here.
        if (basicInfo.regionText().isNullOrEmpty() || basicInfo.address.isNullOrEmpty()) {
            ToastUtils.show("请完善地址")
            return
        }

        // A user counts as an edit either by a non-empty id or by basic_info_is_input == 1. A null
        // id counts as empty.
        val isEdit = !user.id.isNullOrEmpty() || (user.basic_info_is_input == 1)
        // The edit request sends the id together with basic_info, while the add request sends
        // basic_info alone.
        if (isEdit) {
            val params = mapOf(
                "id" to user.id,
                "basic_info" to basicInfo
            )
            // The id is nullable, so the inferred map type has nullable values and must be cast to
            // match doEditUser's parameter.
            @Suppress("UNCHECKED_CAST")
            doEditUser(params as Map<String, Any>)
        } else {
            val params = mapOf(
                "basic_info" to basicInfo
            )
            doAddUser(params)
        }
    }

    /** 添加成功 */
    private fun addSuccess(user: PeaceBellUser) {
        val bundle = Bundle()
        bundle.putParcelable("user", user)
        val intent = Intent()
        intent.putExtras(bundle)
        // The server's user goes back to the caller under "user" with RESULT_OK. The edit path
        // finishes without setting a result.
        setResult(RESULT_OK, intent)
        LogUtils.d("addSuccess", "requestCode ${requestCode}, user${user}")
        finish()
    }

    // MARK: - 网络请求
    /** 处理结果消息 */
    private fun handleResultMessage(resultMessage: ResultMessage<*>): PeaceBellUser {
        // The untyped data payload becomes a PeaceBellUser by serializing it to JSON and parsing
        // it back with a TypeToken.
        val json = Gson().toJson(resultMessage.data)
        val type: Type = object : TypeToken<PeaceBellUser>() {}.type
        val user = Gson().fromJson<PeaceBellUser>(json, type)
        return user
    }

    /** 添加 */
    private fun doAddUser(params: Map<String, Any>) {
        // The loading dialog is dismissed as the first step of both callbacks, so it closes
        // whether the call succeeds or fails.
        DialogUtil.buildLoading(this)
        RetrofitHelperApi5().addLeLingUser(params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>?,
                response: Response<ResultMessage<*>>
            ) {
                DialogUtil.dismiss()
                try {
                    // An empty body throws here. The catch prints the exception and shows the
                    // generic failure text, and the page stays open.
                    val result = response.body()!!
                    if (result.isSuccess) {
                        ToastUtils.show("请求成功")
                        addSuccess(handleResultMessage(result))
                    } else {
                        ToastUtils.show(result.message)
                        // An unauthorized status logs the user out after the server message is
                        // shown. Any other failure status only shows the message.
                        if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

            // This handles network or transport errors with no server response. The toast appends
            // the request URL and the exception message, and a failure while building it is only
            // printed.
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

    /** 编辑 */
    private fun doEditUser(params: Map<String, Any>) {
        DialogUtil.buildLoading(this)
        // This mirrors doAddUser, but on success it only finishes and does not parse the response
        // data.
        RetrofitHelperApi5().editLeLingUser(params).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>?, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    // An empty body throws here, and the catch shows the generic failure text
                    // while leaving the page open.
                    val result = response.body()!!
                    if (result.isSuccess) {
                        ToastUtils.show("请求成功")
                        finish()
                    } else {
                        ToastUtils.show(result.message)
                        if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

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
