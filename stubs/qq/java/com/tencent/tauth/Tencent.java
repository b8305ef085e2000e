// Stand-in for the Tencent QQ open SDK (not served here): QQ sign-in and sharing on a phone without
// the QQ app. Logins and shares end in onError (QQ not installed), on the main thread; a QQ request
// code coming back to onActivityResult without a result ends in onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.io.IOException;

public class Tencent {

    /** The QQ app is not installed on this phone. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    /** The request code of the QQ login screen. */
    public static final int REQUEST_LOGIN = 11101;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The signed-in QQ user's id; nobody is signed in here. */
    public String getOpenId() {
        return null;
    }

    /** Returns 0: the login was asked for; its end comes to the listener. */
    public int login(Activity activity, String scope, IUiListener listener) {
        notInstalled(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    /** A call of the QQ open API; nobody is signed in, so it never goes out. */
    public JSONObject request(String graphPath, Bundle params, String httpMethod) throws IOException {
        throw new IOException("not signed in to QQ");
    }

    /** Ends a QQ request whose screen came back without a result. Returns false for other codes. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }

    /** Tells the listener, on the main thread, that the QQ app is not there (also used by QQShare). */
    public static void notInstalled(IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null)));
    }
}
