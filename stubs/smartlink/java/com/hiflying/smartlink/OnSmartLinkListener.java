// Stand-in for the HiFlying SmartLink SDK (not served here): how a Wi-Fi set-up run goes: a module
// joined, the run completed, or it timed out.
package com.hiflying.smartlink;

public interface OnSmartLinkListener {

    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();
}
