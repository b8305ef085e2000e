/*
 * Shows a SIM card's details for an ICCID taken from the launching intent, with a grid of entries
 * that open related screens. Each resume, pull-to-refresh or refresh-button tap asks SimViewModel
 * to check the card. The observer registered in initView2 fills the views, stores the result in
 * mSimCardInfo and stops the refresh animation. The grid starts with four entries and drops to two
 * when the card's package tag contains "C". Item clicks pick a target activity by the entry's icon
 * resource and pass along the ICCID and, for some entries, the stored card info.
 */
package com.tordarex.watch.aqgs2.user.simcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.constants.Constants
import com.tordarex.watch.aqgs2.databinding.ActivityCardInfoLiangxunBinding
import com.tordarex.watch.aqgs2.device.settings.sosnumber.WhiteListRecordActivity
import com.tordarex.watch.aqgs2.entity.FunctionItem
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.SimViewModel
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 此页面用于显示SIM卡的信息
 */
class SimInfoActivity : BaseMvvmActivity<ActivityCardInfoLiangxunBinding, SimViewModel>(), View.OnClickListener {

    /**
     * Item clicks index into this same list by position, so its order must match what the adapter
     * displays.
     */
    private var mFuncDataList: MutableList<FunctionItem> = mutableListOf()
    private var mAdapter: FunctionItemAdapter1? = null
    private var mLoginUser: User? = null
    /**
     * Null if the intent had no "iccid" extra; it is passed as is to the view model and to every
     * screen opened from here.
     */
    var mIccid: String? = null
    /**
     * Stays null until the first response; after that the observer never sets it back to null.
     */
    var mSimCardInfo: SimCardInfoCheck? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        mIccid = intent.getStringExtra("iccid")
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows fresh data when the user returns from a screen opened
        // here.
        initData()
    }

    override fun initView2() {
        // The click handler switches on these icon ids, so a new entry needs a matching icon
        // branch there.
        mFuncDataList?.add(FunctionItem(getString(R.string.package_order), R.mipmap.ic_package_order))
        mFuncDataList?.add(FunctionItem(getString(R.string.my_package), R.mipmap.ic_my_package))
        mFuncDataList?.add(FunctionItem(getString(R.string.order_record), R.mipmap.ic_order_record))
        mFuncDataList?.add(FunctionItem(getString(R.string.contact_), R.mipmap.ic_contact_red))
        mBinding.headerBar.topTitleTv.text = getString(R.string.check_recharge)
        mAdapter = FunctionItemAdapter1(mBinding.funcRecyclerView)
        mAdapter!!.setData(mFuncDataList)
        mBinding.funcRecyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.funcRecyclerView.adapter = mAdapter

        setListener()

        // The refresh animation is stopped first, so it also ends when the code below throws.
        mViewModel.mSimCheckLiveData.observe(this) {
            finishLoading()
            try {
                // A null response is stored as an empty SimCardInfoCheck. The remaining flow and
                // voice fields then show the text "null".
                this@SimInfoActivity.mSimCardInfo = it ?: SimCardInfoCheck()
                this@SimInfoActivity.mBinding.phoneTv.text = it?.sim_phone
                this@SimInfoActivity.mBinding.iccidTv.text = "ICCID:${it?.iccid}"
                this@SimInfoActivity.mBinding.cardOwnerTv.text = it?.auth_status
                this@SimInfoActivity.mBinding.cardStatusTv.text = it?.card_status
                this@SimInfoActivity.mBinding.activedStatusTv.text = it?.expiry_date ?: getString(R.string.not_effective)
                this@SimInfoActivity.mBinding.remainFlowTv.text = it?.remain_flow.toString()
                this@SimInfoActivity.mBinding.remainVoiceTv.text = it?.remain_voice.toString()
                // If card_package_tag is null, the exception is caught, and the grid keeps its
                // entries while the fields set above stay filled.
                updateFuncData(it?.card_package_tag!!.contains("C"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateFuncData(isFree: Boolean) {
        // Only a tag containing "C" changes the grid. Nothing here brings back the four entries
        // once they are cut.
        if(!isFree) return
        mFuncDataList.clear()
        mFuncDataList?.add(FunctionItem(getString(R.string.package_order), R.mipmap.ic_package_order))
        mFuncDataList?.add(FunctionItem(getString(R.string.contact_), R.mipmap.ic_contact_red))
        mBinding?.activedDateLayout?.visibility = View.GONE
        // Two columns for the two remaining entries, with the activation date row hidden.
        mBinding.funcRecyclerView.layoutManager = GridLayoutManager(this,2)
        mAdapter?.notifyDataSetChanged()
    }

    private fun initData() {
        getSimCardInfo(mIccid)
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
        mBinding.switchPhoneTv.setOnClickListener(this)
        mBinding.refreshTv.setOnClickListener(this)
        mBinding.simCardRecordLayout.setOnClickListener(this)

        // Pull-down reloads the card. Load-more has nothing to fetch, so it only stops the
        // animation.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSimCardInfo(mIccid)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                finishLoading()
            }
        })

        mAdapter?.let {
            it.setOnRVItemClickListener { parent, view, position ->
                try {
                    // An out-of-range position throws, and the empty catch below swallows it, so
                    // the click does nothing.
                    var item = mFuncDataList?.get(position)
                    val bundle = Bundle()
                    val intent = Intent()
                    // Every target gets the ICCID, including targets that add no other extras.
                    bundle.putSerializable("iccid", mIccid)

                    when (item?.imageResourceId) {
                        R.mipmap.ic_package_order -> {
                            bundle.putSerializable(
                                "sim_card_info",
                                mSimCardInfo
                            )
                            intent.setClass(
                                mContext,
                                SimPackageTabActivity::class.java
                            )
                        }
                        R.mipmap.ic_my_package -> {
                            intent.setClass(
                                mContext,
                                MyPackageActivity::class.java,
                            )
                        }
                        R.mipmap.ic_order_record -> {
                            // The order type is both saved to preferences and passed in the
                            // bundle.
                            Preferences.saveOrderType(Constants.ORDER_TYPE_LIANG_XUN)
                            intent.setClass(
                                mContext,
                                OrderList5Activity::class.java
                            )
                            bundle.putSerializable("order_type", Constants.ORDER_TYPE_LIANG_XUN)
                        }
                        R.mipmap.ic_contact_red -> {
                            // Once any response has arrived, mSimCardInfo is non-null, so the else
                            // branch only runs before the first result. It returns without
                            // navigating.
                            if(mSimCardInfo != null){
                                bundle.putSerializable(
                                    "sim_card_info",
                                    mSimCardInfo
                                )
                                intent.setClass(
                                    mContext,
                                    SimPhoneNumberListLiangxunActivity::class.java
                                )
                            }else{
                                ToastUtils.showLong("")
                                return@setOnRVItemClickListener
                            }
                        }
                    }
                    // The extras are attached after the branch runs, so keys added inside a branch
                    // are included.
                    intent.putExtras(bundle)
                    mSwipeBackHelper.forward(intent);
                }catch (e : Exception){

                }
            }
        }

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.switch_phone_tv -> onBackPressed()
            R.id.refresh_tv -> {
                // autoRefresh fires onRefresh above, so this button reuses the pull-to-refresh
                // path and its animation.
                mBinding.refreshLayout.autoRefresh()
            }
            R.id.sim_card_record_layout -> {
                val intent = Intent(mContext,WhiteListRecordActivity::class.java)
                intent.putExtra("iccid", mIccid)
                mSwipeBackHelper.forward(intent)
            }
        }
    }

    /**
     * Errors raised while starting the request are only logged, and any running refresh animation
     * is not stopped here.
     */
    private fun getSimCardInfo(iccid: String?) {
        try {
            mViewModel.checkSimCardInfo(iccid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops both the refresh and load-more animations. It is called on every view model result and
     * on load-more.
     */
    fun finishLoading() {
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
    }
}
