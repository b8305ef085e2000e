package com.tordarex.watch.aqgs2.constants;

import android.os.Environment;

import com.tordarex.watch.aqgs2.app.MyApplication;

import java.io.File;

/**
 * Order kinds (the key_type sent with order/buy and the order_type of order/list; also saved with
 * Preferences.saveOrderType to pick the screen after payment) and shared paths.
 */
public class Constants {

    /** SIM card package of a Liang Xun card (after payment: SIM info screen). */
    public static final int ORDER_TYPE_LIANG_XUN = 1;
    /** Elderly care (Le Ling) service (after payment: service user list). */
    public static final int ORDER_TYPE_LE_LING = 2;
    /** Device service renewal. */
    public static final int ORDER_TYPE_SERVICE = 3;
    /** Health assessment bought in the assessment web page. */
    public static final int ORDER_HEALTH_ASSESSMENT = 4;
    /** Liang Xun package bought while binding a device (after payment: back to binding). */
    public static final int ORDER_TYPE_LIANG_XUN_BIND = 88;

    /** Folder for screenshots to share (health report), ending with "/". */
    public static final String PATH_ARM_SCREENSHOT = screenshotDir();

    private Constants() {
    }

    private static String screenshotDir() {
        File base = null;
        MyApplication app = MyApplication.getInstance();
        if (app != null) {
            base = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (base == null) {
                base = app.getFilesDir();
            }
        }
        File dir = base == null ? new File("screenshot") : new File(base, "screenshot");
        return dir.getAbsolutePath() + File.separator;
    }
}
