/*
 * Lets the user pick a room, either to bind a new device into it or to move an existing device
 * there. Intent extras set the mode: with no "Device" extra, the "house" extra supplies the house,
 * and picking a room or creating one calls the view model's bindDevice. With a "Device" extra, the
 * device's own house_id is used, and picking a room sends a change-room request and then closes
 * the screen. Room pages arrive through mRoomListLiveData, and the shared page counter decides
 * whether each result replaces the list or is appended to it.
 */
package com.tordarex.watch.aqgs2.bind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator

import com.ralvidor.common.utils.EditTextManager
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.HouseRoomSelectAdapter
import com.tordarex.watch.aqgs2.app.BaseMvvmActivity
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.databinding.ActivitySelectGroupBinding
import com.tordarex.watch.aqgs2.device.ha11.LocationHeightSettingActivity
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.House
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.Room
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.HouseViewModel
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.tordarex.watch.aqgs2.widget.dialog.DialogInput
import com.hwangjr.rxbus.RxBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** 绑定设备,选择房间  */
class SelectRoomActivity : BaseMvvmActivity<ActivitySelectGroupBinding, HouseViewModel>(),
    View.OnClickListener {

    /**
     * Backing list handed to the adapter as the same instance, so clearing or appending here plus
     * notifyDataSetChanged updates the view.
     */
    private var mListData: MutableList<Room> = ArrayList()
    var mAdapter: HouseRoomSelectAdapter? = null
    var mAddHouseDialog: DialogInput? = null
    private var mDevice: Device? = null
    private var mDeviceId: String? = null
    private var mLoginUser: User? = null
    private var mDeviceType: DeviceType? = null
    private var mGroup: Group? = null
    var mHouse: House? = null
    /**
     * Index of the next page to request; refresh resets it to 0 and each delivered result advances
     * it by one.
     */
    var page = 0
    override fun initView2() {
        mBinding!!.headBar.topTitleTv.text = getString(R.string.select_room)
        mBinding!!.addTv.text = getString(R.string.create_new_room)
        mAdapter = HouseRoomSelectAdapter(mBinding!!.recyclerView)
        // The adapter holds a reference to mListData rather than a snapshot, which is why the
        // observers below mutate this list directly.
        mAdapter!!.setData(mListData as List<Any?>)
        mBinding!!.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding!!.recyclerView.adapter = mAdapter
        // initData runs before setListener, so mode fields are set before any click or refresh
        // handler can use them.
        initData()
        setListener()
    }

    private fun initData() {
        mLoginUser = DataUtils2.getLoginUser()
        mDeviceType = intent.getSerializableExtra("DeviceType") as DeviceType?
        mGroup = intent.getSerializableExtra("Group") as Group?
        mDeviceId = intent.getStringExtra("DeviceId")
        // A non-null Device means change-room mode; the branches in the listeners, the dialog and
        // getRoomList all test mDevice for this.
        mDevice = intent.getSerializableExtra("Device") as Device?
        if (mDevice == null) {
            // Read only in bind mode; the non-null cast throws if the extra is missing.
            mHouse = intent.getSerializableExtra("house") as House
        }
        getRoomList()
        //监听数据返回
        mViewModel!!.mRoomListLiveData.observe(this) { list: List<Room>? ->
            finishLoading()
            // Page 0 means a fresh load, so old rows are dropped and the empty view reflects
            // whether the first page came back with no rooms; later pages just append.
            if (page == 0) {
                mListData.clear()
                if (list != null && list.size == 0) {
                    mBinding!!.emptyInclude.emptyLayout.visibility = View.VISIBLE
                } else {
                    mBinding!!.emptyInclude.emptyLayout.visibility = View.GONE
                }
            }
            mListData.addAll(list!!)
            page++
            mAdapter!!.notifyDataSetChanged()
        }
        // After a room is created, bind mode binds the device straight into the new room's id;
        // change-room mode only reloads the list.
        mViewModel!!.mRoomAddLiveData?.observe(this) {
            if (mDevice == null) {
                mViewModel!!.bindDevice(
                    mDeviceId,
                    mDeviceType!!.type,
                    mGroup?.id,
                    mLoginUser?.id,
                    mHouse?.id,
                    (it as Room).id,
                    null
                )
            }
            // Triggers onRefresh, which resets page to 0 so the list reloads from the start and
            // includes the new room.
            mBinding!!.refreshLayout.autoRefresh()
        }
        mViewModel!!.mBindDeviceLiveData?.observe(this) {
            try {
                ToastUtils.show(R.string.tips_bind_success)
                // Records the bound device as current: group from the intent, id from the intent,
                // and the type from the server's reply.
                Preferences.saveCurrentGroupId(mGroup?.id)
                Preferences.saveCurrentDeviceId(mDeviceId)
                Preferences.saveCurrentDeviceType(it?.device_type)
                DataUtils2.addDevice(it!!)
                // Routing after binding: HA11 goes to height setup, home SOS or 4G types go to the
                // success screen tagged "sos", and all other types notify listeners over RxBus
                // with the device id and return to the main screen.
                if (it.device_type == DeviceType.HA11.type) {
                    mSwipeBackHelper.forwardAndFinish(LocationHeightSettingActivity::class.java)
                } else if (ShowUtils.isHomeNBDeviceWithSos(it.device_type) || ShowUtils.isHome4G(
                        it.device_type
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("phone_type", "sos")
                    val intent = Intent(this@SelectRoomActivity, BindSuccessActivity::class.java)
                    intent.putExtras(bundle)
                    mSwipeBackHelper?.forwardAndFinish(intent)
                }else {
                    RxBus.get().post(
                        "ralvidor_bind_device_success",
                        mDeviceId
                    )
                    mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
                }
            } catch (e: Exception) {
                // Any exception in the handling above is only printed, leaving the user on this
                // screen.
                e.printStackTrace()
            }
        }
    }

    private fun setListener() {
        mBinding!!.headBar.topBackBtn.setOnClickListener(this)
        mBinding!!.addLayout.setOnClickListener(this)
        //刷新和加载更多监听
        mBinding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getRoomList()
            }

            // Refresh resets paging; load-more keeps the current page so the next page is
            // appended.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                getRoomList()
            }
        })
        if (mAdapter != null) {
            // Selection does the same mode split as room creation: bind into the chosen room, or
            // move the existing device and keep the room name for the local copy.
            mAdapter!!.setOnSelectClick { bean: Any ->
                if (mDevice == null) {
                    mViewModel!!.bindDevice(
                        mDeviceId,
                        mDeviceType!!.type,
                        mGroup?.id,
                        mLoginUser?.id,
                        mHouse?.id,
                        (bean as Room).id,
                        null
                    )
                } else {
                    val room = bean as Room
                    changeDeviceRoom(room.id, room.name)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.top_back_btn -> onBackPressed()
            R.id.add_layout -> showAddRoomDialog()
            else -> {}
        }
    }

    /**
     * 显示增加房间对话框
     */
    fun showAddRoomDialog() {
        // Skips showing a dialog once the activity is finishing.
        if (isFinishing) {
            return
        }
        // Dismisses any earlier dialog before the field is replaced, so a previous instance is not
        // left on screen.
        if (mAddHouseDialog != null) {
            mAddHouseDialog!!.dismiss()
        }
        mAddHouseDialog = DialogUtil.buildInputDialog(mContext, getString(R.string.add_room), "")
        mAddHouseDialog!!.setCanceledOnTouchOutside(false)
        // Applies EditTextManager's input rule to the name field, passing 15.
        EditTextManager.setInputRule(mAddHouseDialog!!.editText, 15)
        mAddHouseDialog!!.setSureListener {
            // Trimming drops leading and trailing characters up to space, so a name of only spaces
            // counts as empty and triggers the prompt instead.
            val name = mAddHouseDialog!!.content.trim { it <= ' ' }
            if (!TextUtils.isEmpty(name)) {
                mAddHouseDialog!!.dismiss()
                // The house comes from the device in change-room mode, otherwise from the intent's
                // house.
                var houseid: String?
                if (mDevice != null) {
                    houseid = mDevice!!.house_id
                } else {
                    houseid = mHouse!!.id
                }
                addRoom(houseid!!, name)
            } else {
                ToastUtils.show(getString(R.string.enter_the_house_name))
            }
        }
        mAddHouseDialog!!.show()
    }

    fun getRoomList() {
        // If neither a device nor a house is present, the non-null assertion throws here and is
        // caught, so no request is made.
        try {
            var houseId: String?
            if (mDevice != null) {
                houseId = mDevice!!.house_id
            } else {
                houseId = mHouse!!.id
            }
            mViewModel!!.getRoomList(houseId!!, page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addRoom(houseId: String, roomName: String) {
        mViewModel!!.addRoom(houseId, roomName)
    }

    /**
     * 刷新和加载完成
     */
    fun finishLoading() {
        // Both are called whichever action started the load, since the observer does not track
        // which one did.
        mBinding!!.refreshLayout.finishLoadMore()
        mBinding!!.refreshLayout.finishRefresh()
    }

    /**
     * 修改设备所属房间
     */
    private fun changeDeviceRoom(roomId: String, roomName: String) {
        val api = RetrofitHelperApi5(this)
        // Sends the device's id and type with the new room id to the server.
        api.changeDeviceRoom(mDevice!!.device_id, mDevice!!.device_type, roomId)
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse(
                    call: Call<ResultMessage<*>>,
                    response: Response<ResultMessage<*>>
                ) {
                    // An empty body is treated like a network failure: toast and close.
                    val message = response.body() ?: run {
                        ToastUtils.show(R.string.tips_request_fail)
                        finish()
                        return
                    }
                    // The local device copy and cache are updated only when the server reports
                    // success, but the server's message is shown and the screen closes either way.
                    if (message.isSuccess) {
                        mDevice!!.room_name = roomName
                        mDevice!!.room_id = roomId
                        DataUtils2.updateDevice(mDevice)
                    }
                    ToastUtils.show(message.message)
                    finish()
                }

                // Transport failures also close the screen, so every outcome of the request ends
                // this activity.
                override fun onFailure(call: Call<ResultMessage<*>>, t: Throwable) {
                    ToastUtils.show(R.string.tips_request_fail)
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied after super.onCreate, once the window exists.
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }
}
