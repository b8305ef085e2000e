/*
 * Holds one user's service record (visit schedule, signature, expiry, per-section completion flags
 * and nested detail objects) and passes it between Android components as a Parcelable. The
 * secondary constructor reads values in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. create() builds a blank record with placeholder
 * nested objects. The display helpers turn raw flags and strings into Chinese status labels or
 * joined text for the UI.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * The six nested properties have no defaults, so every direct construction must pass them; equals,
 * hashCode and copy cover all twenty-one constructor properties.
 */
data class PeaceBellUser(
    var id: String? = "",                        //id
    var regular_visit_cycle: String? = "",       //定期独居居家安全保障周期
    var regular_visit_begin: String? = "",       //定期独居居家安全保障开始时间
    var regular_visit_end: String? = "",         //定期独居居家安全保障结束时间
    var sign_url: String? = "",                  //签名
    var sign_time: String? = "",                 //签名时间
    var expiration_time: String? = "",           //服务到期时间
    var expired: Boolean? = false,              //是否过期
    var remark: String? = "",                    //备注
    var basic_info_is_input: Int? = 0,          //基本信息完善状态：1：已完善0：未完善
    var emergency_contact_is_input: Int? = 0,   //紧急联系人完善状态 1：已完善0：未完善
    var health_info_is_input: Int? = 0,         //健康信息完善状态1：已完善0：未完善
    var drug_allergy_is_input: Int? = 0,        //药物过敏完善状态1：已完善0：未完善
    var live_info_is_input: Int? = 0,           //独居信息完善1：已完善0：未完善
    var is_built_in_package: Boolean? = false,  //是否内置套餐
    var basic_info: PeaceBellBasicInfo?,                //基本信息
    var emergency_contact: List<PeaceBellEmergencyContact>?,   //紧急联系人
    var health_info: PeaceBellHealthInfo?,              //健康信息
    var drug_allergy: PeaceBellDrugAllergy?,            //药物过敏
    var live_info: PeaceBellLiveInfo?,                  //独居信息
    var device: List<PeaceBellDevice>?) : Parcelable {
    /**
     * Each read must mirror writeToParcel field for field. A single mismatch shifts every later
     * value onto the wrong property, and the casts would then turn a wrong-typed value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(PeaceBellBasicInfo::class.java.classLoader),
        parcel.createTypedArrayList(PeaceBellEmergencyContact),
        parcel.readParcelable(PeaceBellHealthInfo::class.java.classLoader),
        parcel.readParcelable(PeaceBellDrugAllergy::class.java.classLoader),
        parcel.readParcelable(PeaceBellLiveInfo::class.java.classLoader),
        parcel.createTypedArrayList(PeaceBellDevice)
    ) {
    }

    /**
     * Android looks up the Parcelable factory by the field name CREATOR, so the companion object
     * must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<PeaceBellUser> {
        override fun createFromParcel(parcel: Parcel): PeaceBellUser {
            return PeaceBellUser(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellUser?> {
            return arrayOfNulls(size)
        }

        /**
         * Starts a new record with three empty emergency contacts ready to fill, non-null nested
         * objects, and an empty device list, so associatedDevice returns "" for it.
         */
        fun create(): PeaceBellUser {
            return PeaceBellUser(
                id = "",
                regular_visit_cycle = "",
                regular_visit_begin = "",
                regular_visit_end = "",
                sign_url = "",
                sign_time = "",
                expiration_time = "",
                expired = false,
                remark = "",
                basic_info_is_input = 0,
                emergency_contact_is_input = 0,
                health_info_is_input = 0,
                drug_allergy_is_input = 0,
                live_info_is_input = 0,
                is_built_in_package = false,
                basic_info = PeaceBellBasicInfo(),
                emergency_contact = listOf(
                    PeaceBellEmergencyContact(),
                    PeaceBellEmergencyContact(),
                    PeaceBellEmergencyContact()),
                health_info = PeaceBellHealthInfo(),
                drug_allergy = PeaceBellDrugAllergy.create(),
                live_info = PeaceBellLiveInfo(),
                device = emptyList()
            )
        }
    }

    /**
     * Only the exact value 1 counts as complete; 0, null or any other number gives "未完善".
     */
    fun basicInfoIsInput(): String {
        if (basic_info_is_input == 1) {
            return "已完善"
        }
        return "未完善"
    }

    fun emergencyContactIsInput(): String {
        if (emergency_contact_is_input == 1) {
            return "已完善"
        }
        return "未完善"
    }

    fun healthInfoIsInput(): String {
        if (health_info_is_input == 1) {
            return "已完善"
        }
        return "未完善"
    }

    fun drugAllergyInfoIsInput(): String {
        if (drug_allergy_is_input == 1) {
            return "已完善"
        }
        return "未完善"
    }

    fun liveInfoIsInput(): String {
        if (live_info_is_input == 1) {
            return "已完善"
        }
        return "未完善"
    }

    fun regularVisitCycle(): String {
        if (regular_visit_cycle?.isNotEmpty() == true) {
            // Example: "30" becomes "30天"; null or an empty string falls through to "未完善".
            return "${regular_visit_cycle}天"
        }
        return "未完善"
    }

    fun regularVisitTime(): String {
        // Either end being non-empty is enough, so begin "09:00" with an empty end yields "09:00 -
        // ".
        if (regular_visit_begin!!.isNotEmpty() || regular_visit_end!!.isNotEmpty()) {
            return "$regular_visit_begin - $regular_visit_end"
        }
        return "未完善"
    }

    fun associatedDevice(): String {
        val list = arrayListOf<String>()
        // Device numbers that are null or empty are skipped, so devices "A1", "" and "B2" give
        // "A1|B2"; if every number is skipped, the result is also "".
        if (device!!.isNotEmpty()) {
            for (bean in device!!) {
                if (!TextUtils.isEmpty(bean.device_no)) {
                    list.add(bean.device_no!!)
                }
            }
            return list.joinToString("|")
        }
        return ""
    }

    fun signStatus(): String {
        // A signature URL or a sign time on its own marks the signature as complete.
        if (sign_url!!.isNotEmpty() || sign_time!!.isNotEmpty()) {
            return "已完善"
        }
        return "未完善"
    }

    fun isOpen(): Boolean {
        // A built-in package counts as open whatever expiration_time holds. Otherwise any
        // non-empty expiration_time returns true, and the expired flag is not consulted.
        if (is_built_in_package == true) return true
        return expiration_time!!.isNotEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(regular_visit_cycle)
        parcel.writeString(regular_visit_begin)
        parcel.writeString(regular_visit_end)
        parcel.writeString(sign_url)
        parcel.writeString(sign_time)
        parcel.writeString(expiration_time)
        // writeValue stores a type tag with the boxed value, so a null Boolean or Int survives the
        // round trip that writeInt could not represent.
        parcel.writeValue(expired)
        parcel.writeString(remark)
        parcel.writeValue(basic_info_is_input)
        parcel.writeValue(emergency_contact_is_input)
        parcel.writeValue(health_info_is_input)
        parcel.writeValue(drug_allergy_is_input)
        parcel.writeValue(live_info_is_input)
        parcel.writeValue(is_built_in_package)
        // writeParcelable also writes the class name, which is why the constructor passes each
        // nested type's class loader to readParcelable.
        parcel.writeParcelable(basic_info, flags)
        // A null list is written as a null marker, and createTypedArrayList then returns null
        // rather than an empty list.
        parcel.writeTypedList(emergency_contact)
        parcel.writeParcelable(health_info, flags)
        parcel.writeParcelable(drug_allergy, flags)
        parcel.writeParcelable(live_info, flags)
        parcel.writeTypedList(device)
    }

    override fun describeContents(): Int {
        // Returns 0 because none of the written values carry file descriptors.
        return 0
    }
}
