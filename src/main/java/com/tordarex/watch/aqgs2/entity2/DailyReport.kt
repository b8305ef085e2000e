/*
 * Carries a daily report with activity and health scores, their tips and a list of tracked events,
 * and flattens the scores, tips and events into an Android Parcel so they can be passed between
 * components.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class DailyReport(
    var owner: User?,
    var activity: Int,
    var activity_tip: String?,
    var health: Int,
    var health_tip: String?,
    var event_tracking: List<EventTracking>?,
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them; a Parcel keeps no field names, so
     * any mismatch shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        TODO("owner"),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(EventTracking)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activity)
        parcel.writeString(activity_tip)
        parcel.writeInt(health)
        parcel.writeString(health_tip)
        parcel.writeTypedList(event_tracking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyReport> {
        override fun createFromParcel(parcel: Parcel): DailyReport {
            return DailyReport(parcel)
        }

        override fun newArray(size: Int): Array<DailyReport?> {
            return arrayOfNulls(size)
        }
    }
}
