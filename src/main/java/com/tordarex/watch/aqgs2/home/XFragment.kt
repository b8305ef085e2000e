/*
 * Runs the home screen for the selected watch: a map status panel, a grid of health cards and
 * shortcut lists, with each tap routed to a detail activity, a dial or a ring command. On resume,
 * initFunData rebuilds the shortcuts from the device stored by DataUtils2. For 4G watches,
 * getDeviceInfo stores the fetched configuration and chains into getDeviceHomeData, which runs
 * initHealthData, updateView and showHomeData in that order. Pull-to-refresh reruns that chain
 * plus getSportData, and each network path ends in finishLoading. mDevice and the HomeHealthData
 * fields are shared across these steps. initView must run before setListener, which uses the
 * adapters and panel that initView creates.
 */
package com.tordarex.watch.aqgs2.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter3
import com.tordarex.watch.aqgs2.adapter.HealthDataAdapter
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.BaseFragment
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.app.WebActivity
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity
import com.tordarex.watch.aqgs2.device.DeviceMessageActivity
import com.tordarex.watch.aqgs2.device.bluetooth.watch.data.FatigueDataActivity
import com.tordarex.watch.aqgs2.device.data.BloodPressureDataListActivity
import com.tordarex.watch.aqgs2.device.data.BodyTemperatureDataListActivity
import com.tordarex.watch.aqgs2.device.data.DailyReportActivity
import com.tordarex.watch.aqgs2.device.data.HeartRateDataListActivity
import com.tordarex.watch.aqgs2.device.data.SleepDataActivity
import com.tordarex.watch.aqgs2.device.data.StepDataActivity
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity
import com.tordarex.watch.aqgs2.device.settings.ambient.AmbientRecordingListActivity
import com.tordarex.watch.aqgs2.device.settings.fence.FenceActivity
import com.tordarex.watch.aqgs2.device.settings.homewifi.HomeWiFiActivity
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListM1bActivity
import com.tordarex.watch.aqgs2.device.settings.track.TrackActivity
import com.tordarex.watch.aqgs2.device.x4g.SelectCallTypeActivity
import com.tordarex.watch.aqgs2.device.x4g.data.BloodGlucoseDataActivity
import com.tordarex.watch.aqgs2.device.x4g.data.BloodOxygenDataListActivity
import com.tordarex.watch.aqgs2.device.x4g.data.ExerciseActivity
import com.tordarex.watch.aqgs2.device.x4g.data.SleepDataNewActivity
import com.tordarex.watch.aqgs2.device.x4g.settings.DeviceSettingsActivity
import com.tordarex.watch.aqgs2.entity.FunctionItem
import com.tordarex.watch.aqgs2.entity2.BloodOxygenData
import com.tordarex.watch.aqgs2.entity2.BloodPressureData
import com.tordarex.watch.aqgs2.entity2.BloodSugar
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.HeartReateData
import com.tordarex.watch.aqgs2.entity2.HomeHealthData
import com.tordarex.watch.aqgs2.entity2.MentalStressData
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser
import com.tordarex.watch.aqgs2.entity2.PedometerData
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.SleepData
import com.tordarex.watch.aqgs2.entity2.SportsData
import com.tordarex.watch.aqgs2.entity2.TemperatureData
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.juphoon.JCDuo
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.tordarex.watch.aqgs2.utils.CommonUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DeviceHomeShowUtils
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.tordarex.watch.aqgs2.utils.TimeUtils
import com.tordarex.watch.aqgs2.utils.singleClick
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal
import com.tordarex.watch.aqgs2.widget.panel.HomeMapControlPanel
import com.tordarex.watch.aqgs2.widget.panel.HrvPanel
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import soup.neumorphism.NeumorphCardView

class XFragment : BaseFragment(), View.OnClickListener {

    @Bind(R.id.top_switch_btn)
    private lateinit var mSwitchBtn: TextView

    /**
     * Meant to be visible only while the call client reports an active call item and hidden
     * otherwise.
     */
    @Bind(R.id.back_to_call_tv)
    private lateinit var mBackToCallTv: TextView

    @Bind(R.id.top_title_tv)
    private lateinit var mTopTitleTv: TextView

    @Bind(R.id.top_add_btn)
    private lateinit var mAddBtn: TextView

    @Bind(R.id.net_tips_tv)
    private lateinit var mNetTipsTv: TextView

    @Bind(R.id.title_layout)
    private lateinit var mTitleLayout: LinearLayout

    @Bind(R.id.device_id_tv)
    private lateinit var mDeviceIdTv: TextView

    /**
     * Hidden or shown by handleBuildInPackageMessage depending on whether the order user has
     * signed the contract; tapping it opens that user's detail page through onClick.
     */
    @Bind(R.id.prompt_message_tv)
    private lateinit var mPromptMessageTv: TextView

    @Bind(R.id.blood_pressure_tv)
    private lateinit var mBloodPressureTv: TextView

    /**
     * Gets the raw stress value, while mMentalPressureStatusTv below gets its banded label; both
     * are written by showMentalPressureData and fall back to "--" together.
     */
    @Bind(R.id.mental_pressure_tv)
    private lateinit var mMentalPressureTv: TextView

    @Bind(R.id.mental_pressure_status_tv)
    private lateinit var mMentalPressureStatusTv: TextView

    @Bind(R.id.heart_rate_tv)
    private lateinit var mHeartRateTv: TextView

    @Bind(R.id.blood_oxygen_tv)
    private lateinit var mBloodOxygenTv: TextView

    @Bind(R.id.sport_tv)
    private lateinit var mSportTv: TextView

    /**
     * Shows the pedometer value parsed in showHomeData, or "--" when there is no reading or the
     * value is zero.
     */
    @Bind(R.id.step_tv)
    private lateinit var mStepTv: TextView

    @Bind(R.id.sleep_hour_tv)
    private lateinit var mSleepHourTv: TextView

    @Bind(R.id.sleep_minute_tv)
    private lateinit var mSleepMinuteTv: TextView


    /**
     * The cards below all send their taps to onClick, which picks the destination by view id.
     */
    @Bind(R.id.blood_pressure_layout)
    private lateinit var mBloodPressureLayout: NeumorphCardView

    @Bind(R.id.mental_pressure_layout)
    private lateinit var mMentalPressureLayout: NeumorphCardView

    @Bind(R.id.heart_rate_layout)
    private lateinit var mHeartRateLayout: NeumorphCardView

    @Bind(R.id.blood_oxygen_layout)
    private lateinit var mBloodOxygenLayout: NeumorphCardView

    @Bind(R.id.sport_layout)
    private lateinit var mSportLayout: NeumorphCardView

    @Bind(R.id.sleep_layout)
    private lateinit var mSleepLayout: NeumorphCardView

    @Bind(R.id.daily_report_view)
    private lateinit var mDailyReportView: NeumorphCardView

    @Bind(R.id.recommend_layout)
    private lateinit var mRecommendLayout: NeumorphCardView

    //疲劳数据查看
    @Bind(R.id.home_fatigue_data_layout)
    private lateinit var mMentalPressureDataLayout: NeumorphCardView

