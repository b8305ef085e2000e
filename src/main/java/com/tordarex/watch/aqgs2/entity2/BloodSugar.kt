/*
 * Holds one blood-sugar record as parsed by Gson, with the reading kept as text under the JSON key
 * blood_sugar, and makes it Parcelable.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * "blood_sugar": "7.7",
 *           "measure_type": 4,
 *           "data_type": 1, // 1 成功 2 异常，失败
 *           "is_abnormal": 1, // "1", 异常状态， 1 异常 0 正常
 *           "blood_sugar_param": "{"value": "7.4"}'
 *           "time_begin": "1658029680222",
 */
data class BloodSugar (
    var id: String?,   @SerializedName("blood_sugar") var bloodsugar:String?, var measure_type : Int, var data_type :Int,
    var is_abnormal : Int,var blood_sugar_param: String?, var time_begin : String?
): Parcelable {
    /**
     * Reads two strings, three ints, then two strings, mirroring writeToParcel, so the sequence
     * must stay in step with it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The nullable fields go through writeString, so a null id or reading comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bloodsugar)
        parcel.writeInt(measure_type)
        parcel.writeInt(data_type)
        parcel.writeInt(is_abnormal)
        parcel.writeString(blood_sugar_param)
        parcel.writeString(time_begin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild records from a Parcel, and newArray returns an array of
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<BloodSugar> {
        override fun createFromParcel(parcel: Parcel): BloodSugar {
            return BloodSugar(parcel)
        }

        override fun newArray(size: Int): Array<BloodSugar?> {
            return arrayOfNulls(size)
        }
    }
}
