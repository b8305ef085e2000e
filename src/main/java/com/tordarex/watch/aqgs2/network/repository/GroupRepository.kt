/*
 * Wraps group, house, room and device-binding requests as suspend functions, each building an
 * ApiInterface client through HttpManager.create and passing the call as a lambda to a
 * BaseRepository helper. joinGroup uses requestResponse1 and returns the BaseResponse itself,
 * while every other method uses requestResponse and returns its typed result. The class declares
 * no fields of its own, so its methods can be called in any order from a coroutine.
 */
package com.tordarex.watch.aqgs2.network.repository

import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.House
import com.tordarex.watch.aqgs2.entity2.InviteQRCode
import com.tordarex.watch.aqgs2.entity2.Room
import com.tordarex.watch.aqgs2.network.ApiInterface
import com.tordarex.watch.aqgs2.network.BaseRepository
import com.tordarex.watch.aqgs2.network.BaseResponse
import com.tordarex.watch.aqgs2.network.HttpManager

class GroupRepository : BaseRepository() {

    suspend fun joinGroup(groupId: String, phone: String): BaseResponse<*>? {
        return requestResponse1 {
            HttpManager.create(
                ApiInterface::class.java
            ).groupInvite(groupId, phone)
        }
    }

    suspend fun inviteQRCode(groupId: String): InviteQRCode? {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).inviteQRCode(groupId, 1)
        }
    }

    suspend fun addHouse(groupId: String, houseName: String): House? {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).addHouse(groupId, houseName)
        }
    }

    /**
     * The page size is fixed at 20 here, against 10 for both group lists below.
     */
    suspend fun getRoomList(houseId: String, page: Int): List<Room>? {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).getRoomList(houseId, page, 20)
        }
    }

    suspend fun addRoom(groupId: String, houseName: String): Room? {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).addRoom(groupId, houseName)
        }
    }

    /**
     * All seven nullable arguments are forwarded unchanged and in the same order, so a null
     * reaches bindDevice as given.
     */
    suspend fun bindDevice(
        deviceId: String?, deviceType: String?, groupId: String?, userId: String?,
        houseId: String?, roomId: String?, password: String?
    ): Device? {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).bindDevice(
                deviceId,
                deviceType,
                groupId, userId, houseId, roomId, password
            )
        }
    }

    /**
     * The !! makes a null result throw NullPointerException instead of returning null, unlike the
     * methods above; the third argument is always null.
     */
    suspend fun getOwnerGroupList(userId: String?, groupName: String?, page: Int?): List<Group> {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).getOwnerGroupList(userId, groupName, null, page, 10)
        }!!
    }

    /**
     * Same non-null rule as getOwnerGroupList, with the second argument always null and 10 groups
     * per page.
     */
    suspend fun getJoinGroupList(userId: String?, page: Int?): List<Group> {
        return requestResponse {
            HttpManager.create(
                ApiInterface::class.java
            ).getJoinGroupList(userId, null, page, 10)
        }!!
    }
}
