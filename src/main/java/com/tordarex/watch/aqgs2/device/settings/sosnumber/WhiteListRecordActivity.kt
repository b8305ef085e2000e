/*
 * Shows a paged list of SIM card white-list records and reloads or extends it on pull-to-refresh
 * and load-more. Records are looked up either by an iccid passed in the intent or, when that is
 * empty, by the device's id, type and iccid. Every request goes through the view model. The
 * LiveData observer then clears the shared list on page 1, or appends to it on later pages, and
 * redraws the adapter.
 */
package com.tordarex.watch.aqgs2.device.settings.sosnumber

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.WhiteListRecordAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.databinding.ActivityWhiteListRecordBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.WhiteListRecord
import com.tordarex.watch.aqgs2.network.viewmodel.WhiteListRecordViewModel
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

//【sim卡白名单记录】
class WhiteListRecordActivity : BaseMvvmActivity<ActivityWhiteListRecordBinding, WhiteListRecordViewModel>(), View.OnClickListener {

    lateinit var mFrom: String
    lateinit var groupId: String
    lateinit var mSimCardInfo: List<WhiteListRecord>
    var mAdapter: WhiteListRecordAdapter? = null
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it, and the observer
     * reads it to choose between replacing and appending.
     */
    var page = 1
    /**
     * Empty means records are looked up by device instead of by this iccid.
     */
    var iccid = ""
    var mDevice: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }


    override fun initView2() {
        iccid = intent.getStringExtra("iccid") ?: ""
        // Without a "Device" extra this falls back to the current device from DataUtils2.
        mDevice = intent.getSerializableExtra("Device") as Device? ?: DataUtils2.getCurrentDevice()
        mBinding?.let {
            it.headBar?.let { headBar -> headBar.topTitleTv?.text = getString(R.string.sim_card_white_list_record) }
        }
        initData()
        setListener()
    }

    private fun initData() {
        // This same list instance is handed to the adapter and later changed in place through a
        // cast, so reassigning it would leave the adapter showing a stale list.
        mSimCardInfo = ArrayList()
        mBinding?.refreshLayout?.setEnableRefresh(true)
        mAdapter = WhiteListRecordAdapter(mBinding!!.recyclerView)
        mAdapter?.setData(mSimCardInfo)
        mBinding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding!!.recyclerView.adapter = mAdapter
        // A non-empty iccid takes precedence, and empty strings are then sent for device id and
        // type.
        if (!TextUtils.isEmpty(iccid)) {
            mViewModel?.getWhiteListRecord("", "", iccid, page)
        } else {
            mViewModel?.getWhiteListRecord(mDevice?.device_id, mDevice?.device_type, mDevice?.iccid ?: "", page)
        }
        mViewModel.mWhiteListRecordLiveData.observe(this) {
            // Both calls are made so that whichever indicator (refresh or load-more) is showing
            // stops.
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
            // For example, after a refresh the old rows are dropped, while a page 2 response is
            // added after the page 1 rows.
            if (page == 1) {
                (mSimCardInfo as ArrayList<WhiteListRecord>).clear()
            }
            it?.apply {
                // The response is serialized to JSON and parsed back as a List of WhiteListRecord
                // before being appended.
                val type = object : TypeToken<List<WhiteListRecord>>() {}.type
                (mSimCardInfo as ArrayList<WhiteListRecord>).addAll(Gson().fromJson<List<WhiteListRecord>>(Gson().toJson(it), type))
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun setListener() {
        mBinding?.headBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                if (!TextUtils.isEmpty(iccid)) {
                    mViewModel?.getWhiteListRecord("", "", iccid, page)
                } else {
                    mViewModel?.getWhiteListRecord(mDevice?.device_id, mDevice?.device_type, mDevice?.iccid ?: "", page)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                if (!TextUtils.isEmpty(iccid)) {
                    mViewModel?.getWhiteListRecord("", "", iccid, page)
                } else {
                    mViewModel?.getWhiteListRecord(mDevice?.device_id, mDevice?.device_type, mDevice?.iccid ?: "", page)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.head_bar, R.id.top_back_btn -> {
                onBackPressed()
            }
            else -> {
            }
        }

    }
}
