// Stand-in for XUpdate (not served here): the HTTP client an app registers with XUpdate; every
// request and download XUpdate makes goes through it.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into the folder path as fileName. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    /** The end of a request. */
    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    /** How a download goes. */
    interface DownloadCallback {
        void onStart();

        /** progress: 0 to 1; total: the file's size in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
