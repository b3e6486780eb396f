/*
 * Pairs a switch status string with a CTA, both taken from JSON by Gson, and parcels them as a
 * string followed by writeParcelable of the CTA. The constructor reads them back in that order.
 * writeParcelable records a null value itself, so no separate presence flag is needed.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class AppModeSwitch(
    @SerializedName("SwitchStatus") val switchStatus: String? = null,
    @SerializedName("CTA") val cta: CTA? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(AppModeSwitch::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(switchStatus)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppModeSwitch> {
        override fun createFromParcel(parcel: Parcel): AppModeSwitch {
            return AppModeSwitch(parcel)
        }

        override fun newArray(size: Int): Array<AppModeSwitch?> {
            return arrayOfNulls(size)
        }
    }
}
