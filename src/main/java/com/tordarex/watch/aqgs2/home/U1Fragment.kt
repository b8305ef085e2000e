/*
 * Drives the home screen for one bound monitoring device and picks a fall-chart layout or a sleep
 * layout from the device type. Retrofit calls load the device status, sub-terminals and today's
 * sleep totals whenever refreshData runs, which is on resume and on pull-to-refresh. Live readings
 * arrive as JSON over an MQTT subscription for the device; each one is parsed into RealTimeData,
 * posted on RxBus and bound to the active layout. Between onResume and onPause a Timer polls the
 * device monitor every 20 seconds. mDevice and isUEC are shared by all these paths, and onDestroy
 * releases the MQTT client and the timer.
 */
package com.tordarex.watch.aqgs2.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.TimeUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1
import com.tordarex.watch.aqgs2.adapter.HealthDataAdapter
import com.tordarex.watch.aqgs2.adapter.TerminalAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.BaseFragment
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.app.WebActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity
import com.tordarex.watch.aqgs2.device.ha07x.DeviceSettingsMainActivity
import com.tordarex.watch.aqgs2.device.ha07x.Ha07xTerminalSettingsActivity
import com.tordarex.watch.aqgs2.device.ha07x.SosDataListActivity
import com.tordarex.watch.aqgs2.device.ha07x.TerminalListActivity
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity
import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity
import com.tordarex.watch.aqgs2.device.u1.RealTimeDataActivity
import com.tordarex.watch.aqgs2.device.u1.SleepDataActivity
import com.tordarex.watch.aqgs2.entity.FunctionItem
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.HeartReateData
import com.tordarex.watch.aqgs2.entity2.HomeHealthData
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser
import com.tordarex.watch.aqgs2.entity2.RealTimeData
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.SleepData
import com.tordarex.watch.aqgs2.entity2.Terminal
import com.tordarex.watch.aqgs2.entity2.U1HomeData
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.ArithmeticUtils
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.tordarex.watch.aqgs2.utils.CommonUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import kotlin.text.Charsets

import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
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

import soup.neumorphism.NeumorphButton
import soup.neumorphism.NeumorphCardView
import soup.neumorphism.NeumorphFloatingActionButton

/**
 * 首页
 */
class U1Fragment : BaseFragment(), View.OnClickListener {
    /**
     * Each Bind field holds the view id it belongs to and starts as null, so every use below goes
     * through !! or ?.
     */
    @field:Bind(R.id.top_title_tv)
    private var mTopTitleTv: TextView? = null

    @field:Bind(R.id.top_back_btn)
    private var mTopBackBtn: NeumorphFloatingActionButton? = null

    @field:Bind(R.id.progress_bar)
    private var mProgressBar: ProgressBar? = null

    @field:Bind(R.id.deep_sleep_tv)
    var mDeepSleepTv: TextView? = null

    @field:Bind(R.id.light_sleep_tv)
    var mLightSleepTv: TextView? = null

    @field:Bind(R.id.recycler_view)
    private var mRecyclerView: RecyclerView? = null

    @field:Bind(R.id.fun_recycler_view)
    private var mFunRecyclerView: RecyclerView? = null

    @field:Bind(R.id.prompt_message_tv)
    private var mPromptMessageTv: TextView? = null

    @field:Bind(R.id.sleep_detail_btn)
    private var mSleepDetailBtn: NeumorphButton? = null

    @field:Bind(R.id.device_id_tv)
    private var mDeviceIdTv: TextView? = null

    @field:Bind(R.id.device_settings_layout)
    private var mDeviceSettingsLayout: LinearLayout? = null

    /**
     * Although it is declared as an ImageView, it is bound to the online-status colour layout;
     * bindingFallUEOnlineStatus sets its background to the online or offline circle.
     */
    @field:Bind(R.id.uec_online_status_color_layout)
    private var mOnlineStatusImageView: ImageView? = null

    @field:Bind(R.id.refresh_layout)
    private var mSmartRefreshLayout: SmartRefreshLayout? = null

    @field:Bind(R.id.status_layout)
    private var mStatusLayout: LinearLayout? = null

    @field:Bind(R.id.status_imv)
    private var mStatusImv: ImageView? = null

    @field:Bind(R.id.online_tv)
    private var mOnlineTv: TextView? = null

    @field:Bind(R.id.on_bed_imv)
    private var mOnBedImv: ImageView? = null

    @field:Bind(R.id.update_time_doubt_imv)
    private var mUpdateTimeDoubtImv: ImageView? = null

    @field:Bind(R.id.update_time_tv)
    private var mUpdateTimeTv: TextView? = null

    @field:Bind(R.id.sleep_data_layout)
    private var mSleepDataLayout: LinearLayout? = null

    @field:Bind(R.id.no_sleep_data_layout)
    private var mNoSleepDataLayout: LinearLayout? = null

    @field:Bind(R.id.recycler_view_health_data)
    private var mHealthRecyclerView: RecyclerView? = null

    @field:Bind(R.id.alert_layout)
    private var mAlertLayout: LinearLayout? = null

    @field:Bind(R.id.alert_record_layout)
    private var mAlertRecordLayout: LinearLayout? = null

    @field:Bind(R.id.more_terminal_btn)
    private var mMoreTerminalBtn: NeumorphButton? = null

    @field:Bind(R.id.sos_number_layout)
    private var mSosNumberLayout: LinearLayout? = null

    @field:Bind(R.id.sleep_ue_data_layout)
    private var mSleepUEDataLayout: LinearLayout? = null

    @field:Bind(R.id.sleep_quality_tv)
    private var mSleepQualityTv: TextView? = null

