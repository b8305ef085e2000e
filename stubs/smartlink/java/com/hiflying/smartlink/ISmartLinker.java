// Stand-in for the HiFlying SmartLink SDK (not served here): a Wi-Fi set-up run that tells a
// module in range the network's name and password.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {

    void setOnSmartLinkListener(OnSmartLinkListener listener);

    /** Extra text sent along to the module. */
    void setOthers(String others);

    /** Starts a run with the network's password and name (ssid). */
    void start(Context context, String password, String... ssid) throws Exception;

    void stop();
}
