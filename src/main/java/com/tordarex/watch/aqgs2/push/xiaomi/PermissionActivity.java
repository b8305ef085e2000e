/*
 * Shows the system runtime-permission prompt for the array passed under the "permissions" intent
 * extra, as launched by MessageReceiver. onCreate asks only when at least one of the permissions
 * is not yet granted. When the answer includes at least one grant, push setup is re-run through
 * MyApplication.reInitPush, and the activity closes in either case.
 */
package com.tordarex.watch.aqgs2.push.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ralvidor.common.utils.LogUtils;
import com.tordarex.watch.aqgs2.app.MyApplication;

/**
 * 申请权限
 */
public class PermissionActivity extends Activity {
    private static final int PERMISSION_REQUEST = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean needRequest = false;

        Intent intent = getIntent();
        String[] permissions = intent.getStringArrayExtra("permissions");
        // One ungranted permission is enough to request the whole array, including entries that
        // are already granted.
        for (int i = 0; i < permissions.length; i++) {
            if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                needRequest = true;
                break;
            }
        }

        // finish() is called from the request result, or at once when nothing is requested.
        if (needRequest) {
            requestPermissions(permissions, PERMISSION_REQUEST);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            boolean isGranted = false;
            // isGranted becomes true if any single result is granted, not all of them; results
            // {GRANTED, DENIED} still re-initialise push. An empty result array, as when the
            // request is interrupted, leaves it false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                }
            }
            if (isGranted) {
                LogUtils.w("PermissionActivity", "Permissions granted:");
                MyApplication.getInstance().reInitPush(this);
            }
            finish();
        }
    }
}