    @field:Bind(R.id.introduce_layout)
    private var mIntroduceLayout: NeumorphCardView? = null

    @field:Bind(R.id.recommend_layout)
    private var mRecommendLayout: NeumorphCardView? = null

    @field:Bind(R.id.device_type_name_tv)
    private var mMainDeviceNameTv: TextView? = null

    @field:Bind(R.id.main_device_remaining_power_tv)
    private var mMainDeviceRemainingPowerTv: TextView? = null

    @field:Bind(R.id.title_layout)
    private var mTitleLayout: LinearLayout? = null

    @field:Bind(R.id.real_time_btn)
    private var mRealTimeDataBtn: NeumorphButton? = null

    @field:Bind(R.id.elderly_assessment_layout)
    private var mElderlyAssessmentLayout: LinearLayout? = null

    @field:Bind(R.id.fall_ue_data_layout)
    private var mFallUEDataLayout: NeumorphCardView? = null

    @field:Bind(R.id.fall_exist_status_text_view)
    private var mFallUEExistStatusTextView: TextView? = null

    @field:Bind(R.id.fall_activity_status_text_view)
    private var mFallUEActivityStatusTextView: TextView? = null

    /**
     * Redrawn by setupFallChartView with exactly one point: at the origin before any data, then at
     * the latest MQTT position.
     */
    @field:Bind(R.id.fall_status_chart_view)
    private var mFallLineChartView: LineChartView? = null

    @field:Bind(R.id.fall_update_time_text_view)
    private var mFallUEUpdateTimeTextView: TextView? = null

    @field:Bind(R.id.fall_stay_status_text_view)
    private var mFallUEStayStatusTextView: TextView? = null

    @field:Bind(R.id.fall_ue_online_text_view)
    private var mFallUEOnlineTextView: TextView? = null

    @field:Bind(R.id.fall_long_stay_status_text_view)
    private var mFallUELongStatyStatusTextView: TextView? = null

    /**
     * The adapter is given mTerminalDataList once in initView; showTerminals then refills that
     * list in place and notifies the adapter.
     */
    private var mTerminalAdapter: TerminalAdapter? = null

    private var mFunAdapter: FunctionItemAdapter1? = null

    /**
     * Refilled in place by showTerminals, so the list object handed to mTerminalAdapter stays the
     * same for the fragment's life.
     */
    private val mTerminalDataList = mutableListOf<Terminal>()

    /**
     * Grid entries built by initData; the click handler reads an entry's icon id to decide the
     * action, so the order here is also the display order.
     */
    private val mDataList = mutableListOf<FunctionItem>()

    private var mRecommendControlPanel: RecommendControlPanel? = null

    private var mDevice: Device? = null

    private var mUnbindDialog: DialogNormal? = null

    private var mHealthAdapter: HealthDataAdapter? = null

    private val mHealthDataList = mutableListOf<HomeHealthData>()

    /**
     * The four health cards are the same objects that initHealthData puts into mHealthDataList, so
     * bindingSleepUEData can change their data in place and redraw with one notifyDataSetChanged.
     * For the fall device type they stay null, which is why they are only updated through ?.
     */
    private var mPeopleExist: HomeHealthData? = null

    private var mPeopleActive: HomeHealthData? = null

    private var mBreathRate: HomeHealthData? = null

    private var mHeartRate: HomeHealthData? = null

    /**
     * Daemon timer, so it does not keep the process alive. timerCancel sets it to null in
     * onDestroy, and onResume creates a new one if it is null.
     */
    var mTimer: Timer? = Timer(true)

    /**
     * A TimerTask can be scheduled only once and cannot be reused after cancel, so initTimerTask
     * builds a new task before every schedule call.
     */
    var mTimerTask: TimerTask? = null

    /**
     * True only when the current device's type equals DeviceType.UE_C. It selects the fall layout
     * and chart and skips the health cards and the sleep-data request.
     */
    private var isUEC: Boolean = false

    /**
     * Created in initView, given its callback in setListener and released in mqttDisconnect. It is
     * null after disconnecting, or if creation failed.
     */
    var mqttAndroidClient: MqttAndroidClient? = null

    /**
     * Filled by handleBuildInPackageMessage. The prompt text that reads it on click is made
     * visible only in that method, after this field has been assigned.
     */
    private var peaceBellOrderUser:PeaceBellOrderUser?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; the views are set up later in initView and setListener.
        return inflater.inflate(R.layout.fragment_home_u1_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The current device is read again on every resume, so a device changed on another screen
        // is picked up on return. Without a device id nothing is polled or loaded.
        mDevice = DataUtils2.getCurrentDevice()
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
            return
        }

        // A fresh task is created, then scheduled with a delay of 0 and a period of 20000 ms. The
        // first poll runs at once and then every 20 seconds until onPause cancels the task.
        initTimerTask()
        if (mTimer == null) {
            mTimer = Timer(true)
        }
        mTimer?.schedule(mTimerTask, 0, 20000)

        // Loads the device data, and the sleep data for non-fall devices, on every resume; the
        // timer only calls the monitor API.
        refreshData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // mDevice and isUEC are set before super.onActivityCreated, so any code the base class
        // runs during that call already sees the device type.
        mDevice = DataUtils2.getCurrentDevice()
        if (mDevice != null) {
            isUEC = DeviceType.UE_C.type == mDevice!!.device_type
        }
        super.onActivityCreated(savedInstanceState)
        // initData calls initHealthData for non-fall devices, and that method uses mHealthAdapter
        // with !!. initView must therefore have created the adapter before this point.
        initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Only pull-to-refresh is used; load-more is turned off, although finishLoading still
        // finishes both.
        mSmartRefreshLayout!!.setEnableRefresh(true)
        mSmartRefreshLayout!!.setEnableLoadMore(false)

