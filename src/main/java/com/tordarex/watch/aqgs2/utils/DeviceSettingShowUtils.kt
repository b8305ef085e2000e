/*
 * Answers, for a device or its type string, whether the app should offer a given setting or
 * feature. All functions are stateless and live in a companion object, and @JvmStatic lets Java
 * callers use most of them as static methods. Most checks compare the type string for exact
 * equality against a fixed set of DeviceType entries. A few take a whole Device, pull a
 * "v"-prefixed version token out of its software_version through getSoftwareVersion, and compare
 * it as a string against a threshold. They pick the higher-numbered threshold when the network
 * environment read from Preferences contains a fixed URL, and they reread that value on every
 * call.
 */
package com.tordarex.watch.aqgs2.utils

import android.text.TextUtils
import com.ralvidor.common.utils.Preferences
import com.tordarex.watch.aqgs2.constants.DeviceType
import com.tordarex.watch.aqgs2.entity2.Device
import java.util.Locale

/**
 * Decides which device settings and features are shown.
 */
class DeviceSettingShowUtils {
    companion object {
        /** Returns the last "_"-separated part starting with "v" (e.g. v204), or "" if there is none. */
        fun getSoftwareVersion(softWare: String): String {
            // An empty result comes back when the input is empty or has no "_". For an empty
            // result, every ">=" or ">" comparison below is false and every "<" comparison is
            // true.
            var version = ""
            if (!TextUtils.isEmpty(softWare)) {
                // Lowercasing lets "V204" match the "v" check below and compare with the lowercase
                // thresholds used elsewhere.
                val softWareVersion = softWare.lowercase(Locale.getDefault())
                // A string without "_" is never split, so a value like "v204" on its own yields ""
                // rather than "v204".
                if (softWareVersion.contains("_")) {
                    try {
                        // dropLastWhile only removes trailing empty parts. For example,
                        // "abc_v204_" splits to [abc, v204, ""] and becomes [abc, v204].
                        val parts = softWareVersion
                            .split("_".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // The loop does not stop at the first match, so the last "v" part wins.
                        // For example, "abc_v1_v2" gives "v2", and "abc_v204_x" gives "v204".
                        for (part in parts) {
                            // An empty middle part, as in "a__v204", makes substring(0, 1) throw.
                            // The catch then returns "v205" no matter what matched earlier.
                            if ("v" == part.substring(0, 1)) {
                                version = part
                            }
                        }
                    } catch (e: Exception) {
                        // Fall back to a default version when parsing fails
                        version = "v205"
                    }
                }
            }
            // The result is compared by the callers with String.compareTo, which orders characters
            // one by one and not as numbers. For example, "v21" is greater than "v205" because '1'
            // is greater than '0' at the third character.
            return version
        }

        /** Whether blood sugar is shown for the device. */
        @JvmStatic
        fun isBloodSugarShow(device: Device): Boolean {
            var isShowBloodSugarVersion = false
            // The version is parsed for every device, even though only X8_B and X7 use it here.
            val softWareVersion = getSoftwareVersion(device.software_version)
            if (DeviceType.X8_B.type == device.device_type) {
                // String comparison against the threshold: with version "v150", the check against
                // "v105" is true, but the check against "v205" (chosen when the environment
                // contains the URL) is false.
                isShowBloodSugarVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v205") >= 0
                    } else {
                        softWareVersion.compareTo("v105") >= 0
                    }
                return isShowBloodSugarVersion
            }
            // X8_C shows blood sugar for any software version, unlike the version-gated X8_B and
            // X7.
            if (DeviceType.X8_C.type == device.device_type) {
                isShowBloodSugarVersion = true
                return isShowBloodSugarVersion
            }
            // X7 uses its own thresholds, v222 or v122, chosen the same way as for X8_B.
            if (DeviceType.X7.type == device.device_type) {
                isShowBloodSugarVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v222") >= 0
                    } else {
                        softWareVersion.compareTo("v122") >= 0
                    }
                return isShowBloodSugarVersion
            }
            // Any device type other than the three listed never shows blood sugar.
            return false
        }

