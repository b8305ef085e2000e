/*
 * Runs the app's main screen: a five-page ViewPager2 driven by a row of custom tab layouts and a
 * BottomNavigationView, a side drawer that lists the user's groups and devices, and the background
 * requests that feed badges and pop-up reminders. onCreate binds the views, builds the pages,
 * loads the login user, wires listeners, and starts the SOS, SIM and unread-count requests. One
 * second later it registers a push token with the server. The drawer list, its paging counter and
 * the current device and group ids in Preferences are shared between getSidebar, device selection
 * and the RxBus handlers. Whenever the current device changes, the change is announced on the
 * "ralvidor_switch_devices" tag.
 */
package com.tordarex.watch.aqgs2.app

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.PermissionReq
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.SystemUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.DeviceSwitchAdapter
import com.tordarex.watch.aqgs2.adapter.MyFragmentStateAdapter
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.db.entity.DeviceDB
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.NotificationCheck
import com.tordarex.watch.aqgs2.entity2.NotificationData
import com.tordarex.watch.aqgs2.entity2.PushMessage
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.SimCardInfo
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck
import com.tordarex.watch.aqgs2.entity2.SimCardRemind
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.entity2.Version
import com.tordarex.watch.aqgs2.finds.FindsFragment
import com.tordarex.watch.aqgs2.group.GroupFragment
import com.tordarex.watch.aqgs2.home.BPFragment
import com.tordarex.watch.aqgs2.home.BtBandFragment
import com.tordarex.watch.aqgs2.home.BtBandShareFragment
import com.tordarex.watch.aqgs2.home.BtWatchFragment
import com.tordarex.watch.aqgs2.home.CommonDeviceFragment
import com.tordarex.watch.aqgs2.home.GPRSFragment
import com.tordarex.watch.aqgs2.home.HA01Fragment
import com.tordarex.watch.aqgs2.home.HA07XFragment
import com.tordarex.watch.aqgs2.home.HomeDeviceListFragment
import com.tordarex.watch.aqgs2.home.HomeDeviceTabFragment
import com.tordarex.watch.aqgs2.home.HomeFragment
import com.tordarex.watch.aqgs2.home.NoDeviceFragment
import com.tordarex.watch.aqgs2.home.S6TFragment
import com.tordarex.watch.aqgs2.home.SleepFragment
import com.tordarex.watch.aqgs2.home.U1Fragment
import com.tordarex.watch.aqgs2.home.XFragment
import com.tordarex.watch.aqgs2.notifications.NotificationTabFragment
import com.tordarex.watch.aqgs2.push.huawei.Utils
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.user.UserFragment
import com.tordarex.watch.aqgs2.user.simcard.SimTopUpActivity
import com.tordarex.watch.aqgs2.utils.AppUtils
import com.tordarex.watch.aqgs2.utils.BadgeUtils
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.tordarex.watch.aqgs2.utils.CommonUtils
import com.tordarex.watch.aqgs2.utils.DataUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DeviceHelper
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.tordarex.watch.aqgs2.widget.dialog.DialogAlertSos
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xiaomi.mipush.sdk.MiPushClient
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xutil.display.HProgressDialogUtils

import java.io.File
import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import soup.neumorphism.NeumorphFloatingActionButton

/**
 * Implements View.OnClickListener so that a single onClick handles the drawer close button and the
 * five custom tab layouts. The RxBus handlers further down react to logout, bind and unbind
 * events, notification checks and group push messages.
 */
class MainActivity2 : BaseActivity(), View.OnClickListener {

    /**
     * Bound to top_back_btn. onClick maps that id to closeDrawer.
     */
    @Bind(R.id.top_back_btn)
    private lateinit var mCloaseBtn: NeumorphFloatingActionButton

    /**
     * initView locks this drawer closed, so it only opens or closes through openDrawer and
     * closeDrawer and cannot be swiped open.
     */
    @Bind(R.id.drawer_layout)
    private lateinit var mDrawerLayout: DrawerLayout

    /**
     * A pull-to-refresh resets paging and reloads the drawer list, and a load-more fetches the
     * next page. Each request ends by calling finishLoading, which stops both animations.
     */
    @Bind(R.id.group_refresh_layout)
    private lateinit var mGroupSmartRefreshLayout: SmartRefreshLayout

    /**
     * Shows mDataList through mDeviceAdapter inside the drawer.
     */
    @Bind(R.id.group_recycler_view)
    private lateinit var mGroupRecyclerView: RecyclerView

    /**
     * Selecting an item here switches pages, but the listener returns false. The checked state is
     * instead set from onPageSelected, so the checked item follows the page and not the touch.
     */
    @Bind(R.id.bottom_navigation_view)
    private lateinit var mBottomNavigationView: BottomNavigationView

    /**
     * setListener disables user swiping, so pages change only through setCurrentItem calls, with
     * index 0 to 4 matching mFragmentList.
     */
    @Bind(R.id.vp_home)
    private lateinit var mViewPager2: ViewPager2
    /**
     * Built over mFragmentList. showFragment replaces entry 0 of that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    lateinit var mAdapter: MyFragmentStateAdapter
    /**
     * The menu item most recently checked by onPageSelected.
     */
    private var mMenuItem: MenuItem? = null

    /**
     * Read once in initData. getSidebar, checkNotification and joinGroupAndSwitchDevice return
     * early when it or its id is missing. getAlertSos and getSimCardRemind dereference it with !!
     * inside getAlertSos's try block.
     */
    private var mLoginUser: User? = null
    /**
     * Pages in order: home, finds, notifications, groups, user. The indices used by
     * setCurrentItem, the bottom menu positions and the custom tab numbers all follow this order.
     */
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Drawer rows in display order. String entries are group names, tips or the no-more footer,
     * and Device entries are device rows. getSidebar edits this list and then calls
     * notifyDataSetChanged.
     */
    private val mDataList = mutableListOf<Any>() //数据
    /**
     * Number of sidebar pages already loaded. A request asks for page mPage + 1, a value of 0
     * makes the next response clear the list first, and each successfully parsed response
     * increments it.
     */
    private var mPage = 0
    /**
     * Assigned in initView, so setListener must run after initView to attach its select listener.
     */
    private lateinit var mDeviceAdapter: DeviceSwitchAdapter

    /**
     * Five custom tab containers. onClick switches the page for each one and calls the matching
     * layoutN to restyle the row.
     */
    @Bind(R.id.layout1)
    lateinit var mLayout1: LinearLayout

    @Bind(R.id.layout2)
    lateinit var mLayout2: LinearLayout

    @Bind(R.id.layout3)
    lateinit var mLayout3: LinearLayout

    @Bind(R.id.layout4)
    lateinit var mLayout4: LinearLayout

    @Bind(R.id.layout5)
    lateinit var mLayout5: LinearLayout

    /**
     * Inflated into the third bottom menu item, which is the notifications page. checkNotification
     * shows or hides it, and readAllNotification hides it.
     */
    private lateinit var mBadgeView: View
    /**
     * Count text inside the badge. Totals above 99 are shown as "99+".
     */
    private var mBadgeNumberTv: TextView? = null

    /**
     * A second unread counter that checkNotification fills with the same text as the badge.
     */
    @Bind(R.id.unread_tv)
    lateinit var mUnreadTv: TextView

    /**
     * For each tab N, ivN is the normal icon, selectedIvN the selected icon and tvN the label.
     * layoutN swaps the two icons for tab N and resets the other four tabs.
     */
    @Bind(R.id.iv1)
    lateinit var iv1: ImageView

    @Bind(R.id.tv1)
    lateinit var tv1: TextView

    @Bind(R.id.selected_iv1)
    lateinit var selectedIv1: ImageView

    @Bind(R.id.iv2)
    lateinit var iv2: ImageView

    @Bind(R.id.tv2)
    lateinit var tv2: TextView

    @Bind(R.id.selected_iv2)
    lateinit var selectedIv2: ImageView