        // Only one of the two data cards is shown. The fall chart is drawn at once with the
        // default origin point, while the health adapter exists only on the sleep path.
        if (isUEC) {
            mFallUEDataLayout!!.visibility = View.VISIBLE
            mSleepUEDataLayout!!.visibility = View.GONE

            setupFallChartView(null)
        } else {
            mFallUEDataLayout!!.visibility = View.GONE
            mSleepUEDataLayout!!.visibility = View.VISIBLE
            mHealthAdapter = HealthDataAdapter(mHealthRecyclerView)
            mHealthAdapter!!.setData(mHealthDataList)
            mHealthRecyclerView!!.itemAnimator = DefaultItemAnimator()
            mHealthRecyclerView!!.adapter = mHealthAdapter
        }

        // The terminal and function grids are set up for both device types.
        mTerminalAdapter = TerminalAdapter(mRecyclerView)
        mTerminalAdapter!!.setData(mTerminalDataList)
        mRecyclerView!!.adapter = mTerminalAdapter

        mFunAdapter = FunctionItemAdapter1(mFunRecyclerView)
        mFunAdapter!!.setData(mDataList)
        mFunRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mFunRecyclerView!!.adapter = mFunAdapter

        mRecommendControlPanel = RecommendControlPanel(mRecommendLayout)


