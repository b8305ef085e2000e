// Stand-in for XUpdate (not served here): one update run. download fetches a file through the
// IUpdateHttpService registered with XUpdate into the run's APK folder and reports to the
// listener on the main thread; a listener that returns true from onCompleted gets the file
// installed.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {

    private final Context context;
    private final String apkCacheDir;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.apkCacheDir = builder.apkCacheDir;
    }

    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().httpService;
        if (service == null) {
            UpdateError error = new UpdateError(UpdateError.ERROR_NO_HTTP_SERVICE, "no IUpdateHttpService registered");
            onMain(() -> {
                XUpdate.get().onUpdateError(error);
                listener.onError(error);
            });
            return;
        }
        File dir = new File(apkCacheDir != null ? apkCacheDir : defaultCacheDir());
        if (!dir.exists() && !dir.mkdirs()) {
            UpdateError error = new UpdateError(UpdateError.ERROR_DOWNLOAD_FAILED, "cannot make " + dir);
            onMain(() -> listener.onError(error));
            return;
        }
        service.download(downloadUrl, dir.getAbsolutePath(), fileName(downloadUrl), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                onMain(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                onMain(() -> listener.onProgress(progress, total));
            }

            @Override
            public void onSuccess(File file) {
                onMain(() -> {
                    if (listener.onCompleted(file)) {
                        _XUpdate.startInstallApk(context, file);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                onMain(() -> listener.onError(throwable));
            }
        });
    }

    private String defaultCacheDir() {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "xupdate").getAbsolutePath();
    }

    /** The URL's last path segment, or "update.apk". */
    private static String fileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? "update.apk" : name;
    }

    private void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            main.post(work);
        }
    }

    public static class Builder {

        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        /** The folder the APK is downloaded to. */
        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
