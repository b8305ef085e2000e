/*
 * Temperature reading passed between Android components as a Parcelable, with required
 * temperature, abnormal and measure_type plus an optional measure_result and measure_temperature.
 * CREATOR rebuilds instances through the Parcel constructor, which must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class TemperatureDataBean(
    var id: String?,
    var temperature: Float,
    var abnormal: Int,
    var measure_type: Int,
    var measure_result: Int?,
    var measure_temperature: Float?,
    var time_begin: String?
) : Parcelable {
    /**
     * The nullable Int and Float go through readValue with a safe cast, so a null written by
     * writeValue comes back as null rather than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeFloat(temperature)
        parcel.writeInt(abnormal)
        parcel.writeInt(measure_type)
        parcel.writeValue(measure_result)
        parcel.writeValue(measure_temperature)
        parcel.writeString(time_begin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemperatureDataBean> {
        override fun createFromParcel(parcel: Parcel): TemperatureDataBean {
            return TemperatureDataBean(parcel)
        }

        override fun newArray(size: Int): Array<TemperatureDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
