/*
 * Holds an emergency contact's name, phone, relationship and key flag as a parcelable data class,
 * reading and writing its four strings in matching order. It also builds two Chinese display
 * labels, one for the relationship and one for whether the contact has a key.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class PeaceBellEmergencyContact(
    var name: String? = "",
    var phone: String? = "",
    var relationship: String? = "",
    var has_key: String? = ""
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(relationship)
        parcel.writeString(has_key)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null relationship becomes "", so the label shows an empty value rather than "null".
     */
    fun relationshipText(): String {
        return "关系：${relationship?:""}"
    }

    /**
     * Only the exact string "1" produces the yes text; null, "0", "" or anything else, such as
     * "true", produce the no text.
     */
    fun keyText(): String {
        return "是否有钥匙：${if (has_key == "1") "是" else "否"}"
    }

    companion object CREATOR : Parcelable.Creator<PeaceBellEmergencyContact> {
        override fun createFromParcel(parcel: Parcel): PeaceBellEmergencyContact {
            return PeaceBellEmergencyContact(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellEmergencyContact?> {
            return arrayOfNulls(size)
        }
    }
}
