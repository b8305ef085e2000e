/*
 * Shows live readings for the current device by subscribing over MQTT to a per-device topic,
 * parsing each JSON payload into RealTimeData and pushing it into two health-list items, several
 * text views and two line charts. A timer started in onResume calls CommonApi.getDeviceMonitor
 * every 20 seconds while a device with a non-empty id is selected. initView2 creates the adapter
 * and the MQTT client, and initData and setListener dereference both with !!, so initView2 has to
 * run before them. Heart and breath readings pile up in two lists whose integer averages are shown
 * beside the charts. onDestroy stops the timer and tears down the MQTT client.
 */
package com.tordarex.watch.aqgs2.device.u1

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.ralvidor.common.widget.expandablelayout.ExpandableLayout
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.HealthDataAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivityRealTimeDataU1Binding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.HomeHealthData
import com.tordarex.watch.aqgs2.entity2.RealTime
import com.tordarex.watch.aqgs2.entity2.RealTimeData
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.U1HomeData
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.HelloChartUtils
import com.google.gson.Gson

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import lecho.lib.hellocharts.view.LineChartView

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RealTimeDataActivity : BaseViewBindActivity<ActivityRealTimeDataU1Binding>(), View.OnClickListener {
    /**
     * Read once in initView2 from DataUtils2.getCurrentDevice(). The timer task, the MQTT topic
     * name and the sleep report request all read it, and each of them skips its work or builds an
     * id-less topic when it is null.
     */
    private var mDevice: Device? = null

    @Bind(R.id.heart_rate_expand_layout)
    private var mHeartRateExpandableLayout: ExpandableLayout? = null
    /**
     * Built in initView2 around the RecyclerView. initHealthData and showData notify it after
     * changing the list items.
     */
    private var mHealthAdapter: HealthDataAdapter? = null
    private val mHealthDataList = ArrayList<HomeHealthData>()
    /**
     * Kept as direct references to the two list entries so showData can replace their data in
     * place and then notify the adapter, without searching mHealthDataList.
     */
    private var mPeopleExist: HomeHealthData? = null
    private var mPeopleActive: HomeHealthData? = null

    @Bind(R.id.heart_rate_average_tv)
    private var mHeartRateAverageTv: TextView? = null

    @Bind(R.id.breath_average_tv)
    private var mBreathAverageTv: TextView? = null

    @Bind(R.id.heart_rate_detail_day_line_chart)
    private var mHeartRateDetailDayLineChart: LineChartView? = null

    @Bind(R.id.breath_detail_day_line_chart)
    private var mBreathDetailDayLineChart: LineChartView? = null

    @Bind(R.id.breath_top_layout)
    private var mBreathTopLayout: LinearLayout? = null

    /**
     * Created in initView2 and set to null by mqttDisconnect. Other callers use ?. or a null check
     * except setListener, which uses !!.
     */
    var mqttAndroidClient: MqttAndroidClient? = null

    /**
     * Both lists grow by one entry per arrived message and are never cleared, so the averages and
     * charts cover every reading since the activity was created.
     */
    var mHeartRateList = ArrayList<RealTime>()
    var mBreathList = ArrayList<RealTime>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        initData()
        setListener()
    }

    /**
     * Timer(true) runs its thread as a daemon. timerCancel sets the field to null, and onResume
     * creates a fresh Timer when it finds null.
     */
    var mTimer: Timer? = Timer(true)
    var mTimerTask: TimerTask? = null

    override fun onResume() {
        super.onResume()
        // A new task is built on every resume because a TimerTask that has been cancelled cannot
        // be scheduled again.
        initTimerTask()
        if (mTimer == null) {
            mTimer = Timer(true)
        }
        if (mTimer != null) {
            // The initial delay of 0 fires one request at once, then every 1000 * 20 = 20000 ms.
            mTimer!!.schedule(mTimerTask, 0, 1000 * 20)
        }
    }


    /**
     * Cancels only the task. The Timer itself stays alive until timerCancel runs in onDestroy.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTimerTask != null) {
            if (mTimerTask != null) {
                mTimerTask!!.cancel()
            }
            mTimerTask = null
        }
    }

    /**
     * Cancels any previous task before replacing it, so two periodic requests never run side by
     * side on the same Timer.
     */
    fun initTimerTask() {
        if (mTimerTask != null) {
            if (mTimerTask != null) {
                mTimerTask!!.cancel()
            }
            mTimerTask = null
        }

        mTimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread. A null device or an empty device_id skips
                // the request for that tick.
                if (mDevice != null && !TextUtils.isEmpty(mDevice!!.device_id)) {
                    CommonApi.getDeviceMonitor(mDevice?.device_id, mDevice?.device_type, 1)
                }
            }
        }
    }

    override fun initView2() {
        // Everything below that builds a topic or a request from mDevice depends on this value
        // being set first.
        mDevice = DataUtils2.getCurrentDevice()
        mBinding.headBar.topTitleTv.text = getString(R.string.real_time_data)

        mHealthAdapter = HealthDataAdapter(mBinding.recyclerViewHealthData)
        mHealthAdapter!!.setData(mHealthDataList)
        mBinding.recyclerViewHealthData?.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerViewHealthData?.adapter = mHealthAdapter

        try {
            // The random UUID makes the client id "mqttx_<uuid>" different on every launch, so two
            // instances never share a session on the broker.
            val uid = UUID.randomUUID().toString()
            val environment: String = Preferences.getNetworkEnvironment()
            // Selects one of two fixed broker URIs, depending on whether the stored network
            // environment string contains a particular server address.
            val serverURI = if (environment.contains("http://203.0.113.10:8889/")) {
                "tcp://203.0.113.20:1883"
            } else {
                "tcp://mqtt.service.example:1883"
            }
            // If construction throws, the exception is only printed, and the connect call below
            // then fails on mqttAndroidClient!!.
            mqttAndroidClient = MqttAndroidClient(this, serverURI, "mqttx_$uid")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //连接参数设置
        val options = MqttConnectOptions()
        // The broker sees the logged-in account as the user name. No password is set on the
        // options.
        options.userName = Preferences.getLoginAccount()
        // With automatic reconnect enabled, the Paho client retries dropped connections by itself,
        // on top of the explicit reconnect in connectionLost.
        options.isAutomaticReconnect = true
        try {
            mqttAndroidClient!!.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    LogUtils.i("ecare", "connect succeed")
                    // Subscribing only after a successful connect is required, because Paho
                    // rejects subscribe calls on a client that is not connected. The topic ends
                    // with the current device id.
                    subscribeTopic("TOC/TOPIC/PUSH/DEVICE/" + mDevice?.device_id)
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    LogUtils.i("ecare", "connect failed")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }

        // The trailing 0 and 1 select the heart rate and breath variants inside HelloChartUtils.
        // Both charts share touchListener so that mostly horizontal drags stay with the chart.
        HelloChartUtils.initRealTimeDataLineChart(mHeartRateDetailDayLineChart, 0)
        mHeartRateDetailDayLineChart!!.setOnTouchListener(touchListener)
        HelloChartUtils.initRealTimeDataLineChart(mBreathDetailDayLineChart, 1)
        mBreathDetailDayLineChart!!.setOnTouchListener(touchListener)
    }

    private fun initData() {
        // Calls notifyDataSetChanged on mHealthAdapter with !!, which holds only if initView2 has
        // already created the adapter.
        initHealthData()
    }

    /**
     * mqttAndroidClient!! throws if initView2 has not created the client yet or if its
     * construction failed.
     */
    private fun setListener() {
        mBinding.headBar.topBackBtn.setOnClickListener(this)
        mBinding.headBar.topRightBtn.setOnClickListener(this)
        mBreathTopLayout!!.setOnClickListener(this)
        mqttAndroidClient!!.setCallback(object : MqttCallback {
            // Calls reconnect only while the field is non-null, so a connection loss after
            // mqttDisconnect is not followed by a reconnect.
            override fun connectionLost(cause: Throwable) {
                //连接丢失后，一般在这里面进行重连
                if (mqttAndroidClient != null) {
                    mqttAndroidClient!!.reconnect()
                }
                LogUtils.i("ecare", "connection lost")
            }

            @Throws(Exception::class)
            override fun messageArrived(topic: String, message: MqttMessage) {
                //publish后会执行到这里
                try {
                    val gson = Gson()
                    // The payload bytes are decoded with the platform default charset and parsed
                    // by Gson. Malformed JSON lands in the catch below, and that message is only
                    // logged.
                    val realTimeData: RealTimeData = gson.fromJson(String(message.payload), RealTimeData::class.java)
                    showData(realTimeData)
                    LogUtils.d("ecare", "消息到达,topic:" + topic + ",msg:" + message.payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                LogUtils.i("ecare", "topic: " + topic + ", msg: " + String(message.payload))
            }

            override fun deliveryComplete(token: IMqttDeliveryToken) {
                //publish后会执行到这里
                LogUtils.i("ecare", "msg delivered")
            }
        })
    }

    /**
     * Only the back button has a branch. Clicks on the other two registered views do nothing here.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.top_back_btn) {
            onBackPressed()
        }
    }

    fun subscribeTopic(topic: String) {
        //订阅topic的TopicName
        try {
            // QoS 2 asks the broker for exactly-once delivery of each message on this topic.
            // Success and failure are only logged.
            mqttAndroidClient?.subscribe(topic, 2, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    LogUtils.i("ecare", "subscribed succeed")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    LogUtils.i("ecare", "subscribed failed")
                }
            })

        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化健康数据列表
     */
    private fun initHealthData() {
        // Clearing first makes a repeated call rebuild exactly two entries instead of appending
        // duplicates.
        mHealthDataList.clear()
        // Each entry starts with null data, and showData fills it with a U1HomeData once the first
        // MQTT message arrives.
        mPeopleExist = HomeHealthData(getString(R.string.people_exist), "PeopleExist", null, "", R.mipmap.ic_people_exist)
        mHealthDataList.add(mPeopleExist!!)
        mPeopleActive = HomeHealthData(getString(R.string.people_active), "PeopleActive", null, "", R.mipmap.ic_people_active)
        mHealthDataList.add(mPeopleActive!!)
        mHealthAdapter!!.notifyDataSetChanged()
    }

    /**
     * 获取睡眠报告数据
     */
    private fun getSleepDeviceReportData(date: String) {
        // Does nothing when no device or device id is available.
        if (mDevice != null && !TextUtils.isEmpty(mDevice!!.device_id)) {
            val calendar = Calendar.getInstance()
            // The date string is expected in yyyyMMdd form and is sent as yyyy-MM-dd, for example
            // 8 digits such as yyyyMMdd become yyyy-MM-dd with dashes between year, month and day.
            calendar.time = TimeUtils.string2Date(date, "yyyyMMdd")
            val date1 = TimeUtils.date2Str(calendar.time, "yyyy-MM-dd")
            val retrofitHelperApi5 = RetrofitHelperApi5()
            retrofitHelperApi5.getDeviceSleepData(mDevice!!.device_id, mDevice!!.device_type, date1).enqueue(object : Callback<ResultMessage<*>?> {
                override fun onResponse(call: Call<ResultMessage<*>?>, response: Response<ResultMessage<*>?>) {
                    try {
                        // A null body throws here, and the catch then shows the empty state.
                        val result = response.body()!!
                        if (result.isSuccess) {
                            // The untyped data is re-serialised and parsed as a Device. Only a
                            // missing or empty device_id changes the screen, by switching to the
                            // empty state.
                            val device = Gson().fromJson(Gson().toJson(result.data), Device::class.java)
                            if (device.device_id == null || TextUtils.isEmpty(device.device_id)) {
                                showNoSleepData()
                            }
                        } else {
                            showInfoDialog(getString(R.string.dialog_tips), result.message)
                            // An unauthorized status logs the user out after the tips dialog has
                            // been shown, and the empty state is applied in every failure case.
                            if (result.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                            showNoSleepData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showNoSleepData()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                    try {
                        val tips = getString(R.string.tips_request_fail)
                        // The toast shows the localised failure text, then the request URL and the
                        // exception message.
                        ToastUtils.show("$tips" + "Url: " + call.request().url.toString() + " Exception: " + t.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * Any exception inside this method, such as a null heart_rate hitting !!, aborts the remaining
     * updates for that message, so some views may show new values while others show old ones.
     */
    private fun showData(realTimeData: RealTimeData?) {
        try {
            if (realTimeData != null) {
                if (realTimeData.exist_status == null || realTimeData.exist_status != 0) {
                    realTimeData.activity_status?.toInt()
                }
                if (mPeopleExist != null) {
                    // Each item gets its own U1HomeData holding breath_rate plus only its own
                    // status, exist_status for the first item and activity_status for the second.
                    mPeopleExist!!.data = U1HomeData(null, realTimeData.breath_rate, realTimeData.exist_status, null)
                }
                if (mPeopleActive != null) {
                    mPeopleActive!!.data = U1HomeData(null, realTimeData.breath_rate, null, realTimeData.activity_status)
                }
                if (mHealthAdapter != null) {
                    mHealthAdapter!!.notifyDataSetChanged()
                }
                // The heart reading is added before the labels are updated, so a message without
                // heart_rate changes the list items but not the text views or charts.
                mHeartRateList.add(RealTime(realTimeData.heart_rate!!, realTimeData.time_begin))
                var existStatus = ""
                var activityStatus = ""
                // Maps the numeric status to a label, for example exist_status 2 becomes the weak
                // vital signs string. Any value outside 0–2, including null, gives an empty label.
                existStatus = when (realTimeData.exist_status) {
                    0 -> mContext.getString(R.string.nobody)
                    1 -> mContext.getString(R.string.somebody)
                    2 -> mContext.getString(R.string.weak_vital_signs)
                    else -> ""
                }
                // Activity codes 0–4 map to nobody, rest, quiet, action and continuous action. Any
                // other value shows nothing after the title.
                activityStatus = when (realTimeData.activity_status) {
                    0 -> mContext.getString(R.string.nobody)
                    1 -> mContext.getString(R.string.rest)
                    2 -> mContext.getString(R.string.quiet)
                    3 -> mContext.getString(R.string.action)
                    4 -> mContext.getString(R.string.continuous_action)
                    else -> ""
                }
                mBinding.peopleExistTv.text = "${getString(R.string.people_exist)} \n $existStatus"
                mBinding.peopleActiveTv.text = "${getString(R.string.people_active)} \n $activityStatus"
                mBinding?.heartRateTv?.text = realTimeData.heart_rate?.toString()
                mBinding?.breathRateTv?.text = realTimeData.breath_rate?.toString()
                mBinding?.heartRateCurrentTv?.text = realTimeData.heart_rate?.toString()
                mBinding?.breathRateCurrentTv?.text = realTimeData.breath_rate?.toString()

                // Sums every stored heart reading. For readings 70, 75 and 80 the sum is 225, and
                // 225 / 3 shows "75". Integer division truncates, so 71 and 72 show "71".
                var heart = 0
                if (mHeartRateList != null) {
                    for (date in mHeartRateList) {
                        heart += date.value!!
                    }
                }
                mBinding?.heartRateAverageTv?.text = (heart / mHeartRateList.size).toString()
                HelloChartUtils.setRealTimeDataLineChartData(mHeartRateDetailDayLineChart, mHeartRateList, 0)

                // breath_rate is stored as given, and the !! in the sum below throws if it was
                // null.
                mBreathList.add(RealTime(realTimeData.breath_rate, realTimeData.time_begin))
                var breath = 0
                for (cdata in mBreathList) {
                    breath += cdata.value!!
                }
                mBinding?.breathAverageTv?.text = (breath / mHeartRateList.size).toString()
                HelloChartUtils.setRealTimeDataLineChartData(mBreathDetailDayLineChart, mBreathList, 1)
            } else {
                showNoSleepData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the labels and averages and re-initialises both charts. The accumulated lists stay
     * untouched, so the next message averages over the old readings as well.
     */
    private fun showNoSleepData() {
        mBinding.peopleExistTv.text = getString(R.string.people_exist)
        mBinding.peopleActiveTv.text = getString(R.string.people_active)
        mHeartRateAverageTv!!.text = "0"
        mBreathAverageTv!!.text = "0"
        mBinding?.heartRateCurrentTv?.text = "--"
        mBinding?.breathRateCurrentTv?.text = "--"
        HelloChartUtils.initRealTimeDataLineChart(mHeartRateDetailDayLineChart, 0)
        HelloChartUtils.initRealTimeDataLineChart(mBreathDetailDayLineChart, 1)
    }

    /**
     * Keeps horizontal drags on the charts from being taken over by the enclosing ScrollView.
     */
    var touchListener = object : View.OnTouchListener {
        /**
         * 放大倍数
         */
        var ratio = 1.8f
        var x0 = 0f
        var y0 = 0f
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x0 = event.x
                    y0 = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = Math.abs(event.x - x0)
                    val dy = Math.abs(event.y - y0)
                    // The deltas are measured against the previous move event, not the down point,
                    // so the decision is made again for every step of the drag.
                    x0 = event.x
                    y0 = event.y
                    if (dx * ratio > dy) {
                        mBinding.scrollView.requestDisallowInterceptTouchEvent(true)
                    } else {
                        mBinding.scrollView.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the chart's own onTouchEvent still handle the event, for
            // example for scrolling or zooming.
            return false
        }
    }

    /**
     * The timer and MQTT resources are released before super.onDestroy, while the context and
     * client are still available.
     */
    override fun onDestroy() {
        LogUtils.e(BaseActivity.TAG, "start onDestroy")
        timerCancel()
        mqttDisconnect()
        super.onDestroy()
    }

    /**
     * cancel stops future runs and purge drops the cancelled tasks from the queue. Setting the
     * field to null makes the next onResume build a new Timer.
     */
    fun timerCancel(){
        if (mTimer != null) {
            if (mTimer != null) {
                mTimer!!.cancel()
            }
            if (mTimer != null) {
                mTimer!!.purge()
            }
            mTimer = null
        }
    }

    /**
     * Disconnects, unregisters the Android service resources, then closes the client in that
     * order. An exception at any step skips the rest and leaves the field non-null.
     */
    fun mqttDisconnect()
    {
        LogUtils.i("ecare", "mqtt disconnection")
        if(mqttAndroidClient != null)
        {
            try
            {
                if (mqttAndroidClient != null) {
                    mqttAndroidClient!!.disconnect()
                }
                if (mqttAndroidClient != null) {
                    mqttAndroidClient!!.unregisterResources()
                }
                if (mqttAndroidClient != null) {
                    mqttAndroidClient!!.close()
                }
                mqttAndroidClient = null
            }catch (e:Exception)
            {
                e.printStackTrace()
            }
        }
    }

}
