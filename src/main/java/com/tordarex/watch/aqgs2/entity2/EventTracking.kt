/*
 * Represents one tracked event as a type code, content text and start time, and writes and reads
 * these three values through an Android Parcel.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class EventTracking(
    var event_type: Int,
    var content: String?,
    var time_begin: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(event_type)
        parcel.writeString(content)
        parcel.writeString(time_begin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances; DailyReport passes it to
     * createTypedArrayList to restore its event list.
     */
    companion object CREATOR : Parcelable.Creator<EventTracking> {
        override fun createFromParcel(parcel: Parcel): EventTracking {
            return EventTracking(parcel)
        }

        override fun newArray(size: Int): Array<EventTracking?> {
            return arrayOfNulls(size)
        }
    }
}
