/*
 * Shows up to three purchasable packages and places an order for the one the user picks. The
 * refresh layout's listener calls doGetGoodsList, and a successful reply is stored in packageInfo
 * by handleResultMessage. bindingData then draws the items from packageInfo and selectIdx. Tapping
 * an item calls didSelectItem, which changes selectIdx and redraws. openClick reads both fields to
 * submit an order through orderBy, which forwards to Pay1Activity with the returned Order.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.Constants
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.Order
import com.tordarex.watch.aqgs2.entity2.PackageInfo
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.user.simcard.Pay1Activity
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
 * The activity is its own click listener, so the back button and all three item rows go through
 * one onClick.
 */
class PeaceBellServiceOpenActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.refresh_layout)
    private lateinit var mRefreshLayout: SmartRefreshLayout
    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView
    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton

    @Bind(R.id.peace_bell_title_text_1)
    private lateinit var mTitleTextView1: TextView
    @Bind(R.id.peace_bell_title_text_2)
    private lateinit var mTitleTextView2: TextView
    @Bind(R.id.peace_bell_title_text_3)
    private lateinit var mTitleTextView3: TextView

    @Bind(R.id.peace_bell_service_detail_text_1)
    private lateinit var mDetailTextView1: TextView
    @Bind(R.id.peace_bell_service_detail_text_2)
    private lateinit var mDetailTextView2: TextView
    @Bind(R.id.peace_bell_service_detail_text_3)
    private lateinit var mDetailTextView3: TextView

    @Bind(R.id.peace_bell_service_item1)
    private lateinit var mpPeaceBellServiceItem1: LinearLayout

    @Bind(R.id.peace_bell_service_item2)
    private lateinit var mpPeaceBellServiceItem2: LinearLayout

    @Bind(R.id.peace_bell_service_item3)
    private lateinit var mpPeaceBellServiceItem3: LinearLayout

    /**
     * Comes from the "userId" intent extra and is passed as the last argument of payOrder.
     */
    private var userId = ""
    /**
     * Stays null until the first successful goods-list reply, so openClick must not run before
     * then.
     */
    private var packageInfo: PackageInfo? = null
    /**
     * Index into packageList, from 0 to 2. It starts at 0, so the first package is preselected.
     */
    private var selectIdx = 0 //选中的商品

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    /**
     * Each item row maps to a fixed index: item1 to 0, item2 to 1 and item3 to 2. Any other id is
     * ignored.
     */
    override fun onClick(v: View?) {
        val vid = v!!.id
        when (vid) {
            R.id.top_back_btn -> {
                onBackPressed()
            }
            R.id.peace_bell_service_item1 -> {
                didSelectItem(0)
            }
            R.id.peace_bell_service_item2 -> {
                didSelectItem(1)
            }
            R.id.peace_bell_service_item3 -> {
                didSelectItem(2)
            }
            else -> {}
        }
    }

    /**
     * 获取数据和设置导航栏
     */
    private fun initSetup() {
        // An absent extra becomes an empty string rather than null.
        userId = intent.getStringExtra("userId") ?: ""
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // The content view is set before the setup steps below, because they use the bound views.
        setContentView(R.layout.activity_peace_bell_service_open)
        setupNavigationBar()
        setupGoodsView()
        setupRefreshLayout()
    }

    private fun setupNavigationBar() {
        mTopTitleTv.text = "乐龄平安铃服务"
        mTopBackBtn.setOnClickListener(this)
    }

    private fun setupGoodsView() {
        mTopBackBtn.setOnClickListener(this)
        mpPeaceBellServiceItem1.setOnClickListener(this)
        mpPeaceBellServiceItem2.setOnClickListener(this)
        mpPeaceBellServiceItem3.setOnClickListener(this)
    }

    /**
     * 绑定数据
     */
    private fun bindingData() {
        // Only the first three entries are drawn, since indices above 2 match no branch. For
        // example, a list of two entries with selectIdx 1 shows rows 1 and 2 and only detail text
        // 2. Row 3 keeps whatever visibility the layout gave it. Unselected details become
        // INVISIBLE rather than GONE, so the row keeps its space.
        if (packageInfo?.packageList!!.isNotEmpty()) {
            for ((index, it) in (0 until packageInfo?.packageList!!.size).withIndex()) {
                // Each title is the package name with a yuan sign in front.
                var name = "¥${packageInfo?.packageList!![index].name}"
                when(index) {
                    0 -> {
                        mTitleTextView1.text = name
                        mDetailTextView1.visibility = if (selectIdx == 0) View.VISIBLE else View.INVISIBLE
                        mpPeaceBellServiceItem1.visibility = View.VISIBLE
                    }
                    1 -> {
                        mTitleTextView2.text = name
                        mDetailTextView2.visibility = if (selectIdx == 1) View.VISIBLE else View.INVISIBLE
                        mpPeaceBellServiceItem2.visibility = View.VISIBLE
                    }
                    2 -> {
                        mTitleTextView3.text = name
                        mDetailTextView3.visibility = if (selectIdx == 2) View.VISIBLE else View.INVISIBLE
                        mpPeaceBellServiceItem3.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    /**
     * 设置刷新组件
     */
    private fun setupRefreshLayout() {
        // The refresh listener on the next line is the only caller of doGetGoodsList, so every
        // goods-list load, including the first, goes through a refresh.
        mRefreshLayout.autoRefresh()
        mRefreshLayout.setOnRefreshListener {
            doGetGoodsList()
        }
    }

    /**
     * 停止刷新
     */
    private fun finishRefresh() {
        mRefreshLayout.finishRefresh()
    }

    /**
     * 解析返回报文
     */
    private fun handleResultMessage(resultMessage: ResultMessage<*>) {
        val json = Gson().toJson(resultMessage.data)
        val type = object : TypeToken<List<PackageInfo>>() {}.type
        // The untyped data is written back to JSON and parsed again as a single PackageInfo, which
        // gives a typed object that bindingData can read.
        packageInfo = Gson().fromJson(Gson().toJson(resultMessage.data), PackageInfo::class.java)
        bindingData()
    }

    /**
     * Redrawing after the change makes the detail text visible only on the newly selected row.
     */
    private fun didSelectItem(idx: Int) {
        selectIdx = idx
        bindingData()
    }

    /**
     * 打开页面
     */
    fun openClick(view: View) {
        // The id is read from packageList at selectIdx, so the selection must lie inside the list
        // that was drawn.
        val goodsId = packageInfo!!.packageList[selectIdx].id!!
        orderBy(goodsId)
    }

    /**
     * 提交订单
     */
    private fun orderBy(goodsId: String) {
        // The loading dialog is dismissed at the start of both callbacks.
        DialogUtil.buildLoading(this)
        // The result is cast to a typed Call so that the callback receives ResultMessage<Order>.
        val api = RetrofitHelperApi5().payOrder(
            null,
            goodsId,
            5,
            null,
            null,
            userId
        ) as Call<ResultMessage<Order>>
        api.enqueue(object : Callback<ResultMessage<Order>> {
            override fun onResponse(
                call: Call<ResultMessage<Order>>?,
                response: Response<ResultMessage<Order>>
            ) {
                DialogUtil.dismiss()
                try {
                    val resultMessage = response.body()
                    // A null body throws inside the try. A failure message is shown, and the
                    // refresh is still finished below.
                    if (resultMessage!!.isSuccess) {
                        val order = resultMessage.data as? Order
                        // The order type is saved to Preferences before moving to the payment
                        // screen.
                        Preferences.saveOrderType(Constants.ORDER_TYPE_LE_LING)

                        val bundle = Bundle()
                        // The Order is passed to Pay1Activity as a Parcelable under the key
                        // "Order".
                        bundle.putParcelable("Order", order)
                        val intent = Intent(mContext, Pay1Activity::class.java)
                        intent.putExtras(bundle)
                        // Navigation goes through mSwipeBackHelper rather than a direct
                        // startActivity call.
                        mSwipeBackHelper.forward(intent)

                    } else {
                        ToastUtils.show(resultMessage.message)
                        // After the server message is shown, an unauthorized status also logs the
                        // user out.
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
                // The refresh indicator is stopped whether or not the order succeeded.
                finishRefresh()
            }

            override fun onFailure(call: Call<ResultMessage<Order>>?, t: Throwable?) {
                DialogUtil.dismiss()
                // Only the cause of the throwable is added to the failure text. No refresh is
                // finished here.
                ToastUtils.show(getString(R.string.tips_request_fail) + t?.cause)
            }
        })
    }

    /**
     * 获取商品列表的网络请求
     */
    private fun doGetGoodsList() {
        DialogUtil.buildLoading(this)
        val api = RetrofitHelperApi5().getLeLingGoodsList()
        // The response is left generic as ResultMessage<*>, and handleResultMessage does the typed
        // parsing.
        api.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(
                call: Call<ResultMessage<*>>?,
                response: Response<ResultMessage<*>>
            ) {
                DialogUtil.dismiss()
                try {
                    // A null body makes the non-null assertion throw. The catch below only prints
                    // the exception, so no toast is shown in that case.
                    val resultMessage = response.body()
                    if (resultMessage!!.isSuccess) {
                        handleResultMessage(resultMessage)
                    } else {
                        ToastUtils.show(resultMessage.message)
                        if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            // This uses the same unauthorized-status logout rule as orderBy.
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finishRefresh()
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The failure toast includes the request URL and the exception message. The
                    // try stops a failure while building the message from escaping the callback.
                    ToastUtils.show(
                        (getString(R.string.tips_request_fail)
                                + "Url: " + call.request().url
                                + " Exception: " + t.message)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Finishing the refresh here too means the spinner stops on network errors as well
                // as on responses.
                finishRefresh()
            }
        })
    }
}
