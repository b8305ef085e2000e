/*
 * Stores one heart rate reading with its id, measurement type and start time, and copies it to and
 * from an Android Parcel.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class HeartRateData(
    var id: String?,
    var heart_rate: Int,
    var measure_type: Int,
    var time_begin: String?
) : Parcelable {
    /**
     * Reads id, heart rate, measure type, then time in the exact order writeToParcel writes them,
     * since a Parcel is read by position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(heart_rate)
        parcel.writeInt(measure_type)
        parcel.writeString(time_begin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeartRateData> {
        override fun createFromParcel(parcel: Parcel): HeartRateData {
            return HeartRateData(parcel)
        }

        override fun newArray(size: Int): Array<HeartRateData?> {
            return arrayOfNulls(size)
        }
    }
}