    @Bind(R.id.iv3)
    lateinit var iv3: ImageView

    @Bind(R.id.tv3)
    lateinit var tv3: TextView

    @Bind(R.id.selected_iv3)
    lateinit var selectedIv3: ImageView

    @Bind(R.id.iv4)
    lateinit var iv4: ImageView

    @Bind(R.id.tv4)
    lateinit var tv4: TextView

    @Bind(R.id.selected_iv4)
    lateinit var selectedIv4: ImageView

    @Bind(R.id.iv5)
    lateinit var iv5: ImageView

    @Bind(R.id.tv5)
    lateinit var tv5: TextView

    @Bind(R.id.selected_iv5)
    lateinit var selectedIv5: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView reads the bound views.
        setContentView(R.layout.activity_main2)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
        // initView creates mDeviceAdapter and marks the home tab as selected.
        initView()

        // The floating tip window is only created when DeviceHelper reports a Huawei device.
        if (DeviceHelper.isHuawei()) {
            initFloatView()
        }

        initViewPager()
        // initData must run before the request methods below, because they read mLoginUser.
        initData()
        // setListener needs mDeviceAdapter, which initView has already created.
        setListener()
        // Also starts getSimCardRemind, so both SOS prompts and SIM reminders may open dialogs at
        // startup.
        getAlertSos()
        // Calls the three DeviceHelper queries. Their return values are not stored by this class.
        getSystemInfo()
        checkNotification()

