/*
 * Lists devices for the logged-in user in pages, with pull-to-refresh and load-more, and links a
 * tapped device to the user id passed in the intent. onCreate sets up the screen, then the list,
 * then the refresh listeners. Each listener sets the shared page counter and calls doGetDevices.
 * On success, handleResultMessage merges the results into the list and ends the refresh state;
 * failures step the counter back. Tapping an item sends an update request, and on success the
 * screen closes.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellDeviceSelectAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellDevice
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

/**
 * 平安铃设备选择
 */
class PeaceBellDeviceSelectListActivity : BaseActivity(), View.OnClickListener {

    /*控件实例*/
    @Bind(R.id.refresh_layout)
    private var mRefreshLayout: SmartRefreshLayout? = null
    @Bind(R.id.peace_bell_device_recycler_View)
    private var mPeaceBellDeviceRecyclerView: RecyclerView? = null

    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    /*页面变量*/
    private lateinit var mPeaceBellDeviceSelectAdapter: PeaceBellDeviceSelectAdapter
    /**
     * Backing list for the adapter. handleResultMessage clears and appends to it, and
     * didSelectedItem reads it by the click position, so it must stay in the same order the
     * adapter shows.
     */
    private var mPeaceBellDeviceRecyclerViewwData: MutableList<PeaceBellDevice> = mutableListOf()
    /**
     * Read once when the activity object is created, and used as the owner in the device-list
     * request.
     */
    private val loginUserId = Preferences.getLoginUserId()
    /**
     * Set from the "userId" intent extra in initSetup. If that extra is missing, the !! throws
     * before anything else is set up.
     */
    private var userId: String = ""
    /**
     * Holds the page number the server last returned; refresh starts again from 1 and load-more
     * asks for the next one.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
        setupNavigationBar()
        setupRecyclerView()
        setupRefreshLayout()
    }

    override fun onClick(v: View?) {
        // Only the back button is handled. A null view would throw at the !!.
        when (v!!.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }

    private fun initSetup() {
        //获取数据
        userId = intent.getStringExtra("userId")!!

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        setContentView(R.layout.activity_peace_bell_device_select)
        // Starts the first load through the refresh path, which resets page to 1.
        mRefreshLayout!!.autoRefresh()
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "关联的设备"
        mTopBackBtn!!.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        mPeaceBellDeviceSelectAdapter = PeaceBellDeviceSelectAdapter(mPeaceBellDeviceRecyclerView)
        mPeaceBellDeviceSelectAdapter.setData(mPeaceBellDeviceRecyclerViewwData as List<Any?>)
        mPeaceBellDeviceRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mPeaceBellDeviceRecyclerView!!.adapter = mPeaceBellDeviceSelectAdapter
        // The position indexes the backing list directly; it is not looked up through the adapter.
        mPeaceBellDeviceSelectAdapter.setOnRVItemClickListener { parent, view, position ->
            //选择设备
            didSelectedItem(position)
        }
    }

    private fun setupRefreshLayout() {

        mRefreshLayout!!.setOnRefreshListener {
            // Refresh always asks for page 1, so handleResultMessage replaces the list instead of
            // appending to it.
            page = 1
            doGetDevices()
        }
        mRefreshLayout!!.setOnLoadMoreListener {
            // The counter is raised before the request; doGetDevices lowers it again if the
            // request fails.
            page += 1
            doGetDevices()
        }
    }

    fun openClick(view: View) {
        ToastUtils.show("添加用户")
    }

    /**
     * Ends both the refresh header and the load-more footer. If noMoreData is true, the footer
     * stops offering further loads.
     */
    private fun finishRefresh(noMoreData: Boolean = false) {
        mRefreshLayout!!.finishRefresh()
        if (noMoreData) {
            mRefreshLayout!!.finishLoadMoreWithNoMoreData()
        } else {
            mRefreshLayout!!.finishLoadMore()
        }
    }

