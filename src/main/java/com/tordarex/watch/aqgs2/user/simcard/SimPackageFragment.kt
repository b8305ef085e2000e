/*
 * Lists the purchasable packages for one SIM card and starts payment for the one the user picks.
 * initView reads the tab type and ICCID from the arguments, asks SimViewModel for the goods list
 * and refills mDataList each time mPackageLiveData emits. Types 0 and 3 show the package list, or
 * only the flow packs when the host card's tag is "C"; any other type shows the flow packs.
 * Picking an item calls payOrder, which sends the order asynchronously and, on success, forwards
 * the returned Order to Pay1Activity. Arguments must be set through newInstance, because initView
 * calls requireArguments.
 */
package com.tordarex.watch.aqgs2.user.simcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.Preferences
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PackageInfoAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.BaseMvvmFragment
import com.tordarex.watch.aqgs2.constants.Constants
import com.tordarex.watch.aqgs2.databinding.FragmentSimPackageBinding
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

class SimPackageFragment : BaseMvvmFragment<FragmentSimPackageBinding, SimViewModel>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var mAdapter: PackageInfoAdapter? = null
    private var mData: PackageInfo? = null
    private var mIccid: String? = null
    /**
     * The adapter is given this same list instance, so every refill must clear and addAll in place
     * and then call notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private val mDataList: ArrayList<PackageDetail> = arrayListOf()
    private var type: Int? = 0


    override fun onResume() {
        super.onResume()

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mAdapter = PackageInfoAdapter(mBinding?.recyclerView, 1)
        mAdapter?.setData(mDataList as List<Any?>)
        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.recyclerView?.adapter = mAdapter
        // A missing "type" reads as 0, which selects the full package list below.
        type = requireArguments().getInt("type", 0)
        mIccid = requireArguments().getString("iccid")

        // First load; the pull-to-refresh listener repeats this same request, and each reply
        // arrives through the observer below.
        mViewModel.getLiangXunGoodsList(mIccid)
        // 观察数据变化
        (mViewModel as SimViewModel).mPackageLiveData.observe(this) {
            // Runs on every emission, so the refresh indicator stops whether or not the list
            // parses.
            finishLoading()
            mData = it as PackageInfo
            mDataList.clear()
            // A null or wrongly typed list makes a cast throw. The catch keeps whatever was added
            // before the throw: an empty list if the first cast fails, or the full package list if
            // the host activity cast fails. The adapter is notified either way.
            try {
                if ((type != null && type == 0) || (type != null && type == 3)) {
                    mDataList.addAll(it.packageList as ArrayList<PackageDetail>)
                    // Needs the fragment to be hosted by SimPackageTabActivity, whose mSimCardInfo
                    // supplies the card tag.
                    val mSimCardInfo = (this.activity as SimPackageTabActivity).mSimCardInfo
                    if ("C" == mSimCardInfo?.card_package_tag) {
                        // 联讯 C 套餐卡，只显示 流量包套餐
                        mDataList.clear()
                        mDataList.addAll(it.flow as ArrayList<PackageDetail>)
                    }
                } else {
                    mDataList.addAll(it.flow as ArrayList<PackageDetail>)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mAdapter?.notifyDataSetChanged()
        }
    }


    override fun setListener() {
        mBinding?.refreshLayout?.setOnRefreshListener {
            mViewModel.getLiangXunGoodsList(mIccid)
        }
        // If mAdapter is still null here, the safe call skips registration and item selections do
        // nothing.
        mAdapter?.setOnSelectClick(object : PackageInfoAdapter.OnSelectClickListen {
            override fun onSelectListen(bean: PackageDetail) {
                // The !! throws when the ICCID argument or the item id is null.
                payOrder(mIccid!!, bean.id!!)
            }

        })
    }

    /**
     * 支付订单
     */
    private fun payOrder(iccid: String, goodId: String) {
        // Only an empty ICCID is caught here; a null one already failed at the caller's !!.
        if (iccid.isEmpty()) {
            ToastUtils.showLong("找不到 ICCID ")
            return
        }
        val httpCall =
            RetrofitHelperApi5().payOrder(iccid, goodId, 2, null, null, null) as Call<ResultMessage<Order>>
        // The callbacks run later, after payOrder has returned.
        httpCall.enqueue(object : Callback<ResultMessage<Order>> {
            override fun onResponse(
                call: Call<ResultMessage<Order>>,
                response: Response<ResultMessage<Order>>?
            ) {
                try {
                    val message = response?.body()
                    // A missing body makes the !! throw. The catch below reports it as a failed
                    // request.
                    if (message?.isSuccess!!) {
                        // The order type is saved before the payment screen is opened.
                        Preferences.saveOrderType(Constants.ORDER_TYPE_LIANG_XUN)
                        val order = message.data
                        val bundle = Bundle()
                        bundle.putParcelable("Order", order)
                        val intent = Intent(mContext, Pay1Activity::class.java)
                        intent.putExtras(bundle)
                        (activity as BaseActivity?)?.mSwipeBackHelper?.forward(intent)
                    } else {
                        ToastUtils.showLong(message.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

            override fun onFailure(call: Call<ResultMessage<Order>>, t: Throwable?) {
                // Network-level failure: closes any DialogUtil dialog and shows the failure text
                // followed by the error message.
                DialogUtil.dismiss()
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + t?.message)
            }
        })
    }


    private fun finishLoading() {
        // Both refresh and load-more states are ended, whichever one triggered the load.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
    }

    companion object {
        fun newInstance(position: Int, iccid: String): SimPackageFragment {
            val simPackageFragment = SimPackageFragment()
            val bundle = Bundle()
            // The tab position becomes "type", which initView uses to choose the list shown.
            bundle.putInt("type", position)
            bundle.putString("iccid", iccid)
            simPackageFragment.arguments = bundle

            return simPackageFragment
        }
    }

    override fun onClick(v: View) {
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.isPressed
    }
}
