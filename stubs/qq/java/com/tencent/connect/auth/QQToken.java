// Stand-in for the Tencent QQ open SDK (not served here): the app's QQ sign-in state; it holds only
// the app id, as nobody signs in without the QQ app.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