    /**
     * 选择设备
     */
    private fun didSelectedItem(position: Int) {
        val peaceBellDevice = mPeaceBellDeviceRecyclerViewwData[position]
        LogUtils.d("didSelectedItem", "didSelectedItem $peaceBellDevice")

        // Sends the user id and a one-item device array. For a device_id of D7, the body is {id:
        // userId, device: [{device_no: D7}]}.
        doUpdateUserDetail(
            mapOf(
                "id" to userId, "device" to arrayOf(
                    mapOf(
                        "device_no" to peaceBellDevice.device_id
                    )
                )
            )
        )

    }

    /**
     * 处理服务器数据
     */
    private fun handleResultMessage(resultMessage: ResultMessage<*>) {
        // The data is untyped here. So it is turned back into JSON and parsed as a PeaceBellDevice
        // list. If it parses to null, the list is left unchanged, but the view is still notified
        // and the refresh still ends.
        val jsonTemp = Gson().toJson(resultMessage.data)
        val type = object : TypeToken<List<PeaceBellDevice>>() {}.type
        val peaceBellDeviceList: List<PeaceBellDevice>? = Gson().fromJson(jsonTemp, type)
        // The page number the server returns replaces the local counter, so the next load-more
        // builds on it.
        page = resultMessage.page
        peaceBellDeviceList?.let { devices ->
            if (resultMessage.page == 1) {
                mPeaceBellDeviceRecyclerViewwData.clear()
            }
            mPeaceBellDeviceRecyclerViewwData.addAll(devices)
        }
        mPeaceBellDeviceSelectAdapter.notifyDataSetChanged()
        // For example, page 3 of page_count 3 marks the list as having no more data. Page 2 of 3
        // keeps load-more active.
        finishRefresh(resultMessage.page == resultMessage.page_count)
    }

    /**
     * 获取设备
     */
    private fun doGetDevices() {
        DialogUtil.buildLoading(this)
        // Uses loginUserId, not the userId from the intent.
        RetrofitHelperApi5().getManagerDevice(loginUserId, page)
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse(
                    call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>
                ) {
                    DialogUtil.dismiss()
                    try {
                        // A null body throws here. The catch below then rolls back the page and
                        // ends the refresh.
                        val status = response.body()!!
                        if (status.isSuccess) {
                            handleResultMessage(status)
                        } else {
                            ToastUtils.show(status.message)
                            if (status.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                // An unauthorized status logs the user out as well as showing the
                                // message.
                                DataUtils2.logout(mContext)
                            }
                            // Undoes the load-more increment. For example, a failed request for
                            // page 3 sets page back to 2. Page 1 stays 1.
                            if (page > 1) page -= 1
                            finishRefresh(false)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (page > 1) page -= 1
                        finishRefresh(false)
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    DialogUtil.dismiss()
                    // Same rollback as a server error, so the next pull or load-more asks for the
                    // same page again.
                    if (page > 1) page -= 1
                    try {
                        ToastUtils.show(
                            getString(R.string.tips_request_fail)
                                    + "Url: " + call.request().url
                                    + " Exception: " + t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    finishRefresh(false)
                }
            })
    }

    /**
     * 更新用户关联的设备
     */
    private  fun  doUpdateUserDetail(params: Map<String, Any>){
        DialogUtil.buildLoading(this)
        // The params come from didSelectedItem, which has already built the device array.
        RetrofitHelperApi5().updateLeLingUserDetailBySign(params)
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse(
                    call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>
                ) {
                    DialogUtil.dismiss()
                    try {
                        val status = response.body()!!
                        if (status.isSuccess) {
                            ToastUtils.show("关联成功")
                           // Closes the screen only after the server confirms the link. On failure
                           // the list stays open, so the user can pick again.
                           finish()
                        } else {
                            ToastUtils.show(status.message)
                            if (status.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A null body or other exception gives a generic failure toast. No page
                        // state is touched here.
                        ToastUtils.show(getString(R.string.tips_request_fail))
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    DialogUtil.dismiss()
                    try {
                        ToastUtils.show(
                            getString(R.string.tips_request_fail)
                                    + "Url: " + call.request().url
                                    + " Exception: " + t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }



}
