/*
 * Shows one night of sleep results for the current device, picked by day from a week calendar, and
 * grades each measure against fixed thresholds. A date change from a calendar tap, the previous or
 * next button, or pull-to-refresh becomes a yyyyMMdd string. getSleepData turns that string into
 * yyyy-MM-dd and requests the record. Its callback either stores the record in mSleepData and
 * calls showData, or calls showNoSleepData to reset every view. showData fills the time labels,
 * percentages, minute totals, colored status badges, heart and breath line charts with hour
 * labels, and the suggestion text, while one shared touch listener lets the charts keep horizontal
 * drags from the enclosing scroll view.
 */
package com.tordarex.watch.aqgs2.device.u1

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivitySleepDataU1Binding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.SleepData
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.HelloChartUtils
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import lecho.lib.hellocharts.view.LineChartView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphFloatingActionButton

/**
 * U1 睡眠数据界面
 */
class SleepDataActivity() : BaseViewBindActivity<ActivitySleepDataU1Binding>(),
    View.OnClickListener {
    @Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    @Bind(R.id.top_right_btn)
    private var mTopRightBtn: NeumorphButton? = null

    @Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    @Bind(R.id.sleep_suggestion_tv)
    private var mSuggestionTv: TextView? = null

    @Bind(R.id.sleep_suggestion_no_data_tv)
    private var mSuggestionNoDataTv: TextView? = null

    @Bind(R.id.heart_rate_top_layout)
    private var mHeartRateTopLayout: LinearLayout? = null

    @Bind(R.id.heart_rate_arrow_imv)
    private var mHeartRateArrowImv: ImageView? = null

    @Bind(R.id.heart_rate_average_tv)
    private var mHeartRateAverageTv: TextView? = null

    @Bind(R.id.heart_rate_expand_layout)
    private var mHeartRateExpandableLayout: ExpandableLayout? = null

    @Bind(R.id.heart_rate_detail_day_line_chart)
    private var mHeartRateDetailDayLineChart: LineChartView? = null

    @Bind(R.id.breath_top_layout)
    private var mBreathTopLayout: LinearLayout? = null

    @Bind(R.id.breath_arrow_imv)
    private var mBreathArrowImv: ImageView? = null

    @Bind(R.id.breath_average_tv)
    private var mBreathAverageTv: TextView? = null

    @Bind(R.id.breath_expand_layout)
    private var mBreathExpandableLayout: ExpandableLayout? = null

    @Bind(R.id.breath_detail_day_line_chart)
    private var mBreathDetailDayLineChart: LineChartView? = null

    @Bind(R.id.all_sleep_tv)
    private var mAllSleepTv: TextView? = null

    @Bind(R.id.all_sleep_status_layout)
    private var mAllSleepStatusLayout: LinearLayout? = null

    @Bind(R.id.all_sleep_status_tv)
    private var mAllSleepStatusTv: TextView? = null

    @Bind(R.id.deep_sleep_percent_tv)
    private var mDeepSleepPercentTv: TextView? = null

    @Bind(R.id.deep_sleep_status_layout)
    private var mDeepSleepStatusLayout: LinearLayout? = null

    @Bind(R.id.deep_sleep_status_tv)
    private var mDeepSleepStatusTv: TextView? = null

    @Bind(R.id.light_sleep_percent_tv)
    private var mLightSleepPercentTv: TextView? = null

    @Bind(R.id.light_sleep_status_layout)
    private var mLightSleepStatusLayout: LinearLayout? = null

    @Bind(R.id.light_sleep_status_tv)
    private var mLightSleepStatusTv: TextView? = null

    @Bind(R.id.rem_sleep_tv)
    private var mRemSleepTv: TextView? = null

    @Bind(R.id.rem_sleep_status_layout)
    private var mRemSleepStatusLayout: LinearLayout? = null

    @Bind(R.id.rem_sleep_status_tv)
    private var mRemSleepStatusTv: TextView? = null

    @Bind(R.id.awake_sleep_tv)
    private var mAwakeSleepTv: TextView? = null

    @Bind(R.id.awake_sleep_status_layout)
    private var mAwakeSleepStatusLayout: LinearLayout? = null

    @Bind(R.id.awake_sleep_status_tv)
    private var mAwakeSleepStatusTv: TextView? = null

    @Bind(R.id.back_to_today_tv)
    private var mBackToTodayTv: TextView? = null

    /**
     * Device whose id and type go into every request. Only initData sets it, and while it is null
     * or its id is empty, getSleepData sends nothing.
     */
    private var mDevice: Device? = null
    /**
     * Last record that came back with a non-null total_sleep. showData reads only this field, and
     * showNoSleepData does not clear it.
     */
    private var mSleepData: SleepData? = null

    /**
     * initData must run before the first getSleepData, which returns at once without a device. The
     * first request uses the calendar's selected date, which initView2 sets to today.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initData()
        setListener()
        getSleepData(dateFormat.format(mBinding.weekCalendar.selectedDate.date))
    }

    override fun initView2() {
        mBinding.headBar.topTitleTv.setText(R.string.sleep_detail)
        // 右上角的按钮
        mBinding.headBar.topRightBtn.visibility = View.VISIBLE
        mBinding.headBar.topRightBtn.setText(R.string.health_data_instructions_title)
        // Only pull-to-refresh is enabled; finishLoading still stops both indicators, so either
        // state is closed after a reply.
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        // The calendar starts on today and has today as its maximum. Together with the checks in
        // setListener and the next button, this keeps requests off future days.
        val today = Calendar.getInstance()
        mBinding.weekCalendar.setCurrentDate(today)
        mBinding.weekCalendar.setSelectedDate(today)
        mBinding.weekCalendar.state().edit()
            .setMinimumDate(CalendarDay.from(2022, Calendar.JANUARY, 1))
            .setMaximumDate(CalendarDay.today())
            .commit()
        showDate(today)

        // Both detail panels start open without animation. The down arrow marks the open state,
        // the same pairing onClick uses after each toggle.
        mHeartRateExpandableLayout?.setExpanded(true, false)
        mHeartRateArrowImv!!.setImageResource(R.mipmap.ic_slide_arrow_down)
        mBreathExpandableLayout?.setExpanded(true, false)
        mBreathArrowImv!!.setImageResource(R.mipmap.ic_slide_arrow_down)
        HelloChartUtils.initSleepU1ColumnChart(mBinding.sleepColumnChart)
        HelloChartUtils.initSleepDetailDayLineChart(mBinding.sleepDetailDayLineChart)
        // Every chart gets the same touchListener, so a mostly horizontal drag on a chart is not
        // taken over by the scroll view.
        mBinding.sleepDetailDayLineChart.setOnTouchListener(touchListener)
        HelloChartUtils.initSleepU1ColumnChart(mBinding.sleepColumnChart)
        mBinding.sleepColumnChart?.setOnTouchListener(touchListener)
        HelloChartUtils.initHeartRateDetailDayLineChart(mHeartRateDetailDayLineChart, false)
        mHeartRateDetailDayLineChart!!.setOnTouchListener(touchListener)
        HelloChartUtils.initBreathDetailDayLineChart(mBreathDetailDayLineChart, false)
        mBreathDetailDayLineChart!!.setOnTouchListener(touchListener)
    }

    private fun initData() {
        // Reads the current device once; a device chosen later is not picked up by this screen.
        mDevice = DataUtils2.getCurrentDevice()
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.headBar.topRightBtn.setOnClickListener(this)
        mHeartRateTopLayout!!.setOnClickListener(this)
        mBreathTopLayout!!.setOnClickListener(this)
        // Pull-to-refresh reloads the day already selected, not today.
        mBinding.refreshLayout.setOnRefreshListener {
            getSleepData(dateFormat.format(mBinding.weekCalendar.selectedDate.date))
        }

        mBinding.preBtn.setOnClickListener(this)
        mBinding.nextBtn.setOnClickListener(this)
        mBinding.weekCalendar.setOnDateChangedListener { widget, date, selected ->
            val dateStr = dateFormat.format(date.date)
            val calendar = date.calendar
            showDate(calendar)
            val todayStr = TimeUtils.getTodayStr("yyyyMMdd")
            if (dateStr > todayStr) {
                ToastUtils.show(R.string.can_not_select_date)
            } else {
                getSleepData(dateStr)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.top_right_btn -> showInfoDialog(
                getString(R.string.health_data_instructions_title),
                getString(R.string.health_data_instructions_content)
            )
            R.id.heart_rate_top_layout -> {
                // The arrow follows isExpanded as read after the toggle: down when open, up when
                // closed.
                mHeartRateExpandableLayout!!.toggle(true)
                if (mHeartRateExpandableLayout!!.isExpanded) {
                    mHeartRateArrowImv!!.setImageResource(R.mipmap.ic_slide_arrow_down)
                } else {
                    mHeartRateArrowImv!!.setImageResource(R.mipmap.ic_slide_arrow_up)
                }
            }
            R.id.breath_top_layout -> {
                mBreathExpandableLayout!!.toggle(true)
                if (mBreathExpandableLayout!!.isExpanded) {
                    mBreathArrowImv!!.setImageResource(R.mipmap.ic_slide_arrow_down)
                } else {
                    mBreathArrowImv!!.setImageResource(R.mipmap.ic_slide_arrow_up)
                }
            }
            R.id.pre_btn -> {
                // Steps one day back. If that falls before the calendar's minimum date, the
                // handler returns without moving the selection or loading.
                val calendar = mBinding.weekCalendar.selectedDate.calendar
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                if (CalendarDay.from(calendar).isBefore(mBinding.weekCalendar.minimumDate)) {
                    return
                }
                mBinding.weekCalendar.setCurrentDate(calendar)
                mBinding.weekCalendar.setSelectedDate(calendar)
                showDate(calendar)
                getSleepData(dateFormat.format(mBinding.weekCalendar.selectedDate.date))
            }

            R.id.next_btn -> {
                val calendar = mBinding.weekCalendar.selectedDate.calendar
                // Advances only while the selected day, as yyMMdd, sorts before today. From
                // yesterday it moves to today and loads; on today the two strings are equal, so
                // nothing happens.
                val todayStr = TimeUtils.getTodayStr("yyMMdd")
                val selectedStr = TimeUtils.date2Str(calendar.time, "yyMMdd")
                if (todayStr > selectedStr) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    mBinding.weekCalendar.setCurrentDate(calendar)
                    mBinding.weekCalendar.setSelectedDate(calendar)
                    showDate(calendar)
                    getSleepData(dateFormat.format(mBinding.weekCalendar.selectedDate.date))
                }
            }
        }
    }

    /**
     * The header shows the today string, the yesterday string, or the localized full date. Both
     * comparisons use yyyyMMdd strings, so the time of day held in each Calendar is ignored.
     */
    private fun showDate(calendar: Calendar) {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        if (TimeUtils.date2Str(calendar.time, "yyyyMMdd") == TimeUtils.getTodayStr("yyyyMMdd")) {
            mBinding.dateTv.setText(R.string.today)
        } else if (TimeUtils.date2Str(calendar.time, "yyyyMMdd") == TimeUtils.date2Str(
                yesterday.time,
                "yyyyMMdd"
            )
        ) {
            mBinding.dateTv.setText(R.string.yesterday)
        } else {
            mBinding.dateTv.text =
                TimeUtils.date2Str(calendar.time, getString(R.string.yyyy_year_m_month_d_day_formate))
        }
    }

    /**
     * Stops the refresh and load-more indicators. Both the response and failure callbacks call it
     * first, before any parsing can throw.
     */
    fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    // 获取睡眠数据
    private fun getSleepData(date: String?) {
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
            return
        }

        // The input is parsed as yyyyMMdd and formatted again as yyyy-MM-dd, the form the request
        // carries; the same day is kept, with dashes between year, month and day.
        val calendar = Calendar.getInstance()
        calendar.time = TimeUtils.string2Date(date, "yyyyMMdd")
        val realDate = TimeUtils.date2Str(calendar.time, "yyyy-MM-dd")
        RetrofitHelperApi5().getDeviceSleepData(mDevice!!.device_id, mDevice!!.device_type, realDate)
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse(
                    call: Call<ResultMessage<*>>?,
                    response: Response<ResultMessage<*>>
                ) {
                    finishLoading()
                    try {
                        // A null body throws on !!. Anything thrown in this block ends in the
                        // catch below and resets the screen to the no-data state. That includes
                        // failures inside showData, such as an empty chart list or a time string
                        // without a space.
                        val message = response.body()!! as ResultMessage<*>?
                        if (message!!.isSuccess) {
                            // message.data arrives untyped, so it is written back to JSON and
                            // parsed again as SleepData.
                            val gson = Gson()
                            val sleepData =
                                gson.fromJson(gson.toJson(message.data), SleepData::class.java)
                            // A successful reply without total_sleep counts as no record for that
                            // day.
                            if (sleepData.total_sleep != null) {
                                mSleepData = sleepData
                                showData()
                            } else {
                                showNoSleepData()
                            }
                        } else {
                            // On a failed status the server message is shown, and the unauthorized
                            // status also logs the user out. Every failed case then resets the
                            // views.
                            showInfoDialog(getString(R.string.dialog_tips), message.message)
                            if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                            showNoSleepData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showNoSleepData()
                    }
                }

                // A network failure only shows a toast with the request URL and error text; the
                // views keep whatever the previous load displayed.
                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    finishLoading()
                    try {
                        ToastUtils.show(
                            getString(R.string.tips_request_fail) + "Url: " + call.request()
                                .url + " Exception: " + t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fills every section from mSleepData in a fixed order. The local try blocks catch only some
     * errors, and anything else propagates to the catch in onResponse, the only caller.
     */
    private fun showData() {
        if (mSleepData != null) {
            // 睡眠时间
            val sleepTime =
                if (mSleepData!!.time_begin != null) mSleepData!!.time_begin!!
                    .split(" ")[1] else null
            // Takes the text after the first space of time_begin, the time part of a "date time"
            // value. A value without a space throws IndexOutOfBoundsException.
            mBinding.sleepTimeTv
                .text = getString(R.string.sleep_time_) + sleepTime
            // 起床时间
            val awakeTime =
                if (mSleepData!!.time_end != null) mSleepData!!.time_end!!
                    .split(" ")[1] else null
            // time_end is split the same way as time_begin, and the same rule holds when it has no
            // space.
            mBinding.awakeTimeTv
                .text = getString(R.string.get_up_) + awakeTime

            val sleepDetailValues = FloatArray(24 * 60)
            // Counters start at 0 so that, if the try below fails part-way, the status checks
            // still run and judge any unfilled value as 0; for example, total sleep then reads as
            // low.
            var totalSleepMinutes = 0
            var deepMinutes = 0
            var lightMinutes = 0
            var remMinutes = 0
            var awakeMinutes = 0

            val sleepStatusData = mSleepData!!.sleep_status_data

            // The column chart takes the status list as given. Both labels show the date of the
            // first and last entry: a null list leaves them null through the safe calls, while an
            // empty list throws on get(0).
            HelloChartUtils.setSleepU1ColumnChart(mBinding.sleepColumnChart, sleepStatusData)
            mBinding.sleepStartTimeTv?.setText(sleepStatusData?.get(0)?.date)
            mBinding.sleepEndTimeTv?.setText(sleepStatusData?.get(sleepStatusData.size - 1)?.date)

            HelloChartUtils.setSleepDetailDayLineChartData(
                mBinding.sleepDetailDayLineChart,
                sleepDetailValues,
                null
            )

            // 总睡眠时长xx小时xx分钟
            try {
                // total_sleep is treated as hours. The Float goes through its string form to a
                // double, is multiplied by 60 in BigDecimal, and toInt drops any fraction, so 7.5
                // gives 450 minutes.
                totalSleepMinutes = BigDecimal(
                    ("" + mSleepData!!.total_sleep!!.toFloat()).toDouble()
                ).multiply(
                    BigDecimal(60)
                ).toInt()
                val hourMinutes = com.tordarex.watch.aqgs2.utils.TimeUtils.formatHours3(
                    totalSleepMinutes
                )
                // formatHours3 must return at least two entries, used here as the hour and minute
                // arguments of hour_minute_format_s.
                mAllSleepTv!!.text = String.format(
                    getString(R.string.hour_minute_format_s),
                    hourMinutes!![0],
                    hourMinutes[1]
                )
                // 深睡时长百分比
                deepMinutes = ArithmeticUtils.mul(
                    mSleepData!!.deep_per!!.toDouble(), 1.0, 0
                ).toInt()
                // deepMinutes holds the deep-sleep percentage, not minutes. deep_per goes through
                // ArithmeticUtils.mul with factor 1.0 and scale 0, toInt keeps the whole part, and
                // it is shown with a percent sign. A null deep_per throws NullPointerException,
                // which this catch does not handle.
                mDeepSleepPercentTv!!.text = String.format("%s%%", deepMinutes.toString() + "")
                // 浅睡时长百分比
                lightMinutes = ArithmeticUtils.mul(
                    mSleepData!!.light_per!!.toDouble(), 1.0, 0
                ).toInt()

                // lightMinutes is a percentage too, built from light_per the same way as the deep
                // value.
                mLightSleepPercentTv!!.text = String.format("%s%%", lightMinutes.toString() + "")
                // REM睡眠时长xx分钟
                val trueSleepMinutes = ArithmeticUtils.mul(mSleepData!!.rem_time.toString() + "", "60", 0)
                // rem_time is passed as text with "60" and scale 0, and the result comes back as a
                // string. A result that is not a whole number fails parseInt and lands in the
                // NumberFormatException catch, leaving remMinutes at 0.
                remMinutes = Integer.parseInt(trueSleepMinutes)
                mRemSleepTv!!.text = String.format(getString(R.string.minute_format_d), remMinutes)
                // 清醒时长xx分钟
                awakeMinutes = 0
                mAwakeSleepTv!!.text = String.format(getString(R.string.minute_format_d), awakeMinutes)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // 状态
            mAllSleepStatusLayout!!.visibility = View.VISIBLE
            mDeepSleepStatusLayout!!.visibility = View.VISIBLE
            mLightSleepStatusLayout!!.visibility = View.VISIBLE
            mRemSleepStatusLayout!!.visibility = View.VISIBLE
            mAwakeSleepStatusLayout!!.visibility = View.VISIBLE

            // Total sleep bands: under 360 minutes is low, 360 to 600 inclusive is normal, above
            // 600 is high; 450 falls in normal.
            if (totalSleepMinutes < 6 * 60) {
                mAllSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status2)
                mAllSleepStatusTv!!.setText(R.string.on_the_low_side)
            } else if (totalSleepMinutes <= 10 * 60) {
                mAllSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                mAllSleepStatusTv!!.setText(getString(R.string.normal))
            } else {
                mAllSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                mAllSleepStatusTv!!.setText(getString(R.string.on_the_high_side))
            }

            // Deep percentage: below 20 is low, 20 to 60 is normal, above 60 is high, so 25 is
            // normal.
            if (deepMinutes < 20) {
                mDeepSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status2)
                mDeepSleepStatusTv!!.setText(R.string.on_the_low_side)
            } else if (deepMinutes <= 60) {
                mDeepSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                mDeepSleepStatusTv!!.setText(getString(R.string.normal))
            } else {
                mDeepSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                mDeepSleepStatusTv!!.setText(getString(R.string.on_the_high_side))
            }

            // Light percentage has only two bands: below 55 is normal, 55 or more is high.
            if (lightMinutes < 55) {
                mLightSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                mLightSleepStatusTv!!.setText(getString(R.string.normal))
            } else {
                mLightSleepStatusLayout!!.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                mLightSleepStatusTv!!.setText(getString(R.string.on_the_high_side))
            }
            // The REM and awake badges are set to good and normal whatever the values are.
            mRemSleepStatusLayout!!.background =
                mContext.resources.getDrawable(R.drawable.round_sleep_status3)
            mRemSleepStatusTv!!.setText(R.string.good)
            mAwakeSleepStatusLayout!!.background =
                mContext.resources.getDrawable(R.drawable.round_sleep_status1)
            mAwakeSleepStatusTv!!.text = getString(R.string.normal)

            val nremTime = if (mSleepData!!.nrem_time != null) {
                mSleepData!!.nrem_time.toString() + ""
            } else {
                null
            }
            // nrem_time is passed as text, or null when absent, multiplied by 60 and rounded half
            // up to whole minutes, so 0.25 becomes 15. This runs outside any local try, so
            // anything it throws reaches onResponse's catch.
            val incubation = ArithmeticUtils.mul(nremTime, "60").setScale(0, BigDecimal.ROUND_HALF_UP)

            val moderateSleepTime = if (mSleepData!!.moderate_sleep != null) {
                mSleepData!!.moderate_sleep.toString() + ""
            } else {
                null
            }
            // moderate_sleep is turned into whole minutes the same way, with the same rounding.
            val moderateSleep = ArithmeticUtils.mul(moderateSleepTime, "60").setScale(0, BigDecimal.ROUND_HALF_UP)
            try {
                // A null field shows as the unit alone with no number. One try covers the whole
                // group, so a failure skips every label after it.
                mBinding.incubationTv?.setText(incubation.toInt().toString() + "" + getString(R.string.unit_minutes_))
                mBinding.awakeTimesTv?.setText((if (mSleepData!!.awake_count != null) mSleepData!!.awake_count.toString() + "" else "") + " " + getString(R.string.unit_times))
                mBinding.turningTimesTv?.setText((if (mSleepData!!.toss_count != null) mSleepData!!.toss_count.toString() + "" else "") + " " + getString(R.string.unit_times))
                mBinding.breathQualityTv?.setText((if (mSleepData!!.ahi != null) mSleepData!!.ahi.toString() + "" else "") + " " + getString(R.string.unit_minute))
                mBinding.apneaTv?.setText((if (mSleepData!!.abnormal_breath_count != null) mSleepData!!.abnormal_breath_count.toString() + "" else "") + " " + getString(R.string.unit_times))
                mBinding.moderateSleepTv?.setText(moderateSleep.toInt().toString() + "" + " " + getString(R.string.unit_minutes_))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The badges are made visible before being colored, which brings them back after
            // showNoSleepData hid them.
            mBinding.incubationLayout?.visibility = View.VISIBLE
            mBinding.awakeTimesStatusLayout?.visibility = View.VISIBLE
            mBinding.turningTimesStatusLayout?.visibility = View.VISIBLE
            mBinding.breathQualityStatusLayout?.visibility = View.VISIBLE
            mBinding.apneaStatusLayout?.visibility = View.VISIBLE
            mBinding.moderateSleepStatusLayout?.visibility = View.VISIBLE
            // An incubation value over 30 minutes is high, otherwise normal: 15 is normal and 31
            // is high.
            if (incubation.toInt() > 30) {
                mBinding.incubationLayout?.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                mBinding.incubationStatusTv?.text = getString(R.string.on_the_high_side)
            } else {
                mBinding.incubationLayout?.background =
                    mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                mBinding.incubationStatusTv?.text = getString(R.string.normal)
            }
            try {
                // Each count check sits in its own try, so a null field, which throws on !!,
                // leaves only that badge's previous color and text. awake_count above 2 is high.
                if (mSleepData!!.awake_count!! > 2) {
                    mBinding.awakeTimesStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                    mBinding.awakeTimesStatusTv?.text = getString(R.string.on_the_high_side)
                } else {
                    mBinding.awakeTimesStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                    mBinding.awakeTimesStatusTv?.text = getString(R.string.normal)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // A toss_count above 6 is high, so 7 is high and 6 is normal.
                if (mSleepData!!.toss_count!! > 6) {
                    mBinding.turningTimesStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                    mBinding.turningTimesStatusTv?.text = getString(R.string.on_the_high_side)
                } else {
                    mBinding.turningTimesStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                    mBinding.turningTimesStatusTv?.text = getString(R.string.normal)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // ahi has three bands: 100 or more is high, 90 or less is low, and values in
                // between, such as 95, are normal.
                if (mSleepData!!.ahi!! >= 100) {
                    mBinding.breathQualityStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                    mBinding.breathQualityStatusTv?.text = getString(R.string.on_the_high_side)
                } else if (mSleepData!!.ahi!! <= 90) {
                    mBinding.breathQualityStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status2)
                    mBinding.breathQualityStatusTv?.text = getString(R.string.on_the_low_side)
                } else {
                    mBinding.breathQualityStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                    mBinding.breathQualityStatusTv?.text = getString(R.string.normal)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val apnea = mSleepData!!.abnormal_breath_count!!
                // Any abnormal breath count other than 0 is high.
                if (apnea == 0) {
                    mBinding.apneaStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                    mBinding.apneaStatusTv?.text = getString(R.string.normal)
                } else {
                    mBinding.apneaStatusLayout?.background =
                        mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                    mBinding.apneaStatusTv?.text = getString(R.string.on_the_high_side)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Moderate sleep up to 45 minutes is normal; anything above is high.
                if (moderateSleep.toInt() <= 45) {
                    mBinding.moderateSleepStatusLayout?.background = mContext.resources.getDrawable(R.drawable.round_sleep_status1)
                    mBinding.moderateSleepStatusTv?.text = getString(R.string.normal)
                } else {
                    mBinding.moderateSleepStatusLayout?.background = mContext.resources.getDrawable(R.drawable.round_sleep_status4)
                    mBinding.moderateSleepStatusTv?.text = getString(R.string.on_the_high_side)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 心率数据
            mHeartRateAverageTv!!.text = if (mSleepData!!.avg_heart_rate == null) "" else "" + mSleepData!!.avg_heart_rate!!.toInt() + ""

            // 每次折线图每个点的数值
            val heartValues = FloatArray(mSleepData!!.heart_rate_data!!.size)
            // heart_rate_data is dereferenced with !!, so a null list throws here and reaches
            // onResponse's catch.
            val heartRateSize = mSleepData!!.heart_rate_data!!.size
            try {
                for (i in 0 until heartRateSize) {
                    // A null value throws on !!, and the empty catch ends the loop. That point and
                    // all later ones stay 0f, the FloatArray default.
                    heartValues[i] = mSleepData!!.heart_rate_data!![i].value!!.toFloat()
                }
            } catch (e: Exception) {
            }

            // The list must not be empty, because index 0 is read here.
            val heartRateTimeLabels = hourLabels(mSleepData!!.heart_rate_data!![0].date,
                mSleepData!!.heart_rate_data!![mSleepData!!.heart_rate_data!!.size - 1].date)

            // The chart gets one value per sample and the hour labels from the first to the last
            // sample. The start and end labels below repeat the raw date strings of those samples.
            HelloChartUtils.setHeartRateDetailDayLineChart(
                mHeartRateDetailDayLineChart,
                heartValues,
                true,
                heartRateTimeLabels
            )
            mBinding.heartRateStartTimeTv?.text = mSleepData!!.heart_rate_data!![0].date
            mBinding.heartRateEndTimeTv?.text = mSleepData!!.heart_rate_data!![mSleepData!!.heart_rate_data!!.size - 1].date

            // 呼吸率数据
            mBreathAverageTv!!.text = if (mSleepData!!.avg_breath_rate == null) "" else "" + mSleepData!!.avg_breath_rate!!.toInt() + ""

            // 每次折线图每个点的数值
            val breathValues = FloatArray(mSleepData!!.breath_rate_data!!.size)
            // The breath list is read at index 0 and at its last index before the loop, outside
            // any local try, so it needs at least one entry.
            val breathTimeStart = mSleepData!!.breath_rate_data!![0].date
            val breathTimeEnd = mSleepData!!.breath_rate_data!![mSleepData!!.breath_rate_data!!.size - 1].date
            val breathTimeLabels = hourLabels(breathTimeStart, breathTimeEnd)

            val breathRateSize = mSleepData!!.breath_rate_data!!.size

            try {
                for (i in 0 until breathRateSize) {
                    // As with heart rate, a null value ends the loop and leaves the remaining
                    // points at 0f.
                    breathValues[i] = mSleepData!!.breath_rate_data!![i].value!!.toFloat()
                }
            } catch (e: Exception) {
            }


            HelloChartUtils.setBreathDetailDayLineChart(
                mBreathDetailDayLineChart,
                breathValues,
                true,
                breathTimeLabels
            )

            mBinding.breathStartTimeTv?.text = mSleepData!!.breath_rate_data!![0].date
            mBinding.breathEndTimeTv?.text = mSleepData!!.breath_rate_data!![mSleepData!!.breath_rate_data!!.size - 1].date

            val sleepPeriodLabel =
                getString(R.string.early_sleep_period) + when (mSleepData!!.analysis_first) {
                    1 -> getString(R.string.early_sleep_period_1);
                    2 -> getString(R.string.early_sleep_period_2);
                    3 -> getString(R.string.early_sleep_period_3);
                    4 -> getString(R.string.early_sleep_period_4);
                    5 -> getString(R.string.early_sleep_period_5);
                    6 -> getString(R.string.early_sleep_period_6);
                    else -> ""
                } + "\n" +
                        getString(R.string.mid_sleep) + when (mSleepData!!.analysis_middle) {
                    1 -> getString(R.string.mid_sleep_1);
                    2 -> getString(R.string.mid_sleep_2);
                    3 -> getString(R.string.mid_sleep_3);
                    4 -> getString(R.string.mid_sleep_4);
                    else -> ""
                } + "\n" +
                        getString(R.string.late_sleep) + when (mSleepData!!.analysis_last) {
                    1 -> getString(R.string.late_sleep_1);
                    2 -> getString(R.string.late_sleep_2);
                    else -> ""
                }
            val sleepSuggestion = mSleepData!!.suggestion
            // An empty or null suggestion hides the text view and shows the no-data view instead.
            if (TextUtils.isEmpty(sleepSuggestion)) {
                mSuggestionTv!!.visibility = View.GONE
                mSuggestionNoDataTv!!.visibility = View.VISIBLE
                mSuggestionTv!!.text = ""
            } else {
                mSuggestionTv!!.visibility = View.VISIBLE
                mSuggestionNoDataTv!!.visibility = View.GONE
                mSuggestionTv!!.text = sleepSuggestion
            }
        } else {
            // A null record falls back to the same reset as a failed request.
            showNoSleepData()
        }
    }

    /**
     * Labels for every whole hour from the first to the last sample's time. When the start hour is
     * after the end hour, the night crosses midnight: start 22 and end 6 gives 22:00, 23:00, then
     * 0:00 to 6:00, which is 9 labels. When the start and end hours are equal, there is one label.
     */
    private fun hourLabels(first: String?, last: String?): ArrayList<String> {
        // Hours come from ShowUtils.getTimeHour on the raw sample time strings. Labels have no
        // leading zero, for example "6:00".
        var hourStart: Int = ShowUtils.getTimeHour(first)
        val hourEnd: Int = ShowUtils.getTimeHour(last)
        val labels: ArrayList<String> = ArrayList()
        if (hourStart > hourEnd) {
            // 跨越零点：先到 23 点，再从 0 点到结束小时
            for (i in hourStart..23) {
                labels.add("$i:00")
            }
            for (i in 0..hourEnd) {
                labels.add("$i:00")
            }
        } else {
            while (hourStart <= hourEnd) {
                labels.add("$hourStart:00")
                hourStart++
            }
        }
        return labels
    }

    /**
     * Resets every text to zero or empty and hides every status badge and the suggestion. It also
     * repeats the chart setup calls from initView2 for all four charts; mSleepData itself is left
     * as it was.
     */
    private fun showNoSleepData() {
        mAllSleepTv!!.text =
            "0" + getString(R.string.unit_hour) + "0" + getString(R.string.unit_minute)
        mAllSleepStatusLayout!!.visibility = View.GONE
        mDeepSleepPercentTv!!.text = "0%"
        mDeepSleepStatusLayout!!.visibility = View.GONE
        mLightSleepPercentTv!!.text = "0%"
        mLightSleepStatusLayout!!.visibility = View.GONE
        mRemSleepTv!!.text = "0" + getString(R.string.unit_minute)
        mRemSleepStatusLayout!!.visibility = View.GONE
        mAwakeSleepTv!!.text = "0" + getString(R.string.unit_minute)
        mAwakeSleepStatusLayout!!.visibility = View.GONE

        mHeartRateAverageTv!!.text = "0"
        mBreathAverageTv!!.text = "0"
        mBinding.incubationLayout?.visibility = View.GONE
        mBinding.awakeTimesStatusLayout?.visibility = View.GONE
        mBinding.turningTimesStatusLayout?.visibility = View.GONE
        mBinding.breathQualityStatusLayout?.visibility = View.GONE
        mBinding.apneaStatusLayout?.visibility = View.GONE
        mBinding.moderateSleepStatusLayout?.visibility = View.GONE

        mBinding.incubationTv?.text = "0" + getString(R.string.unit_minutes_)
        mBinding.awakeTimesTv?.text = "0" + getString(R.string.unit_times)
        mBinding.turningTimesTv?.text = "0" + getString(R.string.unit_times)
        mBinding.breathQualityTv?.text = "0" + getString(R.string.unit_minute)
        mBinding.apneaTv?.text = "0" + getString(R.string.unit_times)
        mBinding.moderateSleepTv?.text = "0" + getString(R.string.unit_minutes_)

        mBinding.sleepTimeTv
            .text = getString(R.string.sleep_time_)
        mBinding.awakeTimeTv
            .text = getString(R.string.get_up_)
        mBinding.sleepStartTimeTv?.text = ""
        mBinding.sleepEndTimeTv?.text = ""

        mBinding.heartRateStartTimeTv?.text = ""
        mBinding.heartRateEndTimeTv?.text = ""
        mBinding.breathStartTimeTv?.text = ""
        mBinding.breathEndTimeTv?.text = ""
        HelloChartUtils.initSleepDetailDayLineChart(mBinding.sleepDetailDayLineChart)
        HelloChartUtils.initSleepU1ColumnChart(mBinding.sleepColumnChart)
        HelloChartUtils.initHeartRateDetailDayLineChart(mHeartRateDetailDayLineChart, false)
        HelloChartUtils.initBreathDetailDayLineChart(mBreathDetailDayLineChart, false)
        mBinding.sleepSuggestionTv?.visibility = View.GONE
        mBinding.sleepSuggestionNoDataTv?.visibility = View.VISIBLE
    }

    /**
     * Shared by all four charts. It keeps the last touch point, so each move compares the step
     * since the previous event, not since the finger went down.
     */
    @SuppressLint("ClickableViewAccessibility")
    var touchListener: View.OnTouchListener = object : View.OnTouchListener {
        var x0 = 0f
        var y0 = 0f
        var ratio = 1.8f
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x0 = event.x
                    y0 = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val xDistance = Math.abs(event.x - x0)
                    val yDistance = Math.abs(event.y - y0)
                    x0 = event.x
                    y0 = event.y
                    // The horizontal step, weighted by ratio 1.8, is compared with the vertical
                    // step. With dx 10 and dy 15, 18 > 15, so the scroll view is told not to
                    // intercept and the chart keeps the drag. With dx 5 and dy 15 the weighted
                    // value is 9, so vertical scrolling is allowed again.
                    mBinding.scrollView!!.requestDisallowInterceptTouchEvent(xDistance * ratio > yDistance)
                }
            }
            // Returning false leaves the event for the chart's own handling.
            return false
        }
    }

    /**
     * Builds the yyyyMMdd keys for getSleepData and the date listener. SimpleDateFormat is not
     * thread-safe; every use of this instance is in lifecycle or UI listener code.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd")
}
