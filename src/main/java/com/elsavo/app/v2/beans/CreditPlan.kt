/*
 * Describes one credit plan: display text, selection state, plan id, cycle details and free-form
 * tracking JSON. Gson populates it, and it is passed between Android components as a Parcelable.
 * writeToParcel lays out the fields in declaration order, and the private Parcel constructor reads
 * them in that order, with CREATOR delegating to it. The nullable Boolean, Int and list fields
 * carry an int presence flag, and the list also carries its size.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CreditPlan(
    @SerializedName("Icon") val icon: String? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("IsSelected") val isSelected: Boolean? = null,
    @SerializedName("PlanId") val planId: Int? = null,
    @SerializedName("CycleDetails") val cycleDetails: List<GenericModalData>? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null
) : Parcelable {
    // Arguments are read from the parcel in declaration order
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // The list builder calls this once per index from 0 to size minus 1, so each
            // GenericModalData is read from the parcel in the order it was written.
            GenericModalData.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(message)
        // The Boolean takes two ints. Null is written as 0, true as 1 then 1, and false as 1 then
        // 0, and the constructor turns any non-zero second int into true.
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
        if (planId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(planId)
        }
        if (cycleDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cycleDetails.size)
            // Each element writes its own fields inline, and the size written just before tells
            // the reader how many to expect.
            cycleDetails.forEach { it.writeToParcel(parcel, flags) }
        }
        // trackingParams is written as its JSON text, so any JSON shape can be rebuilt on read.
        parcel.writeString(trackingParams?.toString())
    }

    companion object CREATOR : Parcelable.Creator<CreditPlan> {
        override fun createFromParcel(parcel: Parcel): CreditPlan {
            // Keeping the read sequence in the constructor's argument list puts the whole read
            // layout in one place, to be checked against writeToParcel.
            return CreditPlan(parcel)
        }

        override fun newArray(size: Int): Array<CreditPlan?> {
            return arrayOfNulls(size)
        }
    }
}
