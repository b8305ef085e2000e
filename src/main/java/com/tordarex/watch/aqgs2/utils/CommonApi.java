package com.tordarex.watch.aqgs2.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.ralvidor.common.utils.SystemUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Version;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xutil.display.HProgressDialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests made from several screens: push registration, the app update check, and device
 * commands (device/action, device/monitor). Commands report their outcome in a toast; an expired
 * login logs out.
 */
public class CommonApi {

    /** device/action commands. */
    private static final String ACTION_RING = "ring";
    private static final String ACTION_RESTART = "restart";
    private static final String ACTION_RESTORE = "restore";
    private static final String ACTION_MONITOR = "monitor";

    private CommonApi() {
    }

    /**
     * Registers this phone's push token with the server (person/attach) for the push service
     * ("huawei", "honor" or "xiaomi"). A push service may hand out its token before anyone has
     * logged in (the main screen attaches it again after login); only a logged-in session that
     * the server no longer accepts is logged out.
     */
    public static void attachDevice(String token, String pushServer) {
        new RetrofitHelperApi5().attachDevice(token, pushServer).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                ResultMessage result = response.body();
                if (result != null && !result.isSuccess() && result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()
                        && DataUtils2.getLoginUser() != null) {
                    DataUtils2.logout(MyApplication.getInstance());
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks the server for the latest app version (api/getupdateinfo). A newer version offers an
     * update (download and install); with showTips, being up to date is said in a toast.
     */
    public static void updateVersion(Activity activity, boolean showTips) {
        new RetrofitHelperApi5(activity).updateVersion().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Version version = new Gson().fromJson(new String(response.body().bytes()), Version.class);
                    if (version == null || !version.getSuccess()) {
                        return;
                    }
                    if (isNewer(version.getVersionCode(), SystemUtils.getVersionCode(activity))) {
                        if (!activity.isFinishing()) {
                            showVersionDialog(activity, version);
                        }
                    } else if (showTips) {
                        ToastUtils.show(activity.getString(R.string.version_tips));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (showTips) {
                    ToastUtils.show(MyApplication.getInstance().getString(R.string.tips_request_fail)
                            + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                }
            }
        });
    }

    /** Whether the server's version code is above the app's (numbers; text order if not numbers). */
    private static boolean isNewer(String serverVersion, int currentVersion) {
        if (serverVersion == null) {
            return false;
        }
        try {
            return Long.parseLong(serverVersion.trim()) > currentVersion;
        } catch (NumberFormatException e) {
            return serverVersion.compareTo(String.valueOf(currentVersion)) > 0;
        }
    }

    private static void showVersionDialog(Activity activity, Version version) {
        String content = version.getContent() == null ? "" : version.getContent().replace("|", "\n");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_tips)
                .setMessage(content)
                .setPositiveButton(activity.getString(R.string.versionchecklib_confirm), (d, which) -> {
                    downloadUpdate(activity, version.getUrl());
                    d.cancel();
                })
                .setNegativeButton(activity.getString(R.string.versionchecklib_cancel), (d, which) -> d.cancel())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void downloadUpdate(Activity activity, String url) {
        File dir = activity.getExternalFilesDir("environment");
        String apkDir = (dir != null ? dir : activity.getFilesDir()).getAbsolutePath();
        XUpdate.newBuild(activity).apkCacheDir(apkDir).build().download(url, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(activity, activity.getString(R.string.download_progress), false);
            }

            @Override
            public void onProgress(float progress, long total) {
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public boolean onCompleted(File file) {
                HProgressDialogUtils.cancel();
                _XUpdate.startInstallApk(activity, file);
                return false;
            }

            @Override
            public void onError(Throwable throwable) {
                HProgressDialogUtils.cancel();
                ToastUtils.show(activity.getString(R.string.tips_request_fail) + throwable.getMessage());
            }
        });
    }

    /** Sends a device command (device/action with action=...). Only failures are reported. */
    public static void deviceAction(String deviceId, String deviceType, String action) {
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("action");
        values.add(action);
        sendAction(deviceId, deviceType, keys, values, false);
    }

    /** Sends a device command with its parameters (keys[i] = values[i]). Only failures are reported. */
    public static void deviceAction(String deviceId, String deviceType, List<String> keys, List<Object> values) {
        sendAction(deviceId, deviceType, keys, values, false);
    }

    /** Makes the device ring (find the device). */
    public static void actionDeviceRing5(String deviceId, String deviceType) {
        sendCommand(deviceId, deviceType, ACTION_RING, null);
    }

    /** Restarts the device. */
    public static void actionDeviceRestart5(String deviceId, String deviceType) {
        sendCommand(deviceId, deviceType, ACTION_RESTART, null);
    }

    /** Restores the device's factory settings. */
    public static void actionDeviceRestore5(String deviceId, String deviceType) {
        sendCommand(deviceId, deviceType, ACTION_RESTORE, null);
    }

    /** Makes the device call the number back silently (remote listening). */
    public static void actionDeviceMonitor5(String deviceId, String deviceType, String number) {
        sendCommand(deviceId, deviceType, ACTION_MONITOR, number);
    }

    private static void sendCommand(String deviceId, String deviceType, String action, String number) {
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        keys.add("action");
        values.add(action);
        if (number != null) {
            keys.add("number");
            values.add(number);
        }
        sendAction(deviceId, deviceType, keys, values, true);
    }

    private static void sendAction(String deviceId, String deviceType, List<String> keys, List<Object> values, boolean toastSuccess) {
        new RetrofitHelperApi5().deviceAction(deviceId, deviceType, keys, values).enqueue(resultCallback(toastSuccess));
    }

    /**
     * Starts a monitoring session of the given type on the device (device/monitor).
     */
    public static void getDeviceMonitor(String deviceId, String deviceType, int monitorType) {
        new RetrofitHelperApi5().getDeviceMonitor(deviceId, deviceType, monitorType).enqueue(resultCallback(true));
    }

    private static Callback<ResultMessage> resultCallback(boolean toastSuccess) {
        return new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                Context context = MyApplication.getInstance();
                ResultMessage result = response.body();
                if (result == null) {
                    ToastUtils.show(context.getString(R.string.tips_request_fail) + response.code());
                } else if (result.isSuccess()) {
                    if (toastSuccess) {
                        ToastUtils.show(R.string.operate_successfully);
                    }
                } else if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                    DataUtils2.logout(context);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(MyApplication.getInstance().getString(R.string.tips_request_fail)
                        + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        };
    }
}
