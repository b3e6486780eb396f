/*
 * Models a footer with an optional nudge and two call-to-action buttons, parsed from JSON and
 * passed around as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class SoaFooter(
    @SerializedName("Nudge")
    val nudge: Nudge? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun toString() = "SoaFooter(nudge=$nudge, cta=$cta, secondaryCTA=$secondaryCTA)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The nudge uses a hand-written 0/1 marker and its own writeToParcel. The two CTA values
        // instead rely on writeParcelable, which stores the class name and handles null by itself.
        if (nudge == null) {
            writeInt(0)
        } else {
            writeInt(1)
            nudge.writeToParcel(out, flags)
        }
        writeParcelable(cta, flags)
        writeParcelable(secondaryCTA, flags)
    }

    class Creator : Parcelable.Creator<SoaFooter> {
        override fun createFromParcel(parcel: Parcel): SoaFooter = SoaFooter(
            if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(SoaFooter::class.java.classLoader),
            parcel.readParcelable(SoaFooter::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<SoaFooter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoaFooter> = Creator()
    }
}
