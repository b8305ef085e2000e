/*
 * Sets up process-wide services when the app process starts: logging, crash handling, swipe-back,
 * the shared cache and database, the update checker and a number font kept for later use. Services
 * covered by the privacy policy (push, map privacy flags and crash reporting) start only once the
 * stored policy consent is true. Push and map setup also run only in the main process.
 * attachBaseContext installs MultiDex before onCreate runs, and getInstance returns the instance
 * stored at the start of onCreate.
 */
package com.tordarex.watch.aqgs2.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ralvidor.common.base.AppCache;
import com.ralvidor.common.utils.Preferences;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.tordarex.watch.aqgs2.db.DBManager;
import com.tordarex.watch.aqgs2.push.huawei.Utils;
import com.tordarex.watch.aqgs2.utils.AppUtils;
import com.tordarex.watch.aqgs2.utils.DeviceHelper;
import com.tordarex.watch.aqgs2.utils.OKHttpUpdateHttpService;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set first thing in onCreate, so getInstance returns null only before the application has
     * been created.
     */
    private static MyApplication myApplication;
    private Boolean isMainProcess;
    /**
     * Debug flag cached on first use by isDebug(); null means it has not been read yet.
     */
    private Boolean isDebug;
    private Typeface mTypeface;

    public static MyApplication getInstance() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;

        initLog();
        initCrash();

        // 滑动返回初始化
        BGASwipeBackHelper.init(this, null);
        AppCache.get().init(this);
        DBManager.get().init(this);
        initXUpdate();

        // Loaded once from the APK assets and handed out by getTypeface, so screens share one
        // Typeface instance.
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/number_light.ttf");

        // initData and crash reporting wait for policy consent, and crash reporting is enabled
        // only for non-debug builds.
        if (Preferences.getAgreePolicy()) {
            initData();

            if (!AppUtils.isApkInDebug(getApplicationContext())) {
                CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
            }
        }

        // On a debug build's first install, the saved network environment is set to a fixed base
        // URL.
        if (AppUtils.isApkInDebug(getApplicationContext()) && Preferences.isFirstInstall()) {
            Preferences.saveNetworkEnvironment("http://203.0.113.1:8889/");
        }
    }

    public void initLog() {
        // The log switch follows the app's debug flag and console output is off, so logs go only
        // to files, which are kept for 30 days. The finished config's text is itself logged once.
        LogUtils.i(LogUtils.getConfig()
                .setLogSwitch(isDebug())// 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(false)// 设置是否输出到控制台开关
                .setGlobalTag(null)// 设置 log 全局标签
                .setLogHeadSwitch(true)// 设置 log 头信息开关
                .setLog2FileSwitch(true)// 打印 log 时是否存到文件的开关
                .setDir("")// 设置日志文件目录
                .setFilePrefix("100ECARE")// 设置日志文件前缀
                .setFileExtension(".log")// 设置日志文件后缀
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setSingleTagSwitch(true)// 一条日志仅输出一条
                .setConsoleFilter(LogUtils.V)// log 的控制台过滤器
                .setFileFilter(LogUtils.V)// log 文件过滤器
                .setStackDeep(1)// log 栈深度
                .setStackOffset(0)// 设置栈偏移
                .setSaveDays(30)// 设置日志可保留天数
                // 新增 ArrayList 格式化器
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    @Override
                    public String format(ArrayList list) {
                        return "LogUtils Formatter ArrayList { " + list.toString() + " }";
                    }
                })
                .addFileExtraHead("ExtraKey", "ExtraValue")// 添加自定义文件头
                .toString());

    }

    private void initCrash() {
        // On an uncaught crash, the crash info is written to the log and the app is relaunched, so
        // a crash restarts the app.
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(CrashUtils.CrashInfo crashInfo) {
                crashInfo.addExtraHead("extraKey", "extraValue");
                LogUtils.e(crashInfo.toString());
                // 重启app
                com.blankj.utilcode.util.AppUtils.relaunchApp();
            }
        });
    }

    private boolean isDebug() {
        // The boxed Boolean lets null mark an unread value, so the library lookup runs only once.
        if (isDebug == null) {
            isDebug = com.blankj.utilcode.util.AppUtils.isAppDebug();
        }
        return isDebug;
    }

    public void initData() {
        // Push and map privacy setup run only in the main process. The MiPush logger below is set
        // in every process that reaches initData.
        if (isMainProcess()) {
            initPush();
            amapPrivacyAgree(this);
        }

        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("-------mipush------", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("-------mipush------", content);
            }
        });
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        // A Huawei device that can use Huawei push gets Honor push if it is a Honor device with
        // Honor support, MiPush if it is a Honor device without support, and nothing here
        // otherwise. Any other device gets Honor push if it is a supported Honor device, nothing
        // if it is an unsupported Honor device, and MiPush if it is not a Honor device.
        if (DeviceHelper.isHuawei() && Utils.canHuaWeiPush()) {
            if (AppUtils.isHonorDevice()) {
                if (HonorPushClient.getInstance().checkSupportHonorPush(getApplicationContext())) {
                    HonorPushClient.getInstance().init(getApplicationContext(), true);

                    // Both callbacks are empty, so the outcome of turning on the notification
                    // center is ignored.
                    HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }

                        @Override
                        public void onFailure(int i, String s) {
                        }
                    });
                } else {
                    reInitPush(this);
                }
            }
        } else {
            if (AppUtils.isHonorDevice()) {
                if (HonorPushClient.getInstance().checkSupportHonorPush(getApplicationContext())) {
                    HonorPushClient.getInstance().init(getApplicationContext(), true);

                    HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }

                        @Override
                        public void onFailure(int i, String s) {
                        }
                    });
                }
            } else {
                reInitPush(this);
            }
        }
    }

    public void reInitPush(Context mContext) {
        // Registers with MiPush using the app id and key, passing the application context rather
        // than the caller's context.
        MiPushClient.registerPush(mContext.getApplicationContext(), "MIPUSH_APP_ID", "MIPUSH_APP_KEY");
    }

    /**
     * 高德地图隐私
     */
    private void amapPrivacyAgree(Context context) {
        // 地图
        MapsInitializer.updatePrivacyShow(context, true, true);
        // Together with the show call above, this tells each SDK that its privacy notice was shown
        // and accepted. The map SDK and the search service keep separate flags, so both pairs of
        // calls are made.
        MapsInitializer.updatePrivacyAgree(context, true);

        // 搜索
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
    }

    /**
     * 初始化更新
     */
    private void initXUpdate() {
        // Every update request carries the installed version code and the package name as appKey.
        // Update failures reach the empty listener and are dropped.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(true)// 设置只在wifi下检查版本更新
                .isGet(true)// 设置使用get请求检查版本
                .isAutoMode(false)// 设置非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(this))
                // 设置默认公共请求参数
                .param("appKey", getPackageName())
                // 设置版本更新出错的监听
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                    }
                })
                // 设置支持静默安装
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(this);
    }

    public boolean isMainProcess() {
        // Finds the running process with this process's pid and accepts it only if its name equals
        // the package name, which is the name of the default process. A process whose name adds a
        // suffix after the package name returns false.
        List<ActivityManager.RunningAppProcessInfo> activityList = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses();
        String packageName = getPackageName();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo app : activityList) {
            if (app.pid == pid && packageName.equals(app.processName)) {
                return true;
            }
        }
        return false;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // be loaded by the time onCreate runs.
        MultiDex.install(this);
    }
}
