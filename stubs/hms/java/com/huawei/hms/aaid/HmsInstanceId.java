// Stand-in for HUAWEI Push Kit (not served here): hands out this install's push token, the one
// HmsPushStandIn keeps, to an app that asks with its app id.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsPushStandIn;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Returns the push token for the app id; without an app id no token can be handed out. */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(ApiException.ARGUMENTS_INVALID, "no app id: the app's agconnect-services.json is missing");
        }
        return HmsPushStandIn.token(context);
    }
}
