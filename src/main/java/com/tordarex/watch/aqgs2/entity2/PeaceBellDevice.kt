/*
 * Holds one device's identity, SIM and software-version details as nullable strings in a data
 * class that Android can parcel. The secondary constructor rebuilds an instance by reading
 * thirteen strings in the same order that writeToParcel writes them. CREATOR hands Android's
 * unparceling to that constructor. The fields are nullable because readString can return null.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class PeaceBellDevice(
    var id: String?="",
    var device_no: String? = "",
    var device_id: String? = "",
    var device_type: String? = "",
    var imei: String? = "",
    var mac: String? = "",
    var name: String? = "",
    var sim_phone: String? = "",
    var sim_phone_type: String? = "",
    var sim_phone_agent: String? = "",
    var iccid: String? = "",
    var software_version: String? = "",
    var video_id: String? = ""
) : Parcelable {
    /**
     * Reads are positional, so the nth readString fills the nth parameter. Reordering the fields
     * here or the writes below without the other would shift values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null, so a null field comes back as null after unparceling, not as the
     * "" default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(device_no)
        parcel.writeString(device_id)
        parcel.writeString(device_type)
        parcel.writeString(imei)
        parcel.writeString(mac)
        parcel.writeString(name)
        parcel.writeString(sim_phone)
        parcel.writeString(sim_phone_type)
        parcel.writeString(sim_phone_agent)
        parcel.writeString(iccid)
        parcel.writeString(software_version)
        parcel.writeString(video_id)
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose a static CREATOR field, which is the field
     * Android's Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<PeaceBellDevice> {
        override fun createFromParcel(parcel: Parcel): PeaceBellDevice {
            return PeaceBellDevice(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills with instances itself.
         */
        override fun newArray(size: Int): Array<PeaceBellDevice?> {
            return arrayOfNulls(size)
        }
    }
}