    /**
     * Together with the fatigue data card above, this is shown only for devices with the newer
     * sleep data, and it takes the place of mHrvLayout.
     */
    @Bind(R.id.home_hrv_data_layout)
    private lateinit var mHrvDataLayout: NeumorphCardView

    /**
     * Wrapped by mHrvPanel and hidden by updateView for devices with the newer sleep data.
     */
    @Bind(R.id.hrv_layout)
    private lateinit var mHrvLayout: LinearLayout

    /**
     * Standalone step card; showHomeData shows or hides it depending on how many items the health
     * grid holds, and always shows it for C devices.
     */
    @Bind(R.id.step_layout)
    private lateinit var mStepLayout: LinearLayout

    /**
     * Tapping this dials the device SIM number, or asks for the number when none is stored.
     */
    @Bind(R.id.location_call_layout)
    private lateinit var mCallLayout: LinearLayout


    @Bind(R.id.location_recording_layout)
    private lateinit var mRecordingLayout: LinearLayout

    @Bind(R.id.location_ring_layout)
    private lateinit var mRingLayout: LinearLayout

    @Bind(R.id.location_stay_home_layout)
    private lateinit var mStayHomeLayout: LinearLayout

    /**
     * Container handed to HomeMapControlPanel, which draws the device location and status inside
     * it.
     */
    @Bind(R.id.home_map_layout)
    private lateinit var mHomeMapLayout: LinearLayout


    /**
     * Used for pull-to-refresh only; load-more is turned off in initView, and finishLoading ends
     * both states after each request.
     */
    @Bind(R.id.refresh_layout)
    private lateinit var mSmartRefreshLayout: SmartRefreshLayout

    /**
     * Main shortcut list; mDataList supplies its items, and the click handler in setListener keys
     * each item by its icon resource id.
     */
    @Bind(R.id.recycler_view)
    private lateinit var mRecyclerView: RecyclerView

    @Bind(R.id.fun_recycler_view)
    private lateinit var mFunRecyclerView: RecyclerView

    /**
     * Health report shortcut list backed by mFun3DataList, with two fixed entries added in
     * initFunData.
     */
    @Bind(R.id.fun3_recycler_view)
    private lateinit var mFun3RecyclerView: RecyclerView

    /**
     * Grid of health cards backed by mHealthDataList; its contents depend on the show-enable flags
     * the server returns for the device.
     */
    @Bind(R.id.health_recycler_view)
    private lateinit var mHealthRecyclerView: RecyclerView

    /**
     * Each list below is handed to its adapter once in initView; after that the code clears and
     * refills the same list and then calls notifyDataSetChanged.
     */
    private lateinit var mAdapter: FunctionItemAdapter1
    private lateinit var mFunAdapter: FunctionItemAdapter1
    /**
     * Nullable rather than lateinit, so initFunData notifies it with ?. while initView and
     * setListener use !!.
     */
    private var mFun3Adapter: FunctionItemAdapter3? = null
    private val mDataList = ArrayList<FunctionItem>()
    private val mFun3DataList = ArrayList<FunctionItem>()
    private val mFunDataList = ArrayList<FunctionItem>()
    private lateinit var mHealthAdapter: HealthDataAdapter
    /**
     * The order of add calls in initHealthData is the order in which cards appear in the grid.
     */
    private val mHealthDataList = ArrayList<HomeHealthData>()

    /**
     * Current device; initFunData and onClick reread it from DataUtils2, and getDeviceInfo
     * replaces it with the server copy. Many methods dereference it with !!, so a null value there
     * throws.
     */
    private var mDevice: Device? = null

    /**
     * Logged-in user; its id is used for the call-client login and as a query parameter of the SIM
     * card page.
     */
    private var mLoginUser: User? = null

    /**
     * Copy of the server's sleep_data_show_enable flag, taken in getDeviceHomeData and passed to
     * DeviceSettingsActivity.
     */
    private var mSleepDataShowEnable: Boolean = false


    /**
     * Health items are created in initHealthData only when the matching flag is on, and
     * showHomeData later sets their data. A field stays null if its item was never enabled, or
     * keeps the item from an earlier build, so every !! on these fields sits inside a try block.
     */
    private var mBloodPressure: HomeHealthData? = null
    private var mMentalPressure: HomeHealthData? = null
    private var mSports: HomeHealthData? = null
    private var mBloodSugar: HomeHealthData? = null
    private var mTemperature: HomeHealthData? = null
    private var mBloodOxygen: HomeHealthData? = null
    private var mStep: HomeHealthData? = null
    private var mHeartRate: HomeHealthData? = null
    private var mSleep: HomeHealthData? = null

    /**
     * Set by handleBuildInPackageMessage and read with !! when the prompt text is tapped; the
     * prompt is made visible only after this assignment.
     */
    private var peaceBellOrderUser: PeaceBellOrderUser? = null

    private lateinit var mHomeMapControlPanel: HomeMapControlPanel
    private lateinit var mRecommendControlPanel: RecommendControlPanel
    private lateinit var mHrvPanel: HrvPanel

