/*
 * Shows a pull-to-refresh list of SIM packages for the ICCID passed in the launching intent, and
 * starts payment for the package the user picks. initView2 builds the adapter and registers the
 * listeners. It then requests the list and observes mPackageLiveData, refilling mDataList on each
 * result. Choosing an item runs payOrder, which posts an asynchronous Retrofit request. On success
 * it saves the order type and forwards to Pay1Activity with the returned Order.
 */
package com.tordarex.watch.aqgs2.user.simcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PackageInfoAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.constants.Constants
import com.tordarex.watch.aqgs2.databinding.ActivitySimPackageBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Order
import com.tordarex.watch.aqgs2.entity2.PackageDetail
import com.tordarex.watch.aqgs2.entity2.PackageInfo
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.network.viewmodel.SimViewModel
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.blankj.utilcode.util.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SimPackageActivity : BaseMvvmActivity<ActivitySimPackageBinding, SimViewModel>(), View.OnClickListener {

    private var mDevice: Device? = null
    /**
     * Holds the latest PackageInfo delivered by the view model observer.
     */
    private var mData: PackageInfo? = null

    private var type: Int? = 0
    private var mIccid: String? = null

    private val mDataList = arrayListOf<PackageDetail>()
    private var mAdapter: PackageInfoAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        mIccid = intent.getStringExtra("iccid")
        mBinding.apply {
            headerBar.topTitleTv.text = getString(R.string.package_order_)
            mAdapter = PackageInfoAdapter(mBinding.recyclerView, 1).apply {
                setData(mDataList as List<Any?>)
            }
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = mAdapter
        }
        // Must run after mAdapter is created, because setListener attaches the select callback
        // through mAdapter?; called earlier, that callback would be silently skipped.
        setListener()
        //获取套餐列表
        mViewModel.getLiangXunGoodsList(mIccid)
        mViewModel.mPackageLiveData.observe(this@SimPackageActivity, { result ->
            finishLoading()
            mData = result as PackageInfo
            mDataList.clear()
            // If packageList is null or not an ArrayList, the cast throws and is caught here,
            // leaving the list empty after the clear above.
            try {
                mDataList.addAll(result.packageList as ArrayList<PackageDetail>)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mAdapter?.notifyDataSetChanged()
        })
    }

    fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        // A pull reissues the same request; the observer registered in initView2 handles the new
        // result.
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getLiangXunGoodsList(mIccid)
        }
        mAdapter?.setOnSelectClick(object : PackageInfoAdapter.OnSelectClickListen {
            override fun onSelectListen(bean: PackageDetail) {
                payOrder(bean.id!!)
            }
        })
    }

    private fun payOrder(goodId: String) {
        val call = RetrofitHelperApi5().payOrder(mIccid, goodId, 2, null, null, null) as Call<ResultMessage<Order>>
        // The request is enqueued, so both callbacks run later and the click returns immediately.
        call.enqueue(object : Callback<ResultMessage<Order>> {
            override fun onResponse(call: Call<ResultMessage<Order>>, response: Response<ResultMessage<Order>>) {
                try {
                    val message = response.body()
                    // A null body shows the request-failed toast and no page is opened.
                    if (message == null) {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail))
                        return
                    }
                    // The order type is saved before navigating, and the Order goes to
                    // Pay1Activity as a parcelable under the key "Order".
                    if (message?.isSuccess!!) {
                        Preferences.saveOrderType(Constants.ORDER_TYPE_LIANG_XUN_BIND)
                        val order = message.data
                        val b = Bundle()
                        b.putParcelable("Order", order)
                        val i = Intent(mContext, Pay1Activity::class.java)
                        i.putExtras(b)
                        mSwipeBackHelper?.forward(i)
                    } else {
                        // On a non-success response, the server's message text is shown as a long
                        // toast.
                        ToastUtils.showLong(message.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<Order>>, t: Throwable) {
                // Dismisses any dialog shown through DialogUtil, then shows the failure text
                // followed by the throwable's message, or nothing extra when that message is null.
                DialogUtil.dismiss()
                com.ralvidor.common.utils.ToastUtils.show("${getString(R.string.tips_request_fail)}" + (t.message ?: ""))
            }
        })
    }

    override fun onClick(v: View) {
        // Only the header back button is handled; clicks from other views are ignored.
        when (v.id) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            else -> {

            }
        }
    }

    /**
     * Ends both the refresh and the load-more state, so neither indicator keeps spinning.
     */
    private fun finishLoading() {
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
    }
}
