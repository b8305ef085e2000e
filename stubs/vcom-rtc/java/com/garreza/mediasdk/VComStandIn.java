// Stand-in for the VCom media service (not served here): the other side of a conference (the
// watch), for a phone or test to play, as the service would report it to the app's SDK.
package com.garreza.mediasdk;

public final class VComStandIn {

    private VComStandIn() {
    }

    /** The watch (its user code) joins the conference the app waits in: the call connects. */
    public static void otherJoins(String userCode) {
        VComMediaSDK.GetInstance().otherJoins(userCode);
    }
}
