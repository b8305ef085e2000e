package com.ralvidor.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission request with a callback:
 * {@code PermissionReq.with(this).permissions(...).result(new Result() {...}).request()}.
 * Permissions already held call onGranted at once; otherwise the system dialog is shown and the
 * answer, forwarded by the screen's onRequestPermissionsResult to
 * {@link #onRequestPermissionsResult}, calls onGranted when every permission was granted and
 * onDenied otherwise.
 */
public class PermissionReq {

    public interface Result {
        void onGranted();

        void onDenied();
    }

    /** Callbacks of the requests still waiting for the user's answer, by request code. */
    private static final SparseArray<Result> sPending = new SparseArray<>();
    /** Request codes must fit in the lower 16 bits for fragment requests. */
    private static int sNextCode = 0x100;

    private final Activity mActivity;
    private final Fragment mFragment;
    private String[] mPermissions = new String[0];
    private Result mResult;

    private PermissionReq(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity, null);
    }

    public static PermissionReq with(Fragment fragment) {
        return new PermissionReq(fragment.getActivity(), fragment);
    }

    public PermissionReq permissions(String... permissions) {
        mPermissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionReq result(Result result) {
        mResult = result;
        return this;
    }

    public void request() {
        Activity activity = mActivity;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(activity)) {
            if (mResult != null) {
                mResult.onGranted();
            }
            return;
        }
        int code = nextCode();
        if (mResult != null) {
            sPending.put(code, mResult);
        }
        if (mFragment != null) {
            mFragment.requestPermissions(mPermissions, code);
        } else {
            ActivityCompat.requestPermissions(activity, mPermissions, code);
        }
    }

    private boolean allGranted(Activity activity) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static synchronized int nextCode() {
        int code = sNextCode++;
        if (sNextCode > 0xff00) {
            sNextCode = 0x100;
        }
        return code;
    }

    /**
     * Delivers the system's answer to the waiting request, if the code is one of ours.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Result result = sPending.get(requestCode);
        if (result == null) {
            return;
        }
        sPending.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            result.onGranted();
        } else {
            result.onDenied();
        }
    }
}
