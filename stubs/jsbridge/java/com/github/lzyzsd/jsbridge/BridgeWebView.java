// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served here): a WebView whose page and app
// call each other's handlers by name, passing a string and getting a string back.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Once a page has loaded, it has window.WebViewJavascriptBridge with
 * callHandler(name, data, callback) to call a handler given to registerHandler, and
 * registerHandler(name, function(data, callback)) for handlers the app calls with callHandler.
 * The page gets a "WebViewJavascriptBridgeReady" event when the bridge is there. Handlers run on
 * the main thread. The bridge is added by the view's own WebViewClient; a page shown under
 * another client has none.
 */
public class BridgeWebView extends WebView {
    private static final String NATIVE = "JsBridgeNative";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},handlers={},nextId=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(callback){id='js_'+(++nextId);callbacks[id]=callback;}"
            + "if(typeof data!=='string'){data=data===undefined?'':JSON.stringify(data);}"
            + NATIVE + ".callHandler(name,data,id);},"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}},"
            + "_callJs:function(name,data,id){var h=handlers[name];"
            + "if(h){h(data,function(r){if(typeof r!=='string'){r=r===undefined?'':JSON.stringify(r);}"
            + NATIVE + ".respond(id,r);});}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mResponses = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mNextId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    /** The page's callHandler(name, …) calls this handler. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            mHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of that name; its answer comes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_" + (++mNextId);
            mResponses.put(id, callBack);
        }
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._callJs("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data == null ? "" : data) + ","
                + JSONObject.quote(id) + ");", null);
    }

    /**
     * The page's way in (public, as the WebView calls it by reflection); its calls come on a
     * background thread and are handed to the main one.
     */
    public final class NativeSide {
        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            mMainHandler.post(() -> {
                BridgeHandler handler = mHandlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, response -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                                + "," + JSONObject.quote(response == null ? "" : response) + ");", null);
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mMainHandler.post(() -> {
                CallBackFunction callBack = mResponses.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