        // The no-argument Handler binds to the current thread's looper, here the main thread.
        // attachDevice therefore runs on the main thread one second after onCreate.
        Handler().postDelayed({
            attachDevice()
        }, 1000)

    }

    private fun initView() {
        //让滑动侧滑失效
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Load-more stays off until a refresh or a sidebar response enables it.
        mGroupSmartRefreshLayout.setEnableLoadMore(false)
        // The adapter receives the recycler view and the drawer data list.
        mDeviceAdapter = DeviceSwitchAdapter(mGroupRecyclerView).apply {
            setData(mDataList)
        }
        mGroupRecyclerView.itemAnimator = DefaultItemAnimator()
        mGroupRecyclerView.adapter = mDeviceAdapter

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is only requested
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPermissionNotifi()
        }

        // Starts with the home tab styled as selected, matching page 0.
        layout1()
    }

    private fun initViewPager() {
        // A null tint list keeps each icon's own colours instead of tinting them.
        mBottomNavigationView.itemIconTintList = null
        // Casts the first child of the navigation view to its menu view. The cast throws if the
        // view hierarchy differs.
        val menuView = mBottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val numberItem = menuView.childCount
        // Each item's long click is consumed by returning true, so the default long-press handling
        // does not run.
        for (i in 0 until numberItem) {
            val menuIcon = menuView.getChildAt(i)
            menuIcon.setOnLongClickListener { true }
        }

        // Child index 2 is the notifications item. The badge is added inside it and starts hidden
        // until checkNotification reports unread data.
        val itemView = menuView.getChildAt(2) as BottomNavigationItemView
        mBadgeView = LayoutInflater.from(this).inflate(R.layout.layout_notification_badge_view, itemView, false)
        mBadgeNumberTv = mBadgeView.findViewById(R.id.badge_number_tv)
        itemView.addView(mBadgeView)
        mBadgeView.visibility = View.GONE


        // The order of these adds defines page indices 0 to 4 and must match the menu order and
        // the setCurrentItem indices.
        mFragmentList.add(HomeFragment())
        LogUtils.e("ecare_system_time", "new HomeFragment():${System.currentTimeMillis()}")
        mFragmentList.add(FindsFragment())
        mFragmentList.add(NotificationTabFragment())
        mFragmentList.add(GroupFragment())
        mFragmentList.add(UserFragment())
        mAdapter = MyFragmentStateAdapter(this, mFragmentList)
        mViewPager2.adapter = mAdapter
        // A limit equal to the page count (5) keeps every page's fragment alive once created, so
        // switching tabs does not rebuild them.
        mViewPager2.offscreenPageLimit = mFragmentList.size
        mViewPager2.isUserInputEnabled = false //设置是否可以滑动
    }

    //悬浮窗
    private fun initFloatView() {
        // Screen width and height from the default display, used to place the floating window.
        val wm = windowManager
        val h = wm.defaultDisplay.height
        val w = wm.defaultDisplay.width

        // Places the window 200 px in from the right edge and 200 px above mid-height. For
        // example, a 1080 x 2340 screen gives (880, 970). Dragging is enabled.
        EasyFloat.with(this)
            // 设置浮窗xml布局文件，并可设置详细信息
            .setLayout(R.layout.layout_float_tips)
            .setLocation(w - 200, h / 2 - 200)
            .registerCallbacks(object : OnFloatCallbacks {
                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {}

                override fun dismiss() {}
                override fun dragEnd(view: View) {}
                override fun hide(view: View) {

                }

                override fun show(view: View) {

                }

                // On each touch-down inside the floating window, the system upgrade tip is shown
                // unless the dialog returned by getInfoDialog2 is already showing, which prevents
                // stacked copies.
                override fun touchEvent(view: View, event: MotionEvent) {
                    var dialog = getInfoDialog2()
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (dialog != null && dialog.isShowing) {

                        } else {
                            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.system_upgrade_tips_1))
                        }
                    }
                }

                override fun drag(view: View, event: MotionEvent) {

                }

            }) // 设置事件监听
            .setDragEnable(true) // 是否可拖拽
            .show()
    }

    private fun initData() {
        // Loaded once per activity instance. The bind and unbind handlers recreate the activity,
        // which loads it again.
        mLoginUser = DataUtils2.getLoginUser()
    }

    private fun setListener() {
        mCloaseBtn.setOnClickListener(this)
        // Handles selections on the BottomNavigationView. Returning false at the end leaves the
        // checked state to onPageSelected.
        mBottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // With no current device id, the drawer list is reloaded from page 1 so getSidebar
                // can pick a device. SOS and SIM prompts are re-requested each time home is
                // chosen.
                R.id.navigation_home -> {
                    if (TextUtils.isEmpty(Preferences.getCurrentDeviceId())) {
                        mPage = 0
                        getSidebar()
                    }
                    getAlertSos()
                    mViewPager2.setCurrentItem(0, false)
                }
                R.id.navigation_finds -> {
                    mViewPager2.setCurrentItem(1, false)
                }
                // Posts an empty PushMessage so subscribers to the message-list tag reload, then
                // refreshes unread counts before showing page 2.
                R.id.navigation_notifications -> {
                    RxBus.get().post("ralvidor_update_message_list", PushMessage())
                    checkNotification()
                    mViewPager2.setCurrentItem(2, false)
                }
                R.id.navigation_groups -> {
                    mViewPager2.setCurrentItem(3, false)
                }
                R.id.navigation_user -> {
                    mViewPager2.setCurrentItem(4, false)
                }
            }
            // Returning false leaves the menu's checked item unchanged here.
            false
        }
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Checks the menu item at the page's index. This relies on the menu order matching the
            // page order, and it fires for programmatic setCurrentItem calls too.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mMenuItem = mBottomNavigationView.menu.getItem(position)
                mMenuItem?.isChecked= true
            }

        })
        // Pull-to-refresh restarts paging from page 1 and re-requests SOS and SIM prompts.
        mGroupSmartRefreshLayout.setOnRefreshListener {
            mGroupSmartRefreshLayout.setEnableLoadMore(true)
            mPage = 0
            getSidebar() //获取侧边栏数据
            getAlertSos()
        }
        // Load-more calls getSidebar with the current mPage, which appends page mPage + 1.
        mGroupSmartRefreshLayout.setOnLoadMoreListener { getSidebar() }
        // Closes the drawer and stores the chosen device's id, group and type as current. The
        // switch event is posted only when the chosen device differs from the current one, so
        // choosing the current device again only rewrites Preferences.
        mDeviceAdapter.setOnSelectListener { device ->
            closeDrawer()
            val currentDevice = DataUtils2.getCurrentDevice()
            if (currentDevice != null && currentDevice.device_id == device.device_id) {
                if (device.has_home_device)
                    Preferences.saveCurrentGroupId(device.group_id)
                Preferences.saveCurrentDeviceId(device.device_id)
                Preferences.saveCurrentGroupId(device.group_id)
                Preferences.saveCurrentDeviceType(device.device_type)
            } else {
                if (device.has_home_device)
                    Preferences.saveCurrentGroupId(device.group_id)
                Preferences.saveCurrentDeviceId(device.device_id)
                Preferences.saveCurrentGroupId(device.group_id)
                Preferences.saveCurrentDeviceType(device.device_type)
                // Subscribers receive the whole Device object here. getSidebar posts only ids or
                // an empty string on the same tag.
                RxBus.get().post("ralvidor_switch_devices", device)
            }
        }
        // All five tab layouts share onClick.
        mLayout1.setOnClickListener(this)
        mLayout2.setOnClickListener(this)
        mLayout3.setOnClickListener(this)
        mLayout4.setOnClickListener(this)
        mLayout5.setOnClickListener(this)

    }

    private fun getPermission() {
        // Below API 33 it asks for storage read and camera. From API 33 it asks for write storage,
        // the three media-read permissions, notifications and camera. Granting does nothing
        // further here, and denial shows a long toast.
        var permissionArray =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArray =
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.CAMERA
                )
        }

        PermissionReq.with(this).permissions(*permissionArray).result(object : PermissionReq.Result {
            override fun onGranted() {

            }

            override fun onDenied() {
                Toast.makeText(mContext, R.string.permission_file_or_camera_location_deny, Toast.LENGTH_LONG).show()
            }
        }).request()

    }

    //通知
    private fun getPermissionNotifi() {
        // Requests only POST_NOTIFICATIONS. A denial shows the same toast text as getPermission.
        PermissionReq.with(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
            .result(object : PermissionReq.Result {
                override fun onGranted() {}
                override fun onDenied() {
                    Toast.makeText(mContext, R.string.permission_file_or_camera_location_deny, Toast.LENGTH_LONG).show()
                }

            }).request()
    }

    /**
     * Routes clicks by view id. The tab branches repeat the BottomNavigationView branches and also
     * restyle the custom tab row.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_switch_btn -> openDrawer()
            R.id.top_back_btn -> closeDrawer()
            // Same steps as the home menu branch: reload the drawer if no device is current,
            // re-request prompts, show page 0.
            R.id.layout1 -> {
                if (TextUtils.isEmpty(Preferences.getCurrentDeviceId())) {
                    mPage = 0
                    getSidebar()
                }
                getAlertSos()
                mViewPager2.setCurrentItem(0, false)
                layout1()
            }
            R.id.layout2 -> {
                mViewPager2.setCurrentItem(1, false)
                layout2()
            }
            // Shows the notifications page, tells message-list subscribers to reload, and
            // refreshes unread counts.
            R.id.layout3 -> {
                mViewPager2.setCurrentItem(2, false)
                layout3()
                RxBus.get().post("ralvidor_update_message_list", PushMessage())
                checkNotification()
            }
            R.id.layout4 -> {
                mViewPager2.setCurrentItem(3, false)
                layout4()
            }
            R.id.layout5 -> {
                mViewPager2.setCurrentItem(4, false)
                layout5()
            }
        }
    }

    /**
     * Loads page mPage + 1 of the user's groups, five per page, into the drawer list. It also
     * registers groups and devices through DataUtils2 and mirrors each device into a DeviceDB row.
     * If no device is current afterwards, it chooses one. The "http start/end" logs bracket the
     * request time.
     */
    private fun getSidebar() {
        LogUtils.e("ecare_system_time", "http start:${System.currentTimeMillis()}")
        // Without a user id nothing is requested, but the refresh and load-more animations are
        // still stopped.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser!!.id)) {
            finishLoading()
            return
        }
        val retrofitHelperApi5 = RetrofitHelperApi5()
        // The server's page numbers start at 1, so mPage 0 requests page 1.
        val call: Call<ResultMessage<*>> = retrofitHelperApi5.getSidebar(mLoginUser!!.id, mPage + 1, 5)
        call.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                // Animations stop before parsing, so they end even when parsing throws.
                finishLoading()
                try {
                    LogUtils.e("ecare_system_time", "http end:${System.currentTimeMillis()}")
                    // A null body makes !! throw into the outer catch. The list is then left as it
                    // was and mPage is not incremented.
                    val message = response.body()!!
                    if (!message.isSuccess()) {
                        ToastUtils.show(message.message)
                        // An unauthorized status logs the user out after showing the server
                        // message.
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                        return
                    }
                    val data = message.data
                    // data arrives untyped, so it is serialized back to JSON and re-read as a list
                    // of Group.
                    val type = object : TypeToken<List<Group?>?>() {}.type
                    val list = Gson().fromJson<List<Group>>(Gson().toJson(data), type)
                    LogUtils.i("-----log-----", Preferences.getCurrentDeviceId())
                    // Read before the list is rebuilt. Null here triggers the selection passes
                    // further down.
                    var currentDevice = DataUtils2.getCurrentDevice()
                    if (currentDevice != null) {
                        LogUtils.i("-----log-----id", Preferences.getCurrentDeviceId())
                    }
                    // Page 0 replaces the list, and later pages append to it.
                    if (mPage == 0) {
                        mDataList.clear()
                    }
                    // An empty first page leaves only the add-group tip. It clears the current
                    // group and device ids and posts an empty string on the switch tag. An empty
                    // later page adds nothing.
                    if (list.size == 0) {
                        if (mPage == 0) {
                            mDataList.add(getString(R.string.add_group_tips))
                            Preferences.saveCurrentGroupId("")
                            Preferences.saveCurrentDeviceId("")
                            RxBus.get().post("ralvidor_switch_devices", "")
                        }
                    } else {
                        for (i in list.indices) {
                            val group = list[i]
                            // Groups with neither devices nor a home device get no header or rows.
                            if (group.device.isNullOrEmpty() && !group.has_home_device!!) {
                                continue
                            }
                            DataUtils2.addGroup(group)
                            // Each kept group contributes its name as a header row. The two
                            // bluetooth group ids only differ below, in skipping the home-device
                            // row.
                            if ("__MY_BLUETOOTH_DEVICE_GROUP__" == group.id) {
                                mDataList.add(group.name)
                            }
                            if ("__SHARED_BLUETOOTH_DEVICE_GROUP__" == group.id) {
                                mDataList.add(group.name)
                            }
                            if ("__MY_BLUETOOTH_DEVICE_GROUP__" != group.id && "__SHARED_BLUETOOTH_DEVICE_GROUP__" != group.id) {
                                mDataList.add(group.name)
                                // The home-device row is synthetic. Its device_id is the group id
                                // and its type is HOME_DEVICE, so selecting it stores the group id
                                // as the current device id.
                                if (group.has_home_device) {
                                    val device = Device()
                                    device.setName("居家安全设备")
                                    device.setGroup_id(group.id)
                                    device.setDevice_id(group.id)
                                    device.setHas_home_device(group.has_home_device)
                                    device.setDevice_type(DeviceType.HOME_DEVICE.getType())
                                    mDataList.add(device)
                                    DataUtils2.addDevice(device)
                                } else if (group.device.size == 0) {
                                    val builder = Device()
                                    builder.setName(getString(R.string.no_bind_device))
                                    builder.setDevice_type(DeviceType.NO_DEVICE.type)

                                    mDataList.add(builder)

                                }
                            } else if (group.device.size == 0) {
                                // Placeholder row with the no-bind label and NO_DEVICE type for a
                                // bluetooth group without devices.
                                val builder = Device()
                                builder.name = getString(R.string.no_bind_device)
                                builder.device_type = DeviceType.NO_DEVICE.type
                                mDataList.add(builder)
                            }
                            // Each device is tagged with its group id and the group's home flag
                            // before being added. Devices in the my-bluetooth group are also
                            // flagged as the user's own bluetooth devices.
                            if (group.device != null) {
                                for (j in group.device.indices) {
                                    val device = group.device[j]
                                    if ("__MY_BLUETOOTH_DEVICE_GROUP__" == group.id) {
                                        device.isMyBlueToothDevice = true
                                    }
                                    device.group_id = group.id
                                    device.has_home_device = group.has_home_device
                                    mDataList.add(device)

                                    //旧表
                                    val dbDevice = com.tordarex.watch.aqgs2.entity.Device()
                                    // Copies the fields into the entity used by DeviceDB. Both
                                    // device_id and did receive the same device id.
                                    dbDevice.device_id = device.device_id
                                    dbDevice.type = device.device_type
                                    dbDevice.setSoftware_version(device.software_version)
                                    dbDevice.imei = device.imei
                                    dbDevice.mac = device.mac
                                    dbDevice.name = device.name
                                    dbDevice.sim_phone = device.sim_phone
                                    dbDevice.did = device.device_id
                                    dbDevice.password = device.password
                                    dbDevice.isMyBlueToothDevice = device.isMyBlueToothDevice
                                    DataUtils.addDeviceDB(DeviceDB(dbDevice))
                                    DataUtils2.addDevice(device)
                                }
                            }
                        }

                        // First fallback pass: with no current device, the first device of the
                        // first ordinary group that has devices becomes current. For example, with
                        // [MY_BT(b1), G1(empty), G2(d1)], d1 is chosen.
                        try {
                            LogUtils.i("-----log-----", Preferences.getCurrentDeviceId())
                            if (currentDevice == null && list.size > 0) {
                                for (i in list.indices) {
                                    val group = list[i]
                                    if (group.device.isNullOrEmpty()) {
                                        continue
                                    }
                                    LogUtils.e("ecare_system_time", "current device id:${Preferences.getCurrentDeviceId()}")
                                    // currentDevice is re-read after saving, so once DataUtils2
                                    // resolves the new id the remaining groups are skipped.
                                    if (currentDevice == null && ("__MY_BLUETOOTH_DEVICE_GROUP__" != group.id && "__SHARED_BLUETOOTH_DEVICE_GROUP__" != group.id)) {
                                        Preferences.saveCurrentDeviceId((group.device[0] as Device).device_id)
                                        LogUtils.i("-----log-----set act !ble", Preferences.getCurrentDeviceId())
                                        Preferences.saveCurrentGroupId(group.id)
                                        //switch device
                                        currentDevice = DataUtils2.getCurrentDevice()
                                        RxBus.get().post("ralvidor_switch_devices", (group.device[0] as Device).device_id)
                                        LogUtils.e("ecare_system_time", "SWITCH_DEVICES():${System.currentTimeMillis()}")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Second pass, only if still nothing is current: the first device of the
                        // first bluetooth group is used. With only MY_BT(b1) having devices, b1 is
                        // chosen.
                        try {
                            if (currentDevice == null && list.size > 0) {
                                for (i in list.indices) {
                                    val group = list[i]
                                    if (group.device.isNullOrEmpty()) {
                                        continue
                                    }
                                    if (currentDevice == null && group.device.size > 0 && ("__MY_BLUETOOTH_DEVICE_GROUP__" == group.id || "__SHARED_BLUETOOTH_DEVICE_GROUP__" == group.id)) {
                                        LogUtils.i("-----log-----reset act ble", Preferences.getCurrentDeviceId())
                                        Preferences.saveCurrentDeviceId((group.device[0] as Device).device_id)
                                        Preferences.saveCurrentGroupId(group.id)
                                        //switch device
                                        currentDevice = DataUtils2.getCurrentDevice()
                                        RxBus.get().post("ralvidor_switch_devices", (group.device[0] as Device).device_id)
                                    }
                                }
                            }
                        } catch (e1: Exception) {
                        }
                        // Third pass: no group has a usable device, so the first group's id
                        // becomes both the current device and group id. This matches the synthetic
                        // home-device rows, and the loop stops after that group.
                        try {
                            if (currentDevice == null && list.size > 0) {
                                for (i in list.indices) {
                                    val group = list[i]
                                    LogUtils.i("-----log-----reset fra ble", Preferences.getCurrentDeviceId())
                                    Preferences.saveCurrentDeviceId(group.id)
                                    Preferences.saveCurrentGroupId(group.id)
                                    //switch device
                                    DataUtils2.getCurrentDevice()
                                    RxBus.get().post("ralvidor_switch_devices", group.id)
                                    break
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                    // When the page just loaded is the last one, the footer is added and load-more
                    // is turned off. For example, with page_count 3, this happens on the response
                    // where mPage is 2.
                    if (mPage + 1 == message.getPage_count()) {
                        mDataList.add(getString(R.string.no_more_data))
                        mGroupSmartRefreshLayout.setEnableLoadMore(false)
                    } else {
                        mGroupSmartRefreshLayout.setEnableLoadMore(true)
                    }
                    mDeviceAdapter.notifyDataSetChanged()

                    // Incremented only after a fully parsed response, so a failed parse retries
                    // the same page.
                    mPage++
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stops the animations and shows a toast with the request URL and error message.
            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                finishLoading()
                ToastUtils.show(
                    getString(R.string.tips_request_fail) + "Url: " + call.request().url
                        .toString() + " Exception: " + t.message
                )
            }
        })
    }

    private fun getHomeDeviceList() {
        // Lists home devices for the stored current group and registers each one with DataUtils2.
        // The user check runs only after the response arrives.
        val groupId = Preferences.getCurrentGroupId()
        val retrofitHelperApi5 = RetrofitHelperApi5()
        val call = retrofitHelperApi5.getHomeDeviceList(groupId, null, null)
        call.enqueue(object : Callback<ResultMessage<List<Device>>> {
            override fun onResponse(call: Call<ResultMessage<List<Device>>>, response: Response<ResultMessage<List<Device>>>) {
                finishLoading()
                if (mLoginUser == null || TextUtils.isEmpty(mLoginUser!!.id)) {
                    finishLoading()
                    return
                }
                try {
                    // The body is cast to ResultMessage<*> and data is cast unchecked to
                    // List<Device>. A mismatch throws and is printed.
                    val message = response.body() as ResultMessage<*>
                    if (message.isSuccess) {
                        for (device in message.data as List<Device>) {
                            DataUtils2.addDevice(device)
                        }
                    } else {
                        ToastUtils.show(message.message)
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // A failure dismisses any dialog held by DialogUtil and shows a generic toast.
            override fun onFailure(call: Call<ResultMessage<List<Device>>>, t: Throwable) {
                DialogUtil.dismiss()
                ToastUtils.show(R.string.tips_request_fail)
            }
        })
    }

    fun finishLoading() {
        // Stops both animations. Called from the request callbacks whether they succeed or fail.
        mGroupSmartRefreshLayout.finishRefresh()
        mGroupSmartRefreshLayout.finishLoadMore()
    }

    /**
     * Picks one push service and reports its token. Every obtained token is saved in Preferences
     * and sent through CommonApi.attachDevice with a provider label.
     */
    private fun attachDevice() {
        if (DeviceHelper.isHuawei()) {
            // This branch applies to Huawei-detected devices where Utils.canHuaWeiPush is true. It
            // returns at the end, so the general branch below does not run as well.
            val canPush = Utils.canHuaWeiPush()
            if (canPush) {
                if (AppUtils.isHonorDevice()) {
                    try {
                        // If Honor push is supported, the Honor token is used, and a failure falls
                        // back to MiPush. If it is unsupported or an exception is thrown, HMS is
                        // used.
                        if (HonorPushClient.getInstance().checkSupportHonorPush(this)) {
                            HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String?> {
                                override fun onSuccess(token: String?) {
                                    Log.i("HonorPush", "get token: $token")
                                    if (!TextUtils.isEmpty(token)) {
                                        Preferences.savePushToken(token)
                                        CommonApi.attachDevice(token, "honor")
                                    }
                                }

                                // Only the failure callback falls back to MiPush. An empty token
                                // on success leaves nothing registered.
                                override fun onFailure(errorCode: Int, errorString: String) {
                                    Log.i("HonorPush", "get token fail:$errorCode,$errorString")
                                    miPush()
                                }
                            })
                        } else {
                            huaweiPush()
                        }
                    } catch (e: Exception) {
                        huaweiPush()
                        e.printStackTrace()
                    }
                } else {
                    huaweiPush()
                }
                return
            }

        }
        // Same Honor-first logic for devices outside the Huawei branch. Every other device goes
        // straight to MiPush.
        if (AppUtils.isHonorDevice()) {
            try {
                if (HonorPushClient.getInstance().checkSupportHonorPush(this)) {
                    HonorPushClient.getInstance().getPushToken(object : HonorPushCallback<String?> {
                        override fun onSuccess(token: String?) {
                            Log.i("HonorPush", "get token: $token")
                            if (!TextUtils.isEmpty(token)) {
                                Preferences.savePushToken(token)
                                CommonApi.attachDevice(token, "honor")
                            }
                        }

                        override fun onFailure(errorCode: Int, errorString: String) {
                            Log.i("HonorPush", "get token fail:$errorCode,$errorString")
                            miPush()
                        }
                    })
                } else {
                    huaweiPush()
                }
            } catch (e: Exception) {
                huaweiPush()
                e.printStackTrace()
            }
        } else {
            miPush()
        }

    }

    //华为
    fun huaweiPush() {
        // The HMS token request blocks, so it runs on a new thread. The app id is read from the
        // AGConnect config and the "HCM" scope is requested.
        object : Thread() {
            override fun run() {
                try {
                    val appId = AGConnectServicesConfig.fromContext(this@MainActivity2).getString("client/app_id")
                    val pushToken = HmsInstanceId.getInstance(this@MainActivity2).getToken(appId, "HCM")
                    if (!TextUtils.isEmpty(pushToken)) {
                        // 上报服务端pushTokenString
                        Preferences.savePushToken(pushToken)
                        CommonApi.attachDevice(pushToken, "huawei")
                    }
                } catch (e: ApiException) {
                    // Only ApiException falls back to MiPush, which then runs on this background
                    // thread.
                    miPush()
                    Log.e(TAG, "get token failed, $e")
                }
            }
        }.start()
    }

    //小米
    fun miPush() {
        try {
            // Uses the registration id MiPushClient already holds. An empty id reports nothing,
            // and exceptions are ignored.
            val regId = MiPushClient.getRegId(getApplicationContext())
            if (!TextUtils.isEmpty(regId)) {
                Preferences.savePushToken(regId)
                CommonApi.attachDevice(regId, "xiaomi")
                Log.d("-------mipush------", regId)
            }
        } catch (ex: java.lang.Exception) {

        }
    }

    //////////////////////////////信件／提醒//////////////////////////////////
    fun checkNotification() {
        // Fetches unread flags and totals for the user. Without a user it only stops the drawer
        // animations.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser!!.id)) {
            finishLoading()
            return
        }
        val retrofitHelperApi5 = RetrofitHelperApi5()
        val call: Call<ResultMessage<NotificationCheck?>> = retrofitHelperApi5.checkNotification(mLoginUser!!.id)
        call.enqueue(object : Callback<ResultMessage<NotificationCheck?>> {
            override fun onResponse(
                call: Call<ResultMessage<NotificationCheck?>>,
                response: Response<ResultMessage<NotificationCheck?>>
            ) {
                try {
                    // A null body throws into the outer catch, leaving the badge and counters as
                    // they were. Unauthorized logs out.
                    val message = response.body()!!
                    if (!message.isSuccess()) {
                        ToastUtils.show(message.message)
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                        return
                    }
                    var data: NotificationCheck? = null

                    try {
                        data = message.data!!
                        // Any of the three unread flags shows the badge. The totals below can then
                        // hide it again when they add up to 0.
                        if (data.unread_notify_msg || data.unread_notify_abnormal || data.unread_notify_alarm) {
                            mBadgeView.visibility = View.VISIBLE
                        } else {
                            mBadgeView.visibility = View.GONE
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }

                    try {
                        // The result is posted even if null. When message.data is null, data!!
                        // below throws and the counters keep their old state.
                        RxBus.get().post("ralvidor_notify_check", data)

                        //显示未读通知的小红点
                        val messageTotal = data!!.total_notify_alarm + data.total_notify_msg + data.total_notify_abnormal
                        // Sums alarm, message and abnormal totals. For example, 40 + 50 + 20 = 110
                        // shows "99+", 3 + 0 + 2 = 5 shows "5", and 0 hides both counters.
                        if (messageTotal == 0) {
                            mUnreadTv.visibility = View.GONE
                            mBadgeView.visibility = View.GONE
                        } else {
                            if (messageTotal > 99) {
                                mBadgeView.visibility = View.VISIBLE
                                mBadgeNumberTv?.setText("99+")

                                mUnreadTv?.visibility = View.VISIBLE
                                mUnreadTv?.setText("99+")
                            } else {
                                mBadgeView.visibility = View.VISIBLE
                                mBadgeNumberTv?.setText("" + messageTotal)

                                mUnreadTv?.visibility = View.VISIBLE
                                mUnreadTv?.setText("" + messageTotal)
                            }
                        }
                        // The launcher icon badge is set to the same total for Huawei, Xiaomi or
                        // Vivo devices. Other brands get no icon badge.
                        if (DeviceHelper.isHuawei()) {
                            BadgeUtils.setHUAWEIIconBadgeNum(mContext, messageTotal)
                        } else if (DeviceHelper.isXiaomi()) {
                            BadgeUtils.setXiaoMiBadgeNum(mContext, messageTotal)
                        } else if (DeviceHelper.isVivo()) {
                            BadgeUtils.setVIVOBadgeNumber(mContext, messageTotal)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Failures are silent, and the counters keep their previous state.
            override fun onFailure(call: Call<ResultMessage<NotificationCheck?>>, t: Throwable?) {
            }
        })

    }

    fun readAllNotification() {
        // Only hides the badge. mUnreadTv and the server state are left unchanged.
        mBadgeView.visibility = View.GONE
    }

    /**
     * 开启drawerLayout
     */
    fun openDrawer() {
        // Load-more is turned off while page 1 is reloaded, and the sidebar response turns it back
        // on if more pages exist. The drawer opens without animation.
        mGroupSmartRefreshLayout.setEnableLoadMore(false)
        mDrawerLayout.openDrawer(Gravity.START, false)
        mPage = 0
        getSidebar()
    }

    /**
     * 关闭DrawerLayout
     */
    fun closeDrawer() {
        // Closes only when open, so calling it with the drawer closed does nothing.
        if (isDrawerOpen) {
            mDrawerLayout.closeDrawer(Gravity.START, false)
        }
    }

    /**
     * Checks the START-gravity drawer, the only one this class opens.
     */
    private val isDrawerOpen: Boolean
        private get() = mDrawerLayout.isDrawerOpen(Gravity.START)


    fun getAlertSos() {
        try {

            // Runs first, so a missing user throws at its !! and the catch below ends this method
            // before either request is sent.
            getSimCardRemind() //获取用户流量卡信息及提醒数据
            val retrofitHelperApi5 = RetrofitHelperApi5()
            // Fetches pending prompt notifications. A non-empty list opens one SOS dialog per
            // item.
            val call: Call<ResultMessage<List<NotificationData>>> = retrofitHelperApi5.getNotifyPromptList(mLoginUser!!.id, null, null)
            call.enqueue(object : Callback<ResultMessage<List<NotificationData>>> {
                override fun onResponse(call: Call<ResultMessage<List<NotificationData>>>, response: Response<ResultMessage<List<NotificationData>>>) {
                    try {
                        val message = response.body() as ResultMessage<*>
                        if (message.isSuccess) {
                            val list = message.data as List<NotificationData>
                            if (list.size != 0) {
                                showAlertSos(list)
                            }
                        } else {
                            // Unauthorized logs out. Other failures are silent here, unlike
                            // network failures, which show a toast.
                            if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<List<NotificationData>>>, t: Throwable) {
                    ToastUtils.show(
                        getString(R.string.tips_request_fail) + "Url: " + call.request().url
                            .toString() + " Exception: " + t.message
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 系统信息
     */
    fun getSystemInfo() {
        // Calls the three DeviceHelper lookups without keeping their results.
        DeviceHelper.getSystemName()
        DeviceHelper.getDeviceBrand()
        DeviceHelper.getSystemModel()
    }

    /**
     * 版本更新
     */
    private fun updateVersion() {
        // Reads the raw body and parses it as a Version. A dialog is shown only when the server's
        // versionCode is greater than the installed one.
        val call: Call<ResponseBody> = RetrofitHelperApi5().updateVersion()
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val bytes = response.body()!!.bytes()
                    val string = String(bytes)
                    val version = Gson().fromJson(string, Version::class.java)
                    val success = version.success
                    if (success) {
                        // The version string is trimmed and parsed as a Long. For example, " 1203
                        // " against an installed 1200 compares to 1 and opens the dialog. A
                        // non-numeric value throws and is ignored.
                        val versionFlag = version.versionCode.trim().toLong().compareTo(SystemUtils.getVersionCode(mContext).toLong())
                        if (versionFlag > 0) {
                            showVersionDialog(version)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                ToastUtils.show(R.string.tips_request_fail)
            }
        })
    }

    /**
     * 显示版本升级弹窗
     *
     * @param version
     */
    private fun showVersionDialog(version: Version) {
        // Each "|" in the content starts a new line, so "Fix A|Fix B" shows on two lines. Confirm
        // starts the download, and cancel only closes the dialog.
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.update_tips))
            .setMessage(version.content.replace("|", "\n"))
            .setPositiveButton(getString(R.string.versionchecklib_confirm)) { dialogInterface, i ->
                downloadUpdate(version.url)
                dialogInterface.cancel()
            }
            .setNegativeButton(getString(R.string.versionchecklib_cancel)) { dialogInterface, i ->
                dialogInterface.cancel()
            }
            .create()
        dialog.setOnDismissListener { dialog1: DialogInterface? -> }
        // The dialog cannot be dismissed by outside touches or back, so one of the two buttons
        // must be chosen.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 升级更新版本
     *
     * @param downloadUrl
     */
    private fun downloadUpdate(downloadUrl: String) {
        // The APK goes under the app's external "environment" directory, using a file name
        // formatted with the package name.
        val storePath = MyApplication.getInstance().getExternalFilesDir("environment").toString() + File.separator +
                StringUtils.getString(
                    R.string.versionchecklib_download_apkname,
                    applicationContext.packageName
                )
        XUpdate.newBuild(this)
            .apkCacheDir(storePath)
            .build()
            .download(downloadUrl, object : OnFileDownloadListener {
                override fun onStart() {
                    // A horizontal progress dialog is shown for the download. Errors and
                    // completion both close it.
                    HProgressDialogUtils.showHorizontalProgressDialog(
                        this@MainActivity2, StringUtils.getString(
                            R.string.download_progress
                        ), false
                    )
                }

                override fun onProgress(progress: Float, total: Long) {
                    // progress is a fraction from 0 to 1, turned into a rounded percentage. For
                    // example, 0.375 becomes 38.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100))
                }

                override fun onError(throwable: Throwable) {
                    HProgressDialogUtils.cancel()
                }

                override fun onCompleted(file: File): Boolean {
                    HProgressDialogUtils.cancel()
                    // Once the file is complete it is handed to XUpdate's installer.
                    _XUpdate.startInstallApk(mContext, file)
                    return false
                }
            })
    }

    //////////////////////////////提示弹窗//////////////////////////////////

    @Subscribe(tags = [Tag("ralvidor_action_logout")])
    fun actionLogout(obj: Any?) {
        // A logout event closes this activity.
        finish()
    }

    /**
     * A null list does nothing. Otherwise one dialog opens per notification, so several can stack.
     */
    fun showAlertSos(notificationDataList: List<NotificationData>?) {
        if (notificationDataList == null) {
            return
        }
        for (notificationData in notificationDataList) {
            showSosDialog(notificationData)
        }
    }

    //提醒弹框
    private fun showSosDialog(notificationData: NotificationData) {
        // Both buttons mark this notification read and close the dialog, and the confirm button
        // also dials the notification's SIM number. Any exception while building or showing the
        // dialog is swallowed.
        try {
            val dialog = DialogAlertSos(mContext, notificationData)
            // The field is overwritten for each notification, so it refers to the last dialog
            // opened.
            mAlertSosDialog = dialog
            mAlertSosDialog!!.setCanceledOnTouchOutside(false)
            mAlertSosDialog!!.show()
            mAlertSosDialog!!.setSureListener {
                CommonUtils.dial(mContext, notificationData.sim_phone)
                val ids: String = notificationData.id
                readNotification(ids)
                dialog.dismiss()
            }
            mAlertSosDialog!!.setCancelListener {
                val ids: String = notificationData.id
                readNotification(ids)
                dialog.dismiss()
            }
        } catch (e: java.lang.Exception) {
            return
        }
    }

    /**
     * Most recent SOS dialog from showSosDialog.
     */
    private var mAlertSosDialog: DialogAlertSos? = null

    //////////////////////////////sim卡提醒//////////////////////////////////
    //获取用户流量卡信息及提醒数据
    fun getSimCardRemind() {
        // Fetches SIM reminders for the user and opens one top-up dialog per reminder.
        // Unauthorized logs out, and network failures show a toast with the URL.
        val retrofitHelperApi5 = RetrofitHelperApi5()
        val call: Call<ResultMessage<List<SimCardRemind>>> = retrofitHelperApi5.getSimCardRemind(mLoginUser!!.id, null, null)
        call.enqueue(object : Callback<ResultMessage<List<SimCardRemind>>> {
            override fun onResponse(call: Call<ResultMessage<List<SimCardRemind>>>, response: Response<ResultMessage<List<SimCardRemind>>>) {
                try {
                    val message = response.body() as ResultMessage<*>
                    if (message.isSuccess) {
                        val list = message.data as List<SimCardRemind>
                        if (list.size != 0) {
                            for (simCardRemind in list) {
                                showSimCardInfoDialog(simCardRemind)
                            }
                        }
                    } else {
                        if (message.status == HttpStatus.UNAUTHORIZED_API5.status) {
                            DataUtils2.logout(mContext)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<List<SimCardRemind>>>, t: Throwable) {
                ToastUtils.show(
                    getString(R.string.tips_request_fail) + "Url: " + call.request().url
                        .toString() + " Exception: " + t.message
                )
            }
        })
    }

    /**
     * sim卡提醒
     *
     * @param simCardRemind
     */
    private fun showSimCardInfoDialog(simCardRemind: SimCardRemind) {
        // The confirm button opens the top-up flow for the reminder's iccid. The dialog is
        // dismissed 1 s later through a post on the recycler view, leaving the dialog up while
        // navigation begins.
        val dialog = DialogUtil.buildDialogNormal(this, simCardRemind.title, simCardRemind.content)
        dialog.setSure(getString(R.string.to_top_up))
        dialog.setSureListener { view ->
            CommonUtils.toTopup(this@MainActivity2, simCardRemind.iccid)
            mGroupRecyclerView.postDelayed({ dialog.dismiss() }, 1000L)
        }
        // Cancel only dismisses.
        dialog?.setCancelListener { dialog.dismiss() }
        dialog.show()
    }

    //检查当前的流量卡信息
    private fun getSimCardInfo(s: String) {
        // Checks a SIM by iccid and opens a top-up screen. Agent 4 opens a web page. Any other
        // agent opens SimTopUpActivity with that agent as sim_type. A failed check or a parse
        // error sends sim_type 0.
        val call: Call<ResponseBody> = RetrofitHelperApi5().checkSimCardInfo(s)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val intent = Intent(mContext, SimTopUpActivity::class.java)
                val extras = Bundle()
                try {
                    val bytes = response.body()!!.bytes()
                    val string = String(bytes)
                    val checkMessage = Gson().fromJson(string, ResultMessage::class.java)
                    // On success a SimCardInfo holding only the iccid is stored before the check
                    // data is parsed.
                    if (checkMessage.isSuccess) {
                        val simCardInfo = SimCardInfo()
                        simCardInfo.iccid = s
                        DataUtils.insertOrUpdateSimInfo(simCardInfo)
                        val simCardInfoCheck =
                            Gson().fromJson(Gson().toJson(checkMessage.data), SimCardInfoCheck::class.java)
                        // The web top-up URL carries the login user's id and the iccid returned by
                        // the check, and opens in WebActivity.
                        if (simCardInfoCheck.sim_phone_agent != null && 4 == simCardInfoCheck.sim_phone_agent) {
                            val networkEnvironment = Preferences.getNetworkEnvironment()
                            var url: String? = null
                            if (networkEnvironment.contains("http://203.0.113.10:8889/")) {
                                url = "http://sim-topup.example/h5/card/index/?client_code=CLIENT_CODE&user_id=" + DataUtils2.getLoginUser()?.id + "&iccid=" + simCardInfoCheck.iccid
                            } else {
                                url = "http://sim-topup.example/h5/card/index/?client_code=CLIENT_CODE&user_id=" + DataUtils2.getLoginUser()?.id + "&iccid=" + simCardInfoCheck.iccid
                            }
                            val intent = Intent(mContext, WebActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("url", url)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        } else {
                            // sim_type tells SimTopUpActivity which agent the card belongs to. The
                            // intent goes through mSwipeBackHelper.
                            extras.putInt("sim_type", simCardInfoCheck.sim_phone_agent)
                            intent.putExtras(extras)
                            mSwipeBackHelper.forward(intent)
                        }
                    } else {
                        extras.putInt("sim_type", 0)
                        intent.putExtras(extras)
                        mSwipeBackHelper.forward(intent)
                    }
                } catch (e: java.lang.Exception) {
                    // Parse errors fall back to the same sim_type 0 screen as an unsuccessful
                    // check.
                    extras.putInt("sim_type", 0)
                    intent.putExtras(extras)
                    mSwipeBackHelper.forward(intent)
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                ToastUtils.show(
                    getString(R.string.tips_request_fail) + "Url: " + call.request().url
                        .toString() + " Exception: " + t.message
                )
            }
        })
    }

    /**
     * Marks the given notification ids read. The response and failure are both ignored, so the UI
     * does not wait on it.
     */
    private fun readNotification(ids: String) {
        val retrofitHelperApi5 = RetrofitHelperApi5()
        val call: Call<ResultMessage<*>> = retrofitHelperApi5.readNotification(ids)
        call.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
            }
        })
    }


    /**
     * This activity does not take part in the base class's swipe-back behaviour.
     */
    override fun isSupportSwipeBack(): Boolean {
        return false
    }

    @Subscribe(tags = [Tag("ralvidor_bind_device_success")]) //绑定成功刷新列表
    fun bindDeviceSuccess(obj: Any?) {
        // Restarts the activity with its own intent and no transitions, so the drawer, pages and
        // user reload from scratch after a device is bound.
        overridePendingTransition(0, 0)
        // The flag is set on the intent before finish and start, and overridePendingTransition is
        // called on both sides to suppress the animations.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    //解绑成功刷新列表
    @Subscribe(tags = [Tag("ralvidor_unbind_device_success")])
    fun unbindDeviceSuccess(obj: Any?) {
        // Same silent restart as bindDeviceSuccess, so the drawer no longer lists the unbound
        // device.
        overridePendingTransition(0, 0)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        finish()
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    //获取未读通知
    @Subscribe(tags = [Tag("ralvidor_check_notification")])
    fun checkNotifications(obj: Any?) {
        // Lets other screens trigger an unread-count refresh through RxBus.
        checkNotification()
    }

    //推送发来的加入或者退出群组的消息
    @Subscribe(tags = [Tag("ralvidor_push_message")])
    fun pushMessageJoinGroup(obj: Any?) {
        // Only messages of type "group" are handled. An action equal to the fixed join text maps
        // to 1, and any other action maps to 0.
        val message = obj as PushMessage?
        if (message != null) {
            if ("group" == message.type) {
                if ("加入" == message.action) {
                    val gid: String = message.gid
                    joinGroupAndSwitchDevice(gid, 1)
                } else {
                    val gid: String = message.gid
                    joinGroupAndSwitchDevice(gid, 0)
                }
            }

        }
    }

    //加入群组
    private fun joinGroupAndSwitchDevice(groupId: String, action: Int) {
        // Reloads the first 20 groups and, for a join, makes the first device of the named group
        // current and posts the switch. A leave (action 0) still makes the request but changes
        // nothing. A group outside the first 20 is not found.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser!!.id)) {
            return
        }
        val retrofitHelperApi5 = RetrofitHelperApi5()
        val call: Call<ResultMessage<*>> = retrofitHelperApi5.getSidebar(mLoginUser!!.id, 1, 20)
        call.enqueue(object : Callback<ResultMessage<*>> {
            override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                try {
                    val message = response.body()!!
                    if (!message.isSuccess()) {
                        return
                    }
                    val type = object : TypeToken<List<Group?>?>() {}.type
                    val list = Gson().fromJson<List<Group>>(Gson().toJson(message.data), type)
                    for (group in list) {
                        // switch to the first device of the joined group
                        if (action == 1 && groupId == group.id && group.device != null && group.device.size > 0) {
                            val device = group.device[0]
                            Preferences.saveCurrentDeviceId(device.device_id)
                            Preferences.saveCurrentGroupId(group.id)
                            RxBus.get().post("ralvidor_switch_devices", device.device_id)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
            }
        })

    }


    /////////////////////////////////////////////////////风格/////////////////////////////////////////////////////////

    private fun showFragment() {
        // Replaces page 0 with a fragment chosen from the current device's type. No current device
        // gives NoDeviceFragment. Any exception is printed and leaves the list as it stood at that
        // point.
        try {
            val currentDevice = DataUtils2.getCurrentDevice()
            mFragmentList.removeAt(0)
            if (currentDevice != null) {
                // Bluetooth devices: the user's own devices get a watch or band fragment by type,
                // and shared ones get the share fragment.
                if (ShowUtils.isBluetoothDevice(currentDevice.device_type)) {
                    if (currentDevice.isMyBlueToothDevice) {
                        //我的设备
                        if (DeviceType.BAND_V3.type == currentDevice.device_type || DeviceType.BAND_V8.type == currentDevice.device_type) {
                            mFragmentList.add(0, BtWatchFragment())
                        } else if (DeviceType.BAND_A11.type == currentDevice.device_type || DeviceType.BAND_V.type == currentDevice.device_type || DeviceType.BAND_VC.type == currentDevice.device_type) {
                            mFragmentList.add(0, BtBandFragment())
                        }
                    } else {
                        //分享设备
                        mFragmentList.add(0, BtBandShareFragment())
                    }
                } else if (DeviceType.HOME_DEVICE.type == currentDevice.device_type) {
                    // For the home device type, a saved home device id first replaces the current
                    // device id. has_home_device then chooses between the list page and the
                    // no-device page.
                    if (!TextUtils.isEmpty(Preferences.getCurrentHomeDeviceId())) Preferences.saveCurrentDeviceId(
                        Preferences.getCurrentHomeDeviceId()
                    )
                    val hasHomeDevice = currentDevice.getHas_home_device()
                    if (hasHomeDevice!!) {
                        mFragmentList.add(0, HomeDeviceListFragment())
                    } else {
                        mFragmentList.add(0, NoDeviceFragment())
                    }
                } else {
                    // The blood-pressure types get BPFragment. Home-binding types pick HA01,
                    // HA07X, U1 or the generic home tab by type.
                    if (DeviceType.SHIJIE_GPRS_BP.type == currentDevice.device_type || DeviceType.JIEMEIRUI_WIFI_BP.type == currentDevice.device_type || DeviceType.TSB_617.type == currentDevice.device_type) {
                        mFragmentList.add(0, BPFragment())
                    } else if (ShowUtils.isHomeDeviceBinding(currentDevice.device_type)) {
                        //居家设备tab页
                        if (DeviceType.HA01.type == currentDevice.device_type) {
                            mFragmentList.add(0, HA01Fragment())
                        } else
                            if (DeviceType.HA07X.type == currentDevice.device_type || DeviceType.HA07X_433.type == currentDevice.device_type || DeviceType.HA07X_B.type == currentDevice.device_type || DeviceType.HA07X_AI.type == currentDevice.device_type) {
                                mFragmentList.add(0, HA07XFragment())
                            } else if (DeviceType.UE.type == currentDevice.device_type || DeviceType.U1.type == currentDevice.device_type || DeviceType.UE_C.type == currentDevice.device_type
                            ) {
                                mFragmentList.add(0, U1Fragment())
                            } else {
                                mFragmentList.add(0, HomeDeviceTabFragment())
                            }

                    } else {
                        //sleep IOT设备tab页
                        if (DeviceType.SLEEP_BW01.type == currentDevice.device_type || DeviceType.SLEEP_BW01_.type == currentDevice.device_type || DeviceType.SLEEP_BW02.type == currentDevice.device_type || DeviceType.SLEEP_BN01.type == currentDevice.device_type || DeviceType.SLEEP_BW01_G.type == currentDevice.device_type) {
                            // The remaining types are checked in order: sleep types, 4G, S6T,
                            // GPRS, other home devices, and finally CommonDeviceFragment as the
                            // default.
                            mFragmentList.add(0, SleepFragment())
                        } else if (ShowUtils.is4gDevice(currentDevice.device_type)) {
                            //4g设备风格定制
                            mFragmentList.add(0, XFragment())
                        } else if (DeviceType.S6T.type == currentDevice.device_type) {
                            mFragmentList.add(0, S6TFragment())
                        } else if (ShowUtils.isGprsDevice(currentDevice.device_type)) {
                            mFragmentList.add(0, GPRSFragment())
                        } else if (ShowUtils.isHomeDevice(currentDevice.device_type)) {
                            mFragmentList.add(0, HomeDeviceTabFragment())
                        } else {
                            mFragmentList.add(0, CommonDeviceFragment())
                        }
                    }
                }
            } else {
                mFragmentList.add(0, NoDeviceFragment())
            }
            // Shows page 0 and tells the adapter the list changed.
            mViewPager2.setCurrentItem(0, false)
            mAdapter.notifyDataSetChanged()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    //disable返回按键
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A back key-down moves the task to the background instead of closing the activity. With
        // nonRoot false this only takes effect when this activity is the task root.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false)
            return false
        }
        return super.dispatchKeyEvent(event)
    }


    /**
     * Styles the home tab as selected and the other four as normal.
     */
    private fun layout1() {
        selectedIv1.visibility = View.VISIBLE
        iv1.visibility = View.GONE
        tv1.setTextColor(resources.getColor(R.color.theme_color))
        selectedIv2.visibility = View.GONE
        iv2.visibility = View.VISIBLE
        tv2.setTextColor(resources.getColor(R.color.default_text))
        selectedIv3.visibility = View.GONE
        iv3.visibility = View.VISIBLE
        tv3.setTextColor(resources.getColor(R.color.default_text))
        selectedIv4.visibility = View.GONE
        iv4.visibility = View.VISIBLE
        tv4.setTextColor(resources.getColor(R.color.default_text))
        selectedIv5.visibility = View.GONE
        iv5.visibility = View.VISIBLE
        tv5.setTextColor(resources.getColor(R.color.default_text))
    }

    /**
     * Styles the finds tab as selected and the other four as normal.
     */
    private fun layout2() {
        selectedIv1.visibility = View.GONE
        iv1.visibility = View.VISIBLE
        tv1.setTextColor(resources.getColor(R.color.default_text))
        selectedIv2.visibility = View.VISIBLE
        iv2.visibility = View.GONE
        tv2.setTextColor(resources.getColor(R.color.theme_color))
        selectedIv3.visibility = View.GONE
        iv3.visibility = View.VISIBLE
        tv3.setTextColor(resources.getColor(R.color.default_text))
        selectedIv4.visibility = View.GONE
        iv4.visibility = View.VISIBLE
        tv4.setTextColor(resources.getColor(R.color.default_text))
        selectedIv5.visibility = View.GONE
        iv5.visibility = View.VISIBLE
        tv5.setTextColor(resources.getColor(R.color.default_text))
    }

    /**
     * Styles the notifications tab as selected and the other four as normal.
     */
    private fun layout3() {
        selectedIv1.visibility = View.GONE
        iv1.visibility = View.VISIBLE
        tv1.setTextColor(resources.getColor(R.color.default_text))
        selectedIv2.visibility = View.GONE
        iv2.visibility = View.VISIBLE
        tv2.setTextColor(resources.getColor(R.color.default_text))
        selectedIv3.visibility = View.VISIBLE
        iv3.visibility = View.GONE
        tv3.setTextColor(resources.getColor(R.color.theme_color))
        selectedIv4.visibility = View.GONE
        iv4.visibility = View.VISIBLE
        tv4.setTextColor(resources.getColor(R.color.default_text))
        selectedIv5.visibility = View.GONE
        iv5.visibility = View.VISIBLE
        tv5.setTextColor(resources.getColor(R.color.default_text))
    }

    /**
     * Styles the groups tab as selected and the other four as normal.
     */
    private fun layout4() {
        selectedIv1.visibility = View.GONE
        iv1.visibility = View.VISIBLE
        tv1.setTextColor(resources.getColor(R.color.default_text))
        selectedIv2.visibility = View.GONE
        iv2.visibility = View.VISIBLE
        tv2.setTextColor(resources.getColor(R.color.default_text))
        selectedIv3.visibility = View.GONE
        iv3.visibility = View.VISIBLE
        tv3.setTextColor(resources.getColor(R.color.default_text))
        selectedIv4.visibility = View.VISIBLE
        iv4.visibility = View.GONE
        tv4.setTextColor(resources.getColor(R.color.theme_color))
        selectedIv5.visibility = View.GONE
        iv5.visibility = View.VISIBLE
        tv5.setTextColor(resources.getColor(R.color.default_text))
    }

    /**
     * Styles the user tab as selected and the other four as normal.
     */
    private fun layout5() {
        selectedIv1.visibility = View.GONE
        iv1.visibility = View.VISIBLE
        tv1.setTextColor(resources.getColor(R.color.default_text))
        selectedIv2.visibility = View.GONE
        iv2.visibility = View.VISIBLE
        tv2.setTextColor(resources.getColor(R.color.default_text))
        selectedIv3.visibility = View.GONE
        iv3.visibility = View.VISIBLE
        tv3.setTextColor(resources.getColor(R.color.default_text))
        selectedIv4.visibility = View.GONE
        iv4.visibility = View.VISIBLE
        tv4.setTextColor(resources.getColor(R.color.default_text))
        selectedIv5.visibility = View.VISIBLE
        iv5.visibility = View.GONE
        tv5.setTextColor(resources.getColor(R.color.theme_color))



    }


}