        /** Whether blood pressure is shown for the device. */
        @JvmStatic
        fun isBloodPressureShow(device: Device): Boolean {
            var isShowBloodPressureVersion = false
            val softWareVersion = getSoftwareVersion(device.software_version)
            // Here X8_B and X8_C share the v205 or v105 gate. This differs from isBloodSugarShow,
            // where X8_C is always shown.
            if (DeviceType.X8_B.type == device.device_type) {
                isShowBloodPressureVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v205") >= 0
                    } else {
                        softWareVersion.compareTo("v105") >= 0
                    }
                return isShowBloodPressureVersion
            }
            if (DeviceType.X8_C.type == device.device_type) {
                isShowBloodPressureVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v205") >= 0
                    } else {
                        softWareVersion.compareTo("v105") >= 0
                    }
                return isShowBloodPressureVersion
            }
            // X7 uses the same v222 or v122 thresholds as in isBloodSugarShow.
            if (DeviceType.X7.type == device.device_type) {
                isShowBloodPressureVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v222") >= 0
                    } else {
                        softWareVersion.compareTo("v122") >= 0
                    }
                return isShowBloodPressureVersion
            }
            return false
        }

        /** Whether the sedentary reminder is shown. */
        @JvmStatic
        fun isSedentaryShow(device: Device): Boolean {
            // The branches and thresholds match isBloodSugarShow case by case: X8_B is gated at
            // v205 or v105, X8_C is always shown, X7 is gated at v222 or v122, and every other
            // type gets false.
            var isShowBloodVersion = false
            val softWareVersion = getSoftwareVersion(device.software_version)
            if (DeviceType.X8_B.type == device.device_type) {
                isShowBloodVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v205") >= 0
                    } else {
                        softWareVersion.compareTo("v105") >= 0
                    }
                return isShowBloodVersion
            }
            if (DeviceType.X8_C.type == device.device_type) {
                isShowBloodVersion = true
                return isShowBloodVersion
            }
            if (DeviceType.X7.type == device.device_type) {
                isShowBloodVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v222") >= 0
                    } else {
                        softWareVersion.compareTo("v122") >= 0
                    }
                return isShowBloodVersion
            } else {
                return false
            }
        }

        /** Whether sleep settings are shown. */
        @JvmStatic
        fun isSleepSettings(device: Device): Boolean {
            // Only UE and U1 qualify. UE_C, which gets SMS and recording settings below, is left
            // out here.
            return DeviceType.UE.type == device.device_type ||
                    DeviceType.U1.type == device.device_type
        }

        /** Whether SMS settings are shown. */
        @JvmStatic
        fun isSMSSettings(device: Device): Boolean {
            // This device set is the same as in isRecordAudioSettings.
            return DeviceType.UE.type == device.device_type ||
                    DeviceType.U1.type == device.device_type ||
                    DeviceType.UE_C.type == device.device_type
        }

        /** Whether audio recording settings are shown. */
        @JvmStatic
        fun isRecordAudioSettings(device: Device): Boolean {
            return DeviceType.UE.type == device.device_type ||
                    DeviceType.U1.type == device.device_type ||
                    DeviceType.UE_C.type == device.device_type
        }

        /** Whether the alarm mode is shown. */
        @JvmStatic
        fun isHA07XAlarmMode(device: Device): Boolean {
            // Only HA07X_AI is version-gated. The five other types listed below return true for
            // any version.
            var isShowA20Version = false
            if (DeviceType.HA07X_AI.type == device.device_type) {
                val softWareVersion = getSoftwareVersion(device.software_version)
                // The check is inclusive, so with the lower threshold, "v104" is shown and "v103"
                // is not.
                isShowA20Version =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v204") >= 0
                    } else {
                        softWareVersion.compareTo("v104") >= 0
                    }
                return isShowA20Version
            }
            // Plain HA07X is not in this list and falls through to false, although
            // isBindGroupDevice accepts it.
            return DeviceType.HA07X_433.type == device.device_type ||
                    DeviceType.HA07X_B.type == device.device_type ||
                    DeviceType.UE.type == device.device_type ||
                    DeviceType.U1.type == device.device_type ||
                    DeviceType.UE_C.type == device.device_type
        }

        /** Devices that are bound without an SOS number. */
        @JvmStatic
        fun isBindNotSosNumberDevice(deviceType: String): Boolean {
            // This takes a raw type string and folds in every type accepted by isSleepDeviceShow,
            // so adding a sleep type there also changes this result.
            return DeviceType.JIEMEIRUI_WIFI_BP.type == deviceType ||
                    DeviceType.TSB_617.type == deviceType ||
                    isSleepDeviceShow(deviceType)
        }

        /** Devices that are bound into a group. */
        @JvmStatic
        fun isBindGroupDevice(deviceType: String): Boolean {
            // These are the HA07X variants plus HA01, UE, U1 and UE_C. The match is an exact
            // string match, with no prefix test.
            return DeviceType.HA01.type == deviceType ||
                    DeviceType.HA07X.type == deviceType ||
                    DeviceType.HA07X_AI.type == deviceType ||
                    DeviceType.HA07X_433.type == deviceType ||
                    DeviceType.HA07X_B.type == deviceType ||
                    DeviceType.UE.type == deviceType ||
                    DeviceType.U1.type == deviceType ||
                    DeviceType.UE_C.type == deviceType
        }

        /** Devices without the setup guide. */
        @JvmStatic
        fun isNotGuideShow(deviceType: String): Boolean {
            // A true result means the guide is hidden, so callers must negate it to decide whether
            // to show the guide.
            return DeviceType.M1_A.type == deviceType ||
                    DeviceType.HA11.type == deviceType ||
                    DeviceType.TSB_617.type == deviceType
        }

        /** Devices without a SIM card setting. */
        @JvmStatic
        fun isNotSimCardShow(deviceType: String): Boolean {
            // The two ShowUtils checks run first, and evaluation stops at the first true term. A
            // true result here means the SIM card setting is hidden.
            return ShowUtils.isBluetoothDevice(deviceType) ||
                    ShowUtils.isSleepDevice(deviceType) ||
                    DeviceType.JIEMEIRUI_WIFI_BP.type == deviceType ||
                    DeviceType.TSB_617.type == deviceType ||
                    DeviceType.HA02.type == deviceType ||
                    DeviceType.HA03.type == deviceType ||
                    DeviceType.HA04.type == deviceType ||
                    DeviceType.HA05.type == deviceType ||
                    DeviceType.HA06.type == deviceType ||
                    DeviceType.HA07.type == deviceType ||
                    DeviceType.HA08.type == deviceType ||
                    DeviceType.HA09.type == deviceType ||
                    DeviceType.HA11.type == deviceType
        }

        /** Whether do-not-disturb mode is shown. */
        @JvmStatic
        fun isDndModeShow(deviceType: String): Boolean {
            // X1_A, C3 and C3_PRO also appear in isX1_X5_X8_M1Show. M1_PRO is not included here.
            return DeviceType.X1_A.type == deviceType ||
                    DeviceType.C3_PRO.type == deviceType ||
                    DeviceType.C3.type == deviceType ||
                    DeviceType.X3.type == deviceType ||
                    DeviceType.X5_S.type == deviceType ||
                    DeviceType.X5_A.type == deviceType ||
                    DeviceType.M1_A.type == deviceType ||
                    DeviceType.M1_B.type == deviceType
        }

        /** Whether at-home mode is shown. */
        @JvmStatic
        fun isAtHomeShow(deviceType: String): Boolean {
            // This covers X1 and the S-series 2G types. X1_B, X1_C and S5 are absent.
            return DeviceType.X1.type == deviceType ||
                    DeviceType.S2.type == deviceType ||
                    DeviceType.BY007.type == deviceType ||
                    DeviceType.BY007C.type == deviceType ||
                    DeviceType.S2_K1.type == deviceType ||
                    DeviceType.S2_LOC.type == deviceType ||
                    DeviceType.S2_NO_HR.type == deviceType ||
                    DeviceType.S1.type == deviceType ||
                    DeviceType.K1.type == deviceType ||
                    DeviceType.S3.type == deviceType ||
                    DeviceType.S7.type == deviceType ||
                    DeviceType.X1_A.type == deviceType ||
                    DeviceType.X1_S.type == deviceType
        }

        /** Whether timed reporting is shown. */
        @JvmStatic
        fun isReportTimeOnTimeShow(deviceType: String): Boolean {
            // This covers the M1 variants including M1_PRO, plus C3 and C3_PRO.
            return DeviceType.M1_A.type == deviceType ||
                    DeviceType.M1_B.type == deviceType ||
                    DeviceType.M1_PRO.type == deviceType ||
                    DeviceType.C3.type == deviceType ||
                    DeviceType.C3_PRO.type == deviceType
        }

        /** Whether the wallpaper setting is shown. */
        @JvmStatic
        fun isWallPaperSettingShow(deviceType: String): Boolean {
            // M1_PRO is the only type with the wallpaper setting.
            return DeviceType.M1_PRO.type == deviceType
        }

        /** Whether fall mode is shown. */
        @JvmStatic
        fun isFallModeShow(deviceType: String): Boolean {
            // This covers M1_A and M1_PRO only. M1_B is excluded even though it shares other M1
            // settings.
            return DeviceType.M1_A.type == deviceType ||
                    DeviceType.M1_PRO.type == deviceType
        }

        /** Whether mental pressure mode is shown. */
        @JvmStatic
        fun isMentalPressureModeShow(deviceType: String): Boolean {
            // X8_B, X8_C and X7 overlap with the blood pressure set, but this check has no version
            // gate.
            return DeviceType.X8_B.type == deviceType ||
                    DeviceType.X8_C.type == deviceType ||
                    DeviceType.X7.type == deviceType ||
                    DeviceType.M1_PRO.type == deviceType
        }

        /** Whether heart rate is shown in sport details. */
        @JvmStatic
        fun isSportHeartRateShow(deviceType: String): Boolean {
            // Unlike isMentalPressureModeShow, this includes X8 and X8_A and excludes M1_PRO.
            return DeviceType.X7.type == deviceType ||
                    DeviceType.X8.type == deviceType ||
                    DeviceType.X8_A.type == deviceType ||
                    DeviceType.X8_B.type == deviceType ||
                    DeviceType.X8_C.type == deviceType
        }

        /** Whether the wear flag is shown. */
        @JvmStatic
        fun isWearFlagShow(device: Device): Boolean {
            var isShowVersion = false
            // The version is parsed up front even though X7, X8_B and X8_C return before it is
            // used.
            val softWareVersion = getSoftwareVersion(device.software_version)
            // X7, X8_B and X8_C show the flag for any version.
            if (DeviceType.X7.type == device.device_type) {
                return true
            }
            if (DeviceType.X8_B.type == device.device_type || DeviceType.X8_C.type == device.device_type) {
                return true
            }
            if (DeviceType.M1_PRO.type == device.device_type) {
                // The comparison is reversed here: M1_PRO shows the flag only below the threshold.
                // With the lower threshold, "v107" gives true and "v108" gives false. An unparsed,
                // empty version also gives true.
                isShowVersion =
                    if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                        softWareVersion.compareTo("v208") < 0
                    } else {
                        softWareVersion.compareTo("v108") < 0
                    }
                return isShowVersion
            }
            return false
        }

        /** X1, X5, X8, M1 and C3 device families. */
        @JvmStatic
        fun isX1_X5_X8_M1Show(deviceType: String): Boolean {
            // Despite the name, this also accepts C3 and C3_PRO. X7 and M1_PRO are not in the set.
            return DeviceType.X1.type == deviceType ||
                    DeviceType.X1_A.type == deviceType ||
                    DeviceType.X1_B.type == deviceType ||
                    DeviceType.X1_C.type == deviceType ||
                    DeviceType.X1_S.type == deviceType ||
                    DeviceType.X1_A_B.type == deviceType ||
                    DeviceType.X1_A_Z.type == deviceType ||
                    DeviceType.X5.type == deviceType ||
                    DeviceType.X5_A.type == deviceType ||
                    DeviceType.X5_S.type == deviceType ||
                    DeviceType.X8.type == deviceType ||
                    DeviceType.X8_A.type == deviceType ||
                    DeviceType.X8_B.type == deviceType ||
                    DeviceType.X8_C.type == deviceType ||
                    DeviceType.M1_A.type == deviceType ||
                    DeviceType.M1_B.type == deviceType ||
                    DeviceType.C3.type == deviceType ||
                    DeviceType.C3_PRO.type == deviceType
        }

        /** Sleep monitoring devices. */
        @JvmStatic
        fun isSleepDeviceShow(deviceType: String): Boolean {
            // isBindNotSosNumberDevice reuses this set, and isMacDeviceShow repeats the same five
            // types. All three stay consistent only if edited together.
            return DeviceType.SLEEP_BW01.type == deviceType ||
                    DeviceType.SLEEP_BW01_.type == deviceType ||
                    DeviceType.SLEEP_BW02.type == deviceType ||
                    DeviceType.SLEEP_BN01.type == deviceType ||
                    DeviceType.SLEEP_BW01_G.type == deviceType
        }

        /** Devices identified by a MAC address: sleep devices and bands. */
        @JvmStatic
        fun isMacDeviceShow(deviceType: String): Boolean {
            // These are the five sleep types from isSleepDeviceShow plus five BAND types, listed
            // again rather than delegated.
            return DeviceType.SLEEP_BW01.type == deviceType ||
                    DeviceType.SLEEP_BW01_.type == deviceType ||
                    DeviceType.SLEEP_BW02.type == deviceType ||
                    DeviceType.SLEEP_BN01.type == deviceType ||
                    DeviceType.SLEEP_BW01_G.type == deviceType ||
                    DeviceType.BAND_A11.type == deviceType ||
                    DeviceType.BAND_V.type == deviceType ||
                    DeviceType.BAND_VC.type == deviceType ||
                    DeviceType.BAND_V3.type == deviceType ||
                    DeviceType.BAND_V8.type == deviceType
        }

        /** Whether the blood pressure baseline is shown. */
        @JvmStatic
        fun isBaseLineBloodPressureShow(deviceType: String): Boolean {
            // This check, is2GPowerSaveShow and is2GTimeModeShow accept exactly the same three
            // types.
            return DeviceType.S3.type == deviceType
                    || DeviceType.S5.type == deviceType
                    || DeviceType.S7.type == deviceType
        }

        /** Whether power saving is shown. */
        @JvmStatic
        fun is2GPowerSaveShow(deviceType: String): Boolean {
            // The set S3, S5 and S7 is identical to the blood pressure baseline check.
            return DeviceType.S3.type == deviceType
                    || DeviceType.S5.type == deviceType
                    || DeviceType.S7.type == deviceType
        }

        /** Whether fall mode is shown for 2G devices. */
        @JvmStatic
        fun is2GFallModeShow(deviceType: String): Boolean {
            // This is the S3, S5 and S7 set plus BY007.
            return DeviceType.S3.type == deviceType
                    || DeviceType.S5.type == deviceType
                    || DeviceType.S7.type == deviceType
                    || DeviceType.BY007.type == deviceType
        }

        /** Whether time mode is shown for 2G devices. */
        @JvmStatic
        fun is2GTimeModeShow(deviceType: String): Boolean {
            // The set S3, S5 and S7 is identical to is2GPowerSaveShow.
            return DeviceType.S3.type == deviceType
                    || DeviceType.S5.type == deviceType
                    || DeviceType.S7.type == deviceType
        }

        /** Devices without sorting of the SOS list. */
        @JvmStatic
        fun isNotSosListSortShow(deviceType: String): Boolean {
            // A true result means SOS list sorting is hidden for S1 and S6T.
            return DeviceType.S1.type == deviceType ||
                    DeviceType.S6T.type == deviceType
        }

        /** Whether the Bluetooth setting is shown for 2G devices. */
        @JvmStatic
        fun is2GDeviceBlueToothShow(deviceType: String): Boolean {
            // Only S2, BY007 and BY007C show Bluetooth. S2_K1 and the other S2 variants do not.
            return DeviceType.S2.type == deviceType
                    || DeviceType.BY007.type == deviceType
                    || DeviceType.BY007C.type == deviceType
        }

        /** 2G devices without health data. */
        @JvmStatic
        fun is2GNotHealthDataShow(deviceType: String): Boolean {
            // A true result hides health data. BY007C is listed but BY007 is not, and BY007 alone
            // passes is2GCookieHealthShow.
            return DeviceType.BY007C.type == deviceType ||
                    DeviceType.S2_NO_HR.type == deviceType ||
                    DeviceType.T007.type == deviceType ||
                    DeviceType.S1.type == deviceType
        }

        /** Whether cookie based health data is shown for 2G devices. */
        @JvmStatic
        fun is2GCookieHealthShow(deviceType: String): Boolean {
            // BY007 is the only type with cookie-based health data.
            return DeviceType.BY007.type == deviceType
        }

        /** 2G devices without fences. */
        @JvmStatic
        fun is2GNotFenceShow(deviceType: String): Boolean {
            // A true result hides fences for these nine 2G types. S5 and S7 are not listed, so
            // they keep fences.
            return DeviceType.S6T.type == deviceType ||
                    DeviceType.T007.type == deviceType ||
                    DeviceType.BY007.type == deviceType ||
                    DeviceType.BY007C.type == deviceType ||
                    DeviceType.S3.type == deviceType ||
                    DeviceType.S2.type == deviceType ||
                    DeviceType.S2_K1.type == deviceType ||
                    DeviceType.S2_NO_HR.type == deviceType ||
                    DeviceType.S1.type == deviceType
        }

        /** Whether the SOS dial cycle is shown for 2G devices. */
        @JvmStatic
        fun is2GSOSDialCycleShow(deviceType: String): Boolean {
            // T007 and the S2 variants except S2_LOC show the SOS dial cycle.
            return DeviceType.T007.type == deviceType ||
                    DeviceType.S2.type == deviceType ||
                    DeviceType.S2_K1.type == deviceType ||
                    DeviceType.S2_NO_HR.type == deviceType
        }

        /** Whether call mode is shown for 2G devices. */
        @JvmStatic
        fun is2GCallModeShow(deviceType: String): Boolean {
            // This is the same pair, BY007 and BY007C, that is2GInComeAnswerNotShow hides
            // answering for.
            return DeviceType.BY007.type == deviceType ||
                    DeviceType.BY007C.type == deviceType
        }

        /** 2G devices without SOS numbers. */
        @JvmStatic
        fun is2SosNumberNotShow(deviceType: String): Boolean {
            // A true result hides SOS numbers, and only for S1.
            return DeviceType.S1.type == deviceType
        }

        /** 2G devices without incoming call answering. */
        @JvmStatic
        fun is2GInComeAnswerNotShow(deviceType: String): Boolean {
            // A true result hides incoming call answering for BY007 and BY007C.
            return DeviceType.BY007.type == deviceType ||
                    DeviceType.BY007C.type == deviceType
        }

        /** 2G devices without ring and vibration settings. */
        @JvmStatic
        fun is2GNotRingVibrationShow(deviceType: String): Boolean {
            // A true result hides ring and vibration settings for S1 and S5.
            return DeviceType.S1.type == deviceType ||
                    DeviceType.S5.type == deviceType
        }

        /** Whether sleep data is shown for 2G devices. */
        @JvmStatic
        fun is2GSleepDataShow(deviceType: String): Boolean {
            // This covers S2, S3, S5 and S7. S2 variants such as S2_K1 are not included.
            return DeviceType.S2.type == deviceType ||
                    DeviceType.S3.type == deviceType ||
                    DeviceType.S5.type == deviceType ||
                    DeviceType.S7.type == deviceType
        }

        /** Whether the device uses Vcom media. */
        @JvmStatic
        fun isVcomMedia(device: Device): Boolean {
            // X1_A is the only type checked, and its version is parsed only inside this branch.
            if (DeviceType.X1_A.type == device.device_type) {
                val softWareVersion = getSoftwareVersion(device.software_version)
                return if (Preferences.getNetworkEnvironment().contains("http://service.example/")) {
                    // The comparison is strict, so the threshold itself fails: "v224" gives false
                    // and "v225" gives true. An empty version gives false.
                    softWareVersion.compareTo("v224") > 0
                } else {
                    softWareVersion.compareTo("v124") > 0
                }
            }
            // Every type other than X1_A returns false without looking at its version.
            return false
        }
    }
}
