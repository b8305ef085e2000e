/*
 * Shows and edits a device's fall-monitor settings: a height and four axis extents, each on its
 * own seek bar, plus a mounting-location label. The device is loaded from DataUtils2 and pushed
 * into the seek bars, and only then are the listeners attached. Each slider move, and each
 * real-time data event from RxBus, redraws the chart from the current slider values and the last
 * tracked position. The refresh request fetches the mounting location into mSettingLocation, and
 * saving is refused until that value is one of the two known codes. A successful save sends the
 * slider values, stores the returned device and closes the screen.
 */
package com.tordarex.watch.aqgs2.device.u1

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.FallMonitorDetailSettingBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.RealTimeData
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.google.gson.Gson
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

import kotlin.math.abs

import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
import lecho.lib.hellocharts.view.LineChartView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens both for clicks and for changes on all five seek bars, so one callback of each kind
 * serves every control.
 */
class FallMonitorDetailSettingActivity : BaseViewBindActivity<FallMonitorDetailSettingBinding>(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Current device from DataUtils2; it is null if none is loaded, and both saving and refreshing
     * then stop early.
     */
    private var mDevice: Device? = null

    /**
     * Latest real-time sample from the bus; it stays null until the first event, and the chart
     * then draws its point at the origin.
     */
    private var mRealTimeData: RealTimeData? = null

    // 摔倒检测 LineChartView
    @Bind(value = R.id.fall_status_chart_view)
    private var mFallLineChartView: LineChartView? = null

    /**
     * Mounting location from the last successful refresh response; it starts empty, so saving is
     * blocked until a refresh sets "0a" or "0c".
     */
    private var mSettingLocation: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)

        // Runs before setListener, so the progress values set here do not reach onProgressChanged,
        // and the chart is drawn once below instead.
        initData()

        setListener()

        setupFallChartView(mRealTimeData)
    }

    override fun onClick(v: View?) {
        // Only the back button is registered for clicks in this class.
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Re-applies the value through the same path as loading, so the label text and the chart
        // stay in step with the dragged slider.
        bindingSeekBarData(seekBar, progress)

        setupFallChartView(mRealTimeData)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    private fun initData() {
        mDevice = DataUtils2.getCurrentDevice()

        // Falls back to 280 for height and 0 for each axis when the device or the field is
        // missing; 280 shows as "2.8米".
        bindingSeekBarData(mBinding.fallMonitorHeightSeekbar, mDevice?.setting_height ?: 280)
        bindingSeekBarData(mBinding.fallMonitorXAxisSignedSeekbar, mDevice?.x_axis_signed ?: 0)
        bindingSeekBarData(mBinding.fallMonitorXAxisUnsignedSeekbar, mDevice?.x_axis_unsigned ?: 0)
        bindingSeekBarData(mBinding.fallMonitorYZAxisSignedSeekbar, mDevice?.y_z_axis_signed ?: 0)
        bindingSeekBarData(mBinding.fallMonitorYZAxisUnsignedSeekbar, mDevice?.y_z_axis_unsigned ?: 0)
        // Only the label is updated here; mSettingLocation is left untouched, so a stored location
        // does not unlock saving.
        bindingSettingLocation(mDevice?.setting_location ?: "")
    }

    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.fallMonitorHeightSeekbar.setOnSeekBarChangeListener(this)
        mBinding.fallMonitorXAxisSignedSeekbar.setOnSeekBarChangeListener(this)
        mBinding.fallMonitorXAxisUnsignedSeekbar.setOnSeekBarChangeListener(this)
        mBinding.fallMonitorYZAxisSignedSeekbar.setOnSeekBarChangeListener(this)
        mBinding.fallMonitorYZAxisUnsignedSeekbar.setOnSeekBarChangeListener(this)
    }

    /**
     * Sets the matching bar's progress to the absolute value and its label to that value divided
     * by 100 with one decimal and the 米 suffix, for example -150 gives progress 150 and "1.5米". A
     * null bar or value, or an id not listed below, changes nothing.
     */
    private fun bindingSeekBarData(seekBar: SeekBar?, value: Int?) {
        if (seekBar == null) return
        if (value == null) return

        // The sign is stripped because progress holds a magnitude; params() restores it for the
        // signed axes when the location is "0a".
        val realValue = (1 * abs(value))
        val realValueUnit = "${String.format("%.1f", realValue / 100.0)}米"

        when(seekBar.id) {
            R.id.fall_monitor_height_seekbar -> {
                mBinding.fallMonitorHeightSeekbar.progress = realValue
                mBinding.fallMonitorHeightValueTextView.text = realValueUnit
            }

            R.id.fall_monitor_x_axis_signed_seekbar -> {
                mBinding.fallMonitorXAxisSignedSeekbar.progress = realValue
                mBinding.fallMonitorXAxisSignedValueTextView.text = realValueUnit
            }

            R.id.fall_monitor_x_axis_unsigned_seekbar -> {
                mBinding.fallMonitorXAxisUnsignedSeekbar.progress = realValue
                mBinding.fallMonitorXAxisUnsignedValueTextView.text = realValueUnit
            }

            R.id.fall_monitor_y_z_axis_signed_seekbar -> {
                mBinding.fallMonitorYZAxisSignedSeekbar.progress = realValue
                mBinding.fallMonitorYZAxisSignedValueTextView.text = realValueUnit
            }

            R.id.fall_monitor_y_z_axis_unsigned_seekbar -> {
                mBinding.fallMonitorYZAxisUnsignedSeekbar.progress = realValue
                mBinding.fallMonitorYZAxisUnsignedValueTextView.text = realValueUnit
            }
        }
    }

    private fun bindingSettingLocation(location: String) {
        // Any code other than the two known ones, including the empty default, shows the prompt to
        // refresh the location.
        if (location == "0a") {
            mBinding.fallMonitorPositionValueTextView.text = "标准顶装"
        } else if (location == "0c") {
            mBinding.fallMonitorPositionValueTextView.text = "标准侧装"
        } else {
            mBinding.fallMonitorPositionValueTextView.text = "位置不准确，请刷新"
        }
    }

    private fun isCorrectLocation(): Boolean {
        return mSettingLocation == "0a" || mSettingLocation == "0c"
    }

    /**
     * Builds the save body from the current progress values. With location "0a" the two signed
     * axes are negated, so progress 150 is sent as -150; with "0c" it is sent as 150.
     */
    private fun params(): Map<String, Int> {
        return mapOf(
            "setting_height" to mBinding.fallMonitorHeightSeekbar.progress,
            "x_axis_unsigned" to mBinding.fallMonitorXAxisUnsignedSeekbar.progress,
            "y_z_axis_unsigned" to mBinding.fallMonitorYZAxisUnsignedSeekbar.progress,

            "x_axis_signed" to if (mSettingLocation == "0a") -mBinding.fallMonitorXAxisSignedSeekbar.progress else mBinding.fallMonitorXAxisSignedSeekbar.progress,
            "y_z_axis_signed" to if (mSettingLocation == "0a") -mBinding.fallMonitorYZAxisSignedSeekbar.progress else mBinding.fallMonitorYZAxisSignedSeekbar.progress
        )
    }

    fun saveClick(view: View) {
        LogUtils.d("FallMonitorDetailSettingActivity", "saveClick")
        // Saving needs a location fetched by refresh, because params() picks the sign of the
        // signed axes from it.
        if (!isCorrectLocation()) {
            showInfoDialog("温馨提示", "请刷新位置至[标准顶装]或[标准侧装]后再试")
            return
        }
        editDevice(params())
    }

    fun refreshClick(view: View) {
        LogUtils.d("FallMonitorDetailSettingActivity", "refreshClick")
        if (mDevice == null) return
        // Location is requested as the device action "radar_setting_location"; the result comes
        // back in doDeviceActionRequest.
        val deviceId: String = mDevice!!.device_id
        val deviceType: String = mDevice!!.device_type
        val action = "radar_setting_location"
        doDeviceActionRequest(deviceId, deviceType, action)
    }

    // 设置 LineChartView
    private fun setupFallChartView(data: RealTimeData?) {
        val nowValue = if (data != null) {
            // Both tracked coordinates are divided by 100 for chart units, so track_x_axis 120
            // plots at x 1.2.
            PointValue((1 * data.track_x_axis!! / 100.0).toFloat(), (data.track_yz_axis!! / 100.0).toFloat())
        } else {
            PointValue(0f, 0f)
        }

        // X轴参数设置
        val axisX = Axis.generateAxisFromRange(-4f, 4f, 1f)

        axisX.textSize=12//设置字体大小
        axisX.setHasLines(true) //x 轴分割线
        axisX.setHasSeparationLine(true)
        axisX.setLineColor(resources.getColor(R.color.temperature_normal))
        axisX.maxLabelChars=1

        val axisY = Axis.generateAxisFromRange(-4f, 4f, 1f) //设置Y轴的大小
        axisY.textSize=12
        axisY.setHasLines(true)
        axisY.setLineColor(resources.getColor(R.color.temperature_normal)) // 设置y轴的颜色

        val lines = ArrayList<Line>()
        // 设置顶点
        lines.add(getSquareLine())
        lines.add(getPointLine(nowValue))
        val chartData = LineChartData(lines)
        chartData.axisXBottom = axisX //x 轴在底部
        chartData.axisYLeft = axisY  //Y轴设置在左边

        chartData.valueLabelTextSize = 8 //设置数据文字大小
        chartData.valueLabelsTextColor = Color.WHITE // 设置数据字体颜色
        chartData.isValueLabelBackgroundEnabled = true
        chartData.valueLabelBackgroundColor = Color.BLACK

        mFallLineChartView!!.lineChartData = chartData
        mFallLineChartView!!.isZoomEnabled = false  // 设置是否支持缩放
        mFallLineChartView!!.isInteractive = false // 设置图表是否可以与用户互动，可设置触摸、缩放

        // Called after the data is assigned, so the fixed -4..4 window replaces whatever range the
        // chart would otherwise use.
        resetViewPort()
    }
    // 设置正方形四个点线条
    private fun getSquareLine(): Line {
        // The signed sliders give the negative corner and the unsigned ones the positive corner,
        // all divided by 100. For example, signed x 150 and unsigned x 200 give an x span from
        // -1.5 to 2.0.
        val x1 = -((1f*mBinding.fallMonitorXAxisSignedSeekbar.progress) / 100.0).toFloat()
        val y1 = -((1f*mBinding.fallMonitorYZAxisSignedSeekbar.progress) / 100.0).toFloat()
        val x2 = ((1f*mBinding.fallMonitorXAxisUnsignedSeekbar.progress) / 100.0).toFloat()
        val y2 = ((1f*mBinding.fallMonitorYZAxisUnsignedSeekbar.progress) / 100.0).toFloat()

        // Five points, with the first repeated at the end, so the connected line closes the
        // rectangle.
        val pointValues = listOf<PointValue>(PointValue(x1, y1), PointValue(x1, y2), PointValue(x2, y2),
            PointValue(x2, y1), PointValue(x1, y1))
        val line = Line(pointValues)
        line.strokeWidth = 2
        line.color = Color.parseColor("#FF6320") //设置线条颜色

        line.setHasLabels(false)
        line.setHasLines(true) // 线条是否通过点连线
        line.setHasPoints(false) // 是否画点
        return line
    }

    // 设置点属性
    private fun getPointLine(pointValue: PointValue): Line {
        val values = listOf(pointValue)
        val line = Line(values)
        line.setShape(ValueShape.CIRCLE) // 形状为圆）
        line.setHasLabels(false) // 不画labels
        line.setHasLines(false) //不画线
        line.setHasPoints(true) // 画点
        line.setPointColor(Color.parseColor("#CAF982")) // 设置点的颜色
        return line
    }

    // 设置 ViewPort
    private fun resetViewPort() {
        // Both the maximum and the current viewport are fixed to a square from -4 to 4, so the
        // view does not rescale to the values, and a value beyond ±4 falls outside the visible
        // area.
        val v = mFallLineChartView!!.maximumViewport
        v.left = -4f
        v.right = 4f
        v.top = 4f
        v.bottom = -4f
        mFallLineChartView!!.maximumViewport = v
        mFallLineChartView!!.currentViewport = v
    }

    private fun doDeviceActionRequest(deviceId: String, deviceType: String, action: String) {
        // The loading dialog is dismissed in both onResponse and onFailure.
        DialogUtil.buildLoading(this)

        // Keys and values go as parallel lists: a single key "action" paired with the given action
        // name.
        RetrofitHelperApi5().deviceAction(deviceId, deviceType, listOf("action"), listOf(action))
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                    DialogUtil.dismiss()
                    try {
                        val result = response.body()!!
                        if (result.isSuccess) {
                            // The success data must be a map holding a string under
                            // "setting_location"; a missing body, a null map or a wrong type
                            // throws, and the catch below shows the exception message.
                            val resultMap = result.data as Map<*, *>?

                            mSettingLocation = resultMap!!["setting_location"] as String

                            bindingSettingLocation(mSettingLocation)
                        } else {
                            ToastUtils.show(result.message)
                            //access_token过期处理
                            if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        ToastUtils.show(e.message)
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    DialogUtil.dismiss()
                    ToastUtils.show(R.string.tips_request_fail)
                }
            })
    }

    /**
     * Accepts Map<String, Any>, so the Map<String, Int> from params() passes as is.
     */
    private fun editDevice(params: Map<String, Any>) {
        if (mDevice == null) {
            com.blankj.utilcode.util.ToastUtils.showLong(R.string.load_fail_wait)
            return
        }
        DialogUtil.buildLoading(this)

        RetrofitHelperApi5().editDevice(mDevice?.device_id, mDevice?.device_type, params).enqueue(object : Callback<ResultMessage<*>> {

            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    val result = response.body()!!
                    if (result.isSuccess) {
                        ToastUtils.show(R.string.tips_edit_success)

                        // The untyped response data is written back to JSON and parsed as a
                        // Device, which turns the generic payload into a typed entity.
                        val resultJson = Gson().toJson(result.data)
                        val resultDevice = Gson().fromJson<Device>(resultJson, Device::class.java)
                        // Only a parsed device is stored and closes the screen; if parsing yields
                        // null, the screen stays open after the success toast.
                        if (resultDevice != null) {
                            mDevice = resultDevice
                            DataUtils2.updateDevice(mDevice)
                            finish()
                        }
                    } else {
                        ToastUtils.show(result.message)
                        // access_token过期处理
                        if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.show(e.message)
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The failure toast adds the request URL and the exception message to the
                    // standard failure text.
                    ToastUtils.show(this@FallMonitorDetailSettingActivity.getString(R.string.tips_request_fail) + "Url: " + call.request().url
                            + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    @Subscribe(tags = [Tag("ralvidor_real_time_data")])
    fun realTimeData(realTimeData: RealTimeData?) {
        LogUtils.d("realTimeData", "RxBusTags.UE_REAL_TIME_DATA")

        mRealTimeData = realTimeData

        // Redraws using the current slider values, so the rectangle keeps any unsaved edits while
        // the point moves.
        setupFallChartView(mRealTimeData)
    }
}
