/*
 * Carries one medication entry as six optional strings, made Parcelable so it can be passed
 * between Android components. A helper turns the long-term flag into display text. The fields are
 * written and read back in one fixed order.
 */
package com.tordarex.watch.aqgs2.entity2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PeaceBellMedicationRecord(
    var name: String? = "",
    var dose: String? = "",
    var time_begin: String? = "",
    var purpose: String? = "",
    var prescription_doctor: String? = "",
    var long_term_use: String? = "0"
) : Parcelable {

    /**
     * The field order here mirrors writeToParcel, so a new field must be added at the same
     * position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(dose)
        parcel.writeString(time_begin)
        parcel.writeString(purpose)
        parcel.writeString(prescription_doctor)
        parcel.writeString(long_term_use)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeaceBellMedicationRecord> {
        override fun createFromParcel(parcel: Parcel): PeaceBellMedicationRecord {
            return PeaceBellMedicationRecord(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellMedicationRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the exact string "1" yields "是"; "0", null or any other value yields "否".
     */
    fun longTermUseText(): String {
        return if (long_term_use == "1") "是" else "否"
    }
}
