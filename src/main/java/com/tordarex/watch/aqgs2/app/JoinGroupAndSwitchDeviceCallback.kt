/*
 * Handles the group list returned after joining a group. Groups holding devices or a home device
 * are stored through DataUtils2. The devices of the group matching mGroupId go to both the
 * DeviceDB store and DataUtils2, and if no device is selected, the first one becomes current and
 * is announced over RxBus. Server errors are shown as toasts, and exceptions are printed.
 */
package com.tordarex.watch.aqgs2.app

import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.R
import com.tordarex.watch.aqgs2.db.entity.DeviceDB
import com.tordarex.watch.aqgs2.entity.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.ResultMessage
import com.tordarex.watch.aqgs2.utils.DataUtils
import com.tordarex.watch.aqgs2.utils.DataUtils2
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinGroupAndSwitchDeviceCallback(private val mGroupId: String, private val mAction: Int,
                                       private val mActivity: MainActivity2) : Callback<ResultMessage<*>?> {

    override fun onResponse(call: Call<ResultMessage<*>?>, response: Response<ResultMessage<*>?>) {
        try {
            LogUtils.e("ecare_system_time", "http end:" + System.currentTimeMillis())
            // A null body throws here and lands in the outer catch, so nothing is stored.
            val resultMessage = response.body()!!
            if (resultMessage.isSuccess) {
                // The data arrives untyped, so it is round-tripped through JSON to rebuild typed
                // Group objects.
                val resultGroupList = Gson().fromJson(Gson().toJson(resultMessage.data),
                        JoinGroupGroupListType().type) as MutableList<Group>

                if (resultGroupList!!.size == 0) {
                    // Only action 0 clears the selection when no groups come back; other actions
                    // leave it unchanged.
                    if (mAction == 0) {
                        Preferences.saveCurrentGroupId("")
                        Preferences.saveCurrentDeviceId("")
                        RxBus.get().post("ralvidor_switch_devices", "")
                    }
                } else {
                    for (i in resultGroupList.indices) {
                        val resultGroup = resultGroupList[i]
                        // Groups with no devices and no home device are neither stored nor
                        // considered for selection.
                        if (resultGroup.device.isNullOrEmpty() && !resultGroup.has_home_device) {
                            continue
                        }
                        DataUtils2.addGroup(resultGroup)
                        // Only the group whose id equals mGroupId has its devices saved; a null
                        // group id never matches.
                        if (!mGroupId.equals(resultGroup.id) || resultGroup.device == null) {
                            continue
                        }
                        for (j in resultGroup.device.indices) {
                            val resultDevice = resultGroup.device[j]
                            // Each device is stamped with the group's id and home-device flag,
                            // then stored twice: once as a Device wrapped in DeviceDB, with did
                            // copied from device_id, and once as the raw entry.
                            resultDevice.group_id = resultGroup.id
                            resultDevice.has_home_device = resultGroup.has_home_device
                            val db = Device()
                            db.device_id = resultDevice.device_id
                            db.type = resultDevice.device_type
                            db.software_version = resultDevice.software_version
                            db.imei = resultDevice.imei
                            db.mac = resultDevice.mac
                            db.name = resultDevice.name
                            db.sim_phone = resultDevice.sim_phone
                            db.did = resultDevice.device_id
                            db.setPassword(resultDevice.password)
                            db.setMyBlueToothDevice(resultDevice.isMyBlueToothDevice)
                            DataUtils.addDeviceDB(DeviceDB(db))
                            DataUtils2.addDevice(resultDevice)
                        }

                        try {
                            // For example, with a saved device id of "" and devices [a, b], a
                            // becomes current, the group id is saved, and a's id is posted. An
                            // empty device list throws an index error, which is caught just below.
                            if (Preferences.getCurrentDeviceId() == "" && resultGroup.device[0] != null) { //在现在选择设备是空的时候才会自动选中第一个
                                Preferences.saveCurrentDeviceId(resultGroup.device[0].device_id)
                                Preferences.saveCurrentGroupId(resultGroup.id)
                                RxBus.get().post("ralvidor_switch_devices", resultGroup.device[0].device_id)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                ToastUtils.show(resultMessage.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResultMessage<*>?>, t: Throwable) {
        ToastUtils.show(mActivity.getString(R.string.tips_request_fail) + "Url: " + call.request().url + " Exception: " + t.message)
    }
}
