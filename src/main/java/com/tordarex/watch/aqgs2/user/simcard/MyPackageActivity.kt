/*
 * Shows the list of packages for the SIM whose identifier arrives in the "iccid" intent extra, in
 * a vertical RecyclerView. initView2 hands mDataList to the adapter once and subscribes to the
 * view model's mMyPackageLiveData. Each onResume asks the view model to fetch again, and the
 * observer refills mDataList in place and notifies the adapter.
 */
package com.tordarex.watch.aqgs2.user.simcard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.MyPackageAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.databinding.ActivityMyPackageBinding
import com.tordarex.watch.aqgs2.entity2.MyPackageInfo
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.SimViewModel
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//我的套餐页面
class MyPackageActivity : BaseMvvmActivity<ActivityMyPackageBinding, SimViewModel>(),
    View.OnClickListener {

    private var mLoginUser: User? = null
    lateinit var mAdapter: MyPackageAdapter
    var page = 1
    /**
     * Kept as one instance for the activity's life, because it is given to the adapter once; the
     * observer clears and refills it rather than assigning a new list.
     */
    var mDataList: ArrayList<MyPackageInfo> = arrayListOf()
    var mIccid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen always starts a fresh request for
        // the package list.
        page = 1
        initData()
    }

    override fun initView2() {
        mBinding.headerBar.topTitleTv.text = getString(R.string.my_package)
        mAdapter = MyPackageAdapter(mBinding.recyclerView)
        mAdapter.setData(mDataList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
        setListener()
        mViewModel.mMyPackageLiveData.observe(this, Observer {
            try {
                // Cleared before parsing, so the stale items are already gone by the time the
                // conversion can throw.
                mDataList.clear()
                val type = object : TypeToken<List<MyPackageInfo>>() {}.type
                // Round-trips the value through Gson so whatever shape the LiveData carries
                // becomes a typed list; a parse failure is logged and leaves the list empty.
                var list: List<MyPackageInfo> = Gson().fromJson(Gson().toJson(it), type)
                mDataList.addAll(list)
                mAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initData() {
        mLoginUser = DataUtils2.getLoginUser()
        // If the extra is missing this is null, and it is passed to the view model unchanged.
        mIccid = intent.getStringExtra("iccid")
        mViewModel.getMyPackageInfo(mIccid)
    }

    private fun setListener() {
        mBinding.headerBar.topBackBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is passed; both listed ids lead to the same back
        // navigation.
        when (v!!.id) {
            R.id.switch_phone_tv, R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }

}
