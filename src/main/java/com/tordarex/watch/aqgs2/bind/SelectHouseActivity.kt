/*
 * Lists the houses of one group in pages of twenty and lets the user pick a house or create one.
 * It works in two modes, chosen by whether a "Device" extra was passed. Without a device, picking
 * or creating a house forwards the group and device extras to SelectRoomActivity. With a device,
 * picking a house moves that device there through a direct Retrofit call, updates the stored copy,
 * and forwards to SelectRoomActivity. Loading goes through HouseViewModel LiveData observed in
 * initData, and the `page` counter ties refresh, load-more and the observer together.
 */
package com.tordarex.watch.aqgs2.bind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.HouseRoomSelectAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.databinding.ActivitySelectGroupBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.House
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.HouseViewModel
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 功能描述：选择家
 */
class SelectHouseActivity : BaseMvvmActivity<ActivitySelectGroupBinding, HouseViewModel>(), View.OnClickListener {

    private var mDeviceType: DeviceType? = null
    private var mDeviceId: String? = null
    private var mGroup: Group? = null
    private var mDevice: Device? = null
    private var mLoginUser: User? = null
    var mAdapter: HouseRoomSelectAdapter? = null
    /**
     * The backing list for the adapter; the house-list observer clears or extends it and then
     * calls notifyDataSetChanged.
     */
    private val mListData: MutableList<House?> = ArrayList()
    /**
     * Zero-based count of pages already received; requests send page + 1, and the observer
     * increments it after each delivery.
     */
    var page: Int = 0
    var mAddHouseDialog: DialogInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * The adapter is built before setListener runs, because setListener only attaches the
     * selection callback when mAdapter is non-null.
     */
    override fun initView2() {
        mBinding!!.headBar.topTitleTv.text = getString(R.string.select_house)
        mBinding!!.addTv.text = getString(R.string.create_new_house)
        mAdapter = HouseRoomSelectAdapter((mBinding!!.recyclerView))
        mAdapter!!.setData(mListData as List<Any?>)
        mBinding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding!!.recyclerView.adapter = mAdapter
        initData()
        setListener()
    }

