/*
 * Screen in the device-binding flow where the user chooses how the watch gets its SIM card: use
 * their own card, buy one, or bind with a built-in card. The device and type come in through the
 * intent, and the bind button starts a chain of asynchronous calls. The device is validated, then
 * sent either to the SIM package screen or to the group lookup. The group lookup may create a
 * group and bind the device, and each step hands off to the next screen. The device, device type
 * and built-in flag fields are shared state that the server responses overwrite and later steps
 * read.
 */
package com.tordarex.watch.aqgs2.bind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.StatusBarUtil
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.app.BaseViewBindActivity
import com.tordarex.watch.aqgs2.app.MainActivity2
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.constants.HttpStatus
import com.tordarex.watch.aqgs2.databinding.ActivitySelectSimCardBinding
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5
import com.tordarex.watch.aqgs2.user.simcard.SimPackageActivity
import com.tordarex.watch.aqgs2.utils.CommonUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils
import com.tordarex.watch.aqgs2.utils.DialogUtil
import com.tordarex.watch.aqgs2.utils.ShowUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hwangjr.rxbus.RxBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectSimCardActivity : BaseViewBindActivity<ActivitySelectSimCardBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Device type used for every request and passed on to the next screen; validateDevice replaces
     * it with the type parsed from the server's reply.
     */
    private var mDeviceType: DeviceType? = null
    /**
     * Device received from the caller, replaced by the validated copy from the server once
     * validateDevice succeeds.
     */
    var device: Device? = null
    /**
     * Built-in card flag passed to bindDevice and to later screens; it starts as the intent value
     * and is set to 1 when the bind-card button is pressed.
     */
    var is_built_in_card : Int = 0
    private var mIccid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initView2() {
        super.initView2()
        // Extras are read by the same keys this class writes when it forwards to other screens
        // ("Device", "DeviceType", "is_built_in_card").
        device = intent?.getSerializableExtra("Device") as Device?
        mDeviceType = intent?.getSerializableExtra("DeviceType") as DeviceType?
        is_built_in_card = intent.getIntExtra("is_built_in_card",0)
        mIccid = intent?.getStringExtra("iccid")

        // The title is set here rather than in onCreate because the binding is used through
        // initView2 from the base class.
        mBinding?.headBar?.topTitleTv?.text = getString(R.string.activity_select_sim_card_text_0)
        setListener()

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }

    fun setListener() {

        mBinding?.headBar?.topBackBtn?.setOnClickListener(this)
        mBinding?.bindCardBtn?.setOnClickListener(this)
        mBinding?.myselfCardBtn?.setOnClickListener(this)
        mBinding?.gotoBuyBtn?.setOnClickListener(this)

    }

    /**
     * Dispatches the four buttons registered in setListener; each branch either navigates away or
     * starts the validate-and-bind chain.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_back_btn,
            R.id.head_bar ->
                onBackPressed()

            // The own-card path always passes is_built_in_card 0 to GuideActivity, whatever the
            // field currently holds, and uses forward rather than forwardAndFinish.
            R.id.myself_card__btn->{
                var intent = Intent(mContext, GuideActivity::class.java)
                var bundle = Bundle()
                bundle.putSerializable("DeviceType",mDeviceType)
                bundle.putSerializable("Device",device)
                bundle.putInt("is_built_in_card",0)
                intent.putExtras(bundle)
                mSwipeBackHelper.forward(intent)
            }

            R.id.goto_buy_btn->{
                // 按设备类型选择购买链接
                var isM1B = (mDeviceType?.type == DeviceType.UE.type
                        || mDeviceType?.type == DeviceType.UE_C.type
                        || mDeviceType?.type == DeviceType.U1.type
                        || mDeviceType?.type == DeviceType.C3.type
                        || mDeviceType?.type == DeviceType.C3_PRO.type)

                var url = if (isM1B) {
                    "https://store.example/index.html"
                } else if (mDeviceType?.type == DeviceType.X1.type) {
                    "https://store.example/item/1001.html"
                } else if (mDeviceType?.type == DeviceType.X3.type) {
                    "https://store.example/item/1002.html"
                } else if (mDeviceType?.type == DeviceType.X5.type) {
                    "https://store.example/item/1003.html"
                } else if (mDeviceType?.type == DeviceType.X7.type) {
                    "https://store.example/item/1004.html"
                } else if (mDeviceType?.type == DeviceType.X8.type) {
                    "https://store.example/item/1005.html"
                } else if (mDeviceType?.type == DeviceType.M1_PRO.type){
                    "https://store.example/item/1006.html"
                } else if (mDeviceType?.type == DeviceType.HA07X.type){
                    "https://shop.example/goods/1007"
                } else {
                    "https://store.example/index.html"
                }
                // Opens the chosen link through CommonUtils rather than handling it in this
                // screen.
                CommonUtils.goToBrowser(mContext,url)
            }

            R.id.bind_card_btn->{
                // Set before validation so that bindHomeDevice, SimPackageActivity and the later
                // screens all receive 1 on this path.
                is_built_in_card = 1
                validateDevice(device?.device_id)
            }

            else -> {

            }
        }
    }


    /**
     * First step of the bind chain; it does nothing when no device type came in, because the type
     * is sent to the server.
     */
    private fun validateDevice(deviceId: String?) {
        if (mDeviceType == null) {
            return
        }

        // The "1" argument is sent as given, and the current type is read with !! because the null
        // case was returned above.
        RetrofitHelperApi5(this).validateDevice(deviceId, mDeviceType!!.type, "1")
            .enqueue(object : Callback<ResultMessage<*>> {
                override fun onResponse( call: Call<ResultMessage<*>>, response: Response<ResultMessage<*>> ) {
                    try {
                        var resultMessage = response.body()
                        // A null body, as Retrofit returns for non-2xx responses, throws here and
                        // lands in the outer catch, which only prints the stack trace.
                        if (resultMessage!!.isSuccess) {
                            try {
                                // The reply data is untyped, so it is written back to JSON and
                                // parsed again as Device to get a typed object; the field and the
                                // device type are then taken from the server's copy.
                                device = Gson().fromJson(Gson().toJson(resultMessage.data), Device::class.java)
                                mDeviceType = DeviceType.getDeviceType(device?.device_type)
                                try {
                                    // Devices whose SIM needs a package are sent to the package
                                    // screen and this chain stops; all others go on to look up the
                                    // user's groups.
                                    if (cardNeedCharge(device)) {
                                        showSimPackageActivity(device)
                                    } else {
                                        // A missing device_id throws at !! and is swallowed by the
                                        // catch below, so the flow stops silently.
                                        getOwnerGroupList(device?.device_id!!)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                        } else {
                            showInfoDialog(
                                getString(R.string.dialog_tips),
                                resultMessage.message
                            )
                            // The message dialog is shown first; on the unauthorized status the
                            // user is also logged out.
                            if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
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

    /**
     * Second step: the choice of next screen depends only on whether the current user has any
     * group. The method returns silently when no user is logged in.
     */
    private fun getOwnerGroupList(deviceId: String) {
        var user = DataUtils2.getLoginUser()
        if (user == null || TextUtils.isEmpty(user.id)) {
            return
        }
        RetrofitHelperApi5(this).getOwnerGroupList(user.id, null, 1, 10)
            .enqueue(object : Callback<ResultMessage<List<Group>>> {
                override fun onResponse(call: Call<ResultMessage<List<Group>>>, response: Response<ResultMessage<List<Group>>>) {
                    try {
                        val resultMessage = response.body()
                        if (resultMessage!!.isSuccess) {
                            // With no groups, home-binding device types get a group created
                            // automatically, and other types go to AddUserActivity.
                            if ((resultMessage.data as List<*>).isEmpty()) {
                                if (ShowUtils.isHomeDeviceBinding(mDeviceType!!.type)) {
                                    createGroup(deviceId)
                                } else {
                                    val intent = Intent(mContext, AddUserActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("DeviceId", deviceId)
                                    bundle.putSerializable("DeviceType", mDeviceType)
                                    bundle.putInt("is_built_in_card",1)
                                    intent.putExtras(bundle)
                                    mSwipeBackHelper.forwardAndFinish(intent)
                                }
                            } else {
                                // With at least one group, the user picks one in
                                // SelectGroupActivity; the flag is written as 1, which matches the
                                // field on this path.
                                val extras = Bundle()
                                extras.putSerializable("DeviceId", deviceId)
                                extras.putSerializable("DeviceType", mDeviceType)
                                extras.putInt("is_built_in_card",1)
                                val intent = Intent(mContext, SelectGroupActivity::class.java)
                                intent.putExtras(extras)
                                mSwipeBackHelper.forwardAndFinish(intent)
                            }
                        } else {
                            ToastUtils.show(resultMessage.message)
                            if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<List<Group>>>, t: Throwable) {
                    ToastUtils.show(R.string.tips_request_fail)
                }
            })

    }

    /**
     * Third step for home-binding types that have no group yet; it creates one and continues the
     * binding with it.
     */
    private fun createGroup(deviceId: String) {
        val user = DataUtils2.getLoginUser()
        if (user == null || TextUtils.isEmpty(user.id)) {
            return
        }


        // The group name is the user's nickname followed by the _home string resource.
        RetrofitHelperApi5(this).addGroup(user.nickname + getString(R.string._home)).enqueue(object : Callback<ResultMessage<Group>> {
                override fun onResponse(
                    call: Call<ResultMessage<Group>>,
                    response: Response<ResultMessage<Group>>
                ) {
                    try {
                        val resultMessage = response.body()
                        if (resultMessage!!.isSuccess) {
                            val group = resultMessage.data as Group
                            // The new group is cached and made current before binding, so the
                            // stored current group is set even if the bind call later fails.
                            DataUtils2.addGroup(group)
                            Preferences.saveCurrentGroupId(group.id)
                            // This check repeats the one in getOwnerGroupList. Group-binding types
                            // are bound directly, and other home types go to SelectHouseActivity
                            // with the new group.
                            if (ShowUtils.isHomeDeviceBinding(mDeviceType!!.type)) {
                                if (DeviceSettingShowUtils.isBindGroupDevice(mDeviceType!!.type)) {
                                    bindHomeDevice(group, deviceId)
                                } else {
                                    val intent = Intent(mContext, SelectHouseActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("DeviceId", deviceId)
                                    bundle.putSerializable("DeviceType", mDeviceType)
                                    bundle.putSerializable("Group", group)
                                    intent.putExtras(bundle)
                                    mSwipeBackHelper.forward(intent)
                                }
                            }
                        } else {
                            ToastUtils.show(resultMessage.message)
                            if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<Group>>, t: Throwable) {
                    try {
                        ToastUtils.show(
                            getString(R.string.tips_request_fail)
                                    + "Url: " + call.request().url + "Exception: " + t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Final step: binds the device to the group. Because validateDevice is only started from the
     * bind-card button, is_built_in_card is 1 whenever this runs.
     */
    private fun bindHomeDevice(group: Group, deviceId: String) {
        DialogUtil.buildLoading(this)
        // The four nulls are passed as they are; only device, type, group and the built-in flag
        // carry values.
        RetrofitHelperApi5(this).bindDevice(deviceId, mDeviceType!!.type, group.id, null, null, null, null, is_built_in_card)
            .enqueue(object : Callback<ResultMessage<Device>> {
                override fun onResponse(
                    call: Call<ResultMessage<Device>>,
                    response: Response<ResultMessage<Device>>
                ) {
                    try {
                        val resultMessage = response.body()
                        if (resultMessage!!.isSuccess) {
                            ToastUtils.show(R.string.tips_bind_success)
                            // This local shadows the field; everything below uses the device
                            // returned by the bind call.
                            val device = resultMessage.data as Device
                            Preferences.saveCurrentGroupId(group.id)
                            Preferences.saveCurrentDeviceId(device.device_id)
                            Preferences.saveCurrentDeviceType(device.device_type)
                            // The flag is set on the object before addDevice so that the cached
                            // copy records the built-in card.
                            if (is_built_in_card == 1){
                                device.is_built_in_card = true
                            }
                            DataUtils2.addDevice(device)
                            // Types that need no SOS number post the success event keyed by
                            // deviceId and jump to MainActivity2, finishing this screen.
                            if (DeviceSettingShowUtils.isBindNotSosNumberDevice(device.device_type)) {
                                RxBus.get().post("ralvidor_bind_device_success", deviceId)
                                mSwipeBackHelper.forwardAndFinish(MainActivity2::class.java)
                            } else {
                                val deviceType = DeviceType.getDeviceType(device.device_type)
                                // Listed home and UE-family types with a built-in card skip number
                                // entry and go to BindSuccessActivity with phone_type "sos". For
                                // example, HA07X goes there, while X3 goes to
                                // SimNumberInputActivity.
                                if ((deviceType == DeviceType.HA01||deviceType == DeviceType.HA07X || deviceType == DeviceType.HA07X_AI || deviceType == DeviceType.HA07X_433 || deviceType == DeviceType.HA07X_B
                                    || deviceType == DeviceType.UE
                                    || deviceType == DeviceType.U1
                                    || deviceType == DeviceType.UE_C)
                                    && is_built_in_card == 1) {
                                    val bundle = Bundle()
                                    bundle.putString("phone_type", "sos")
                                    bundle.putInt("is_built_in_card",is_built_in_card)
                                    val intent = Intent(this@SelectSimCardActivity, BindSuccessActivity::class.java)
                                    intent.putExtras(bundle)
                                    mSwipeBackHelper.forwardAndFinish(intent)

                                }
                                else {
                                    val extras = Bundle()
                                    extras.putSerializable("DeviceType", deviceType)
                                    extras.putString("DeviceId", device.device_id)
                                    val intent =
                                        Intent(this@SelectSimCardActivity, SimNumberInputActivity::class.java)
                                    intent.putExtras(extras)
                                    mSwipeBackHelper.forwardAndFinish(intent)
                                }

                            }
                        } else {
                            ToastUtils.show(resultMessage.message)
                            if (resultMessage.status == HttpStatus.UNAUTHORIZED_API5.status) {
                                DataUtils2.logout(mContext)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResultMessage<Device>>, t: Throwable) {
                    try {
                        // Kotlin string concatenation turns a null t.message into the text "null"
                        // rather than failing.
                        ToastUtils.show(
                            getString(R.string.tips_request_fail)
                                    + "Url: " + call.request().url + "Exception: "
                                    + t.message
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //判断是否需要充值套餐
    private fun cardNeedCharge(device: Device?): Boolean {
        // A "C" package tag or the "M1_B" type never needs a package, whatever the SIM status.
        if ("C" == device?.card_package_tag|| "M1_B" == device?.device_type) {
            return false
        }
        // Only status 0 or 2 can require a package, and then only for 4G devices. For example, tag
        // "B" with status 2 returns is4gDevice(type), and status 1 returns false.
        val isExpire =
            device?.sim_phone_status != null && device.sim_phone_status == 0
        if (isExpire || device?.sim_phone_status != null && device.sim_phone_status == 2) {
            return ShowUtils.is4gDevice(device?.device_type)
        }
        return false
    }

    private fun showSimPackageActivity(device: Device?) {
        // The ICCID is both stored in Preferences and passed as an extra, and this screen is
        // finished so Back does not return to it.
        Preferences.saveCurrentIccid(device?.iccid)
        val bundle = Bundle()
        bundle.putSerializable("iccid", device?.iccid)
        bundle.putInt("is_built_in_card",is_built_in_card)
        val intent = Intent(mContext, SimPackageActivity::class.java)
        intent.putExtras(bundle)
        mSwipeBackHelper.forwardAndFinish(intent)
    }


}
