/*
 * Gathers static helpers that answer questions about the running app and device: whether the app
 * is debuggable, whether the phone's manufacturer string matches one of several brands, and
 * whether the system is an EMUI or MagicUI build. It also holds one call that logs out of the
 * video-call service. The helpers share no state, and those that call outward catch their
 * exceptions, so callers get false or nothing rather than a thrown error.
 */
package com.tordarex.watch.aqgs2.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.TextUtils
import com.tordarex.watch.aqgs2.juphoon.JCDuo
import com.lzf.easyfloat.permission.rom.RomUtils

class AppUtils {

    companion object {
        /**
         * 判断当前应用程序是否是Debug状态
         */
        @JvmStatic
        fun isApkInDebug(context: Context): Boolean {
            return try {
                val info = context.applicationInfo
                // Kotlin's infix and binds tighter than !=, so the flags are masked first and then
                // the debuggable bit is tested; any exception while reading applicationInfo gives
                // false.
                info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 退出視頻通話的登录
         */
        @JvmStatic
        fun logoutVideoCall() {
            try {
                // Any exception from logout is swallowed, so a caller cannot tell whether the
                // logout succeeded.
                JCDuo.get().logout()
            } catch (e: java.lang.Exception) {}
        }

        /**
         * 判断是否是荣耀手机
         */
        @JvmStatic
        fun isHonorDevice(): Boolean {
            // Matches the whole manufacturer string ignoring case, so "honor" matches but a value
            // with extra text does not; the brand checks below work the same way.
            return Build.MANUFACTURER.equals("HONOR", ignoreCase = true)
        }

        /**
         * 判断是否是小米手机
         */
        @JvmStatic
        fun isXiaomiDevice(): Boolean {
            return Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
        }

        /**
         * 判断是否是OPPO手机
         */
        @JvmStatic
        fun isOppoDevice(): Boolean {
            return Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
        }

        /**
         * 判断是否是一加手机
         */
        @JvmStatic
        fun isOnePlusDevice(): Boolean {
            return Build.MANUFACTURER.equals("OnePlus", ignoreCase = true)
        }

        /**
         * 判断是否是realme手机
         */
        @JvmStatic
        fun isRealmeDevice(): Boolean {
            return Build.MANUFACTURER.equals("realme", ignoreCase = true)
        }

        /**
         * 判断是否是VIVO手机
         */
        @JvmStatic
        fun isVivoDevice(): Boolean {
            return Build.MANUFACTURER.equals("vivo", ignoreCase = true)
        }

        /**
         * 判断是否是华为手机
         */
        @JvmStatic
        fun isHuaweiDevice(): Boolean {
            return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)
        }

        /**
         * 判断是否是EMUI或MagicUI系统
         */
        @JvmStatic
        fun checkIsEmuiOrMagicUI(): Boolean {
            try {
                // From Android 12 on, the result depends only on whether the class loads; below
                // it, only on a non-empty EMUI version property.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        // Only loading is attempted; a ClassNotFoundException is printed and
                        // control falls through to the final false.
                        Class.forName("com.hihonor.android.os.Build")
                        return true
                    } catch (ex: ClassNotFoundException) {
                        ex.printStackTrace()
                    }
                } else {
                    // 低于Android 12时读取EMUI版本属性
                    if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.build.version.emui"))) {
                        return true
                    }
                }
            } catch (e: Exception) {}
            return false
        }
    }
}
