// Stand-in for XUtil (com.xuexiang.xutil, not served here): one horizontal progress dialog at a
// time, for showing a download's progress.
package com.xuexiang.xutil.display;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public final class HProgressDialogUtils {
    private static ProgressDialog sProgressDialog;

    private HProgressDialogUtils() {
    }

    /**
     * Shows a progress bar from 0 to 100 with that title, replacing one already shown. With
     * isShowSize the numbers (done/total) show under the bar. The dialog cannot be cancelled by
     * the user.
     */
    public static void showHorizontalProgressDialog(Context context, String title, boolean isShowSize) {
        cancel();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title);
        dialog.setMax(100);
        dialog.setProgress(0);
        if (!isShowSize) {
            dialog.setProgressNumberFormat(null);
        }
        dialog.show();
        sProgressDialog = dialog;
    }

    /** Progress in percent; nothing happens without a dialog shown. */
    public static void setProgress(int progress) {
        if (sProgressDialog != null) {
            sProgressDialog.setProgress(progress);
        }
    }

    /** Closes the dialog, if one is shown. */
    public static void cancel() {
        if (sProgressDialog != null) {
            if (sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
            sProgressDialog = null;
        }
    }
}
