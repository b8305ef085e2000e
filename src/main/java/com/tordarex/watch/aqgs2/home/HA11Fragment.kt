/*
 * Shows the home page for one HA11 device: it lists three function entries that open a tabbed
 * activity and draws the device's name, status image, alarm layout and update time. Device data
 * flows from the view model's mHomeDeviceLiveData observer into showDeviceInfo, and each delivery
 * also runs the built-in package lookup, whose result decides whether the prompt message is shown.
 * Reloads are requested on resume, on pull-to-refresh and when a matching radar_alarm push
 * arrives. setListener attaches the item click listener through mFunAdapter, so that listener only
 * takes effect if initView has already created the adapter.
 */
package com.tordarex.watch.aqgs2.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.ralvidor.common.binding.Bind
import com.ralvidor.common.utils.TimeUtils
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1
import com.tordarex.watch.aqgs2.app.BaseActivity
import com.tordarex.watch.aqgs2.app.BaseMvvmFragment
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.FragmentHomeHa11DeviceBinding
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity
import com.tordarex.watch.aqgs2.device.ha11.HomeDeviceTabActivity
import com.tordarex.watch.aqgs2.entity.FunctionItem
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser
import com.tordarex.watch.aqgs2.entity2.PushMessage
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.entity2.User
import com.tordarex.watch.aqgs2.network.viewmodel.HomeDeviceViewModel
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 雷达设备主页
 */
class HA11Fragment :BaseMvvmFragment<FragmentHomeHa11DeviceBinding,HomeDeviceViewModel>(), View.OnClickListener{
    /**
     * Device shown on the page; taken from DataUtils2 when missing and replaced by each device the
     * view model emits.
     */
    private var mDevice:Device? = null
    private var mFunAdapter:FunctionItemAdapter1? = null
    /**
     * Backing list for the function grid; a clicked index points into it and is passed on as the
     * "position" extra.
     */
    private val mDataList = ArrayList<FunctionItem>()
    private var mRecommendControlPanel:RecommendControlPanel?=null
    /**
     * Shown only when the built-in package lookup reports an unsigned contract; clicking it opens
     * the detail page for peaceBellOrderUser.
     */
    @Bind(R.id.prompt_message_tv)
    private var mPromptMessageTv:TextView?=null
    var mLoginUser:User?=null
    /**
     * Stays null until a built-in package lookup succeeds and handleBuildInPackageMessage stores
     * its result.
     */
    private var peaceBellOrderUser:PeaceBellOrderUser?=null

    fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Falls back to the stored current device only when none is held, so a device already
        // received from the view model is kept.
        if (null==mDevice){
            mDevice = DataUtils2.getCurrentDevice()
        }
        // The fresh copy arrives through the observer registered in initView, not as a return
        // value.
        mViewModel.getHomeDeviceInfo(mDevice?.device_id,mDevice?.device_type)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDevice = DataUtils2.getCurrentDevice()
        mBinding?.headBar?.topTitleTv?.text = "2131887480"

        // Cleared first so a repeated initView does not duplicate entries; the add order fixes
        // positions 0 to 2 sent to HomeDeviceTabActivity.
        mDataList.clear()
        mDataList.add(FunctionItem(getString(R.string.activity_device_info),R.mipmap.ic_device_info))
        mDataList.add(FunctionItem(getString(R.string.activity_sos_data_list),R.mipmap.ic_sos_record))
        mDataList.add(FunctionItem(getString(R.string.activity_device_settings_sleep_device),R.mipmap.ic_device_settings))

        mFunAdapter = FunctionItemAdapter1(mBinding?.funRecyclerView)
        mFunAdapter?.setData(mDataList)
        mBinding?.funRecyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.funRecyclerView?.adapter = mFunAdapter


