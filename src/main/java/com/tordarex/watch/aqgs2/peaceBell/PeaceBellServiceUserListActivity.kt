/*
 * Shows a paged, pull-to-refresh list of order users fetched from a remote service and routes from
 * it to the detail, service-opening, intro and new-user pages. The refresh listener resets page to
 * 1 and the load-more listener increments it, and then doGetUserList enqueues a request for that
 * page. A successful response is merged by handleResultMessage into the list given to the adapter.
 * updateViewState then toggles the empty layout and button text, and finishRefresh ends the
 * refresh. The intro page's result (4096) leads to the basic-info page, whose result (65537) leads
 * to the service-opening page with the returned user's id.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellServiceUserAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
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
 * 乐龄平安铃服务 老人列表
 */
class PeaceBellServiceUserListActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.refresh_layout)
    private lateinit var mRefreshLayout: SmartRefreshLayout

    @Bind(R.id.peace_bell_service_user_recycler_View)
    private lateinit var mPeaceBellServiceUserRecyclerView: RecyclerView

    @Bind(R.id.save_btn)
    private lateinit var mSaveButton: Button

    //空列表页面
    @Bind(R.id.peace_bell_empty_layout)
    private lateinit var mEmptyLayout: LinearLayout

    @Bind(R.id.empty_text_view)
    private lateinit var mEmptyTextView: TextView

    /**
     * True when the whole backing list is empty after the last successful response; it drives the
     * empty layout, the button text and which page openClick opens.
     */
    private var isEmpty = false

    /**
     * Passed to the adapter in setupRecyclerView and afterwards only mutated in place by
     * handleResultMessage, never reassigned.
     */
    private val mPeaceBellServiceUserRecylerViewData: MutableList<PeaceBellOrderUser> = ArrayList()

    private lateinit var mPeaceBellServiceUserRecylerViewAdapter: PeaceBellServiceUserAdapter

    /**
     * 1-based page to request next; set by the refresh and load-more listeners, overwritten with
     * the server's page on success, and stepped back by one (never below 1) when a request fails.
     */
    private var page = 1

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // 初始化
        setContentView(R.layout.activity_peace_bell_service_user_list)

        setupNavigationBar()
        setupRecyclerView()
        setupRefreshLayout()

        LogUtils.d("http", "HeaderInterceptor:cookies:" + Preferences.getLoginToken())
    }

    override fun onResume() {
        super.onResume()

        //加载新数据
        mRefreshLayout.autoRefresh()
    }

    override fun onClick(v: View?) {
        // Only the back button registers this listener; v is asserted non-null.
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                4096 -> {    //简介页面返回后，跳转至基本资料页面
                    this.showBasicInfoPage()
                }
                // Result of the basic-info page started in showBasicInfoPage; needs data with a
                // "user" PeaceBellUser whose id is non-null, then opens the service-opening page
                // for that id.
                65537 -> {
                    data!!.extras?.get("user")
                    val user = data.extras?.get("user") as PeaceBellUser
                    val userId = user.id
                    this.showServiceOpenPage(userId!!)
                }
            }
        }

        // Runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 初始化导航栏
     */
    private fun setupNavigationBar() {
        mTopTitleTv.text = "乐龄平安铃服务"
        mTopBackBtn.setOnClickListener(this)
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        mPeaceBellServiceUserRecylerViewAdapter = PeaceBellServiceUserAdapter(mPeaceBellServiceUserRecyclerView)
        mPeaceBellServiceUserRecylerViewAdapter.setData(mPeaceBellServiceUserRecylerViewData as List<Any?>)
        mPeaceBellServiceUserRecyclerView.itemAnimator = DefaultItemAnimator()
        mPeaceBellServiceUserRecyclerView.adapter = mPeaceBellServiceUserRecylerViewAdapter
        // A row click opens the detail page; the row's open action goes straight to the
        // service-opening page with the row's id, which is asserted non-null.
        mPeaceBellServiceUserRecylerViewAdapter.setOnActionListener(object : PeaceBellServiceUserAdapter.OnActionListener {
            override fun onItemClick(orderUser: PeaceBellOrderUser) {
                this@PeaceBellServiceUserListActivity.showUserDetailPage(orderUser)
            }

            override fun onOpen(orderUser: PeaceBellOrderUser) {
                this@PeaceBellServiceUserListActivity.showServiceOpenPage(orderUser.id!!)
            }
        })
    }

    /**
     * 初始化RefreshLayout
     */
    private fun setupRefreshLayout() {
        // Load-more increments before requesting, so the failure paths in doGetUserList must undo
        // it to keep page pointing at the last page actually loaded.
        mRefreshLayout.setOnRefreshListener { page = 1; this@PeaceBellServiceUserListActivity.doGetUserList() }
        mRefreshLayout.setOnLoadMoreListener { page += 1; this@PeaceBellServiceUserListActivity.doGetUserList() }
    }

    /**
     * Ends both the pull-refresh and load-more states; with isMaxPage true, load-more is marked as
     * having no more data. Every error path uses the default false.
     */
    private fun finishRefresh(isMaxPage: Boolean = false) {
        //关闭刷新
        mRefreshLayout.finishRefresh()
        if (isMaxPage) {  //到达最大页码
            mRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mRefreshLayout.finishLoadMore()
        }
    }

    /**
     * The backing list was changed in place, so the adapter is told the whole data set changed
     * rather than specific rows.
     */
    private fun updateViewState() {
        if (this.isEmpty) {  //显示空布局
            mEmptyLayout.visibility = View.VISIBLE
            mSaveButton.text = "去开通"
        } else { //显示列表
            mEmptyLayout.visibility = View.GONE
            mSaveButton.text = "添加一个新用户"
        }
        mPeaceBellServiceUserRecylerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Passes the row's id as the "userId" extra and navigates through mSwipeBackHelper.
     */
    private fun showUserDetailPage(orderUser: PeaceBellOrderUser) {
        val intent = Intent(this@PeaceBellServiceUserListActivity, PeaceBellDetailActivity::class.java)
        intent.putExtra("userId", orderUser.id)
        mSwipeBackHelper.forward(intent)
    }

    /**
     * 跳转至服务开通页面
     */
    private fun showServiceOpenPage(userId: String) {
        val intent = Intent(this@PeaceBellServiceUserListActivity, PeaceBellServiceOpenActivity::class.java)
        intent.putExtra("userId", userId)
        mSwipeBackHelper.forward(intent)
    }

    /**
     * 跳转至添加新用户基本资料页面
     */
    private fun showBasicInfoPage() {
        // A blank user from CREATOR.create() is handed over, and 65537 is sent both as the "code"
        // extra and as the request code, so the result returns to the 65537 branch of
        // onActivityResult.
        val bundle = Bundle()
        bundle.putParcelable("user", PeaceBellUser.CREATOR.create())
        bundle.putInt("code", 65537)

        val mUserIntent = Intent(this@PeaceBellServiceUserListActivity, PeaceBellUserActivity::class.java)
        mUserIntent.putExtras(bundle)
        startActivityForResult(mUserIntent, 65537)
    }

    /**
     * 跳转到乐龄平安铃简介页面
     */
    private fun showServiceIntroPage() {
        startActivityForResult(Intent(this@PeaceBellServiceUserListActivity, PeaceBellServiceIntroActivity::class.java), 4096)
    }

    /**
     * With an empty list the intro page opens first, and its 4096 result then continues to the
     * basic-info page; otherwise the basic-info page opens directly.
     */
    fun openClick(view: View) {
        //添加一个新用户或去开通功能按钮点击事件
        if (this.isEmpty) {
            showServiceIntroPage()
        } else {
            showBasicInfoPage()
        }
    }

    /**
     * 处理接口返回的数据
     */
    private fun handleResultMessage(resultMessage: ResultMessage<*>) {
        // data is untyped, so it is round-tripped through JSON to get a typed
        // List<PeaceBellOrderUser>.
        val json = Gson().toJson(resultMessage.data)
        val userListType = object : TypeToken<List<PeaceBellOrderUser?>?>() {}.type
        val userList = Gson().fromJson<List<PeaceBellOrderUser>>(json, userListType)

        // 当前页码
        this.page = resultMessage.page!!
        if (userList != null) {
            // Page 1 replaces the list and later pages append: page 1 with 10 users leaves 10,
            // then page 2 with 10 users makes 20.
            if (resultMessage.page != null && resultMessage.page == 1) {
                mPeaceBellServiceUserRecylerViewData.clear()
            }
            mPeaceBellServiceUserRecylerViewData.addAll(userList)
        }

        // Emptiness is judged on the accumulated list, so an empty later page keeps earlier rows
        // and the list layout.
        this.isEmpty = mPeaceBellServiceUserRecylerViewData.isEmpty()
        this.updateViewState()

        // For example, page 3 with page_count 3 marks no more data, while page 2 of 3 leaves
        // load-more enabled.
        this.finishRefresh(resultMessage.page == resultMessage.page_count)
    }

    private fun doGetUserList() {
        // The loading dialog is shown before the request and stays up until a callback runs.
        DialogUtil.buildLoading(this)
        // The loading dialog is dismissed in both callbacks. Refresh asks for page 1, load-more for
        // the page after the last one returned; a response sets this.page to the page it holds.
        RetrofitHelperApi5().getLeLingServiceList(this.page).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    val resultMessage = response.body()

                    // A null body throws here and the catch steps the page back and ends the refresh.
                    // An unsuccessful result with the unauthorized status also logs the user out.
                    if (resultMessage!!.isSuccess) {
                        this@PeaceBellServiceUserListActivity.handleResultMessage(resultMessage)
                    } else {
                        ToastUtils.show(resultMessage.message)
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; on a refresh page is already 1 and stays there.
                        if (page > 1) page -= 1
                        this@PeaceBellServiceUserListActivity.finishRefresh()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (page > 1) page -= 1
                    this@PeaceBellServiceUserListActivity.finishRefresh()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                if (page > 1) page -= 1
                try {
                    // The message is built inside try so that an exception while composing or
                    // showing the toast still lets finishRefresh run.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                this@PeaceBellServiceUserListActivity.finishRefresh()
            }
        })
    }
}
