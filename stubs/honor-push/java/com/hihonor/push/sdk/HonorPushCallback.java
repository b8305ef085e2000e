// Stand-in for the Honor Push SDK (not served here): the answer to an asynchronous push-client call.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {

    void onSuccess(T result);

    void onFailure(int errorCode, String errorString);
}
