// Stand-in for the Juphoon cloud SDK (not served here): what the client reports about sign-in.
package com.juphoon.cloud;

public interface JCClientCallback {

    void onLogin(boolean result, int reason);

    void onLogout(int reason);

    void onClientStateChange(int state, int oldState);

    void onOnlineMessageSendResult(int operationId, boolean result);

    void onOnlineMessageReceive(String userId, String content);
}
