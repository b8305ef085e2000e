/*
 * Builds the Juphoon client, media device and call objects once and forwards chosen SDK callbacks
 * to RxBus as JCDuoEvent values, each tagged with an integer code. The codes are 1 login, 2
 * logout, 3 network change, 4 call added, 5 call removed, 6 call updated and 7 missed call. login
 * stores the user id, password and LoginParam. tryLogin reuses those stored values to sign in
 * again whenever the network reports a connection. setInstance is the only place that tears down
 * the SDK objects.
 */
package com.tordarex.watch.aqgs2.juphoon

import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.juphoon.data.CallAdd
import com.tordarex.watch.aqgs2.juphoon.data.CallMissed
import com.tordarex.watch.aqgs2.juphoon.data.CallUpdate
import com.tordarex.watch.aqgs2.juphoon.data.Login
import com.tordarex.watch.aqgs2.juphoon.data.Logout
import com.tordarex.watch.aqgs2.juphoon.data.NetChange
import com.hwangjr.rxbus.RxBus
import com.juphoon.cloud.JCCall
import com.juphoon.cloud.JCCallCallback
import com.juphoon.cloud.JCCallItem
import com.juphoon.cloud.JCClient
import com.juphoon.cloud.JCClientCallback
import com.juphoon.cloud.JCMediaDevice
import com.juphoon.cloud.JCMediaDeviceCallback
import com.juphoon.cloud.JCMediaDeviceVideoCanvas
import com.juphoon.cloud.JCNet
import com.juphoon.cloud.JCNetCallback
import com.juphoon.cloud.LoginParam
import com.juphoon.cloud.MediaConfig

/**
 * Single object that owns the Juphoon client, media device and call objects and reposts their
 * callbacks on RxBus under the tag "ralvidor_juphone_data".
 */
