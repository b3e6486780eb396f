/*
 * Holds an outlet's display name, its address text, an optional CTA action and whether a switcher
 * is shown, all filled by Gson from capitalised JSON keys. The class is a Parcelable:
 * writeToParcel and the Parcel constructor handle the four fields in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class OutletInfo(
    @SerializedName("ActionCTA") val ctaAction: CTAAction? = null, @SerializedName("Address") val address: String? = null, @SerializedName("Name") val name: String? = null, @SerializedName("ShowSwitcher") val showSwitcher: Boolean? = null
) : Parcelable {
    /**
     * ctaAction is read through readParcelable, which matches writeParcelable and yields null when
     * null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OutletInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ctaAction, flags)
        parcel.writeString(address)
        parcel.writeString(name)
        if (showSwitcher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // showSwitcher takes two ints, a presence flag and then 1 or 0, so null, false and
            // true all round-trip distinctly.
            parcel.writeInt((if (showSwitcher) 1 else 0))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletInfo> {
        override fun createFromParcel(parcel: Parcel): OutletInfo {
            return OutletInfo(parcel)
        }

        override fun newArray(size: Int): Array<OutletInfo?> {
            return arrayOfNulls(size)
        }
    }

}
