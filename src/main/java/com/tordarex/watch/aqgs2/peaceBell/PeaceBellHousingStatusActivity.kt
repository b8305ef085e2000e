/*
 * Shows and edits the housing details of a PeaceBellUser passed in the intent extra "user", then
 * saves them. At startup the user's live_info is copied into liveInfo. Two tap rows open a
 * DialogTextPicker, and the chosen position is stored as a 1-based code in live_status or floor.
 * Three PeaceBellHousingAdapter lists all get that same liveInfo as their model. openClick sends
 * the user id plus liveInfo through editLeLingLive, and a successful reply closes the screen.
 * initData must run before the row and list setup, because both read the lateinit fields it fills.
 */
package com.tordarex.watch.aqgs2.peaceBell

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.PeaceBellHousingAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.PeaceBellLiveInfo
import com.tordarex.watch.aqgs2.entity2.PeaceBellUser
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

class PeaceBellHousingStatusActivity : BaseActivity(), View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    /**
     * Comes from the "user" extra. initData throws if the extra or its live_info is absent.
     */
    private lateinit var user: PeaceBellUser

    /**
     * The working state of the screen: row picks write here, all three adapters hold it as model,
     * and openClick sends it as "live_info".
     */
    private lateinit var liveInfo: PeaceBellLiveInfo

    /**
     * Code-to-label table for row 1, rebuilt on every read. mapOf keeps insertion order, so
     * values.toList() puts key "n" at picker position n-1, which the picker listener relies on
     * when it stores position+1.
     */
    private val liveStatusMap: Map<String, String>
        get() {
            return mapOf("1" to "独居", "2" to "与配偶同住", "3" to "多代同住", "4" to "养老院/护理院")
        }

    /**
     * Same scheme for the floor row: picking position 3 stores "4".
     */
    private val floorMap: Map<String, String>
        get() {
            return mapOf("1" to "1楼（无障碍）", "2" to "2-6楼（有电梯）", "3" to "2-6楼（无电梯）", "4" to "6楼以上")
        }

    @Bind(R.id.peace_bell_housing_recycler_View_1)
    private var mRecyclerView1: RecyclerView? = null

    @Bind(R.id.peace_bell_housing_recycler_View_2)
    private var mRecyclerView2: RecyclerView? = null

    @Bind(R.id.peace_bell_housing_recycler_View_3)
    private var mRecyclerView3: RecyclerView? = null

    /**
     * Created in setupRecyclerView; reading them before that throws because they are lateinit.
     */
    private lateinit var mHousingAdapter1: PeaceBellHousingAdapter
    private lateinit var mHousingAdapter2: PeaceBellHousingAdapter
    private lateinit var mHousingAdapter3: PeaceBellHousingAdapter

    /**
     * Options for the first list, each a single-entry map from a 1-based code to its label,
     * rebuilt on every read.
     */
    private val mData1: List<Map<String, String>>
        get() {
            return listOf(
                mapOf("1" to "地面防滑处理"),
                mapOf("2" to "浴室扶手"),
                mapOf("3" to "夜间照明不足"),
                mapOf("4" to "杂物堆积通道"),
                mapOf("5" to "其他")
            )
        }

    private val mData2: List<Map<String, String>>
        get() {
            return listOf(
                mapOf("1" to "加装扶手"),
                mapOf("2" to "防滑地垫"),
                mapOf("3" to "智能化监测设备"),
                mapOf("4" to "轮椅坡道"),
                mapOf("5" to "其他")
            )
        }

    /**
     * Only two options here, codes "1" and "2".
     */
    private val mData3: List<Map<String, String>>
        get() {
            return listOf(
                mapOf("1" to "已申请改造补贴"),
                mapOf("2" to "暂无需求")
            )
        }

    @Bind(R.id.housing_row_1)
    private var mRow1: LinearLayout? = null
    @Bind(R.id.housing_row_2)
    private var mRow2: LinearLayout? = null

    /**
     * Kept so a picker that is still showing can be dismissed before another opens, and so the
     * choose listener can close it.
     */
    private var mDialogTextPicker: DialogTextPicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSetup()
    }

    /**
     * Handles both rows and the back button. For a row, the stored code becomes the preselected
     * entry, and a null or empty code falls back to "1", the first option.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.housing_row_1 -> {
                var name = mRow1!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text.toString()
                var data = "1"
                liveInfo.live_status?.let {
                    if (it.isNotEmpty()) {
                        data = it
                    }
                }
                didSelectedRow(name, data, R.id.housing_row_1, liveStatusMap)
            }
            R.id.housing_row_2 -> {
                var name = mRow2!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text.toString()
                var data = "1"
                liveInfo.floor?.let {
                    if (it.isNotEmpty()) {
                        data = it
                    }
                }
                didSelectedRow(name, data, R.id.housing_row_2, floorMap)
            }
            R.id.top_back_btn -> {
                onBackPressed()
            }
        }
    }
    /**
     * Status bar styling, then the layout, then data before the view setup, because setupTopView
     * and setupRecyclerView both read liveInfo.
     */
    private fun initSetup() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        setContentView(R.layout.activity_peace_bell_housing_status)

        initData()
        setupNavigationBar()
        setupTopView()

        setupRecyclerView()
    }

    private fun initData() {
        user = intent.getParcelableExtra("user")!!
        // The rows and adapters work on the result of copy() rather than on user.live_info, and
        // that result is what openClick sends.
        liveInfo = user.live_info!!.copy()
    }

    private fun setupNavigationBar() {
        mTopTitleTv!!.text = "住房基本情况"
        mTopBackBtn!!.setOnClickListener(this)
    }

    private fun setupTopView() {
        mRow1!!.setOnClickListener(this)
        mRow2!!.setOnClickListener(this)
        // The trailing select icon is hidden on both rows.
        mRow1!!.findViewById<ImageView>(R.id.peace_bell_detail_select_item).visibility = View.GONE
        mRow2!!.findViewById<ImageView>(R.id.peace_bell_detail_select_item).visibility = View.GONE

        mRow1!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text = "住房类型"
        mRow2!!.findViewById<TextView>(R.id.peace_bell_detail_item_title_text_view).text = "楼层"
        // Shows the codes already saved for the user.
        bindingTopViewData(liveInfo.live_status, liveInfo.floor)
    }

    private fun setupRecyclerView() {
        // All three adapters get the same liveInfo, so the lists and the rows share one model.
        mHousingAdapter1 = PeaceBellHousingAdapter(mRecyclerView1)
        mHousingAdapter1.model = liveInfo
        mHousingAdapter1.setData(mData1)
        mRecyclerView1!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView1!!.adapter = mHousingAdapter1

        mHousingAdapter2 = PeaceBellHousingAdapter(mRecyclerView2)
        mHousingAdapter2.model = liveInfo
        mHousingAdapter2.setData(mData2)
        mRecyclerView2!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView2!!.adapter = mHousingAdapter2

        mHousingAdapter3 = PeaceBellHousingAdapter(mRecyclerView3)
        mHousingAdapter3.model = liveInfo
        mHousingAdapter3.setData(mData3)
        mRecyclerView3!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView3!!.adapter = mHousingAdapter3
    }

    /**
     * Sets each row's detail text from its code. An empty code leaves that row's text as it was. A
     * code that is not in the map, such as "5", gives a null lookup.
     */
    private fun bindingTopViewData(status: String? = "", floor: String? = "") {
        if (status!!.isNotEmpty()) {
            mRow1!!.findViewById<TextView>(R.id.peace_bell_detail_item_detail_text_view).setText(liveStatusMap[status])
        }
        if (floor!!.isNotEmpty()) {
            mRow2!!.findViewById<TextView>(R.id.peace_bell_detail_item_detail_text_view).setText(floorMap[floor])
        }
    }

    /**
     * Opens a picker for one row. It does nothing once the activity is finishing, and it first
     * closes any picker that is already showing.
     */
    private fun didSelectedRow(name: String, data: String, id: Int, map: Map<String, String>) {
        if (isFinishing) {
            return
        }
        if (mDialogTextPicker != null && mDialogTextPicker!!.isShowing()) {
            mDialogTextPicker!!.dismiss()
        }
        val list = map.values.toList()
        // Stored values are 1-based keys, the picker works with 0-based positions
        val index = if (data.isEmpty() || data!!.toInt() <= 0) 0 else (data!!.toInt()-1)
        mDialogTextPicker = DialogTextPicker(mContext)
        mDialogTextPicker?.apply {
            setTitle(name)
            setCanceledOnTouchOutside(false)
            setDataList(list)
            setSelected(index)
            // Converts the 0-based position back to a code: position 1 stores "2", and then the
            // picker closes.
            setOnChooseListener { position ->
                updateTopViewData(id, "${position+1}")
                mDialogTextPicker?.dismiss()
            }
            show()
        }
    }

    /**
     * Stores the new code in the liveInfo field that matches the row id, then redraws both rows
     * from liveInfo. An unknown id changes nothing but still redraws.
     */
    private fun updateTopViewData(id: Int, data: String) {
        when (id) {
            R.id.housing_row_1 -> {
                liveInfo.live_status = data
            }
            R.id.housing_row_2 -> {
                liveInfo.floor = data
            }
        }
        bindingTopViewData(liveInfo.live_status, liveInfo.floor)
    }

    /**
     * Save action: posts the user's id together with the edited liveInfo. It is public and takes a
     * View, the signature a layout onClick attribute requires.
     */
    fun openClick(view: View) {
        val map = mapOf(
            "id" to user.id,
            "live_info" to liveInfo
        ) as Map<String, Any>
        doSaveRequest(map)
    }

    private fun doSaveRequest(params: Map<String, Any>) {
        // The loading dialog is shown before the request and is dismissed first in both callbacks.
        DialogUtil.buildLoading(this)
        val call = RetrofitHelperApi5().editLeLingLive(params)
        call.enqueue(object : Callback<ResultMessage<Any>> {
            override fun onResponse(call: Call<ResultMessage<Any>>, response: Response<ResultMessage<Any>>) {
                DialogUtil.dismiss()
                try {
                    // A null body throws here and lands in the catch. Then the request-failure
                    // toast is shown and the screen stays open.
                    val body = response.body()!!
                    // On success a toast is shown and the screen closes. Otherwise the server's
                    // message is shown, and an unauthorized status also logs the user out.
                    if (body.isSuccess()) {
                        ToastUtils.show("请求成功")
                        finish()
                    } else {
                        ToastUtils.show(body.getMessage())
                        if (body.getStatus() == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(getString(R.string.tips_request_fail))
                }
            }

            // Reached on network or conversion errors. The screen stays open so the user can
            // retry.
            override fun onFailure(call: Call<ResultMessage<Any>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The toast adds the request URL and the throwable's message, and the try
                    // keeps an error while building it from escaping the callback.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
