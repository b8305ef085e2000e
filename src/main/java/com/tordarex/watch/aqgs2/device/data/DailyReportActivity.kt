/*
 * Shows today's daily report for the currently selected device: a header, an avatar, activity and
 * health scores with tips, and a list of tracked events. onCreate runs the steps in a fixed order:
 * styling, local setup, listeners, then an asynchronous Retrofit request. initData creates the
 * adapter and hands it mDataList by reference. The response callback refills that same list,
 * notifies the adapter and then calls showData. showData overwrites the header with the report
 * owner's nickname and decides between the data layout and the empty layout.
 */
package com.tordarex.watch.aqgs2.device.data

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.DailyReportAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.entity2.DailyReport
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.EventTracking
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.URL
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton
import java.util.Date

/**
 * Handles clicks itself by implementing View.OnClickListener and branching on the clicked view's
 * id.
 */
class DailyReportActivity : BaseActivity(), View.OnClickListener {

    /**
     * These lateinit view fields throw UninitializedPropertyAccessException if read before they
     * are assigned, so they are only used after setContentView in onCreate.
     */
    @Bind(R.id.top_back_btn)
    private lateinit var mTopBackBtn: NeumorphFloatingActionButton
    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView
    @Bind(R.id.top_right_btn)
    private lateinit var mTopRightBtn: NeumorphButton
    @Bind(R.id.data_layout)
    private lateinit var mDataLayout: NestedScrollView
    @Bind(R.id.empty_layout)
    private lateinit var mEmptyLayout: LinearLayout
    @Bind(R.id.user_avatar_imv)
    private lateinit var mAvatarImv: ImageView
    @Bind(R.id.device_name_tv)
    private lateinit var mDeviceNameTv: TextView
    @Bind(R.id.date_tv)
    private lateinit var mDateTv: TextView
    @Bind(R.id.activity_tv)
    private lateinit var mActivityTv: TextView
    @Bind(R.id.activity_unit_tv)
    private lateinit var mActivitUnityTv: TextView
    @Bind(R.id.activity_detail_tv)
    private lateinit var mActivityDetailTv: TextView
    @Bind(R.id.health_tv)
    private lateinit var mHealthTv: TextView
    @Bind(R.id.health_unit_tv)
    private lateinit var mHealthUnitTv: TextView
    @Bind(R.id.health_detail_tv)
    private lateinit var mHealthDetailTv: TextView
    @Bind(R.id.recycler_view)
    private lateinit var mRecyclerView: RecyclerView
    private var mAdapter: DailyReportAdapter? = null
    /**
     * This list is shared with the adapter through setData, so it is cleared and refilled in place
     * rather than replaced. showData also reads its size, so it must be filled before showData
     * runs.
     */
    private val mDataList = mutableListOf<EventTracking>()
    /**
     * Holds whatever DataUtils2.getCurrentDevice returns. When it is null, getDailyReport skips
     * the request entirely.
     */
    private var mDevice: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_report)
        // initData must run before setListener, because setListener dereferences mAdapter with !!
        // and mAdapter is only created in initData.
        initView()
        initData()
        setListener()
        getDailyReport()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        try {
            this.mDevice = DataUtils2.getCurrentDevice()
            // Provisional header built from the device name. showData replaces it with the owner's
            // nickname once a report arrives.
            this.mTopTitleTv.text = this.mDevice?.name + getString(R.string.user_a_day)
            this.mDeviceNameTv.text = this.mDevice?.name
            // Formats the current date with a localized pattern string resource, so the displayed
            // order follows the app's language.
            this.mDateTv.text = TimeUtils.date2Str(Date(), getString(R.string.yyyy_year_m_month_d_day_formate))
            this.mAdapter = DailyReportAdapter(this.mRecyclerView)
            this.mAdapter!!.setData(this.mDataList)
            this.mRecyclerView.itemAnimator = DefaultItemAnimator()
            this.mRecyclerView.adapter = this.mAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListener() {
        this.mTopBackBtn.setOnClickListener(this)
        this.mTopRightBtn.setOnClickListener(this)
        this.mAdapter!!.setOnRVItemClickListener { _, _, _ -> }
    }

    /**
     * Only the back button's id has a branch here, and it goes back through onBackPressed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> this.onBackPressed()
        }
    }

    /**
     * 获取每日报告
     */
    private fun getDailyReport() {
        // Sends the request only when there is a device with a non-empty device_id. Otherwise
        // loading is ended straight away.
        if (this.mDevice != null && !TextUtils.isEmpty(this.mDevice!!.device_id)) {
            val api = RetrofitHelperApi5(this)
            // Asks for the report of today's date as produced by TimeUtils.getTodayStr, keyed by
            // the device id and type.
            val call = api.getDailyReport(this.mDevice!!.device_id, this.mDevice!!.device_type, TimeUtils.getTodayStr())
            call.enqueue(object : Callback<ResultMessage<*>> {

                override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                    finishLoading()
                    try {
                        val result = response.body()
                        // A null body makes result!! throw, and that exception lands in the catch
                        // below. In that case the list and views keep their initial state.
                        if (result!!.isSuccess) {
                            // The payload is untyped because the response is ResultMessage<*>. It
                            // is serialized back to JSON and parsed as DailyReport to get typed
                            // fields.
                            val report = Gson().fromJson(Gson().toJson(result.data), DailyReport::class.java)
                            this@DailyReportActivity.mDataList.clear()
                            // event_tracking is asserted non-null, so a report without it throws
                            // before the adapter is notified and before showData runs.
                            this@DailyReportActivity.mDataList.addAll(report.event_tracking!!)
                            this@DailyReportActivity.mAdapter!!.notifyDataSetChanged()
                            this@DailyReportActivity.showData(report)
                        } else {
                            ToastUtils.show(result.message)
                            // After the toast, an unauthorized status from this API version also
                            // logs the user out.
                            if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(this@DailyReportActivity.mContext)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    finishLoading()
                    try {
                        // The failure toast shows the request URL and the throwable's message next
                        // to the localized failure text.
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                    } catch (e: Exception) {
                    }
                }
            })
        } else {
            finishLoading()
        }
    }

    private fun showData(report: DailyReport) {
        try {
            if (!TextUtils.isEmpty(report.owner!!.avatar_url)) {
                // Relative avatar paths are resolved against the base host
                val path = if (report.owner!!.avatar_url!!.contains("http")) report.owner!!.avatar_url!! else URL.BASE_HOST + report.owner!!.avatar_url!!
                // Both caches are skipped, so the avatar is fetched again on every visit. If
                // loading fails, the error placeholder is the default ic_avatar. Example: an
                // avatar_url of "/img/a.png" loads from URL.BASE_HOST + "/img/a.png", while any
                // value containing "http" is used unchanged.
                Glide.with(this)
                        .load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.ic_avatar)
                        .dontAnimate()
                        .into(mAvatarImv)
            } else {
                this.mAvatarImv.setImageResource(R.mipmap.ic_avatar)
            }
            // A score of 0 counts as no data. For example, 0 leaves the number blank and INVISIBLE
            // (keeping its space) and the unit label shows no_data, while 72 shows "72".
            this.mActivityTv.text = "" + report.activity
            try {
                if (report.activity == 0) {
                    this.mActivityTv.text = " "
                    this.mActivityTv.visibility = View.INVISIBLE
                    this.mActivitUnityTv.text = StringUtils.getString(R.string.no_data)
                }
            } catch (e: Exception) {
                this.mActivityTv.text = " "
                this.mActivityTv.visibility = View.INVISIBLE
                this.mActivitUnityTv.text = StringUtils.getString(R.string.no_data)
                e.printStackTrace()
            }
            this.mActivityDetailTv.text = report.activity_tip
            // Health follows the same zero-means-no-data rule as activity, using its own number
            // and unit views.
            this.mHealthTv.text = "" + report.health
            this.mHealthDetailTv.text = report.health_tip
            try {
                if (report.health == 0) {
                    this.mHealthTv.text = " "
                    this.mHealthTv.visibility = View.INVISIBLE
                    this.mHealthUnitTv.text = StringUtils.getString(R.string.no_data)
                }
            } catch (e: Exception) {
                this.mHealthTv.text = " "
                this.mHealthTv.visibility = View.INVISIBLE
                this.mHealthUnitTv.text = StringUtils.getString(R.string.no_data)
                e.printStackTrace()
            }
            // Replaces the device name set in initData with the report owner's nickname. This
            // relies on owner being non-null; otherwise the outer catch skips the remaining steps.
            this.mTopTitleTv.text = report.owner!!.nickname + getString(R.string.user_a_day)
            this.mDeviceNameTv.text = report.owner!!.nickname
            this.mDateTv.text = TimeUtils.date2Str(Date(), getString(R.string.yyyy_year_m_month_d_day_formate))
            // An empty event list hides the scrollable data layout and shows the empty layout. A
            // non-empty list only hides the empty layout and leaves the data layout as it already
            // is.
            if (this.mDataList.size == 0) {
                this.mDataLayout.visibility = View.GONE
                this.mEmptyLayout.visibility = View.VISIBLE
            } else {
                this.mEmptyLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun finishLoading() {

    }

}
