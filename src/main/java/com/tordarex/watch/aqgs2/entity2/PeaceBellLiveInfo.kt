/*
 * Holds five optional text fields about a person's living situation and makes them Parcelable so
 * Android can pass them between components. The Parcel constructor and writeToParcel must handle
 * the fields in the same fixed order.
 */
package com.tordarex.watch.aqgs2.entity2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PeaceBellLiveInfo(
    var live_status: String? = "",
    var floor: String? = "",
    var safety_risk: String? = "",
    var renovate: String? = "",
    var renovate_status: String? = ""
) : Parcelable {
    /**
     * Reads the fields back in declaration order, so a null that was written comes back as null
     * rather than as the "" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the read order above, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(live_status)
        parcel.writeString(floor)
        parcel.writeString(safety_risk)
        parcel.writeString(renovate)
        parcel.writeString(renovate_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeaceBellLiveInfo> {
        override fun createFromParcel(parcel: Parcel): PeaceBellLiveInfo {
            return PeaceBellLiveInfo(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellLiveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