        // The broker URI is chosen from the saved network environment: a value containing one
        // specific host picks the first broker, and any other value picks the second.
        try {
            var serverURI = ""
            val hostname = Preferences.getNetworkEnvironment()
            if (hostname.contains("http://203.0.113.10:8889/")) {
                serverURI = "tcp://203.0.113.20:1883"
            } else {
                serverURI = "tcp://mqtt.vendor.example:1883"
            }
            // A random UUID gives each fragment instance its own MQTT client id, so two screens do
            // not take over each other's session.
            val clientId: String = UUID.randomUUID().toString()
            mqttAndroidClient = MqttAndroidClient(activity, serverURI, "mqttx_${clientId}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The account login name is sent as the MQTT user name. Automatic reconnect lets the
        // client restore the connection by itself after a drop.
        val mqttConnectOptions = MqttConnectOptions()
        mqttConnectOptions.userName = Preferences.getLoginAccount()
        mqttConnectOptions.isAutomaticReconnect = true
        try {
            // The connect call is asynchronous. The device topic is subscribed only in onSuccess,
            // using the device id mDevice holds at that moment. A failure is only logged, so no
            // live data arrives until a reconnect succeeds.
            mqttAndroidClient!!.connect(mqttConnectOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    LogUtils.i("ecare", "connect succeed")
                    subscribeTopic("TOC/TOPIC/PUSH/DEVICE/${mDevice?.device_id}")
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken,
                    exception: Throwable
                ) {
                    LogUtils.i("ecare", "connect failed")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Every tappable layout and button below goes to the single onClick handler, which switches on
     * the view id.
     */
    override fun setListener() {
        mTitleLayout!!.setOnClickListener(this)
        mTopBackBtn!!.setOnClickListener(this)
        mRealTimeDataBtn?.setOnClickListener(this)
        mSosNumberLayout!!.setOnClickListener(this)
        mAlertLayout!!.setOnClickListener(this)

        mAlertRecordLayout!!.setOnClickListener(this)
        mDeviceSettingsLayout!!.setOnClickListener(this)
        mMoreTerminalBtn!!.setOnClickListener(this)

        mIntroduceLayout!!.setOnClickListener(this)
        mSleepDetailBtn!!.setOnClickListener(this)
        mElderlyAssessmentLayout!!.setOnClickListener(this)

        mPromptMessageTv!!.setOnClickListener(this)

        // Pull-to-refresh reruns the same loads as onResume, and each request callback calls
        // finishLoading to stop the spinner.
        mSmartRefreshLayout!!.setOnRefreshListener {
            refreshData()
        }
        // The terminal rows report three actions: select does nothing, unbind asks for
        // confirmation first, and settings opens the terminal settings screen.
        mTerminalAdapter!!.setOnActionListener(object : TerminalAdapter.OnActionListener {
            override fun onSelect(data: Terminal) {

            }

            override fun onDisBind(data: Terminal) {
                showUnbindDialog(data)
            }

            // The terminal travels as a Serializable under the key terminal, which is the key the
            // settings screen has to read.
            override fun onSetting(data: Terminal) {
                val bundle = Bundle()
                bundle.putSerializable("terminal", data)
                val intent = Intent(mContext, Ha07xTerminalSettingsActivity::class.java)
                intent.putExtras(bundle)
                (activity as BaseActivity).mSwipeBackHelper.forward(intent)
            }

        })

        // The tapped item is identified by its icon resource id, not by its position, so
        // reordering initData does not change the actions. Exceptions from any branch are caught
        // and only printed.
        mFunAdapter!!.setOnRVItemClickListener { group, view, i ->
            try {
                // Stops with a toast when no device is loaded. Otherwise the current device is
                // read again so the branches use fresh values.
                if (mDevice == null) {
                    ToastUtils.showLong(R.string.select_device)
                    return@setOnRVItemClickListener
                }
                mDevice = DataUtils2.getCurrentDevice()
                when (mDataList[i].imageResourceId) {
                    // The SIM number is copied from the stored current device first. With a number
                    // the device is dialled; with an empty one a dialog asks for the device
                    // number.
                    R.mipmap.ic_location_call -> {
                        if (mDevice != null) {
                            val temp = DataUtils2.getCurrentDevice()
                            mDevice!!.sim_phone = temp.sim_phone
                            if (!TextUtils.isEmpty(mDevice!!.sim_phone)) {
                                CommonUtils.dial(
                                    mContext,
                                    mDevice!!.sim_phone
                                )
                            } else {
                                showSimPhoneDialog("", getString(R.string.enter_the_device_number))
                            }
                        }
                    }

                    R.mipmap.ic_location_recording -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(
                            AmbientRecordingListActivity::class.java
                        )
                    }

                    R.mipmap.ic_device_settings -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(
                            DeviceSettingsMainActivity::class.java
                        )
                    }

                    R.mipmap.ic_voice_alert -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(
                            AlertListActivity::class.java
                        )
                    }

                    R.mipmap.ic_sos_number -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(
                            SosNumberListActivity::class.java
                        )
                    }

                    R.mipmap.ic_sos_record -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(
                            SosDataListActivity::class.java
                        )
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The MQTT callback is attached here after connect has already been started in initView,
        // so setListener has to run while mqttAndroidClient is set.
        mqttAndroidClient!!.setCallback(object : MqttCallback {
        override fun connectionLost(cause: Throwable) {
        LogUtils.i("ecare", "connection lost")
        // When the connection drops, the client is asked to reconnect at once, in addition to the
        // automatic reconnect set in the options.
        mqttAndroidClient?.reconnect()
        }

        // handleMessage runs inside try/catch, so a payload that fails to parse or bind is only
        // printed. It does not propagate out of messageArrived.
        override  fun messageArrived(topic: String, message: MqttMessage){
            try {
                handleMessage(message);
                LogUtils.d("ecare", "消息到达,topic:${topic},msg:${message.payload}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        // Logs the payload bytes decoded as UTF-8, which is the same decoding handleMessage uses.
        LogUtils.i("ecare", "topic: ${topic}, msg: ${message.payload.toString(Charsets.UTF_8)}")
        }

        override fun deliveryComplete(token: IMqttDeliveryToken) {
        LogUtils.i("ecare", "msg delivered")
        }
        })

    }

    /**
     * Subscribes at QoS 2, so the broker delivers each message exactly once. The result is only
     * logged in either case.
     */
    fun subscribeTopic(topic: String) {
        try {
            mqttAndroidClient?.subscribe(topic, 2, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    LogUtils.i("ecare", "subscribed succeed")
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken,
                    exception: Throwable
                ) {
                    LogUtils.i("ecare", "subscribed failed")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }

    }

    /**
     * With null it draws the default point at the origin; otherwise it uses the reading's position
     * and fall flag. Example: track_x_axis 150 and track_yz_axis -230 give the point (1.5, -2.3).
     * Both track fields must be non-null here, because !! throws otherwise.
     */
    private fun setupFallChartView(realTimeData: RealTimeData?) {
        val colorHex: String
        val label: String
        val pointValue: PointValue
        if (realTimeData == null) {
            colorHex = "#CAF982"
            label = "正常"
            pointValue = PointValue(0f, 0f)
        } else {
            // Only fall_status equal to 1 selects the alert colour and label. Any other value,
            // including null, keeps the default colour and label.
            if (realTimeData.fall_status == 1) {
                colorHex = "#FF6320"
                label = "疑似跌倒"
            } else {
                colorHex = "#CAF982"
                label = "正常"
            }
            val xValue = realTimeData.track_x_axis!!.toInt()
            var x = (xValue / 100.0).toFloat()
            val yValue = realTimeData.track_yz_axis!!.toInt()
            var y = (yValue / 100.0).toFloat()
            pointValue = PointValue(x, y)
        }
        pointValue.setLabel(label)

        // Both axes run from -4 to 4 with a step of 1 and draw grid lines. Together with
        // resetViewPort this gives a fixed 8-by-8 area, so a raw value beyond ±400 falls outside
        // the visible grid.
        val axisX = Axis.generateAxisFromRange(-4.0f, 4.0f, 1.0f);
        axisX.setTextSize(12)
        axisX.setHasLines(true)
        axisX.setLineColor(resources.getColor(R.color.temperature_normal))
        axisX.setMaxLabelChars(1);
        val axisY = Axis.generateAxisFromRange(-4.0f, 4.0f, 1.0f)
        axisY.setTextSize(12)
        axisY.setHasLines(true)
        axisY.setLineColor(resources.getColor(R.color.temperature_normal))

        // A single-value line drawn as a circle with its label and no connecting segment, so the
        // chart shows exactly one labelled dot.
        val values = listOf(pointValue)
        val line = Line(values)
        line.setShape(ValueShape.CIRCLE)
        line.setHasLabels(true)
        line.setHasLines(false)
        line.setHasPoints(true)
        line.setPointColor(Color.parseColor(colorHex))
        val lineData = LineChartData(listOf(line))

        lineData.setAxisXBottom(axisX)
        lineData.setAxisYLeft(axisY)
        lineData.setValueLabelTextSize(8)
        lineData.setValueLabelsTextColor(Color.BLACK)
        lineData.setValueLabelBackgroundEnabled(false)
        mFallLineChartView!!.setLineChartData(lineData)
        mFallLineChartView!!.isZoomEnabled = false
        mFallLineChartView!!.isInteractive = false
        // Must run after setLineChartData, because setting the data recomputes the viewport from
        // the values.
        resetViewPort()
    }

    /**
     * Sets the maximum and the current viewport to the same rectangle, so the lone point is placed
     * within the fixed axis range and the view is not fitted around the data.
     */
    private fun resetViewPort() {
        // Fix both axes to the range (-4,4)
        val v = mFallLineChartView!!.getMaximumViewport()
        v.left = -4f
        v.right = 4f
        v.top = 4f
        v.bottom = -4f
        mFallLineChartView!!.setMaximumViewport(v)
        mFallLineChartView!!.setCurrentViewport(v)
    }

    /**
     * The device request runs for both device types; sleep totals are requested only for non-fall
     * devices.
     */
    private fun refreshData() {
        getDeviceData()
        if (!isUEC) {
            getSleepData()
        }
    }

    /**
     * The payload is decoded as UTF-8 JSON into RealTimeData. With a null message, Gson returns
     * null, and both binding methods ignore null.
     */
    private fun handleMessage(message: MqttMessage?) {
        val gson = Gson()
        val realTimeData = gson.fromJson(
            message?.payload?.toString(Charsets.UTF_8),
            RealTimeData::class.java
        )
        // Other subscribers to this RxBus tag get the same parsed object, including when the
        // fragment itself has nothing to update.
        RxBus.get().post("ralvidor_real_time_data", realTimeData)
        if (isUEC) {
            bindingFallUEData(realTimeData)
        } else {
            bindingSleepUEData(realTimeData)
        }
    }

    /**
     * Fills the four status texts, the update time and the chart from one live reading. A null
     * reading leaves the previous values on screen.
     */
    private fun bindingFallUEData(realTimeData: RealTimeData?) {
        if (realTimeData != null) {
            mFallUEActivityStatusTextView!!.text = realTimeData.fall_activity_status_text()
            mFallUEExistStatusTextView!!.text = realTimeData.fall_exist_status_text()
            mFallUEStayStatusTextView!!.text = realTimeData.fall_staty_status_text()
            mFallUELongStatyStatusTextView!!.text = realTimeData.fall_long_status_text()
            // The update time is written only when time_begin is present, so a reading without it
            // keeps the last shown time.
            if (realTimeData.time_begin != null) {
                mFallUEUpdateTimeTextView!!.text = "更新时间：${realTimeData.time_begin}"
            }
            setupFallChartView(realTimeData)
        }
    }

    /**
     * device must not be null, because the first line dereferences it with !!. online counts only
     * when it is exactly true; null shows offline.
     */
    private fun bindingFallUEOnlineStatus(device: Device?) {
        mFallUEOnlineTextView!!.text = if (device!!.online == true) "在线" else "离线"
        mOnlineStatusImageView!!.setBackgroundResource(if (device.online == true) R.drawable.circle_atrial_fibrillation_fatigue1 else R.drawable.circle_atrial_fibrillation_fatigue3)
        // When the name still equals the type code, the device has no custom name, so the generic
        // UE_C device name is shown instead.
        if (device.device_type == device.name) {
            mTopTitleTv!!.text = DeviceType.UE_C.deviceName
        } else {
            mTopTitleTv!!.text = device.name
        }
        mDeviceIdTv!!.text = device.device_id
    }


    /**
     * Updates the on-bed icon, the update time and the four health cards from one reading. Any
     * exception is printed and stops the rest of the update.
     */
    private fun bindingSleepUEData(realTimeData: RealTimeData?) {
        if (realTimeData != null) {
            try {
                if (realTimeData.exist_status != 0) {
                    realTimeData.activity_status?.toInt()
                }
                // The on-bed icon needs exist_status 1 and a heart rate above 0. Example:
                // exist_status 1 with heart_rate 0 shows the off-bed icon. A null heart_rate on
                // that path throws and is caught, leaving the cards unchanged.
                if (realTimeData.exist_status != null && realTimeData.exist_status == 1 && realTimeData.heart_rate!! > 0) {
                    mOnBedImv?.setImageResource(R.mipmap.ic_on_bed2)
                } else {
                    mOnBedImv?.setImageResource(R.mipmap.ic_off_bed_3)
                }
                mUpdateTimeTv?.text = realTimeData.time_begin

                // Each card gets a new data object built from this reading. The breath rate is
                // passed to three of them, and exist_status and activity_status go into their own
                // positions.
                var heartReateData = HeartReateData()
                heartReateData.setHeart_rate(realTimeData.heart_rate)
                mHeartRate?.data = heartReateData
                mBreathRate?.data = U1HomeData(null, realTimeData.breath_rate, null, null)
                mPeopleExist?.data = (
                    U1HomeData(
                        null,
                        realTimeData.breath_rate,
                        realTimeData.exist_status,
                        null
                    )
                )
                mPeopleActive?.data = (
                    U1HomeData(
                        null,
                        realTimeData.breath_rate,
                        null,
                        realTimeData.activity_status
                    )
                )
                // One notify redraws all four cards, because they are the same objects held in
                // mHealthDataList.
                mHealthAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels any earlier task and builds a new one. It does not schedule it; onResume does that.
     */
    fun initTimerTask() {
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
        mTimerTask = object : TimerTask() {
            override fun run() {
                // The device is checked on every run, because mDevice can be replaced by
                // getDeviceData or onResume between runs of the timer thread.
                if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
                    return
                }
                // Called on the timer's background thread every 20 seconds, with the current id
                // and type and the fixed argument 0.
                CommonApi.getDeviceMonitor(mDevice?.device_id, mDevice?.device_type, 0)

            }
        }
    }

    /**
     * The health cards are built only for sleep devices. The function grid is rebuilt from scratch
     * each time, so repeat calls do not add duplicate entries.
     */
    private fun initData() {
        if (!isUEC) {
            initHealthData()
        }

        mDataList.clear()
        mDataList.add(FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number))
        mDataList.add(FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call))
        mDataList.add(FunctionItem(getString(R.string.fragment_home_ha07x_device_text_0), R.mipmap.ic_voice_alert))
        mDataList.add(FunctionItem(getString(R.string.remote_pickup), R.mipmap.ic_location_recording))
        mDataList.add(FunctionItem(getString(R.string.device_setting), R.mipmap.ic_device_settings))
        mDataList.add(FunctionItem(getString(R.string.activity_sos_data_list), R.mipmap.ic_sos_record))
    }

    /**
     * Each case maps one view id to a screen, except the back button and the prompt text, which
     * are handled separately below.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_layout -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    DeviceInfoActivity::class.java
                )
            }

            R.id.device_settings_layout -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    DeviceSettingsMainActivity::class.java
                )
            }

            // Inside MainActivity2 this fragment is replaced by the device list; in any other host
            // it acts as the system back key.
            R.id.top_back_btn -> {
                if (activity is MainActivity2) {
                    replaceFromParent(HomeDeviceListFragment())
                } else {
                    activity!!.onBackPressed()
                }
            }

            R.id.real_time_btn -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    RealTimeDataActivity::class.java
                )
            }

            R.id.sleep_detail_btn -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(SleepDataActivity::class.java)
            }

            R.id.alert_layout -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    AlertListActivity::class.java
                )
            }

            R.id.alert_record_layout -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    SosDataListActivity::class.java
                )
            }

            R.id.more_terminal_btn -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    TerminalListActivity::class.java
                )
            }

            R.id.sos_number_layout -> {
                (activity as BaseActivity).mSwipeBackHelper.forward(
                    SosNumberListActivity::class.java
                )
            }

            // Both the assessment list and the care instructions open fixed web pages: the first
            // through the bridge web helper with a title, the second through WebActivity with the
            // url extra.
            R.id.elderly_assessment_layout -> {
                CommonUtils.goToBridgeWeb(
                    (activity as BaseActivity?), "https://manager.vendor.example/webview_H5/#/reviewList",
                    StringUtils.getString(R.string.elderly_assessment)
                )
            }

            R.id.introduce_layout -> {
                val bundle = Bundle().apply {
                    val url = "https://ylfwapi.vendor.example/app/careInstructions/#/HA07X"
                    putString("url", url)
                }
                val intent = Intent(mContext, WebActivity::class.java).apply {
                    putExtras(bundle)
                }
                (activity as BaseActivity).mSwipeBackHelper.forward(intent)
            }

            // Reached only after handleBuildInPackageMessage has made this text visible, which is
            // also when it sets peaceBellOrderUser.
            R.id.prompt_message_tv -> {
                showUserDetailPage(peaceBellOrderUser!!)
            }
        }
    }


    /**
     * Without a device id the spinner is stopped and nothing is requested. Otherwise one call
     * returns the full Device, including its terminals and the latest sleep snapshot.
     */
    private fun getDeviceData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
            finishLoading()
            return
        }
        var retrofit = RetrofitHelperApi5(activity as Activity?)
        retrofit.getDeviceData(mDevice!!.device_id, mDevice!!.device_type, null).enqueue(object :
            Callback<ResultMessage<Device?>?> {
            override fun onResponse(
                call: Call<ResultMessage<Device?>?>,
                response: Response<ResultMessage<Device?>?>
            ) {
                // The spinner is stopped before parsing, so it also ends when parsing fails.
                finishLoading()
                try {
                    // body() is null for a response without a usable body, and !! then throws. The
                    // catch turns that into a toast with the exception message.
                    val message = response.body()!!
                    if (message.isSuccess) {
                        // The is-check also rejects null data, so a success without a device
                        // changes nothing on screen.
                        if (message.data is Device) {
                            val device = message.data as Device
                            if (isUEC) {
                                bindingFallUEOnlineStatus(device)
                            } else {
                                showMainDevice(device)
                            }
                            showTerminals(device.terminal)
                            // mDevice is replaced with the server copy before
                            // buildInPackageRequest, which reads the id and type through
                            // mDevice!!.
                            mDevice = device
                            buildInPackageRequest(device.is_built_in_package)
                        }
                    } else {
                        LogUtils.d(
                            javaClass.toString(),
                            "请求失败请求失败请求失败请求失败"
                        )
                        com.ralvidor.common.utils.ToastUtils.show(message.message)
                        // After the toast, an unauthorised status logs the user out and an
                        // out-of-service status offers renewal; other statuses only show the
                        // toast.
                        when (message.status) {
                            HttpStatus.UNAUTHORIZED_API5.status -> {
                                DataUtils2.logout(mContext)
                            }

                            HttpStatus.DEVICE_OUT_OF_SERVICE_API5.status -> {
                                showRenewDialog()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.ralvidor.common.utils.ToastUtils.show(" Exception: " + e.message)
                }
            }

            // Network-level failures show the request URL and the exception text in a toast.
            override fun onFailure(call: Call<ResultMessage<Device?>?>, t: Throwable) {
                finishLoading()
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Requests the sleep summary for today's date, formatted as yyyy-MM-dd, for the current
     * device.
     */
    private fun getSleepData() {
        if (mDevice == null || TextUtils.isEmpty(mDevice!!.device_id)) {
            return
        }
        val startTime =
            TimeUtils.date2Str(Calendar.getInstance().time, "yyyy-MM-dd")
        val retrofit = RetrofitHelperApi5()
        retrofit.getDeviceSleepData(mDevice!!.device_id, mDevice!!.device_type, startTime)
            .enqueue(object :
                Callback<ResultMessage<*>?> {
                override fun onResponse(
                    call: Call<ResultMessage<*>?>,
                    response: Response<ResultMessage<*>?>
                ) {
                    finishLoading()
                    try {
                        val message = response.body()!!
                        if (message.isSuccess) {
                            // data arrives as an untyped object, so it is turned back into JSON
                            // and read again as SleepData.
                            val sleepData = Gson().fromJson(
                                Gson().toJson(message.data),
                                SleepData::class.java
                            )
                            // Without total_sleep the sleep card keeps whatever it showed before.
                            if (sleepData.total_sleep != null) {
                                showSleepData(sleepData)
                            }
                        } else {
                            showInfoDialog(getString(R.string.dialog_tips), message.message)
                            if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                    finishLoading()
                    try {
                        com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * A deep_sleep value that is null throws on !!, and the catch leaves the card unchanged.
     * Values at or below 0 show the no-data layout. Each value is multiplied by 60 and split by
     * TimeUtils.formatHours4 into hour and minute parts for the two texts.
     */
    private fun showSleepData(sleepData: SleepData?) {
        try {
            if (sleepData?.deep_sleep!! > 0) {
                var childTime = arrayOf("00", "00")
                var deepSleep = TimeUtils.formatHours4(
                    ArithmeticUtils.mul(sleepData.deep_sleep?.toDouble()!!,60.0,0).toInt()
                )
                mDeepSleepTv?.text =
                    "${getString(R.string.deep_sleep)}：${deepSleep[0]}${mContext.getString(R.string.unit_hour)}${deepSleep[1]}${mContext.getString(
                        R.string.unit_minute
                    )}"
                childTime = arrayOf("00", "00")
                var lightSleep = TimeUtils.formatHours4(
                    ArithmeticUtils.mul(sleepData.light_sleep?.toDouble()!!,60.0,0).toInt()
                )
                mLightSleepTv?.text =
                    "${getString(R.string.light_sleep)}：${lightSleep[0]}${mContext.getString(R.string.unit_hour)}${lightSleep[1]}${mContext.getString(
                        R.string.unit_minute
                    )}"

                // The bar shows deep sleep as a percentage of deep plus light, cut to an Int.
                // Example: deep 1.5 and light 2.5 give 90 and 150, and 90 / 240 × 100 = 37.5, so
                // the progress is 37.
                val progress =
                    (ArithmeticUtils.div(ArithmeticUtils.mul(sleepData.deep_sleep?.toDouble()!!,60.0,0).toInt(),
                        ArithmeticUtils.mul(sleepData.light_sleep?.toDouble()!!,60.0,0).toInt()
                                + ArithmeticUtils.mul(sleepData.deep_sleep?.toDouble()!!,60.0,0).toInt()
                 )* 100).toInt()
                mProgressBar?.apply {
                    setProgress(progress)
                    progressDrawable = this@U1Fragment.resources.getDrawable(R.drawable.progress_sleep_data2_blue_green)
                }
                // The data layout and the no-data layout are always toggled together, so exactly
                // one of them is visible.
                mSleepDataLayout?.visibility = View.VISIBLE
                mNoSleepDataLayout?.visibility = View.GONE
            } else {
                mSleepDataLayout?.visibility = View.GONE
                mNoSleepDataLayout?.visibility = View.VISIBLE
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called at the end of every request so the pull-to-refresh spinner stops whatever the
     * outcome.
     */
    fun finishLoading() {
        mSmartRefreshLayout!!.finishRefresh()
        mSmartRefreshLayout!!.finishLoadMore()
    }

    /**
     * Sets the title, the name and the device id for sleep devices. Online devices then show the
     * embedded sleep_monitor reading and its time; offline devices show the offline bed icon and
     * the current time.
     */
    private fun showMainDevice(device: Device?) {
        if (device == null) {
            return
        }
        // A name equal to the type code means no custom name was set, so the generic UE device
        // name is shown in both places.
        if (device.device_type == device.name) {
            mTopTitleTv!!.text = DeviceType.UE.deviceName
            mMainDeviceNameTv!!.text = DeviceType.UE.deviceName
        } else {
            mTopTitleTv!!.text = device.name
            mMainDeviceNameTv!!.text = device.name
        }
        mDeviceIdTv!!.text = device.device_id

        // Selecting the name view, which is a common way to let a TextView scroll text that is too
        // long.
        mMainDeviceNameTv!!.isSelected = true
        // online has to be exactly true. null and false both take the offline branch.
        if (device.online != null && device.online == true) {
            LogUtils.d(this@U1Fragment.javaClass.toString(), "设备在线在线")
            mStatusLayout?.setBackgroundResource(R.drawable.shape_sleep_device_online_bg)
            mOnlineTv?.text = getString(R.string.online_status_) + getString(R.string.online)
            bindingSleepUEData(device.sleep_monitor)
            mUpdateTimeTv?.text = device.sleep_monitor_update_time
        } else {
            LogUtils.d(this@U1Fragment.javaClass.toString(), "设备离线离线")
            mStatusLayout?.setBackgroundResource(R.drawable.shape_sleep_device_offline_bg)
            mOnlineTv?.text = getString(R.string.online_status_) + getString(R.string.offline)
            mOnBedImv?.setImageResource(R.mipmap.ic_off_line_bed)
            mUpdateTimeTv?.text = TimeUtils.getTodayStr("HH:mm")
        }
    }

    /**
     * Creates the four cards with no data and keeps each reference, so later readings can update
     * them in place.
     */
    private fun initHealthData() {
        mHealthDataList.clear()
        mPeopleExist = HomeHealthData(
            getString(R.string.people_exist),
            "PeopleExist",
            null,
            "",
            R.mipmap.ic_people_exist
        )
        mHealthDataList.add(mPeopleExist!!)

        mPeopleActive = HomeHealthData(
            getString(R.string.people_active),
            "PeopleActive",
            null,
            "",
            R.mipmap.ic_people_active
        )
        mHealthDataList.add(mPeopleActive!!)

        // The breath rate card uses the unit_heart_rate string as its unit, the same as the heart
        // rate card.
        mBreathRate = HomeHealthData(
            getString(R.string.breath_rate),
            "BreathRate",
            null,
            activity!!.resources.getString(R.string.unit_heart_rate),
            R.mipmap.ic_health_breath_rate
        )
        mHealthDataList.add(mBreathRate!!)

        mHeartRate = HomeHealthData(
            getString(R.string.heart_rate),
            "HeartRate",
            null,
            activity!!.resources.getString(R.string.unit_heart_rate),
            R.mipmap.ic_health_heart_rate
        )
        mHealthDataList.add(mHeartRate!!)

        // Requires mHealthAdapter, which initView creates only for non-fall devices.
        mHealthAdapter!!.notifyDataSetChanged()
    }

    /**
     * 显示子终端
     */
    private fun showTerminals(terminals: List<Terminal>?) {
        // null clears the list, so a device without terminals shows an empty grid and no stale
        // rows.
        LogUtils.d("showTerminals", "showTerminals")
        mTerminalDataList.clear()
        if (terminals != null) {
            mTerminalDataList.addAll(terminals)
        }
        mTerminalAdapter!!.notifyDataSetChanged()
    }

    /**
     * 解绑子设备
     */
    private fun unbindTerminal(terminal: Terminal?) {
        // Does nothing without a terminal id. On success it reloads the device, which also
        // refreshes the terminal list.
        if (terminal == null || TextUtils.isEmpty(terminal.id)) {
            return
        }
        var retrofit = RetrofitHelperApi5(activity as Activity?)
        retrofit.unbindTerminal(terminal.id).enqueue(object :
            Callback<ResultMessage<*>?> {
            override fun onResponse(
                call: Call<ResultMessage<*>?>,
                response: Response<ResultMessage<*>?>
            ) {
                finishLoading()
                try {
                    val message = response.body()!!
                    if (message.isSuccess) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_unbind_success)
                        // Reloads the whole device rather than removing the row locally, so the
                        // list matches the server.
                        getDeviceData()
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(message.message)
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                finishLoading()
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Any earlier dialog is dismissed first so they do not stack. Confirming closes the dialog,
     * then starts the unbind; tapping outside does not close it.
     */
    fun showUnbindDialog(terminal: Terminal?) {
        mUnbindDialog?.dismiss()
        mUnbindDialog = DialogUtil.buildDialogNormal(
            mContext,
            getString(R.string.dialog_tips),
            getString(R.string.device_unbind_tips)
        )
        mUnbindDialog?.setCanceledOnTouchOutside(false)
        mUnbindDialog?.setSure(getString(R.string.dialog_confirm))
        mUnbindDialog?.setSureListener { v: View ->
            mUnbindDialog?.dismiss()
            unbindTerminal(terminal)
        }
        mUnbindDialog?.show()
    }

    /**
     * Stops polling while the screen is hidden. The Timer itself is kept so onResume can schedule
     * a new task on it.
     */
    override fun onPause() {
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
        super.onPause()
    }

    /**
     * The MQTT client is released before the timer and before super.onDestroy.
     */
    override fun onDestroy() {
        mqttDisconnect()
        timerCancel()
        super.onDestroy()
    }

    /**
     * Cancels the task, then the Timer, and purges it. Setting mTimer to null makes the next
     * onResume create a new Timer, because a cancelled Timer cannot schedule again.
     */
    fun timerCancel() {
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    /**
     * Disconnects, unregisters the service resources and closes the client, in that order. If any
     * step throws, the exception is printed and mqttAndroidClient keeps its reference.
     */
    fun mqttDisconnect() {
        LogUtils.i("ecare", "mqtt disconnection")
        if (mqttAndroidClient != null) {
            try {
                mqttAndroidClient?.apply {
                    disconnect()
                    unregisterResources()
                    close()
                }
                mqttAndroidClient = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求乐聆内置服务
     */
    private fun buildInPackageRequest(isBuildInPackage: Boolean) {
        // Runs only when the device reports a built-in package. It reads mDevice!!, so
        // getDeviceData must assign mDevice before calling it.
        if (!isBuildInPackage) {
            return
        }

        val retrofit = RetrofitHelperApi5(activity as Activity?)
        retrofit.getLeLingBuildInService(
            mDevice!!.device_id,
            mDevice!!.device_type
        ).enqueue(object : Callback<ResultMessage<*>?> {
            override fun onResponse(
                call: Call<ResultMessage<*>?>,
                response: Response<ResultMessage<*>?>
            ) {
                // DialogUtil.dismiss is called on both outcomes before the response is read.
                DialogUtil.dismiss()
                try {
                    val message = response.body()!!
                    if (message.isSuccess) {
                        handleBuildInPackageMessage(message)
                        return
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(message.message)
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Converts the untyped data to PeaceBellOrderUser through JSON. The prompt text is shown only
     * while isSignContract is false, and a null result throws on !!, which the caller's catch
     * prints.
     */
    private fun handleBuildInPackageMessage(message: ResultMessage<*>) {
        val json = Gson().toJson(message.data)
        val type = object : TypeToken<PeaceBellOrderUser?>() {}.type
        peaceBellOrderUser = Gson().fromJson(json, type)
        if(!peaceBellOrderUser!!.isSignContract()) {
            mPromptMessageTv!!.visibility = View.VISIBLE
        } else {
            mPromptMessageTv!!.visibility = View.GONE
        }
    }

    /**
     * The detail screen receives only the user's id under the key userId.
     */
    private fun showUserDetailPage(orderUser:PeaceBellOrderUser) {
        val intent = Intent(mContext, PeaceBellDetailActivity::class.java)
        intent.putExtra("userId", orderUser.id)
        (activity as BaseActivity).mSwipeBackHelper.forward(intent)
    }
}
