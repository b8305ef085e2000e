/*
 * Shows the current card's orders as a paged list that reloads on resume, pull-to-refresh and
 * load-more, and lets the user cancel, delete or pay an order through the adapter's callbacks.
 * Requests go through RetrofitHelperApi5, and every list response and every confirmed cancel or
 * delete ends by updating the shared mOrderlist or by triggering a refresh. The fields page,
 * iccid, mOrderType and mDevice are shared between the lifecycle methods and getOrderlist, which
 * can rewrite some of them. The back button does not go back in the stack; it picks a screen from
 * a stored order-type preference.
 */
package com.tordarex.watch.aqgs2.user.simcard

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.OrderAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.bind.BindActivity
import com.tordarex.watch.aqgs2.constants.Constants
import com.tordarex.watch.aqgs2.databinding.ActivityOrderListBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Order
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellServiceUserListActivity
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.blankj.utilcode.util.ToastUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderList5Activity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityOrderListBinding
    /**
     * Number of the last page requested; 0 means nothing has been requested yet, because
     * getOrderlist increments it before each call.
     */
    private var page = 0
    /**
     * The adapter is given this list in initView, and responses change it in place before calling
     * notifyDataSetChanged.
     */
    private val mOrderlist = java.util.ArrayList<Order>()

    private var iccid: String? = null

    private val ROWS_PER_PAGE = 10

    private var mOrderType: Int? = 0
    private var mDevice: Device? = null
    private lateinit var orderAdapter: OrderAdapter
    private var mDeleteDialog: DialogNormal? = null
    private var mCancelDialog: DialogNormal? = null

    override fun onResume() {
        super.onResume()
        // mOrderType is read from the intent again because getOrderlist may have rewritten it.
        // iccid is set only in onCreate, so it is not restored here.
        mOrderType = intent.getIntExtra("order_type", 0)

        mDevice = DataUtils2.getCurrentDevice()
        // Resetting to 0 makes the next request page 1, which clears the list before new rows are
        // added.
        page = 0
        getOrderlist()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        binding.headBar.apply {
            topTitleTv.text = getString(R.string.my_order)
        }

        val intent = intent
        iccid = intent.getStringExtra("iccid")
        // When no iccid extra is passed, the stored current iccid is used instead.
        if (iccid == null) {
            iccid = Preferences.getCurrentIccid()
        }

        mOrderType = intent.getIntExtra("order_type", 0)
        mDevice = DataUtils2.getCurrentDevice()

        // 初始化控件
        initView()
        // setListener must run after initView, because it uses the lateinit orderAdapter.
        setListener()
        page = 0
        getOrderlist()
    }

    private fun initView() {
        orderAdapter = OrderAdapter(binding.recyclerView)
        orderAdapter.setData(mOrderlist)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = orderAdapter
    }

    private fun setListener() {
        binding.headBar.topBackBtn.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener {
            page = 0
            getOrderlist()
        }
        // Load-more leaves page as it is, so getOrderlist asks for the next page and appends the
        // rows.
        binding.refreshLayout.setOnLoadMoreListener {
            getOrderlist()
        }

        orderAdapter.setOnClickListener(object : OrderAdapter.OnClickListener {
            override fun onDeleteListener(position: Int) {
                showDeleteDialog(position)
            }

            override fun onCancelListener(position: Int) {
                showCancelDialog(position)
            }

            override fun onPayListener(position: Int) {
                var order = mOrderlist.get(position)
                val bundle = Bundle()
                bundle.putParcelable("Order", order)
                // The order is passed as a Parcelable under the key "Order", and the list is left
                // open with forward rather than forwardAndFinish.
                val intent = Intent(mContext, Pay1Activity::class.java)
                intent.putExtras(bundle)
                mSwipeBackHelper.forward(intent)
            }
        })
    }

    override fun onClick(v: View?) {
        // The !! throws if the view is null.
        val id = v!!.id
        if (id == R.id.top_back_btn) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The route is chosen from the stored preference, not from mOrderType. For example, 88
        // goes to BindActivity, and any value other than 1, 2 or 88 goes to MainActivity2.
        when (Preferences.getOrderType()) {
            1 -> {
                toSimInfoActivity()
            }
            2 -> {
                toPeaceBellUserListActivity()
            }
            88 -> {
                toBindActivity()
            }
            else -> {
                toMainActivity()
            }
        }
    }

    private fun toBindActivity() {
        Preferences.savePaidDeviceId(true)
        val bundle = Bundle()
        val intent = Intent(this, BindActivity::class.java)
        // is_built_in_card=1 is sent to BindActivity together with the flag saved just above.
        bundle.putInt("is_built_in_card",1)
        intent.putExtras(bundle)
        mSwipeBackHelper.forwardAndFinish(intent)
    }

    private fun toSimInfoActivity() {
        mSwipeBackHelper.backwardAndFinish(SimInfoActivity::class.java)
    }

    private fun toPeaceBellUserListActivity() {
        val intent = Intent(this, PeaceBellServiceUserListActivity::class.java)
        mSwipeBackHelper.forwardAndFinish(intent)
    }

    private fun toMainActivity() {
        mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
    }

    private fun getOrderlist() {
        if (TextUtils.isEmpty(iccid)) {
            // An empty iccid is replaced by null, so the request sends null rather than an empty
            // string.
            iccid = null
        }
        // For example, after a refresh page goes from 0 to 1. Each later load-more asks for 2, 3
        // and so on.
        page++
        val requestedPage = page
        var device_id: String? = null
        var device_type: String? = null
        // These checks write to the fields themselves, so later loads keep the rewritten type
        // until onResume reads the intent again.
        if (mOrderType == Constants.ORDER_TYPE_LIANG_XUN_BIND) {
            mOrderType = Constants.ORDER_TYPE_LIANG_XUN
        }
        // Device id and type are sent only for service orders when a current device is known;
        // otherwise both stay null.
        if (mDevice != null && mOrderType == Constants.ORDER_TYPE_SERVICE) {
            device_id = mDevice?.device_id
            device_type = mDevice?.device_type
        }

        if (mOrderType == Constants.ORDER_HEALTH_ASSESSMENT) {
            // This clears iccid for the rest of the activity's life, because only onCreate sets
            // it.
            iccid = null
            mOrderType = 0
            device_id = null
            device_type = null
        }

        val call: Call<ResultMessage<List<Order>>> = RetrofitHelperApi5().getOrderList(iccid, device_id, device_type, mOrderType, page)
        call.enqueue(object : Callback<ResultMessage<List<Order>>> {
            override fun onResponse(call: Call<ResultMessage<List<Order>>>, response: Response<ResultMessage<List<Order>>>) {
                // Both indicators stop before the body is read, so they end even if parsing
                // throws.
                finishLoading()
                try {
                    val message = response.body()

                    if (message != null && message.isSuccess) {
                        val orderlist: List<Order> = message.data

                        // requestedPage is used instead of page, because a refresh may reset page
                        // while this call is still running.
                        if (requestedPage == 1) {
                            mOrderlist.clear()
                            if (orderlist.size == 0) {
                                binding.emptyInclude.emptyLayout.visibility = View.VISIBLE
                            } else {
                                binding.emptyInclude.emptyLayout.visibility = View.GONE
                            }
                        }
                        mOrderlist.addAll(orderlist)

                        orderAdapter.notifyDataSetChanged()
                    } else {
                        ToastUtils.showLong(message?.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<List<Order>>>, t: Throwable) {
                finishLoading()
                DialogUtil.dismiss()
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, if page 2 fails, page returns to 1 and the next request asks for 2.
                page--
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + t.message)
            }
        })
    }

    private fun showDeleteDialog(position: Int) {
        try {
            // Any earlier dialog is dismissed first, so only one delete dialog is showing at a
            // time.
            if (null != mDeleteDialog) mDeleteDialog!!.dismiss()
            mDeleteDialog = DialogUtil.buildDialogNormal(
                mContext,
                getString(R.string.dialog_tips),
                getString(R.string.confirm_to_delete_order)
            )
            mDeleteDialog!!.setCanceledOnTouchOutside(false)
            mDeleteDialog!!.setCancelable(false)
            mDeleteDialog!!.setSure(getString(R.string.confirm))
            mDeleteDialog!!.setSureListener(View.OnClickListener {
                // position is captured when the dialog is built, so mOrderlist is indexed by that
                // value when the user confirms.
                changeOrder5(position, "delete")
                mDeleteDialog!!.dismiss()
            })
            // These later calls override the false values set above, so the shown dialog closes on
            // an outside touch or back.
            mDeleteDialog!!.setCanceledOnTouchOutside(true)
            mDeleteDialog!!.setCancelable(true)
            mDeleteDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCancelDialog(position: Int) {
        try {
            // Works like showDeleteDialog with the "cancel" status, but any exception here is
            // dropped without a stack trace.
            if (null != mCancelDialog) mCancelDialog!!.dismiss()
            mCancelDialog = DialogUtil.buildDialogNormal(
                mContext,
                getString(R.string.dialog_tips),
                getString(R.string.confirm_to_cancel_order)
            )
            mCancelDialog!!.setCanceledOnTouchOutside(false)
            mCancelDialog!!.setCancelable(false)
            mCancelDialog!!.setSure(getString(R.string.confirm))
            mCancelDialog!!.setSureListener(View.OnClickListener {
                changeOrder5(position, "cancel")
                mCancelDialog!!.dismiss()
            })
            mCancelDialog!!.setCanceledOnTouchOutside(true)
            mCancelDialog!!.setCancelable(true)
            mCancelDialog!!.show()
        } catch (e: Exception) {
        }
    }

    private fun payOrder(position: Int) {
        var o = mOrderlist.get(position)
        val currentIccid: String? = DataUtils2.getCurrentDevice()?.iccid
        val order = o

        var orderType = 0
        val type = order.type
        if (type != null) {
            orderType = type
        }

        val call: Call<ResultMessage<Order>> = RetrofitHelperApi5().payOrder(currentIccid, order.id, order.type, order.device_id, order.device_type, null)
        call.enqueue(object : Callback<ResultMessage<Order>> {
            override fun onResponse(call: Call<ResultMessage<Order>>, response: Response<ResultMessage<Order>>) {
                try {
                    val message = response.body()
                    if (message?.isSuccess!!) {
                        val order = message?.data
                        val bundle = Bundle()
                        bundle.putParcelable("Order", order)
                        val intent1 = Intent(mContext, Pay1Activity::class.java)
                        intent1.putExtras(bundle)
                        mSwipeBackHelper.forward(intent1)
                    } else {
                        ToastUtils.showLong(message?.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<Order>>, t: Throwable) {
                DialogUtil.dismiss()
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + (t.message ?: ""))
            }
        })
    }

    /**
     * status is "cancel" or "delete". Only a successful result counts as done, and then the toast
     * is chosen from status alone.
     */
    private fun changeOrder5(position: Int, status: String) {
        // Besides the id, the order's prepay_id is sent with the status.
        val order = mOrderlist.get(position)
        val call: Call<ResultMessage<Order>> = RetrofitHelperApi5().changeOrder5(order.id,order.prepay_id,status)
        call.enqueue(object : Callback<ResultMessage<Order>> {
            override fun onResponse(call: Call<ResultMessage<Order>>, response: Response<ResultMessage<Order>>) {
                try {
                    // 提示结果后刷新列表
                    val message = response.body()
                    if (message == null || !message.isSuccess) {
                        ToastUtils.showLong(message?.message ?: getString(R.string.tips_request_fail))
                        return
                    }
                    if (status == "cancel") {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.order_canceled))
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.order_deleteed))
                    }
                    // This starts the refresh listener set in setListener, which resets page to 0
                    // and reloads from page 1, so the changed order is shown as it now stands.
                    binding.refreshLayout.autoRefresh()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<Order>>, t: Throwable) {
                DialogUtil.dismiss()
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + t.message)
            }
        })
    }

    /**
     * Stops both the refresh and the load-more indicator, so callers need not know which of the
     * two started the request.
     */
    fun finishLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
}
