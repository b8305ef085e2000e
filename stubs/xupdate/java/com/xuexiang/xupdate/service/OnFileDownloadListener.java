// Stand-in for XUpdate (not served here): follows one file download (on the main thread).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /** progress: 0 to 1; total: the file's size in bytes. */
    void onProgress(float progress, long total);

    /** The file is there. Return true to have XUpdate start installing it. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
