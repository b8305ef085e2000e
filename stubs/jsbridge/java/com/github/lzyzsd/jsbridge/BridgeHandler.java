// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served here): a native handler the page
// calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** data is what the page sent; function answers the page's callback. */
    void handler(String data, CallBackFunction function);
}
