// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// records the user's answers to the privacy dialog that the SDK must be told about before a map
// is shown. As in the SDK, whose privacy state the location SDK shares, the answers reach
// AMap location too.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

public final class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    /** Whether the app's privacy text mentions the map SDK and whether it was shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    /** Whether the user agreed to the privacy text. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
