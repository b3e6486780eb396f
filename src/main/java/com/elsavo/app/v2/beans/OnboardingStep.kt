/*
 * Describes one onboarding step: an icon, a heading, a completed image, a CTA and two optional
 * flags, taken from JSON and moved through a Parcel. writeToParcel and the parcel constructor
 * visit the fields in the same order. The Parcel's generic Parcelable support handles the CTA, and
 * hand-written markers handle the flags.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class OnboardingStep(

    @SerializedName("Icon")
    val icon: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("CompletedImage")
    val completedImage: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null,

    @SerializedName("TopImage")
    var topImage: Boolean? = null,

    @SerializedName("BottomImage")
    var bottomImage: Boolean? = null

): Parcelable {
    /**
     * readParcelable uses this class's loader to find the CTA class whose name writeParcelable
     * stored, and returns null when a null CTA was written. Each flag reads a marker, then a
     * value, and any nonzero value becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OnboardingStep::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(heading)
        parcel.writeString(completedImage)
        parcel.writeParcelable(cta, flags)
        // Each flag is written as 0 for null, otherwise 1 followed by its value.
        val top = topImage
        if (top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A false flag writes 1 then 0, while a null flag writes only 0.
            parcel.writeInt(if (top) 1 else 0)
        }
        val bottom = bottomImage
        if (bottom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bottom) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStep> {
        override fun createFromParcel(parcel: Parcel): OnboardingStep {
            return OnboardingStep(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingStep?> {
            return arrayOfNulls(size)
        }
    }
}
