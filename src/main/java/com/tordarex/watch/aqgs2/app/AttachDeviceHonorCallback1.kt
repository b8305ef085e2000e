/*
 * Handles the Honor push token result. A non-empty token is saved to Preferences and then
 * registered through CommonApi.attachDevice with type "honor". Empty tokens and failures are only
 * logged.
 */
package com.tordarex.watch.aqgs2.app

import android.text.TextUtils
import com.ralvidor.common.utils.LogUtils
import com.ralvidor.common.utils.Preferences
import com.tordarex.watch.aqgs2.utils.CommonApi
import com.hihonor.push.sdk.HonorPushCallback

class AttachDeviceHonorCallback1 : HonorPushCallback<String> {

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
