// Stand-in for the Tencent QQ open SDK (not served here): how a QQ login or share ends.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
