/*
 * Holds the five text fields of a consent popup, filled by Gson from the keys named in
 * @SerializedName, and carries them through a Parcel. writeToParcel writes the strings in
 * constructor order and CREATOR reads them back in that same order, so a field that is added or
 * moved must change in both places.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentPopup(
        @SerializedName("Heading") val heading: String?,
        @SerializedName("SubHeading") val subHeading: String?,
        @SerializedName("HeaderImage") val headerImage: String?,
        @SerializedName("PositiveCTAText") val positiveCTAText: String?,
        @SerializedName("NegativeCTAText") val negativeCTAText: String?

):Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    /**
     * writeString accepts null and readString gives it back as null, so fields missing from the
     * JSON keep their null value after the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(subHeading)
        out.writeString(headerImage)
        out.writeString(positiveCTAText)
        out.writeString(negativeCTAText)
    }

    companion object CREATOR : Parcelable.Creator<ConsentPopup> {
        override fun createFromParcel(parcel: Parcel): ConsentPopup {
            return ConsentPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsentPopup?> {
            return arrayOfNulls(size)
        }
    }
}