        mRecommendControlPanel = RecommendControlPanel(mBinding?.adInclude?.recommendLayout)
        // Each emitted device ends any running refresh, replaces mDevice, redraws the page and
        // runs the built-in package lookup with that device's flag.
        val observer = Observer<Device?>{ device->
            mBinding?.refreshLayout?.finishRefresh()
            mDevice = device
            showDeviceInfo()
            buildInPackageRequest(mDevice!!.is_built_in_package)
        }
        mViewModel.mHomeDeviceLiveData.observe(this, observer)
        // Draws the page once from the stored device before the first emission arrives.
        showDeviceInfo()
    }

    override fun setListener() {
        mPromptMessageTv!!.setOnClickListener(this)
        mBinding?.headBar?.topBackBtn!!.setOnClickListener(this)
        mBinding?.dismissAlertLayout?.setOnClickListener(this)
        mBinding?.headBar?.topTitleTv?.setOnClickListener(this)
        // The refresh indicator is stopped in the LiveData observer, once the reloaded device is
        // delivered.
        mBinding?.refreshLayout?.setOnRefreshListener {
            mViewModel.getHomeDeviceInfo(mDevice?.device_id,mDevice?.device_type)
        }


        // Refills mDevice from DataUtils2 if it is still null, then opens HomeDeviceTabActivity
        // with the clicked index as "position".
        mFunAdapter?.setOnRVItemClickListener { v, holder, position ->
            if (null==mDevice){
                mDevice = DataUtils2.getCurrentDevice()
            }
            val item = mDataList[position]
            val intent = Intent(activity as BaseActivity?, HomeDeviceTabActivity::class.java).apply {
                putExtra("position",position)
            }
            (activity as BaseActivity).mSwipeBackHelper.forward(intent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dismiss_alert_layout->{
                // Asks the view model to disarm the alarm for the current device's id and type.
                mViewModel.disarmAlarm(mDevice?.device_id,mDevice?.device_type)
            }
            R.id.top_back_btn->{
                // Inside MainActivity2 the device list fragment is swapped in instead of leaving
                // the activity.
                if (activity is MainActivity2){
                    replaceFromParent(HomeDeviceListFragment())
                }else{
                    (requireActivity()).onBackPressed()
                }
            }
            R.id.top_title_tv->{
                (activity as BaseActivity).mSwipeBackHelper.forward(DeviceInfoActivity::class.java)
            }
            R.id.prompt_message_tv->{
                showUserDetailPage(peaceBellOrderUser!!)
            }
        }
    }

    /**
     * A name equal to the device type counts as unnamed and is shown as the HA11 default name. The
     * image starts as normal; with an update_time, over48hours returning true gives the offline
     * image, otherwise fall_status 1 gives the fall image. The alarm layout follows fall_status
     * alone: an update_time within 48 hours with fall_status 1 gives the fall image and a visible
     * layout, while an offline device with fall_status 1 still shows the layout. Other fall_status
     * values or a null update_time leave the image normal and the layout unchanged. Any exception
     * is printed and skips the remaining updates.
     */
    fun showDeviceInfo(){
        try {
            // 更新设置名称
            if (mDevice?.name == mDevice?.device_type){
                mBinding?.headBar?.topTitleTv?.setText(DeviceType.HA11.deviceName)
                mBinding?.deviceName?.setText(DeviceType.HA11.deviceName)
            }else{
                mBinding?.headBar?.topTitleTv?.text = mDevice?.name
                mBinding?.deviceName?.setText(mDevice?.name)
            }
            var stateResId = R.mipmap.ic_ha11_normal//正常
            mDevice?.let { device->
                if (device.update_time != null) {
                    if (TimeUtils.over48hours(device.update_time)) {//48小时未联网离线状态
                        stateResId = R.mipmap.ic_ha11_offline
                    } else if (device.fall_status == 0) {//正常
                        stateResId = R.mipmap.ic_ha11_normal
                    } else if (device.fall_status == 1) {//跌倒
                        stateResId = R.mipmap.ic_ha11_fall
                    }

                    if (device.fall_status == 0) {
                        mBinding?.deviceWarmLayout?.visibility = View.GONE
                    } else if (device.fall_status == 1) {
                        mBinding?.deviceWarmLayout?.visibility = View.VISIBLE
                    }
                }
            }
            mBinding?.deviceStatusIv?.setImageResource(stateResId)
            //更新最新数据时间
            mBinding?.updateTimeTv?.text = getString(R.string.current_update_time)+"："+ (mDevice?.fall_status_update_time ?: "")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Reloads only for a radar_alarm message whose imei equals the shown device's id; null and
     * other messages are ignored.
     */
    @Subscribe(tags = [Tag("ralvidor_push_message")])
    fun pushMessage(message: Any?){
        val pushMsgMessage = message as PushMessage?
        if (pushMsgMessage != null){
            if("radar_alarm" == pushMsgMessage.type){
                if (mDevice != null && mDevice!!.device_id == pushMsgMessage.imei){
                    // 设备报警处理 重新获取设备数据
                    mViewModel.getHomeDeviceInfo(mDevice?.device_id,mDevice?.device_type)
                }
            }
        }
    }
    /**
     * 查询是否有和乐灵的内置服务
     */
    private fun buildInPackageRequest(isBuiltInPackage:Boolean) {
        // Sends nothing when the flag is false, so the prompt keeps its current visibility.
        if (isBuiltInPackage) {// 有和乐灵内置服务查询和乐灵内置服务信息
            RetrofitHelperApi5(activity as Activity?).getLeLingBuildInService(mDevice!!.device_id,mDevice!!.device_type)
                    .enqueue(object : Callback<ResultMessage<*>> {
                        override fun onResponse(call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>>) {
                            // The loading dialog is dismissed on both success and failure.
                            DialogUtil.dismiss()
                            try {
                                // A null body throws here and is caught and printed, leaving the
                                // prompt unchanged.
                                val messageBean = response.body()!!
                                if (messageBean.isSuccess) {
                                    handleBuildInPackageMessage(messageBean)
                                } else {
                                    ToastUtils.show(messageBean.message)
                                    // An unauthorized status logs the user out after the message
                                    // toast.
                                    if (messageBean.status == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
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
                                // The toast includes the request URL and the exception message.
                                ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    })
        }
    }

    private fun handleBuildInPackageMessage(messageBean: ResultMessage<*>) {
        // Serialises the untyped data back to JSON so Gson can rebuild it as a PeaceBellOrderUser.
        val json = Gson().toJson(messageBean.data)
        val foundType = object : TypeToken<PeaceBellOrderUser>() {

        }.type
        val orderUser = Gson().fromJson<PeaceBellOrderUser>(json, foundType)
        peaceBellOrderUser = orderUser
        // An unsigned contract shows the prompt and a signed one hides it.
        if (!peaceBellOrderUser!!.isSignContract()) {//未签约
            mPromptMessageTv!!.visibility = View.VISIBLE
        } else {//已签约
            mPromptMessageTv!!.visibility = View.GONE
        }
    }

    private fun showUserDetailPage(orderUser: PeaceBellOrderUser) {
        val intent = Intent(mContext, PeaceBellDetailActivity::class.java)
        // The detail page receives the order user's id under the "userId" extra.
        intent.putExtra("userId", orderUser.id)
        (activity as BaseActivity).mSwipeBackHelper.forward(intent)
    }
}
