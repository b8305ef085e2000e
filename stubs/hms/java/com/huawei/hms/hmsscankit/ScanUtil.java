// Stand-in for HUAWEI Scan Kit (not served here): startScan opens the (stand-in) camera; the code
// held in front of it (ScanKitStandIn) comes back to the caller's onActivityResult with the request
// code, RESULT_OK and an HmsScan under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** The result intent's extra holding the HmsScan. */
    public static final String RESULT = "SCAN_RESULT";

    /** Returns 0 when the scan started. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        ScanKitStandIn.startScan(activity, requestCode);
        return 0;
    }
}
