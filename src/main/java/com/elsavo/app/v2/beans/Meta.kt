/*
 * Holds an optional InvalidStateData read from the JSON key "CreditOnboarding" and carries it
 * across an Android Parcel. writeToParcel writes an int flag (1 or 0) before the nested object,
 * and CREATOR reads that flag first, so both sides must keep this order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("CreditOnboarding") val creditOnboardingMeta: InvalidStateData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (creditOnboardingMeta != null) {
            parcel.writeInt(1)
            creditOnboardingMeta.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                // A flag of 0 gives null. Any other value passes the rest of the parcel to
                // InvalidStateData's CREATOR to rebuild the nested object.
                return Meta(
                        if (parcel.readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
