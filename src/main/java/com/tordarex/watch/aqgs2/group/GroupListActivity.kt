/*
 * Shows the login user's groups one page at a time. The "group_type" extra chooses between the
 * groups they own, which can be searched by keyword, and the groups they have joined. Requests go
 * through HouseViewModel, and the single mGroupListData observer writes each answer into
 * mGroupDataList. It clears the list first when page is 1 and appends otherwise. The resume,
 * refresh, load-more and search handlers only set page and mSearch before asking again. Tapping a
 * row opens the owner or join detail screen for that Group.
 */
package com.tordarex.watch.aqgs2.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.GroupAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.databinding.ActivityGroupListBinding
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.HouseViewModel
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GroupListActivity :
    BaseMvvmActivity<ActivityGroupListBinding,HouseViewModel>(), View.OnClickListener {
    private var mDeviceType: DeviceType? = null
    private var mDeviceId: String? = null
    private var mLoginUser: User? = null

    private var mGroup: Group? = null
    private var mGroupAdapter: GroupAdapter? = null
    private val mGroupDataList: ArrayList<Group> = arrayListOf()
    /**
     * This one-based page counter is shared by every request and by the observer. It is set back
     * to 1 on resume, refresh and search, and raised by one on each load-more.
     */
    var page: Int = 1
    var mGroupType: String? = null
    /**
     * This keyword is sent only with owner-group requests. It is not cleared on resume, so the
     * last search is reused when the screen comes back.
     */
    var mSearch: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }


    override fun onResume() {
        super.onResume()
        page = 1
        initData()
    }

    override fun initView2() {
        mGroupAdapter = GroupAdapter(mBinding.recyclerView)
        mGroupAdapter!!.setData(mGroupDataList)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mGroupAdapter
        setListener()
        // Handles owner and join answers alike. page is read when the answer arrives, so page 1
        // replaces the whole list and later pages are added to its end. A null answer on page 1
        // leaves the list empty. The dialog and both refresh states are closed here, whichever
        // handler sent the request.
        mViewModel.mGroupListData.observe(this){ objectBaseEntry ->
            run {
                DialogUtil.dismiss()
                finishLoading()
                try {
                    if (page == 1) {
                        mGroupDataList.clear()
                    }
                    if (objectBaseEntry != null) {
                        mGroupDataList.addAll(objectBaseEntry)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mGroupAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initData() {
        mLoginUser = DataUtils2.getLoginUser()
        // The extra is read again on every resume. Any value other than "owner", including a
        // missing extra, falls into join mode, where the search bar is not made visible.
        mGroupType = intent.getStringExtra("group_type")
        // owner or join
        if (mGroupType == "owner") {
            mBinding.searchLayout.visibility = View.VISIBLE
            mBinding.headBar.topTitleTv.text = getString(R.string.owner_group)
            getOwnerGroupList()
        } else {
            mBinding.headBar.topTitleTv.text = getString(R.string.view_more)
            getJoinGroupList()
        }
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.searchBtn.setOnClickListener(this)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    if (mGroupType == "owner") {
                        // In owner mode, pull-to-refresh takes the current search text. Load-more
                        // keeps the stored mSearch, so later pages match the same query.
                        mSearch = mBinding.groupSearchEt.text.toString()
                        getOwnerGroupList()
                    } else {
                        getJoinGroupList()
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    if (mGroupType == "owner") {
                        getOwnerGroupList()
                    } else {
                        getJoinGroupList()
                    }
                }
            }
        )
        mGroupAdapter?.setOnActionListener { parameter ->
            val intent = Intent()
            // 跳转到详情
            if (mGroupType == "owner") {
                intent.setClass(mContext, OwnerGroupInfoActivity::class.java)
            } else {
                intent.setClass(mContext, JoinGroupInfoActivity::class.java)
            }
            val bundle = Bundle()
            // The tapped Group is passed as a Serializable under the key "Group" for the detail
            // screen to read.
            bundle.putSerializable("Group", parameter)
            intent.putExtras(bundle)
            mSwipeBackHelper.forward(intent)
        }
        mBinding?.groupSearchEt?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                mSearch = mBinding.groupSearchEt.text.toString()
                getOwnerGroupList()
                //隐藏输入键盘
                val manager = mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(currentFocus?.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
            }
            // Returning false reports the action as not consumed, so the editor's default handling
            // still runs.
            false
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.search_btn -> {
                // Does the same as the keyboard search action: it goes back to page 1, so the
                // observer clears the list before showing the results.
                page = 1
                mSearch = mBinding.groupSearchEt.text.toString()
                getOwnerGroupList()
            }
        }
    }

    private fun getOwnerGroupList() {
        try {
            // Only owner requests open the loading dialog. The join path does not, although the
            // observer dismisses the dialog for both.
            DialogUtil.buildLoading(this)
            mViewModel.getOwnerGroupList(mLoginUser?.id, mSearch, page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getJoinGroupList() {
        try {
            mViewModel.getJoinGroupList(mLoginUser?.id, page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun finishLoading() {
        // Both states are stopped because the observer cannot tell whether a refresh or a
        // load-more sent the request.
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
    }

}
