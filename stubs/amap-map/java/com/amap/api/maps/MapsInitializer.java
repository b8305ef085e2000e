// Stand-in for the AMap 3D map SDK (its served jar needs native code and lacks the privacy API):
// records the user's answers to the privacy dialog that the SDK must be told about before a map
// is shown. The stand-in only records them.
package com.amap.api.maps;

import android.content.Context;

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
    }

    /** Whether the user agreed to the privacy text. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
