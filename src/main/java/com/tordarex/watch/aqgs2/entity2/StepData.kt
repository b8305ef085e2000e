/*
 * Step record passed between Android components as a Parcelable: writeToParcel writes five fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class StepData(
    var id: String?,
    var value: Int,
    var difference: Int,
    var calorie: Float?,
    var time_begin: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel field for field; swapping the two readInt calls would
     * silently exchange value and difference.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(value)
        parcel.writeInt(difference)
        parcel.writeValue(calorie)
        parcel.writeString(time_begin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepData> {
        override fun createFromParcel(parcel: Parcel): StepData {
            return StepData(parcel)
        }

        override fun newArray(size: Int): Array<StepData?> {
            return arrayOfNulls(size)
        }
    }
}
