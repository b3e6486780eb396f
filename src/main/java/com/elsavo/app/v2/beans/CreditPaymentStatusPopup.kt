/*
 * Holds the dismiss CTA, heading, image and subheading strings of a credit payment status popup,
 * parsed by Gson. Parcelling writes the four nullable strings in constructor order and reads them
 * back by position, so the constructor parameter order and the write order must stay aligned.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentStatusPopup(
    @SerializedName("DismissCTA") val dismissCTA: String? = null,
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Image") val image: String? = null,
    @SerializedName("SubHeading") val subHeading: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dismissCTA)
        parcel.writeString(heading)
        parcel.writeString(image)
        parcel.writeString(subHeading)
    }

    companion object CREATOR : Parcelable.Creator<CreditPaymentStatusPopup> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentStatusPopup {
            // The four reads map to dismissCTA, heading, image and subHeading in that order, which
            // is the same order writeToParcel uses.
            return CreditPaymentStatusPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CreditPaymentStatusPopup?> {
            return arrayOfNulls(size)
        }
    }
}
