/*
 * Shows blood glucose readings for the current device: the latest reading in a summary card, and
 * one week of readings as a chart, a list and counts. During view setup the device comes from
 * DataUtils2, and three Retrofit requests start one after another without waiting for each other:
 * device config, latest reading and week readings. Each callback writes into the binding. The week
 * range lives in mStartDate and mEndDate, set from the calendar week view's date. Picking another
 * week resets that range and fetches only the week data again. The config response can replace
 * mDevice after the other two requests have already used the earlier value.
 */
package com.tordarex.watch.aqgs2.device.x4g.data

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.TimeUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.BloodSugarAdapter
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivityBloodGlucose4gBinding
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.BloodGlucoseDoubtActivity
import com.tordarex.watch.aqgs2.entity2.BloodSugar
import com.tordarex.watch.aqgs2.entity2.BloodSugarWeek
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.blankj.utilcode.util.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class BloodGlucoseDataActivity : BaseViewBindActivity<ActivityBloodGlucose4gBinding>(), View.OnClickListener {

    var mDevice: Device? = null
    var mAdapter: BloodSugarAdapter? = null
    /**
     * Handed to the adapter during setup and refreshed with clear and addAll followed by
     * notifyDataSetChanged, so the adapter is given this one instance and never a new list.
     */
    var mDataList: ArrayList<BloodSugar>? = null
    private var mDialog: DialogNormal? = null
    /**
     * Both are "yyyy-MM-dd" strings and mEndDate is always six days after mStartDate; initWeekDate
     * is the only code that sets them.
     */
    var mStartDate = ""
    var mEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        super.initView2()
        mBinding?.headerBar?.topTitleTv?.let { it.text = getString(R.string.blood_sugar) }
        mBinding?.headerBar?.topRightBtn?.let { it.text = getString(R.string.health_data_instructions_title) }
        mBinding?.headerBar?.topRightBtn?.visibility = View.VISIBLE
        // The list is created before the adapter so setData gets a non-null list.
        mDataList = ArrayList()
        mAdapter = BloodSugarAdapter(mBinding?.recyclerView!!)
        mAdapter?.setData(mDataList)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.recyclerView?.adapter = mAdapter

        // This must run before getBloodGlucoseWeekData, which reads mStartDate and mEndDate for
        // both the label and the request.
        initWeekDate(mBinding?.calendarWeekView?.currentWeek)

        mDevice = DataUtils2.getCurrentDevice()
        getDeviceConfig()
        getBloodGlucoseData()
        getBloodGlucoseWeekData()
        setListener()
        // This checks the cached device, not the config response that is still pending; mDevice!!
        // throws if DataUtils2 returned no device.
        if (TextUtils.isEmpty(mDevice!!.bs_ca_updated_at)) {
            showCalibrationDialog()
        }
    }


    /**
     * Parses the "yyyyMMdd" date as the week's first day, then adds six days for the last day;
     * Calendar.add rolls into the next month, so a start on day 28 of a 30-day month ends on day 4
     * of the next month.
     */
    fun initWeekDate(dateStr: String?) {
        val calendar = Calendar.getInstance()
        calendar.time = TimeUtils.string2Date(dateStr, "yyyyMMdd") // 当前选中的日期
        mStartDate = TimeUtils.date2Str(calendar.time, "yyyy-MM-dd")
        calendar.add(Calendar.DAY_OF_MONTH, 6) //获取这周最后一天
        mEndDate = TimeUtils.date2Str(calendar.time, "yyyy-MM-dd")
    }

    fun setListener() {
        mBinding?.headerBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.headerBar?.topRightBtn?.setOnClickListener(this)
        mBinding?.lastStatusDoubtImv?.setOnClickListener(this)
        mBinding?.bloodGlucoseCalibrationBtn?.setOnClickListener(this)
        mBinding?.remoteMeasurementBtn?.setOnClickListener(this)
        // Changing the week refetches only the week data; the latest-reading card is left as it
        // is.
        mBinding?.calendarWeekView?.setOnWeekClickListener { date ->
            initWeekDate(date)
            getBloodGlucoseWeekData()
        }

        //跳转详细数据界面
        mAdapter?.setOnItemClickListener { _, entity ->
            val intent = Intent(this@BloodGlucoseDataActivity, BloodGlucoseMeasureDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("blood_glucose", entity)
            intent.putExtras(bundle)
            mSwipeBackHelper.forward(intent)
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if a null view is ever passed; only ids in the list below are handled and
        // others are ignored.
        when (v!!.id) {
            R.id.top_back_btn, R.id.head_bar -> onBackPressed()
            R.id.top_right_btn -> showInfoDialog(
                getString(R.string.health_data_instructions_title),
                getString(R.string.health_data_instructions_content)
            )
            R.id.last_status_doubt_imv -> mSwipeBackHelper.forward(BloodGlucoseDoubtActivity::class.java)
            R.id.blood_glucose_calibration_btn -> showUserInfoActivity()
            R.id.remote_measurement_btn -> {   //手表必须在线 才能点击远程测量
                // A null online value counts as offline, so remote measurement opens only when the
                // flag is exactly true.
                if (mDevice?.online == true) {
                    mSwipeBackHelper.forward(SelectMeasureBloodGlucoseTimeActivity::class.java)
                } else {
                    ToastUtils.showLong(R.string.device_offline)
                }
            }
        }
    }

    /**
     * 获取当前数据
     */
    private fun getBloodGlucoseData() {
        // Each request is skipped when there is no device or its device_id is empty, so the screen
        // keeps its initial state.
        if (mDevice != null && !TextUtils.isEmpty(mDevice?.device_id)) {
            RetrofitHelperApi5().getBloodGlucoseData(mDevice!!.device_id, mDevice!!.device_type)
                .enqueue(object : Callback<ResultMessage<BloodSugar>> {
                    override fun onResponse(
                        call: Call<ResultMessage<BloodSugar>>,
                        response: Response<ResultMessage<BloodSugar>>
                    ) {
                        try {
                            // A null body or null data throws here and lands in the catch, which
                            // clears the card; a response that is not a success leaves the card
                            // unchanged.
                            val result = response.body()!!
                            if (result.isSuccess) {
                                showBloodSugar(result.data!!)
                            }
                        } catch (e: Exception) {
                            showBloodSugar(null)
                            com.ralvidor.common.utils.ToastUtils.show(R.string.tips_json_error)
                        }
                    }

                    override fun onFailure(
                        call: Call<ResultMessage<BloodSugar>>,
                        t: Throwable
                    ) {
                        // A network failure shows the no-data state as well as the failure toast.
                        showBloodSugar(null)
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail)
                    }
                })
        }
    }

    /**
     * 获取周数据数据
     */
    private fun getBloodGlucoseWeekData() {
        if (mDevice != null && !TextUtils.isEmpty(mDevice?.device_id)) {
            // The label is reformatted to "yyyy.MM.dd - yyyy.MM.dd" and set before the request, so
            // it shows the new week even if the request fails.
            var dateText = TimeUtils.date2Str(TimeUtils.string2Date(mStartDate, "yyyy-MM-dd"), "yyyy.MM.dd")
            dateText += " - "
            dateText += TimeUtils.date2Str(TimeUtils.string2Date(mEndDate, "yyyy-MM-dd"), "yyyy.MM.dd")
            mBinding!!.rangeDateTv.text = dateText
            // Only mEndDate is sent, so the server picks the week from its last day.
            RetrofitHelperApi5().getBloodGlucoseWeekData(mDevice!!.device_id, mDevice!!.device_type, mEndDate)
                .enqueue(object : Callback<ResultMessage<List<BloodSugarWeek>>> {
                    override fun onResponse(call: Call<ResultMessage<List<BloodSugarWeek>>>, response: Response<ResultMessage<List<BloodSugarWeek>>>) {
                        try {
                            // The data is unchecked-cast to the list type; if the response is not
                            // a success, or an exception occurs, the previous week's list, chart
                            // and counts stay on screen.
                            val result = response.body()!! as ResultMessage<*>
                            if (result.isSuccess) {
                                showBloodSugarWeek(result.data as List<BloodSugarWeek>)
                            }
                        } catch (e: Exception) {
                            com.ralvidor.common.utils.ToastUtils.show(R.string.tips_json_error)
                        }
                    }

                    override fun onFailure(call: Call<ResultMessage<List<BloodSugarWeek>>>, t: Throwable) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail)
                    }
                })
        }
    }

    /**
     * Flattens each day's detail readings into one list and counts them; dataCount holds only the
     * current day's size, not a total. A null day or null detail makes size!! throw, and the
     * caller's catch turns that into the JSON error toast.
     */
    fun showBloodSugarWeek(bloodSugarWeek: List<BloodSugarWeek?>) {
        val datas = ArrayList<BloodSugar>()
        var dataCount = 0
        var normalCount = 0
        var highCount = 0
        for (bloodSugarWeek in bloodSugarWeek) {
            dataCount = bloodSugarWeek?.detail?.size!!
            if (dataCount > 0) {
                bloodSugarWeek?.detail?.forEach {
                    datas.add(it)
                    // Only is_abnormal == 0 counts as normal; any other value, null included,
                    // counts as high, so readings flagged 0, 1 and 2 give normal 1 and high 2.
                    if (it?.is_abnormal == 0) {
                        normalCount++
                    } else {
                        highCount++
                    }
                }
            }
        }
        // The list is replaced, not appended, so it holds exactly the readings of the selected
        // week.
        mDataList?.clear()
        mDataList?.addAll(datas)
        mAdapter?.notifyDataSetChanged()
        // The chart gets the same readings plus the parsed week bounds, so its axis matches the
        // label set earlier.
        mBinding!!.bloodGlucoseWeekView.setDatas(
            datas, TimeUtils.string2Date(mStartDate, "yyyy-MM-dd"), TimeUtils.string2Date(mEndDate, "yyyy-MM-dd")
        )
        mBinding!!.totalMeasureTv.text = "${mDataList?.size}"
        mBinding!!.totalNormalTv.text = "$normalCount"
        mBinding!!.totalHighTv.text = "$highCount"
    }

    fun showBloodSugar(bloodSugar: BloodSugar?) {
        try {
            // A null argument and a reading whose bloodsugar value is null both show the no-data
            // state; INVISIBLE keeps the time field's space in the layout.
            if (bloodSugar?.bloodsugar == null) {
                mBinding!!.lastNoDataTv.visibility = View.VISIBLE
                mBinding!!.lastDataLayout.visibility = View.GONE
                mBinding!!.lastReportTimeTv.visibility = View.INVISIBLE
            } else {
                mBinding!!.lastNoDataTv.visibility = View.GONE
                mBinding!!.lastDataLayout.visibility = View.VISIBLE
                mBinding!!.lastReportTimeTv.visibility = View.VISIBLE
                mBinding!!.lastStatusTv.text = "${bloodSugar.bloodsugar} mmol/L"
                mBinding!!.lastReportTimeTv.text = bloodSugar.time_begin
                // Green for is_abnormal == 0, red for any other value, which matches the normal
                // and high counts used for the week.
                if (bloodSugar.is_abnormal == 0) {
                    mBinding!!.lastStatusTv.setTextColor(resources.getColor(R.color.default_text_green))
                } else {
                    mBinding!!.lastStatusTv.setTextColor(resources.getColor(R.color.default_text_red))
                }

                // The meal label follows data_type 0, 1 or 2; any other value falls back to the
                // same text as 0.
                mBinding?.lastWithinHrsMealTv?.text = when (bloodSugar.data_type) {
                    0 -> getString(R.string.after_meal_over_8)
                    1 -> getString(R.string.after_meal_2_8)
                    2 -> getString(R.string.after_meal_2)
                    else -> getString(R.string.after_meal_over_8)
                }

            }
        } catch (e: Exception) {
            // Any exception while filling the card is only printed, so the card can be left half
            // updated.
            e.printStackTrace()
        }
    }

    private fun showUserInfoActivity() {
        val intent = Intent(this@BloodGlucoseDataActivity, BloodGlucoseUserInfo4GActivity::class.java)
        // type 0 is passed to the user info screen for this calibration entry point.
        intent.putExtra("type", 0)
        mSwipeBackHelper.forward(intent)
    }

    private fun showCalibrationDialog() {
        // A finishing activity cannot show a dialog, so the method returns early.
        if (isFinishing) return
        // An earlier dialog is dismissed first so two copies never stack.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
        mDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), "您未进行过血糖校准，是否现在去？")
        mDialog!!.setCanceledOnTouchOutside(false)
        // Confirming closes the dialog and opens the same calibration screen as the calibration
        // button.
        mDialog?.setSureListener {
            mDialog!!.dismiss()
            showUserInfoActivity()
        }
        mDialog!!.show()
    }


    /**
     * 获取设备详情
     */
    private fun getDeviceConfig() {
        // On success the response replaces mDevice, so later reads such as the online check and
        // further week requests use the refreshed device.
        if (mDevice != null && !TextUtils.isEmpty(mDevice?.device_id)) {
            RetrofitHelperApi5().getDeviceConfigInfo(mDevice!!.device_id, mDevice!!.device_type)
                .enqueue(object : Callback<ResultMessage<Device>> {
                    override fun onResponse(
                        call: Call<ResultMessage<Device>>,
                        response: Response<ResultMessage<Device>>
                    ) {
                        try {
                            val result = response.body()!!
                            if (result.isSuccess) {
                                mDevice = result.data as Device
                            } else {
                                com.ralvidor.common.utils.ToastUtils.show(result.message)
                                // A response that is not a success shows the server's message, and
                                // an unauthorized status also logs the user out.
                                if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                    DataUtils2.logout(mContext)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // A missing body or failed cast is only printed and leaves mDevice
                            // unchanged.
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResultMessage<Device>>,
                        t: Throwable
                    ) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_request_fail)
                    }
                })
        }
    }

}
