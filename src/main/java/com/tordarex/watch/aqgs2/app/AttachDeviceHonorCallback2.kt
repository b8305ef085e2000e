/*
 * Receives the Honor push token. A null or empty token is just logged; otherwise it is stored as
 * the push token before attachDevice sends it tagged "honor". Failures log only the error text.
 */
package com.tordarex.watch.aqgs2.app

import android.text.TextUtils
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.hihonor.push.sdk.HonorPushCallback

class AttachDeviceHonorCallback2 : HonorPushCallback<String> {

    override fun onSuccess(token: String?) {
        LogUtils.i("-----log-----", token)
        if (!TextUtils.isEmpty(token)) {
            Preferences.savePushToken(token)
            CommonApi.attachDevice(token, "honor")
        }
    }

    override fun onFailure(errorCode: Int, errorString: String) {
        LogUtils.i("-----log-----", errorString)
    }
}
