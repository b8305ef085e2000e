/*
 * Holds an allergy history flag, two text fields and a list of medication records as a parcelable
 * data class. The nullable Boolean is parcelled with writeValue/readValue, since Parcel has no
 * direct nullable-Boolean method. The list is written with writeTypedList and rebuilt with
 * createTypedArrayList, using PeaceBellMedicationRecord's companion as the creator.
 */
package com.tordarex.watch.aqgs2.entity2

import android.os.Parcel
import android.os.Parcelable

data class PeaceBellDrugAllergy(
    var has_allergic_history: Boolean? = false,
    var allergic_history: String? = "",
    var anaphylaxis: String? = "",
    var medication_record: List<PeaceBellMedicationRecord>?
) : Parcelable {
    /**
     * Reads must follow the write order: value, string, string, typed list. The `as? Boolean` cast
     * yields null instead of throwing if the value read is not a Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(PeaceBellMedicationRecord)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(has_allergic_history)
        parcel.writeString(allergic_history)
        parcel.writeString(anaphylaxis)
        // A null list is written as a null marker, and createTypedArrayList then returns null, so
        // medication_record can be null after a round trip.
        parcel.writeTypedList(medication_record)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeaceBellDrugAllergy> {
        override fun createFromParcel(parcel: Parcel): PeaceBellDrugAllergy {
            return PeaceBellDrugAllergy(parcel)
        }

        override fun newArray(size: Int): Array<PeaceBellDrugAllergy?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a default entry with the flag false, empty texts and exactly one medication
         * record whose arguments are all empty except the last, "0".
         */
        fun create(): PeaceBellDrugAllergy {
            return PeaceBellDrugAllergy(false, "", "", listOf(
                PeaceBellMedicationRecord("", "", "", "", "", "0")
            ))
        }
    }
}
