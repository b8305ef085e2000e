// Stand-in for the Tencent QQ open SDK (not served here): sharing to QQ on a phone without the QQ
// app; every share ends in onError (QQ not installed), on the main thread.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;

    public QQShare(Context context, QQToken token) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Tencent.notInstalled(listener);
    }
}
