package com.tordarex.watch.aqgs2.network

import com.blankj.utilcode.util.ToastUtils
import com.tordarex.watch.aqgs2.app.MyApplication
import com.tordarex.watch.aqgs2.utils.DataUtils2

/**
 * Failure callbacks of a request made through BaseViewModel. The defaults show the server's
 * message (onError) and end the session (onLoginFail); implementations override what they need
 * and may call super.
 */
interface IApiErrorCallback {

    /** The request failed with this status (or error code) and message. */
    fun onError(code: Int?, error: String?) {
        if (!error.isNullOrEmpty()) {
            ToastUtils.showLong(error)
        }
    }

    /** The login has expired (ERROR.UNLOGIN): logs out and returns to the login screen. */
    fun onLoginFail(code: Int?, error: String?) {
        val app = MyApplication.getInstance() ?: return
        DataUtils2.logout(app)
    }
}
