/*
 * Shows the logged-in user's devices as a paged, pull-to-refresh list and hands the picked
 * device's id back to the screen that opened it. initView2 binds the adapter to mDataList,
 * requests the first page through AlarmViewModel and observes mAlarmLiveData. Refresh and
 * load-more change mPage before each request, and the observer uses mPage to decide whether to
 * replace or append rows. A row tap or the adapter's select action returns "device_id" with
 * RESULT_OK and finishes.
 */
package com.tordarex.watch.aqgs2.device.ha07x

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.DeviceListAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.databinding.ActivityAlarmDeviceListBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.AlarmViewModel
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AlarmDeviceListActivity : BaseMvvmActivity<ActivityAlarmDeviceListBinding, AlarmViewModel>(), View.OnClickListener {
    private var mAdapter: DeviceListAdapter? = null

    /**
     * The adapter is given this same list through setData, so rows change only when this list is
     * mutated and notifyDataSetChanged runs.
     */
    private val mDataList = ArrayList<Device>()
    private var mUser: User? = null
    /**
     * The page number sent with each request: 1 means replace the rows, anything higher means
     * append.
     */
    private var mPage = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mBinding.headBar.topTitleTv.text = "添加腕表"
        mAdapter = DeviceListAdapter(mBinding.recyclerView)
        mAdapter!!.isHideFunc(true)
        mAdapter!!.setData(mDataList)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
        mUser = DataUtils2.getLoginUser()
        setListener()
        mViewModel.getAlarmDeviceList(mUser?.id, mPage)
        mViewModel.mAlarmLiveData.observe(this, Observer {
            finishLoading()
            // After a refresh mPage is 1, so old rows are dropped; after two load-mores it is 3,
            // so new rows are appended. The empty view appears only for a null payload, so an
            // empty list hides it and shows no rows.
            if (mPage == 1) {
                mDataList.clear()
                if (it == null) {
                    mBinding.emptyInclude.emptyLayout?.visibility = View.VISIBLE
                } else {
                    mBinding.emptyInclude.emptyLayout?.visibility = View.GONE
                }
            }
            try {
                if (it?.size ?: 0 > 0) {
                    // Re-serializes the emitted list and parses it back as List<Device>; any parse
                    // exception is caught and leaves the existing rows as they are.
                    val listType = object : TypeToken<List<Device?>?>() {}.type
                    val list: List<Device> = Gson().fromJson(Gson().toJson(it), listType)
                    mDataList.addAll(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when nothing was added, so a page-1 clear still redraws as empty.
            mAdapter?.notifyDataSetChanged()
        })
    }

    fun setListener() {
        mBinding?.headBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.refreshLayout?.setOnRefreshListener {
            mPage = 1
            mViewModel.getAlarmDeviceList(mUser?.id, mPage)
        }
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            // Incremented before the request so the observer sees mPage above 1 and appends.
            mPage++
            mViewModel.getAlarmDeviceList(mUser?.id, mPage)
        }

        mAdapter?.setOnRVItemClickListener { _, _, position ->
            val device: Device? = mDataList[position]
            val intent = Intent()
            intent.putExtra("device_id", device?.device_id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mAdapter?.setOnActionListener(object : DeviceListAdapter.OnActionListener {
            override fun onDisBind(data: Device?) {
                TODO("Not yet implemented")
            }

            override fun onSettings(data: Device?) {
                TODO("Not yet implemented")
            }

            override fun onSelect(data: Device?) {
                val intent = Intent()
                intent.putExtra("device_id", data?.device_id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.top_back_btn) {
            onBackPressed()
        }
    }

    /**
     * Both are stopped on every response because the observer cannot tell which gesture started
     * the request.
     */
    private fun finishLoading() {
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
    }
}
