// Stand-in for the HiFlying SmartLink SDK (not served here): a Wi-Fi module that joined the network
// during a set-up run.
package com.hiflying.smartlink;

public class SmartLinkedModule {

    private final String id;
    private final String mac;
    private final String moduleIP;

    public SmartLinkedModule(String id, String mac, String moduleIP) {
        this.id = id;
        this.mac = mac;
        this.moduleIP = moduleIP;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getModuleIP() {
        return moduleIP;
    }
}