    /**
     * attachToRoot is false because the fragment's container attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_x_device, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Loads the login user early; a failure is only logged, which leaves mLoginUser null until
     * initFunData loads it again on resume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            mLoginUser = DataUtils2.getLoginUser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the panels and wires each RecyclerView to its adapter and backing list; no data is
     * loaded here, that happens from onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mTopTitleTv.setText(R.string.fragment_home)

        // Only pull-down refresh is used; the refresh listener set in setListener runs the device
        // fetch chain.
        mSmartRefreshLayout.setEnableRefresh(true)
        mSmartRefreshLayout.setEnableLoadMore(false)

        // The panel receives the saved state, which matches onSaveInstanceState forwarding
        // outState to the panel's mapView.
        mHomeMapControlPanel = HomeMapControlPanel(mHomeMapLayout, savedInstanceState)
        // The stored device is read only if mDevice is still unset, so the panel's online status
        // reflects whatever device is current at this point.
        if (null == mDevice) {
            mDevice = DataUtils2.getCurrentDevice()
        }
        mHomeMapControlPanel.showOnlineStatus(mDevice)
        mHomeMapControlPanel.setMobileLocation(false)

        mRecommendControlPanel = RecommendControlPanel(mRecommendLayout)
        mHrvPanel = HrvPanel(mHrvLayout)

        mHomeMapControlPanel.showFunStatusLayout()


        // Same wiring pattern for each list: create the adapter on its RecyclerView, give it the
        // backing list, set a default item animator, then attach it.
        mHealthAdapter = HealthDataAdapter(mHealthRecyclerView)
        mHealthAdapter.setData(mHealthDataList)
        mHealthRecyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
        mHealthRecyclerView.setAdapter(mHealthAdapter)



        mAdapter = FunctionItemAdapter1(mRecyclerView)
        mAdapter.setData(mDataList)
        mRecyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
        mRecyclerView.setAdapter(mAdapter)

        mFunAdapter = FunctionItemAdapter1(mFunRecyclerView)
        mFunAdapter.setData(mFunDataList)
        mFunRecyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
        mFunRecyclerView.setAdapter(mFunAdapter)

        mFunAdapter = FunctionItemAdapter1(mFunRecyclerView)
        mFunAdapter.setData(mFunDataList)
        mFunRecyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
        mFunRecyclerView.setAdapter(mFunAdapter)

        // Kept in a nullable field; the !! here holds because the value was assigned on the
        // previous line.
        mFun3Adapter = FunctionItemAdapter3(mFun3RecyclerView)
        mFun3Adapter!!.setData(mFun3DataList)
        mFun3RecyclerView.setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
        mFun3RecyclerView.setAdapter(mFun3Adapter)
    }


    /**
     * Attaches click handlers; it relies on the adapters and the map panel that initView created.
     */
    override fun setListener() {
        mTitleLayout.setOnClickListener(this)
        mSwitchBtn.setOnClickListener(this)
        // The add button goes through singleClick with a 2000 ms interval instead of a plain click
        // listener, and opens the device type picker.
        mAddBtn.singleClick({
            (activity as BaseActivity).mSwipeBackHelper.forward(DeviceTypeActivity::class.java)
        }, 2000L)


        mStepLayout.setOnClickListener(this)
        mHeartRateLayout.setOnClickListener(this)
        mBloodPressureLayout.setOnClickListener(this)
        mMentalPressureLayout.setOnClickListener(this)
        mBloodOxygenLayout.setOnClickListener(this)
        mSleepLayout.setOnClickListener(this)
        mSportLayout.setOnClickListener(this)
        mCallLayout.setOnClickListener(this)


        mRecordingLayout.setOnClickListener(this)
        mRingLayout.setOnClickListener(this)
        mStayHomeLayout.setOnClickListener(this)
        mDailyReportView.setOnClickListener(this)
        mPromptMessageTv.setOnClickListener(this)

        // Any action reported by the map panel triggers autoRefresh, which in turn runs the
        // refresh listener below.
        mHomeMapControlPanel.setOnActionListener {
            mSmartRefreshLayout.autoRefresh()
        }

        // getDeviceInfo is asynchronous, so getSportData runs with the mDevice value from before
        // the refresh. A null device or device_type throws at the !! and is caught, which skips
        // only the sport request.
        mSmartRefreshLayout.setOnRefreshListener {
            try {
                getDeviceInfo()

                val device_type = mDevice!!.device_type!!
                if (DeviceHomeShowUtils.isSportShow(device_type)) {
                    getSportData()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        mFunAdapter.setOnRVItemClickListener { _, _, position ->
            try {
                if (mDevice == null) {
                    ToastUtils.showLong(getString(R.string.select_device))
                    return@setOnRVItemClickListener
                }

                val imageResourceId = mFunDataList[position].imageResourceId

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Routes a health card tap by the type string given to each item in initHealthData; the
        // literals here must match those strings, and a type with no branch does nothing.
        mHealthAdapter.setOnRVItemClickListener { _, _, position ->
            try {
                val homeData = mHealthDataList[position]
                when (homeData.type) {
                    "BloodPressure" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(BloodPressureDataListActivity::class.java)
                    }

                    "MentalPressure" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(FatigueDataActivity::class.java)
                    }

                    "BloodSugar" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(BloodGlucoseDataActivity::class.java)
                    }

                    "Step" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(StepDataActivity::class.java)
                    }

                    "HeartRate" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(HeartRateDataListActivity::class.java)
                    }

                    "BloodOxygen" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(BloodOxygenDataListActivity::class.java)
                    }

                    "Temperature" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(BodyTemperatureDataListActivity::class.java)
                    }

                    "Sport" -> {
                        (activity as BaseActivity).mSwipeBackHelper.forward(ExerciseActivity::class.java)
                    }

                    "Sleep" -> {
                        // Devices with the newer sleep data open SleepDataNewActivity; all others
                        // open SleepDataActivity. The same check appears in onClick.
                        if (ShowUtils.hasnewSleep(mDevice)) {
                            (activity as BaseActivity).mSwipeBackHelper.forward(SleepDataNewActivity::class.java)
                        } else {
                            (activity as BaseActivity).mSwipeBackHelper.forward(SleepDataActivity::class.java)
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Each item is identified by its icon resource id as set in initFunData, so adding a
        // shortcut means adding both the item there and a branch here. The device is loaded lazily
        // if not yet set.
        mAdapter.setOnRVItemClickListener { _, _, position ->
            if (null == mDevice) {
                mDevice = DataUtils2.getCurrentDevice()
            }
            val imageResourceId = mDataList[position].imageResourceId
            when (imageResourceId) {
                R.mipmap.ic_voice_alert -> {
                    (activity as BaseActivity).mSwipeBackHelper.forward(AlertListActivity::class.java)
                }

                // Started with startActivity directly rather than through the swipe-back helper
                // used by most other entries.
                R.mipmap.ic_device_message -> mContext.startActivity(Intent(mContext, DeviceMessageActivity::class.java))
                // Passes the device as a serializable extra under "Device" and the stored sleep
                // flag under "sleep_data_show_enable", both read by the settings screen.
                R.mipmap.ic_device_settings -> {
                    val intent = Intent(mContext, DeviceSettingsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("Device", mDevice)
                    bundle.putBoolean(
                        "sleep_data_show_enable",
                        mSleepDataShowEnable
                    )
                    intent.putExtras(bundle)
                    (activity as BaseActivity).mSwipeBackHelper.forward(intent)
                }

                // Opens the track screen only when a device is known; otherwise the tap does
                // nothing.
                R.mipmap.ic_location_track -> {
                    if (mDevice != null) {
                        (activity as BaseActivity).mSwipeBackHelper.forward(TrackActivity::class.java)
                    }
                }

                R.mipmap.ic_judgment_of_leaving_home -> (activity as BaseActivity).mSwipeBackHelper.forward(HomeWiFiActivity::class.java)
                /**
                 * 视频，呼叫设备已分开
                 */
                R.mipmap.ic_location_call -> {
                    // When the call feature is enabled, the user picks a call type instead of
                    // dialing directly, and the handler returns early.
                    if (ShowUtils.hasJuphoonEnable(mDevice)) {
                        (activity as BaseActivity).mSwipeBackHelper.forward(
                            SelectCallTypeActivity::class.java
                        )
                        return@setOnRVItemClickListener
                    }
                    // sim_phone is refreshed from the stored device before dialing, so a number
                    // saved elsewhere is picked up; when no device is stored it becomes null and
                    // the prompt dialog is shown.
                    val currentDevice = DataUtils2.getCurrentDevice()
                    mDevice!!.sim_phone = if (currentDevice != null) currentDevice.sim_phone else null

                    if (!TextUtils.isEmpty(mDevice!!.sim_phone)) {
                        CommonUtils.dial(mContext, mDevice!!.sim_phone)
                    } else {
                        // With no number available, a dialog asking for the device number is shown
                        // instead of dialing.
                        showSimPhoneDialog(
                            "",
                            getString(R.string.enter_the_device_number)
                        )
                    }
                }

                // The video entry passes the device under "Device", as the settings entry does.
                R.mipmap.ic_video -> {
                    val intent = Intent(mContext, SelectCallTypeActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("Device", mDevice)
                    intent.putExtras(bundle)
                    (activity as BaseActivity).mSwipeBackHelper.forward(intent)
                }

                R.mipmap.ic_location_recording -> (activity as BaseActivity).mSwipeBackHelper.forward(AmbientRecordingListActivity::class.java)
                // Ringing first asks for confirmation through showRingDialog, unlike the ring card
                // in onClick, which sends the command at once.
                R.mipmap.ic_location_ring -> {
                    showRingDialog()
                }

                R.mipmap.ic_sos_number -> {
                    // M1_B devices use a separate SOS number list screen.
                    if (DeviceType.M1_B.type == mDevice!!.device_type) {
                        (activity as BaseActivity).mSwipeBackHelper.forward(SosNumberListM1bActivity::class.java)
                    } else {
                        (activity as BaseActivity).mSwipeBackHelper.forward(SosNumberListActivity::class.java)
                    }
                }

                //电子围栏
                R.mipmap.ic_location_stay_home -> mContext.startActivity(Intent(mContext, FenceActivity::class.java))
                // Opens the SIM card page in WebActivity, appending the login user's id and the
                // device iccid as query parameters.
                R.mipmap.ic_sim_card_green -> {
                    val url: String
                    val networkEnvironment = Preferences.getNetworkEnvironment()
                    if (networkEnvironment.contains("http://203.0.113.10:8889/")) {
                        url =
                            "http://simcard.example/h5/card/index/?client_code=YOUR_CLIENT_CODE&user_id=" + mLoginUser!!.id + "&iccid=" + mDevice!!.iccid
                    } else {
                        url =
                            "http://simcard.example/h5/card/index/?client_code=YOUR_CLIENT_CODE&user_id=" + mLoginUser!!.id + "&iccid=" + mDevice!!.iccid
                    }
                    // The URL travels in the bundle under "url".
                    val intent5 = Intent(activity, WebActivity::class.java)
                    val bundle5 = Bundle()
                    bundle5.putString("url", url)
                    intent5.putExtras(bundle5)
                    mContext.startActivity(intent5)
                }
            }
        }

        /**
         * 健康数据·日报、评估报告
         */
        mFun3Adapter!!.setOnRVItemClickListener { _, _, position ->
            when (mFun3DataList[position].imageResourceId) {
                R.mipmap.ic_view_health_daily -> {
                    (activity as BaseActivity).mSwipeBackHelper.forward(DailyReportActivity::class.java)
                }

                // Opens the assessment web page through goToBridgeWeb, using the localized
                // assessment string as its title.
                R.mipmap.ic_elderly_assessment -> {
                    //老人评估
                    CommonUtils.goToBridgeWeb(
                        activity as BaseActivity,
                        "https://manager.example/webview_H5/#/reviewList",
                        StringUtils.getString(R.string.elderly_assessment)
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the shortcut lists from the stored user and device, then schedules the call-client
     * login. With no stored device, the device_type !! throws after the first five items are
     * added, so the adapter notify, the report list and the login are all skipped.
     */
    private fun initFunData() {
        try {
            mLoginUser = DataUtils2.getLoginUser()
            mDevice = DataUtils2.getCurrentDevice()

            // Both lists are cleared first, so calling this on every resume and on each bind or
            // unbind event does not duplicate items; mFunDataList is left untouched.
            mDataList.clear()
            mFun3DataList.clear()

            mDataList.add(FunctionItem(getString(R.string.activity_track), R.mipmap.ic_location_track))
            mDataList.add(FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number))
            mDataList.add(FunctionItem(getString(R.string.voice_reminder), R.mipmap.ic_voice_alert))
            mDataList.add(FunctionItem(getString(R.string.activity_device_settings_sleep_device), R.mipmap.ic_device_settings))

            //可以呼叫设备
            if (ShowUtils.hasJuphoonEnable(mDevice)) {
                // Exactly one of the video-call and call-device items is added, decided by the
                // call-feature check on the device.
                mDataList.add(FunctionItem(getString(R.string.video_call), R.mipmap.ic_video))
            } else {
                mDataList.add(FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call))
            }

            val device_type = mDevice!!.device_type!!
            // The leaving-home item is added for device types that allow it, or when the S5 rule
            // accepts the device.
            if (DeviceHomeShowUtils.isAtHomeShow(device_type) || DeviceHomeShowUtils.isAtHomeS5Show(mDevice!!)) {
                mDataList.add(FunctionItem(getString(R.string.judgment_of_leaving_home), R.mipmap.ic_judgment_of_leaving_home))
            }
            mDataList.add(FunctionItem(getString(R.string.device_ring), R.mipmap.ic_location_ring))
            mDataList.add(FunctionItem(getString(R.string.remote_pickup), R.mipmap.ic_location_recording))
            mDataList.add(FunctionItem(getString(R.string.electric_fence), R.mipmap.ic_location_stay_home))


            // Notified once after all items are in place, so the list updates in a single pass.
            mAdapter.notifyDataSetChanged()

            mFun3DataList.add(FunctionItem(getString(R.string.view_health_daily), R.mipmap.ic_view_health_daily))
            mFun3DataList.add(FunctionItem(getString(R.string.elderly_assessment), R.mipmap.ic_elderly_assessment))
            mFun3Adapter?.notifyDataSetChanged()

            // Login runs only when the user id is non-empty. The client state is logged first, and
            // login is posted 500 ms later on a Handler of the calling thread, passing the user id
            // as both arguments.
            if (null != mLoginUser) {
                if (!TextUtils.isEmpty(mLoginUser!!.id)) {
                    LogUtils.i("-----log-----", JCDuo.get().client.state.toString())
                    Handler().postDelayed({
                        JCDuo.get().login(
                            mLoginUser!!.id!!,
                            mLoginUser!!.id!!
                        )
                    }, 500)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the health grid from the show-enable flags of the device returned by
     * getDeviceHomeData. Flags are compared with == true, so a null flag counts as off. Each item
     * starts with null data, which showHomeData fills later. Example: only pedometer and
     * heart-rate flags on gives [Step, HeartRate]. A null device leaves the list unchanged.
     */
    private fun initHealthData(device: Device?) {
        device?.let {
            mHealthDataList.clear()

            if (device.pedometer_data_show_enable == true) {
                mStep = HomeHealthData(
                    getString(R.string.activity_step_data),
                    "Step",
                    null,
                    activity!!.resources.getString(R.string.unit_step),
                    R.mipmap.ic_health_step
                )
                mHealthDataList.add(mStep!!)

            }

            if (device.heart_rate_data_show_enable == true) {
                mHeartRate = HomeHealthData(
                    getString(R.string.activity_heart_rate_data_list_4g),
                    "HeartRate",
                    null,
                    activity!!.resources.getString(R.string.unit_heart_rate),
                    R.mipmap.ic_health_heart_rate
                )
                mHealthDataList.add(mHeartRate!!)

            }

            if (device.blood_oxygen_data_show_enable == true) {
                mBloodOxygen = HomeHealthData(
                    getString(R.string.activity_blood_oxygen_data_list),
                    "BloodOxygen",
                    null,
                    activity!!.resources.getString(R.string.unit_blood_oxygen),
                    R.mipmap.ic_health_blood_oxygen
                )
                mHealthDataList.add(mBloodOxygen!!)

            }
            // Blood sugar is shown when either the settings rule accepts the current mDevice or
            // the fetched device's own flag is on; it uses a literal unit string.
            if (DeviceSettingShowUtils.isBloodSugarShow(mDevice!!) || device.blood_sugar_data_show_enable == true) {
                mBloodSugar = HomeHealthData(
                    getString(R.string.blood_sugar),
                    "BloodSugar",
                    null,
                    "mmol/L",
                    R.mipmap.ic_device_settings_blood_sugar
                )
                mHealthDataList.add(mBloodSugar!!)
            }

            if (device.blood_pressure_data_show_enable == true) {
                mBloodPressure = HomeHealthData(
                    getString(R.string.blood_pressure),
                    "BloodPressure",
                    null,
                    activity!!.resources.getString(R.string.unit_blood_pressure),
                    R.mipmap.ic_health_blood_pressure
                )
                mHealthDataList.add(mBloodPressure!!)
            }


            if (device.temperature_data_show_enable == true) {
                mTemperature = HomeHealthData(
                    getString(R.string.activity_body_temperature_data_list),
                    "Temperature",
                    null,
                    activity!!.resources.getString(R.string.unit_temperature),
                    R.mipmap.ic_health_body_temperature
                )
                mHealthDataList.add(mTemperature!!)
            }

            if (device.mental_stress_data_show_enable == true) {
                mMentalPressure = HomeHealthData(
                    getString(R.string.activity_fatigue_data),
                    "MentalPressure",
                    null,
                    activity!!.resources.getString(R.string.unit_blood_pressure),
                    R.mipmap.ic_mental_pressure_orange
                )
                mHealthDataList.add(mMentalPressure!!)
            }


            // The sleep card uses the hour unit; its data is the raw sleep_data object and is not
            // converted in showHomeData.
            if (device.sleep_data_show_enable == true) {
                mSleep = HomeHealthData(
                    getString(R.string.activity_sleep_data_band),
                    "Sleep",
                    null,
                    getString(R.string.unit_hour),
                    R.mipmap.ic_health_sleep
                )
                mHealthDataList.add(mSleep!!)
            }

            if (device.exercise_heart_rate_data_show_enable == true) {

                // Unlike the other cards, the sport unit is a literal string rather than a
                // resource.
                mSports = HomeHealthData(
                    getString(R.string.activity_sport_data_list),
                    "Sport",
                    null,
                    "分钟",
                    R.mipmap.ic_health_sport
                )
                mHealthDataList.add(mSports!!)
            }

            // The grid is notified once after the list is rebuilt; showHomeData notifies again
            // after filling the data.
            mHealthAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Sets the title and device id and toggles cards by device type. Although a device is passed
     * in, most reads go through mDevice, which getDeviceInfo set from the server just before.
     */
    private fun updateView(device: Device?) {
        device?.let {
            try {
                // A name equal to device_type means the device has no custom name, so the title
                // shows the DeviceType display name; otherwise the custom name is shown.
                if (device.device_type == device.name) {
                    val deviceType = DeviceType.getDeviceType(mDevice!!.device_type)
                    mTopTitleTv.text = deviceType.deviceName
                } else {
                    mTopTitleTv.text = mDevice!!.name
                }

                mDeviceIdTv.text = mDevice!!.device_id

                val device_type = mDevice!!.device_type!!
                // The stay-home and sport cards are shown or hidden to match the current device
                // type.
                if (DeviceHomeShowUtils.isAtHomeShow(device_type) || DeviceHomeShowUtils.isAtHomeS5Show(mDevice!!)) {
                    mStayHomeLayout.visibility = View.VISIBLE
                } else {
                    mStayHomeLayout.visibility = View.GONE
                }
                if (DeviceHomeShowUtils.isSportShow(device_type)) {
                    mSportLayout.visibility = View.VISIBLE
                } else {
                    mSportLayout.visibility = View.GONE
                }

                // This only makes the mental stress card visible; nothing in this method hides it
                // when the flag is off.
                if (device.mental_stress_data_show_enable == true) {
                    mMentalPressureLayout.visibility = View.VISIBLE
                }

                // Devices with the newer sleep data swap the HRV panel for the fatigue and HRV
                // data cards; other devices hide those two cards and leave the HRV panel as it is.
                if (ShowUtils.hasnewSleep(mDevice)) {
                    mHrvLayout.visibility = View.GONE
                    mMentalPressureDataLayout.visibility = View.VISIBLE
                    mHrvDataLayout.visibility = View.VISIBLE
                } else {
                    mMentalPressureDataLayout.visibility = View.GONE
                    mHrvDataLayout.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rereads the stored device on every click, so actions use the device selected most recently,
     * even if it changed after the last fetch.
     */
    override fun onClick(v: View) {
        mDevice = DataUtils2.getCurrentDevice()
        when (v.id) {
            R.id.title_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(DeviceInfoActivity::class.java)
            // The cast requires the fragment to be hosted by MainActivity2, whose drawer lists the
            // devices.
            R.id.top_switch_btn -> (activity as MainActivity2).openDrawer()
            R.id.blood_pressure_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(BloodPressureDataListActivity::class.java)
            R.id.daily_report_view -> (activity as BaseActivity).mSwipeBackHelper.forward(DailyReportActivity::class.java)
            R.id.mental_pressure_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(FatigueDataActivity::class.java)
            R.id.heart_rate_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(HeartRateDataListActivity::class.java)
            R.id.blood_oxygen_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(BloodOxygenDataListActivity::class.java)
            R.id.sport_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(ExerciseActivity::class.java)
            R.id.sleep_layout -> {
                if (ShowUtils.hasnewSleep(mDevice)) {
                    (activity as BaseActivity).mSwipeBackHelper.forward(SleepDataNewActivity::class.java)
                } else {
                    (activity as BaseActivity).mSwipeBackHelper.forward(SleepDataActivity::class.java)
                }
            }
            R.id.step_layout -> (activity as BaseActivity).mSwipeBackHelper.forward(StepDataActivity::class.java)
            // Same dial-or-prompt logic as the call shortcut in the list handler, guarded by a
            // non-null device.
            R.id.location_call_layout -> if (mDevice != null) {
                val currentDevice = DataUtils2.getCurrentDevice()
                mDevice!!.sim_phone = if (currentDevice != null) currentDevice.sim_phone else null
                if (!TextUtils.isEmpty(mDevice!!.sim_phone)) {
                    CommonUtils.dial(mContext, mDevice!!.sim_phone)
                } else {
                    showSimPhoneDialog(
                        "",
                        getString(R.string.enter_the_device_number)
                    )
                }
            }

            // The ring card sends the ring command immediately, without the confirmation dialog
            // used by the list entry.
            R.id.location_ring_layout -> if (mDevice != null) {
                CommonApi.actionDeviceRing5(
                    mDevice!!.device_id,
                    mDevice!!.device_type
                )
            }

            R.id.location_recording_layout -> if (mDevice != null) {
                (activity as BaseActivity).mSwipeBackHelper.forward(AmbientRecordingListActivity::class.java)
            }

            R.id.location_stay_home_layout -> if (mDevice != null) {
                (activity as BaseActivity).mSwipeBackHelper.forward(HomeWiFiActivity::class.java)
            }


            // peaceBellOrderUser is set before the prompt becomes visible, so this tap follows a
            // successful built-in package response.
            R.id.prompt_message_tv -> {
                showUserDetailPage(peaceBellOrderUser!!)
            }
        }
    }

    /**
     * First stage of the fetch chain. On success it replaces mDevice with the server copy,
     * persists it and starts getDeviceHomeData, which later ends the refresh; each other path
     * calls finishLoading here. An unauthorized status logs out, and an out-of-service status
     * shows the renew dialog.
     */
    private fun getDeviceInfo() {
        if (null == mDevice || TextUtils.isEmpty(mDevice!!.device_id)) {
            finishLoading()
            return
        }
        RetrofitHelperApi5().getDeviceConfigInfo(mDevice!!.device_id, mDevice!!.device_type).enqueue(object : retrofit2.Callback<ResultMessage<Device>> {

            override fun onResponse(call: Call<ResultMessage<Device>>, response: Response<ResultMessage<Device>>) {
                try {
                    // body() is null for unsuccessful HTTP responses in Retrofit, so the !! throws
                    // there and the catch stops the refresh.
                    val message = response.body()!!
                    if (message.isSuccess) {
                        mDevice = message.data!!
                        DataUtils2.updateDevice(mDevice)

                        getDeviceHomeData()
                    } else {
                        finishLoading()
                        com.ralvidor.common.utils.ToastUtils.show(message.message)
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        } else if (message.status == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.status) {
                            showRenewDialog()
                        }
                    }
                } catch (e: Exception) {
                    finishLoading()
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                finishLoading()
                com.ralvidor.common.utils.ToastUtils.show(StringUtils.getString(R.string.tips_request_fail) + t.message)
            }
        })

    }

    /**
     * Second stage. The returned Device carries the show-enable flags and latest readings; only
     * the sleep flag is copied into mDevice. initHealthData must run before showHomeData, because
     * showHomeData fills the items that initHealthData creates.
     */
    private fun getDeviceHomeData() {
        if (null == mDevice || TextUtils.isEmpty(mDevice!!.device_id)) {
            finishLoading()
            return
        }

        val retrofitHelper = RetrofitHelperApi5(activity)

        retrofitHelper.getDeviceData(mDevice!!.device_id, mDevice!!.device_type, null)
            .enqueue(object : Callback<ResultMessage<Device>> {
                override fun onResponse(call: Call<ResultMessage<Device>>, response: Response<ResultMessage<Device>>) {
                    // The refresh is ended before the body is parsed, so parsing errors below do
                    // not leave the spinner running.
                    finishLoading()
                    try {
                        val message = response.body()!!
                        if (message.isSuccess) {
                            val device = message.data!!
                            mDevice!!.sleep_data_show_enable = device.sleep_data_show_enable
                            // A missing sleep flag throws at the !!, and the catch skips
                            // everything after it, including the health list rebuild.
                            mSleepDataShowEnable = device.sleep_data_show_enable!!

                            DataUtils2.updateDevice(mDevice)

                            initHealthData(device)

                            if (mDevice != null) {
                                val deviceType = mDevice!!.device_type

                                if (deviceType != null) {
                                    // For C devices the whole health grid is hidden; showHomeData
                                    // also clears its list for them.
                                    if (DeviceHomeShowUtils.isCDevicesShow(deviceType)) {
                                        mHealthRecyclerView.visibility = View.GONE
                                    }
                                }
                            }


                            updateView(device)
                            showHomeData(device)

                            // The built-in package is requested only when the server marks the
                            // device as having one; a null flag throws here.
                            buildInPackageRequest(device.is_built_in_package!!)
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(message.message)
                            if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            } else if (message.status == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.status) {
                                showRenewDialog()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                    finishLoading()
                    com.ralvidor.common.utils.ToastUtils.show(StringUtils.getString(R.string.tips_request_fail) + t.message)
                }
            })


    }

    /**
     * Requests the sport record list with both trailing arguments set to 1 and shows the first
     * record in the Sport card only if TimeUtils.isThisTime accepts its time_begin. An empty list,
     * an old record or a missing Sport card (caught null) leaves the card unchanged.
     */
    private fun getSportData() {
        if (null == mDevice || TextUtils.isEmpty(mDevice!!.device_id)) {
            finishLoading()
            return
        }

        RetrofitHelperApi5().getSportDataList(mDevice!!.device_id, mDevice!!.device_type, 1, 1)
            .enqueue(object : Callback<ResultMessage<List<SportsData>>> {

                override fun onResponse(call: Call<ResultMessage<List<SportsData>>>, response: Response<ResultMessage<List<SportsData>>>) {
                    finishLoading()
                    try {
                        val message = response.body()!!
                        if (message.isSuccess) {
                            val datas = message.data as List<SportsData>

                            if (datas.size > 0) {
                                if (TimeUtils.isThisTime(datas[0].time_begin)) {
                                    mSports!!.data = datas[0]
                                    mHealthAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            com.ralvidor.common.utils.ToastUtils.show(message.message)
                            if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            } else if (message.status == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.status) {
                                showRenewDialog()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<ResultMessage<List<SportsData>>>, t: Throwable) {
                    finishLoading()
                    com.ralvidor.common.utils.ToastUtils.show(StringUtils.getString(R.string.tips_request_fail) + t.message)
                }
            })
    }

    /**
     * Ends both the refresh and load-more states, so it can be called from every request path no
     * matter which state is active.
     */
    fun finishLoading() {
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
    }

    /**
     * Gives the map panel the status data, then fills each health item's data from the response
     * and sets the step card and stress values. Each conversion has its own try block, so one
     * malformed field does not stop the others.
     */
    private fun showHomeData(homeData: Device?) {
        try {
            mHomeMapControlPanel.showStatusData(homeData)
            // Online state is taken from mDevice, which getDeviceInfo set from the server, not
            // from the home data argument.
            if (mDevice != null && mDevice!!.online != null) {
                mHomeMapControlPanel.setOnline(mDevice!!.online!!)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        homeData?.let {
            try {
                try {
                    // The reading arrives as an untyped object, so it is serialized back to JSON
                    // with Gson and parsed into the concrete class. A null field stays null, and
                    // the card then has no data.
                    val pedometerdata = if (homeData.pedometer_data != null) Gson().fromJson(
                        Gson().toJson(homeData.pedometer_data),
                        PedometerData::class.java
                    ) else null
                    mStep!!.data = pedometerdata
                } catch (e: Exception) {

                }

                try {
                    val heartratedata = if (homeData.heart_rate_data != null) Gson().fromJson(
                        Gson().toJson(homeData.heart_rate_data),
                        HeartReateData::class.java
                    ) else null
                    mHeartRate!!.data = heartratedata
                } catch (e: Exception) {

                }


                // Blood oxygen, blood pressure, temperature, stress, sleep and sport data are set
                // only when their flags are on, which matches the items initHealthData created;
                // step and heart rate are attempted regardless.
                if (homeData.blood_oxygen_data_show_enable == true) {
                    try {
                        val bloodoxygendata = if (homeData.blood_oxygen_data != null) Gson().fromJson(
                            Gson().toJson(homeData.blood_oxygen_data),
                            BloodOxygenData::class.java
                        ) else null
                        mBloodOxygen!!.data = bloodoxygendata
                    } catch (e: Exception) {

                    }
                }

                if (DeviceSettingShowUtils.isBloodSugarShow(mDevice!!) || homeData.blood_sugar_data_show_enable == true) {
                    try {
                        val bloodSugar = if (homeData.blood_sugar_data != null) Gson().fromJson(
                            Gson().toJson(homeData.blood_sugar_data),
                            BloodSugar::class.java
                        ) else null
                        mBloodSugar!!.data = bloodSugar
                    } catch (e: Exception) {

                    }
                }

                if (homeData.blood_pressure_data_show_enable == true) {
                    try {
                        val bloodpressuredata = if (homeData.blood_pressure_data != null) Gson().fromJson(
                            Gson().toJson(homeData.blood_pressure_data),
                            BloodPressureData::class.java
                        ) else null
                        mBloodPressure!!.data = bloodpressuredata
                    } catch (e: java.lang.Exception) {

                    }
                }

                if (homeData.temperature_data_show_enable == true) {
                    try {
                        val temperatureData = if (homeData.temperature_data != null) Gson().fromJson(
                            Gson().toJson(homeData.temperature_data),
                            TemperatureData::class.java
                        ) else null
                        mTemperature!!.data = temperatureData
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (homeData.mental_stress_data_show_enable == true) {
                    try {
                        val mentalStressData = if (homeData.mental_stress_data != null) Gson().fromJson(
                            Gson().toJson(homeData.mental_stress_data),
                            MentalStressData::class.java
                        ) else null
                        mMentalPressure!!.data = mentalStressData
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                try {
                    if (homeData.sleep_data_show_enable == true) {
                        val sleepData = homeData.sleep_data
                        mSleep!!.data = sleepData
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                if (homeData.exercise_heart_rate_data_show_enable == true) {
                    try {
                        val sportsData = if (homeData.exercise_heart_rate_data != null) Gson().fromJson(
                            Gson().toJson(homeData.exercise_heart_rate_data),
                            SportsData::class.java
                        ) else null
                        mSports!!.data = sportsData
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // An odd grid count moves the step reading out of the grid into the standalone
                // card, so the grid keeps an even count. Example: Step, HeartRate, BloodOxygen,
                // BloodPressure, Sleep is 5 items, so Step is removed, 4 remain and the step card
                // is shown. An even count hides the card.
                if (mHealthDataList.size % 2 == 0) {
                    mStepLayout.visibility = View.GONE
                } else {
                    mStepLayout.visibility = View.VISIBLE
                    mHealthDataList.remove(mStep)
                }

                mHealthAdapter.notifyDataSetChanged()

                if (mDevice != null) {
                    val deviceType = mDevice!!.device_type

                    if (deviceType != null) {
                        // C devices drop the grid entirely and show only the standalone step card,
                        // overriding the parity rule above.
                        if (DeviceHomeShowUtils.isCDevicesShow(deviceType)) {
                            mStepLayout.visibility = View.VISIBLE
                            mHealthDataList.clear()
                            mHealthAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // The pedometer data is parsed again here for the standalone card, separately from
                // the grid item set above.
                var pedometerdata: PedometerData? = null
                if (homeData.pedometer_data != null) {
                    try {
                        pedometerdata = Gson().fromJson(Gson().toJson(homeData.pedometer_data), PedometerData::class.java)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                showStepData(pedometerdata)


                // Stress is passed through without conversion; showMentalPressureData handles null
                // and zero.
                showMentalPressureData(homeData.mental_stress_data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the step value as text. A null object, a null value or a value of 0 shows "--";
     * otherwise the number is shown, for example 3456 becomes "3456".
     */
    private fun showStepData(pedometerdata: PedometerData?) {
        try {
            if (null != pedometerdata) {
                mStepTv.text = (if (pedometerdata.value != null) if (pedometerdata.value == 0) "--" else pedometerdata.value else "--").toString() + ""
            } else {
                mStepTv.text = "--"
            }
        } catch (e: Exception) {
            mStepTv.text = "--"
            e.printStackTrace()
        }

    }

    private fun showHeartRateData(heartratedata: HeartReateData?) {
        try {
            if (null != heartratedata) {
                mHeartRateTv.text = (if (heartratedata.heart_rate != null) heartratedata.heart_rate else "0").toString() + ""
            } else {
                mHeartRateTv.text = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showBloodPressureData(bloodpressuredata: BloodPressureData?) {
        try {
            if (null != bloodpressuredata) {
                val sbp = (if (bloodpressuredata.sbp != null) bloodpressuredata.sbp else "0").toString() + ""
                val dbp = (if (bloodpressuredata.dbp != null) bloodpressuredata.dbp else "0").toString() + ""
                mBloodPressureTv.text = "$sbp/$dbp"
            } else {
                mBloodPressureTv.text = "0/0"
            }
            mBloodPressureTv.isSelected = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes the stress value and a banded label: 1–25 calm, 26–50 soothing, 51–75 nervous, 76–100
     * anxiety, and any other non-zero value calm. Example: 60 shows "60" and the nervous label. A
     * null object, a null value, 0 or an exception shows "--" in both views.
     */
    private fun showMentalPressureData(mentalStressData: MentalStressData?) {
        var msg = ""
        try {
            if (null != mentalStressData && mentalStressData.value != null) {
                mMentalPressureTv.text = (if (mentalStressData.value != null) mentalStressData.value else "0").toString() + ""
                val value = mentalStressData.value!!

                if (mentalStressData.value != null && value != 0) {
                    msg = if (value in 1..25) {
                        getString(R.string.calm)
                    } else if (value in 26..50) {
                        getString(R.string.soothing)
                    } else if (value in 51..75) {
                        getString(R.string.nervous)
                    } else if (value in 76..100) {
                        getString(R.string.anxiety)
                    } else getString(R.string.calm)
                    mMentalPressureStatusTv.text = msg
                } else {
                    mMentalPressureTv.text = "--"
                    mMentalPressureStatusTv.text = "--"
                }
            } else {
                mMentalPressureTv.text = "--"
                mMentalPressureStatusTv.text = "--"
            }
        } catch (e: Exception) {
            mMentalPressureTv.text = "--"
            mMentalPressureStatusTv.text = "--"
            e.printStackTrace()
        }

    }

    private fun showBloodOxygenData(bloodoxygendata: BloodOxygenData?) {
        try {
            if (null != bloodoxygendata) {
                mBloodOxygenTv.text = (if (bloodoxygendata.blood_oxygen != null) bloodoxygendata.blood_oxygen else "0").toString() + ""
            } else {
                mBloodOxygenTv.text = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showSportData(sportsData: SportsData?) {
        try {
            if (null != sportsData) {
                mSportTv.text = (if (sportsData.exercise_duration != null) sportsData.exercise_duration else "0").toString() + ""
            } else {
                mSportTv.text = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showSleepData(sleepdata: SleepData?) {
        if (DeviceType.X3.type == mDevice!!.device_type && sleepdata?.sleep_data_show_enable == true) {
            mSleepLayout.visibility = View.VISIBLE
        }

        if (DeviceHomeShowUtils.isSleepDataShow(mDevice!!)) {
            mSleepLayout.visibility = View.VISIBLE

            if (DeviceType.X1_S.type == mDevice!!.device_type) {
                // The second-to-last "_" part of the software version is its build date
                val date = mDevice!!.software_version!!.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val t: String
                t = if (date.size > 1) {
                    date[date.size - 2]
                } else {
                    ""
                }
                if (t.compareTo("20220811") <= 0) {
                    mSleepLayout.visibility = View.VISIBLE
                } else {
                    mSleepLayout.visibility = View.GONE
                }

            }
        } else {
            mSleepLayout.visibility = View.GONE
        }

        try {
            if (null != sleepdata && sleepdata.total_sleep != null) {
                val total = sleepdata.total_sleep!!
                mSleepHourTv.text = total.toString() + ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateBackToCall() {
        if (JCDuo.get().call.activeCallItem != null) {
            mBackToCallTv.visibility = View.VISIBLE
        } else {
            mBackToCallTv.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the shortcut lists, resumes the map view, and for 4G watches starts the fetch
     * chain. initFunData has already read the stored device, so the null check below only retries
     * when that read gave nothing.
     */
    override fun onResume() {
        super.onResume()
        try {
            initFunData()
            // The map view is driven from the fragment lifecycle: resumed here, paused in onPause,
            // its state saved in onSaveInstanceState and destroyed in onDestroy.
            mHomeMapControlPanel.mapView.onResume()

            if (null == mDevice) {
                mDevice = DataUtils2.getCurrentDevice()
            }

            if (null != mDevice) {
                if (ShowUtils.is4gWatch(mDevice!!.device_type)) {
                    getDeviceInfo()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        mHomeMapControlPanel.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mHomeMapControlPanel.mapView.onSaveInstanceState(outState)
    }

    /**
     * One confirmation dialog at a time: a dialog left from an earlier tap is dismissed before a
     * new one is built, so repeated taps do not stack dialogs.
     */
    private var mTipsDialog: DialogNormal? = null
    private fun showRingDialog() {
        if (mTipsDialog != null) {
            mTipsDialog!!.dismiss()
        }
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.device_ring), getString(R.string.device_ring_content))

        if (mTipsDialog != null) {
            mTipsDialog!!.setCanceledOnTouchOutside(false)
        }

        if (mTipsDialog != null) {
            mTipsDialog!!.setSure(getString(R.string.dialog_confirm))
        }

        if (mTipsDialog != null) {
            // Confirming sends the ring command for the current device and closes the dialog;
            // cancelling sends nothing.
            mTipsDialog!!.setSureListener(View.OnClickListener {
                CommonApi.actionDeviceRing5(
                    mDevice!!.device_id,
                    mDevice!!.device_type
                )

                if (mTipsDialog != null) {
                    mTipsDialog!!.dismiss()
                }
            })
        }

        if (mTipsDialog != null) {
            mTipsDialog!!.show()
        }
    }

    /**
     * Tears down the panel first and then its map view; an exception from either is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mHomeMapControlPanel.onDestroy()
            mHomeMapControlPanel.mapView.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * RxBus subscriber for the unbind event: rebuilds the shortcut lists from the now-current
     * stored device and refetches for 4G watches.
     */
    @Subscribe(tags = [Tag("ralvidor_unbind_device_success")])
    fun unbindDevice(`object`: Any?) {
        // 这里用来请求更新相关的数据
        try {
            initFunData()
            if (null != mDevice) {
                if (ShowUtils.is4gWatch(mDevice!!.device_type)) {
                    getDeviceInfo()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Bind-event counterpart of unbindDevice; it gates the refetch on is4gDevice, while
     * unbindDevice and onResume use is4gWatch.
     */
    @Subscribe(tags = [Tag("ralvidor_bind_device_success")])
    fun bindDevice(`object`: Any?) {
        // 这里用来请求更新相关的数据
        try {
            initFunData()
            if (null != mDevice) {
                if (ShowUtils.is4gDevice(mDevice!!.device_type)) {
                    getDeviceInfo()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Requests the built-in service package of the device when it has one.
     */
    private fun buildInPackageRequest(isBuiltInPackage: Boolean) {
        // Devices without a built-in package skip the request, and the prompt keeps whatever
        // visibility it already had.
        if (!isBuiltInPackage) {
            return
        }
        // Both callbacks call DialogUtil.dismiss() first. On an error status only unauthorized is
        // handled, by logging out; no renew dialog is shown here.
        val retrofitHelper = RetrofitHelperApi5(activity)
        retrofitHelper.getLeLingBuildInService(
            mDevice!!.device_id,
            mDevice!!.device_type
        ).enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                DialogUtil.dismiss()
                try {
                    val message = response.body()!!
                    if (message.isSuccess) {
                        handleBuildInPackageMessage(message)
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

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                DialogUtil.dismiss()
                try {
                    // The failure toast includes the request URL and the exception message.
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Shows the contract prompt when the order user has not signed the contract yet.
     */
    private fun handleBuildInPackageMessage(resultMessage: ResultMessage<*>) {
        // The response data is untyped, so it is serialized to JSON and parsed into
        // PeaceBellOrderUser through a TypeToken. If data is null, Gson parses "null" back to null
        // and the !! below throws, which the caller's catch absorbs.
        val responseBodyStr = Gson().toJson(resultMessage.data)
        val type: Type = object : TypeToken<PeaceBellOrderUser>() {}.type
        peaceBellOrderUser = Gson().fromJson(responseBodyStr, type)

        if (!peaceBellOrderUser!!.isSignContract()) {
            mPromptMessageTv.visibility = View.VISIBLE
        } else {
            mPromptMessageTv.visibility = View.GONE
        }
    }

    /**
     * Opens the order user's detail screen, passing the user id under "userId".
     */
    private fun showUserDetailPage(orderUser: PeaceBellOrderUser) {
        val intent = Intent(mContext, PeaceBellDetailActivity::class.java)
        intent.putExtra("userId", orderUser.id)
        (activity as BaseActivity).mSwipeBackHelper.forward(intent)
    }
}
