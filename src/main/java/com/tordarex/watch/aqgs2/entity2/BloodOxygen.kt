/*
 * Carries one blood-oxygen reading with its id, measure type and start time, and implements
 * Parcelable so the reading can be passed through an Android Parcel.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

/**
 * 血氧
 */
data class BloodOxygen (
    var id: String?,
    var blood_oxygen : Int,
    var measure_type : Int,
    var time_begin : String?
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(blood_oxygen)
        parcel.writeInt(measure_type)
        parcel.writeString(time_begin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BloodOxygen> {
        override fun createFromParcel(parcel: Parcel): BloodOxygen {
            return BloodOxygen(parcel)
        }

        override fun newArray(size: Int): Array<BloodOxygen?> {
            return arrayOfNulls(size)
        }
    }
}
