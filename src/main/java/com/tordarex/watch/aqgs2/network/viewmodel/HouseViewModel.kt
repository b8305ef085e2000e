/*
 * Wraps group, house, room and device-binding requests in a view model and publishes each outcome
 * to its own LiveData for screens to observe. Most methods hand the call to a shared
 * GroupRepository through launchUI, while getHouseList calls the API interface directly through
 * launchUIWithResult. Each request sets its LiveData to the result on success and to null on
 * failure, so observers must treat null as an error signal. invite instead reports true or false.
 */
package com.tordarex.watch.aqgs2.network.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralvidor.common.utils.ToastUtils
import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.House
import com.tordarex.watch.aqgs2.entity2.InviteQRCode
import com.tordarex.watch.aqgs2.entity2.Room
import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseViewModel
import com.tordarex.watch.aqgs2.network.HttpManager
import com.tordarex.watch.aqgs2.network.IApiErrorCallback
import com.tordarex.watch.aqgs2.network.repository.GroupRepository

//HouseViewModel
class HouseViewModel : BaseViewModel() {
    /**
     * Built on first use and shared by every method except getHouseList.
     */
    val joinRepository: GroupRepository by lazy { GroupRepository() }

    var inviteLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var inviteCodeLiveData: MutableLiveData<InviteQRCode?> = MutableLiveData()
    var mHouseListLiveData: MutableLiveData<List<House>> = MutableLiveData()
    var mHouseAddLiveData: MutableLiveData<House>? = MutableLiveData()
    var mRoomListLiveData: MutableLiveData<List<Room>> = MutableLiveData()
    var mRoomAddLiveData: MutableLiveData<Room> = MutableLiveData()
    var mBindDeviceLiveData: MutableLiveData<Device> = MutableLiveData()
    /**
     * Both group-list methods write here, so whichever request finishes last decides what
     * observers see. They cannot tell owned groups from joined ones.
     */
    var mGroupListData: MutableLiveData<List<Group>> = MutableLiveData()



    /**
     * On failure the error text is toasted and null is posted, so an observer waiting for a code
     * still gets an update.
     */
    fun inviteQRCode(groupId: String) {
        launchUI(errorBlock = { code: Int?, error: String? ->
            ToastUtils.show(error)
            inviteCodeLiveData.value = null
        }) {
            var data = joinRepository.inviteQRCode(groupId)
            inviteCodeLiveData.value = data
        }

    }

    /**
     * A successful non-null result posts true. A general error posts false after a long toast. A
     * null success result or a login failure posts nothing, leaving the previous value in place.
     */
    fun invite(groupId: String, phone: String) {
        launchUIWithResult(responseBlock = {
            joinRepository.joinGroup(groupId, phone)
        }, object : IApiErrorCallback {
            // Only defers to the base handling and does not touch inviteLiveData.
            override fun onLoginFail(code: Int?, error: String?) {
                super.onLoginFail(code, error)
            }

            override fun onError(code: Int?, error: String?) {
                com.blankj.utilcode.util.ToastUtils.showLong(error)
                inviteLiveData.value = false
            }

        }, successBlock = {
            it?.let {
                inviteLiveData.value = true
            }
        })
    }


    /**
     * Returns the same LiveData it fills, before the request completes, so callers must observe it
     * rather than read its value right away.
     */
    fun getHouseList(groupId: String, page: Int, rowsPerPage: Int): MutableLiveData<List<House>> {
        launchUIWithResult(responseBlock = {
            HttpManager.create(ApiInterface::class.java).getHouseList(groupId, page, rowsPerPage)
        }, errorCall = object : IApiErrorCallback {
            override fun onError(code: Int?, error: String?) {
                // The base error handling runs before null is posted.
                super.onError(code, error)
                mHouseListLiveData.value = null
            }

            override fun onLoginFail(code: Int?, error: String?) {
                super.onLoginFail(code, error)
                mHouseListLiveData.value = null

            }
        }, successBlock = {
            mHouseListLiveData.value = it
        })

        return mHouseListLiveData
    }

    /**
     * mHouseAddLiveData is nullable yet initialised, so both paths use !!. Setting it to null
     * elsewhere would make this method throw.
     */
    fun addHouse(groupId: String, houseName: String) {
        launchUI(errorBlock = { code: Int?, error: String? ->
            ToastUtils.show(error)
            mHouseAddLiveData!!.value = null
        }) {
            mHouseAddLiveData!!.value = joinRepository.addHouse(groupId, houseName)
        }
    }

    /**
     * Each call replaces the whole list with the requested page rather than appending to it.
     */
    fun getRoomList(houseId: String, page: Int) {
        launchUI(errorBlock = { code, error ->
            ToastUtils.show(error)
            mRoomListLiveData.value = null
        }) {
            val roomList = joinRepository.getRoomList(houseId, page)
            mRoomListLiveData.value = roomList
        }
    }

    fun addRoom(houseId: String, roomName: String) {
        launchUI(errorBlock = { code, error ->
            ToastUtils.show(error)
            mRoomAddLiveData.value = null
        }) {
            val room = joinRepository.addRoom(houseId, roomName)
            mRoomAddLiveData.value = room
        }
    }

    fun bindDevice(
        deviceId: String?,
        deviceType: String?,
        groupId: String?,
        userId: String?,
        houseId: String?,
        roomId: String?,
        password: String?
    ) {
        // All seven arguments go to the repository unchanged, nulls included. The bound device or
        // null is posted.
        launchUI(errorBlock = { code, error ->
            ToastUtils.show(error)
            mBindDeviceLiveData.value = null
        }) {
            val device =
                joinRepository.bindDevice(
                    deviceId,
                    deviceType,
                    groupId,
                    userId,
                    houseId,
                    roomId,
                    password
                )
            mBindDeviceLiveData.value = device
        }
    }

    fun getOwnerGroupList(userId: String?, groupName: String?, page: Int?) {
        launchUI(errorBlock = { code, error ->
            ToastUtils.show(error)
            mGroupListData.value = null
        }) {
            val list = joinRepository.getOwnerGroupList(userId, groupName, page)
            mGroupListData.value = list
        }

    }

    /**
     * Shares mGroupListData with getOwnerGroupList, so a failure here also clears an owner list
     * shown from that LiveData.
     */
    fun getJoinGroupList(userId: String?, page: Int?) {
        launchUI(errorBlock = { code, error ->
            ToastUtils.show(error)
            mGroupListData.value = null
        }) {
            val list = joinRepository.getJoinGroupList(userId, page)
            mGroupListData.value = list
        }

    }
}
