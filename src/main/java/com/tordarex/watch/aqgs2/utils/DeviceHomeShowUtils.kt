/*
 * Decides which home-screen sections and data cards to show for a watch by comparing its type
 * string against fixed sets of DeviceType values, and for a few models also by inspecting its
 * software version. The string-only checks use exact, case-sensitive equality, so an unlisted or
 * differently cased type always yields false. The Device-based checks read device_type and
 * software_version. isSleepDataShow sends X1_S devices to the version-date test and every other
 * type to the type list, so the list and the version rule together decide sleep visibility.
 * Nothing is cached, and the methods can be called in any order.
 */
package com.tordarex.watch.aqgs2.utils

import android.text.TextUtils
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.entity2.Device
import java.util.Locale

class DeviceHomeShowUtils {

    companion object {
        @JvmStatic
        fun isCDevicesShow(deviceType: String): Boolean {
            return DeviceType.C3.type ==
                    deviceType || DeviceType.C3_PRO.type ==
                    deviceType
        }

        @JvmStatic
        fun isSportShow(deviceType: String): Boolean {
            return DeviceType.X7.type ==
                    deviceType || DeviceType.X8.type ==
                    deviceType || DeviceType.X8_A.type ==
                    deviceType || DeviceType.X8_B.type ==
                    deviceType || DeviceType.X8_C.type ==
                    deviceType
        }

        @JvmStatic
        fun isAtHomeShow(deviceType: String): Boolean {
            // A type can appear in several of these sets, as X1 and X1_S do here and in isX1Show,
            // so one device may qualify for more than one section.
            return DeviceType.X1.type ==
                    deviceType || DeviceType.S2.type ==
                    deviceType || DeviceType.BY007.type ==
                    deviceType || DeviceType.BY007C.type ==
                    deviceType || DeviceType.S2_K1.type ==
                    deviceType || DeviceType.S2_LOC.type ==
                    deviceType || DeviceType.S2_NO_HR.type ==
                    deviceType || DeviceType.S1.type ==
                    deviceType || DeviceType.K1.type ==
                    deviceType || DeviceType.S3.type ==
                    deviceType || DeviceType.S7.type ==
                    deviceType || DeviceType.X1_A.type ==
                    deviceType || DeviceType.X1_S.type ==
                    deviceType
        }

        @JvmStatic
        fun isAtHomeS5Show(device: Device): Boolean {
            // True only for an S5 whose lowercased version lacks "without_wifi":
            // "S5_WITHOUT_WIFI_1.2" lowercases to contain it and gives false, while an empty
            // version becomes "" and gives true; every other type gives false.
            val noWifi =
                if (DeviceType.S5.type == device.device_type) {
                    val softwareVersion =
                        if (TextUtils.isEmpty(device.software_version)) ""
                        else {
                            // Lowercasing makes the later contains check ignore case; it uses the
                            // device's default locale.
                            device.software_version.lowercase(Locale.getDefault())
                        }
                    !softwareVersion.contains("without_wifi")
                } else {
                    false
                }
            return noWifi;
        }

        @JvmStatic
        fun isSleepDataShowByDeviceType(deviceType: String): Boolean {
            return DeviceType.X1.type ==
                    deviceType ||
                    DeviceType.X1_B.type ==
                    deviceType ||
                    DeviceType.X1_C.type ==
                    deviceType ||
                    DeviceType.X1_S.type ==
                    deviceType ||
                    DeviceType.X5.type ==
                    deviceType ||
                    DeviceType.X7.type ==
                    deviceType ||
                    DeviceType.X8.type ==
                    deviceType ||
                    DeviceType.X8_A.type ==
                    deviceType ||
                    DeviceType.X8_B.type ==
                    deviceType ||
                    DeviceType.X8_C.type ==
                    deviceType ||
                    DeviceType.M1_PRO.type ==
                    deviceType
        }

        @JvmStatic
        fun isSleepDataShowByVersion(device: Device): Boolean {
            // Any type other than X1_S returns false without reading the version.
            if (DeviceType.X1_S.type == device.device_type) {
                val softwareVersion =
                    if (TextUtils.isEmpty(device.software_version)) ""
                    else {
                        device.software_version.lowercase(Locale.getDefault())
                    }
                // 版本号倒数第二段为日期，与20220811比较
                val split = "\\_".toRegex().split(softwareVersion)
                // Only trailing empty pieces are removed, so "a_b_c_" becomes a, b, c and the
                // piece taken is b.
                val parts = split.dropLastWhile { s -> s.isEmpty() }
                // With fewer than two pieces, versionDate is "", which sorts before any date, so an
                // empty or unsplittable version gives true.
                val versionDate = if (parts.size > 1) parts[parts.size - 2] else ""
                // The comparison is on strings, not numbers: "20220701" <= "20220811" is true and
                // "20221001" gives false, which follows date order only when both pieces have the
                // same eight-digit form.
                return DeviceType.X1_S.type == device.device_type && versionDate <= "20220811"
            }
            return false
        }

        @JvmStatic
        fun isSleepDataShow(device: Device): Boolean {
            if (DeviceType.X1_S.type == device.device_type) {
                // X1_S must take the version path because the type list would otherwise accept it
                // unconditionally.
                return isSleepDataShowByVersion(device)
            } else {
                val deviceType = device.device_type
                return isSleepDataShowByDeviceType(deviceType)
            }
        }

        @JvmStatic
        fun isTemperatureDataShow(device: Device): Boolean {
            // The "NTEM" test is case-sensitive on the raw version text, unlike the lowercased
            // checks above.
            if (DeviceType.X1_A.type ==
                device.device_type && !device.software_version.contains("NTEM")
            ) {
                return true
            }
            if (DeviceType.X1_S.type ==
                device.device_type && !device.software_version.contains("NTEM")
            ) {
                return true
            }
            // Reached only when neither earlier case matched: true for an X5_S lacking "NTEM",
            // otherwise false, so any type outside X1_A, X1_S and X5_S gives false.
            return if (DeviceType.X5_S.type !=
                device.device_type || device.software_version.contains("NTEM")
            ) {
                false
            } else true
        }

        @JvmStatic
        fun isStepeDataShow(deviceType: String): Boolean {
            return DeviceType.X1_A.type ==
                    deviceType
        }

        @JvmStatic
        fun isS2Show(deviceType: String): Boolean {
            return DeviceType.S2.type ==
                    deviceType || DeviceType.S2_K1.type ==
                    deviceType || DeviceType.S2_LOC.type ==
                    deviceType || DeviceType.S2_NO_HR.type ==
                    deviceType
        }

        @JvmStatic
        fun isX1Show(deviceType: String): Boolean {
            return DeviceType.X1.type ==
                    deviceType || DeviceType.X1_A.type ==
                    deviceType || DeviceType.X1_B.type ==
                    deviceType || DeviceType.X1_C.type ==
                    deviceType || DeviceType.X1_S.type ==
                    deviceType
        }

        @JvmStatic
        fun isX5Show(deviceType: String): Boolean {
            return DeviceType.X5.type ==
                    deviceType || DeviceType.X5_A.type ==
                    deviceType || DeviceType.X5_S.type ==
                    deviceType
        }

        @JvmStatic
        fun isX8Show(deviceType: String): Boolean {
            return DeviceType.X8.type ==
                    deviceType || DeviceType.X8_A.type ==
                    deviceType || DeviceType.X8_B.type ==
                    deviceType || DeviceType.X8_C.type ==
                    deviceType
        }

        @JvmStatic
        fun isNewMentalPressureShow(deviceType: String): Boolean {
            return DeviceType.X8.type == deviceType ||
                    DeviceType.X7.type == deviceType ||
                    DeviceType.X8_A.type == deviceType ||
                    DeviceType.X8_B.type == deviceType ||
                    DeviceType.X8_C.type == deviceType ||
                    DeviceType.M1_PRO.type == deviceType
        }

        @JvmStatic
        fun isM1Show(deviceType: String): Boolean {
            return DeviceType.M1_A.type ==
                    deviceType || DeviceType.M1_B.type ==
                    deviceType || DeviceType.M1_PRO.type ==
                    deviceType
        }

        @JvmStatic
        fun isSleepDeviceBWShow(deviceType: String): Boolean {
            return DeviceType.SLEEP_BW01.type ==
                    deviceType || DeviceType.SLEEP_BW01_.type ==
                    deviceType || DeviceType.SLEEP_BW02.type ==
                    deviceType || DeviceType.SLEEP_BW01_G.type ==
                    deviceType
        }
    }
}