    /**
     * Reads the intent extras before the first request, because getHouseList derives the group id
     * from mDevice or mGroup. Any exception, such as both being absent, is only printed.
     */
    private fun initData() {
        try {
            mLoginUser = DataUtils2.getLoginUser()
            mDeviceType = intent.getSerializableExtra("DeviceType") as DeviceType?
            mGroup = intent.getSerializableExtra("Group") as Group?
            mDeviceId = intent.getStringExtra("DeviceId")
            mDevice = intent.getSerializableExtra("Device") as Device?;
            getHouseList()

            // On page 0 the list is replaced, otherwise appended. Example: a refresh sets page to
            // 0, 20 houses arrive, the list holds 20 and page becomes 1; the next load-more
            // requests page 2 and appends to it.
            mViewModel!!.mHouseListLiveData.observe(this@SelectHouseActivity) { datas ->
                finishLoading()
                try {
                    if (page == 0) {
                        mListData.clear()
                        // A null result is not counted as empty, so the empty view is hidden; the
                        // addAll below then throws and is caught, leaving the list cleared and
                        // page unchanged.
                        if (datas != null && datas.size == 0) {
                            mBinding!!.emptyInclude.emptyLayout.visibility = View.VISIBLE
                        } else {
                            mBinding!!.emptyInclude.emptyLayout.visibility = View.GONE
                        }
                    }
                    mListData.addAll(datas!!)
                    page++
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs even when handling the result failed, so the list view always matches
                // mListData.
                mAdapter!!.notifyDataSetChanged()
            }
            // A newly created house leads straight to room selection only in binding mode; in both
            // modes the list is then refreshed, which resets page through onRefresh.
            mViewModel!!.mHouseAddLiveData?.observe(this@SelectHouseActivity) { house ->
                if (mDevice == null) {
                    val intent = Intent(mContext, SelectRoomActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("DeviceId", mDeviceId)
                    bundle.putSerializable("DeviceType", mDeviceType)
                    bundle.putSerializable("Group", mGroup)
                    bundle.putSerializable("house", house as House)
                    intent.putExtras(bundle)
                    mSwipeBackHelper.forward(intent)
                }
                mBinding!!.refreshLayout.autoRefresh()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setListener() {
        mBinding!!.headBar.topBackBtn.setOnClickListener(this)
        mBinding!!.addLayout.setOnClickListener(this)
        mBinding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at the first page, while load-more keeps the current counter so
                // the next page is requested.
                page = 0
                getHouseList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getHouseList()
            }
        })
        if (mAdapter != null) {
            mAdapter!!.setOnSelectClick(object : HouseRoomSelectAdapter.OnSelectClickListen {
                override fun onSelectListen(bean: Any) {
                    // Binding mode forwards the chosen house together with the original extras;
                    // device mode moves the device instead.
                    if (mDevice == null) {
                        val intent = Intent(mContext, SelectRoomActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("DeviceId", mDeviceId)
                        bundle.putSerializable("DeviceType", mDeviceType)
                        bundle.putSerializable("Group", mGroup)
                        bundle.putSerializable("house", bean as House)
                        intent.putExtras(bundle)
                        mSwipeBackHelper.forward(intent)
                    } else {
                        val house = bean as House
                        changeDeviceHouse(house)
                    }

                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.add_layout -> {
                showAddHouseDialog()
            }
            R.id.top_back_btn -> {
                onBackPressed()
            }
            else -> {
            }
        }
    }

    /**
     * Any earlier dialog is dismissed first, so only one add-house dialog is shown at a time.
     */
    private fun showAddHouseDialog() {
        try {
            if (this.isFinishing) return
            if (mAddHouseDialog != null) mAddHouseDialog!!.dismiss()
            mAddHouseDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.add_house), "")
            mAddHouseDialog!!.setCanceledOnTouchOutside(false)
            // Applies EditTextManager's input rule with the value 15 to the name field.
            EditTextManager.setInputRule(mAddHouseDialog!!.editText, 15)
            mAddHouseDialog!!.setSureListener(View.OnClickListener { view ->
                val house = mAddHouseDialog!!.content.trim { it <= ' ' }
                if (!TextUtils.isEmpty(house)) {
                    mAddHouseDialog!!.dismiss()
                    var groupId: String? = null
                    // The group id comes from the device in device mode and from the passed Group
                    // otherwise; a missing id throws at the `!!` below, and the surrounding catch
                    // prints it.
                    if (mDevice != null) {
                        groupId = if (mDevice != null) mDevice!!.group_id else null
                    } else {
                        groupId = mGroup!!.id
                    }
                    addHouse(groupId!!, house)
                } else {
                    ToastUtils.show(getString(R.string.enter_the_house_name))
                }
            })
            mAddHouseDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the view model for page + 1 with a page size of 20; results arrive through
     * mHouseListLiveData, not as a return value.
     */
    private fun getHouseList() {
        try {
            var groupId: String? = null;
            if (mDevice != null) {
                groupId = if (mDevice != null) mDevice!!.group_id else null
            } else {
                groupId = mGroup!!.id
            }
            mViewModel!!.getHouseList(groupId!!, (page + 1), 20)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addHouse(groupId: String, name: String) {
        mViewModel!!.addHouse(groupId, name)
    }

    /**
     * Stops both the refresh and load-more indicators, because the observer does not track which
     * of them started the request.
     */
    fun finishLoading() {
        mBinding!!.refreshLayout.finishLoadMore()
        mBinding!!.refreshLayout.finishRefresh()
    }

    /**
     * Sends the device id, device type and target house id. Every outcome ends this screen: a
     * missing body or network failure shows a failure toast and finishes.
     */
    private fun changeDeviceHouse(house: House) {
        try {
            val api = RetrofitHelperApi5(this)
            val deviceId = if (mDevice != null) mDevice!!.device_id else null
            val deviceType = if (mDevice != null) mDevice!!.device_type else null
            api.changeDeviceHouse(deviceId, deviceType, house.id).enqueue(object : Callback<ResultMessage<*>?> {
                override fun onResponse(call: Call<ResultMessage<*>?>?, response: Response<ResultMessage<*>?>) {
                    val info = response.body()
                    if (info == null) {
                        ToastUtils.show(R.string.tips_request_fail)
                        finish()
                        return
                    }
                    // Only a successful result updates the device's house id and name and saves it
                    // through DataUtils2. The server message is shown and the forward to
                    // SelectRoomActivity happens either way.
                    if (info.isSuccess) {
                        mDevice!!.house_id = house.id
                        mDevice!!.house_name = house.name
                        DataUtils2.updateDevice(mDevice)
                    }
                    ToastUtils.show(info.message)
                    val intent = Intent(mContext, SelectRoomActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("Device", mDevice)
                    bundle.putSerializable("house", house)
                    intent.putExtras(bundle)
                    mSwipeBackHelper.forward(intent)
                    finish()
                }

                override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                    ToastUtils.show(R.string.tips_request_fail)
                    finish()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
