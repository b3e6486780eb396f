/*
 * Holds four nullable strings for a credit payment status modal: header image, heading, dismiss
 * CTA and settings dismiss CTA text. Gson fills them, and they are private, so code outside the
 * class cannot read them directly. Parcelling writes the four strings and reads them back by
 * position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentStatusModalPopUp(
    @SerializedName("HeaderImage") private val headerImage: String?,
    @SerializedName("Heading") private val text: String?,
    @SerializedName("DismissCTA") private val dismissCTA: String?,
    @SerializedName("SettingsDismissCTAText") private val settingsDismissCTAText: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImage)
        parcel.writeString(text)
        parcel.writeString(dismissCTA)
        parcel.writeString(settingsDismissCTAText)
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentStatusModalPopUp> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentStatusModalPopUp {
            // Constructor arguments are positional, so swapping two writes in writeToParcel would
            // silently swap two values here rather than fail.
            return CreditPaymentStatusModalPopUp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditPaymentStatusModalPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