class JCDuo private constructor() : JCCallCallback, JCMediaDeviceCallback, JCClientCallback,
    JCNetCallback {

    var client: JCClient

    val mediaDevice: JCMediaDevice

    val call: JCCall

    var net: JCNet

    var mLoginParam: LoginParam? = null

    var mPassword: String? = null

    var mUserId: String? = null

    /**
     * Order matters here: the media device is created from the client, and the call object from
     * both. This object is registered as the JCNet callback. maxCallNum = 1 allows only one call
     * item at a time.
     */
    init {
        client = JCClient.create(MyApplication.getInstance(), APPKEY, this, null)
        mediaDevice = JCMediaDevice.create(client, this)
        call = JCCall.create(client, mediaDevice, this)
        net = JCNet.getInstance()
        JCNet.getInstance().addCallback(this)
        call.maxCallNum = 1
    }

    companion object {

        private var instance: JCDuo? = null

        /**
         * When an existing instance is replaced by a different one, it first removes the old
         * object's net callback. It then destroys the call, media device and client in the reverse
         * of their creation order. Passing the same instance only stores it. Passing null clears
         * it, so the next getInstance runs init again and creates fresh SDK objects.
         */
        fun setInstance(duo: JCDuo?) {
            val old = instance
            if (old != null && old !== duo) {
                JCNet.getInstance().removeCallback(old)
                JCCall.destroy()
                JCMediaDevice.destroy()
                JCClient.destroy()
            }
            instance = duo
        }

        /**
         * Creates the instance lazily on first access, which runs init and so creates the SDK
         * objects.
         */
        fun getInstance(): JCDuo? {
            if (instance == null) {
                instance = JCDuo()
            }
            return instance
        }

        /**
         * Non-null form of getInstance, for callers that expect the SDK to exist.
         */
        @Synchronized
        fun get(): JCDuo {
            return getInstance()!!
        }

        private const val APPKEY = "YOUR_JUPHOON_APP_KEY"

        const val DUO_DATA_TYPE_NICKNAME = "DUO_DATA_TYPE_NICKNAME"

    }

    /**
     * Each login makes a new LoginParam and keeps it with the credentials, so a later tryLogin
     * sends the same parameters.
     */
    fun login(userId: String, password: String) {
        mUserId = userId
        mPassword = password
        mLoginParam = LoginParam()
        client.login(userId, password, mLoginParam)
    }

    fun logout() {
        client.logout()
    }

    /**
     * Speaker mode and the media config are applied before call.call so they are in place when the
     * new call starts.
     */
    fun call(userId: String, video: Boolean, callParam: JCCall.CallParam) {
        //设置为免提模式
        mediaDevice.enableSpeaker(true)
        call.updateMediaConfig(MediaConfig.generateByMode(3))
        call.call(userId, video, callParam)
    }

    override fun onNetChange(newNetType: Int, oldNetType: Int) {
        RxBus.get().post(
            "ralvidor_juphone_data",
            JCDuoEvent(3, NetChange(newNetType, oldNetType))
        )
    }

    override fun onLogin(result: Boolean, reason: Int) {
        RxBus.get().post("ralvidor_juphone_data", JCDuoEvent(1, Login(result, reason)))
    }

    override fun onLogout(reason: Int) {
        RxBus.get().post("ralvidor_juphone_data", JCDuoEvent(2, Logout(reason)))
    }

    /**
     * 有网络且保存过账号密码时重新登录
     */
    fun tryLogin() {
        if (net.hasNet()) {
            val userId = mUserId
            if (userId != null) {
                val password = mPassword
                if (password != null) {
                    // If login has never run, mUserId is null and nothing is sent; without a
                    // network, nothing is sent either.
                    client.login(userId, password, mLoginParam)
                }
            }
        }
    }

    override fun onClientStateChange(state: Int, oldState: Int) {
    }

    override fun onCallItemAdd(callItem: JCCallItem?) {
        RxBus.get()
            .post("ralvidor_juphone_data", JCDuoEvent(4, CallAdd(callItem)))
    }

    override fun onCallItemUpdate(callItem: JCCallItem?, changeParam: JCCallItem.ChangeParam?) {
        RxBus.get().post(
            "ralvidor_juphone_data",
            JCDuoEvent(6, CallUpdate(callItem, changeParam))
        )
    }

    /**
     * The reason and message are not forwarded.
     */
    override fun onCallItemRemove(callItem: JCCallItem?, reason: Int, message: String?) {
        // Unlike the other handlers, this one posts the raw JCCallItem without a wrapper, so
        // subscribers handling code 5 must expect a JCCallItem? payload.
        RxBus.get().post("ralvidor_juphone_data", JCDuoEvent(5, callItem))
    }

    override fun onMissedCallItem(callItem: JCCallItem?) {
        RxBus.get()
            .post("ralvidor_juphone_data", JCDuoEvent(7, CallMissed(callItem)))
    }

    override fun onEarlyMediaReceived(callItem: JCCallItem?) {
    }

    override fun onRenderStart(canvas: JCMediaDeviceVideoCanvas?) {
    }

    override fun onRenderReceived(canvas: JCMediaDeviceVideoCanvas?) {
    }

    override fun onOnlineMessageSendResult(op: Int, result: Boolean) {
    }

    override fun onOnlineMessageReceive(from: String?, content: String?) {
    }

    override fun onAudioOutputTypeChange(outputType: Int) {
    }

    override fun onNeedKeyFrame() {
    }

    override fun onDtmfReceived(item: JCCallItem?, value: Int) {
    }

    override fun onMessageReceive(type: String?, content: String?, callItem: JCCallItem?) {
    }

    override fun onAudioResume() {
        TODO("Not yet implemented")
    }

    override fun onAudioError(background: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onVideoError(canvas: JCMediaDeviceVideoCanvas?) {
        TODO("Not yet implemented")
    }

    override fun onCameraUpdate() {
    }

    override fun onSipRingInfoReceived(item: JCCallItem?, callSipType: String?) {
    }
}
