/*
 * Holds the image, heading and subheading of a referral header and parcels them as three strings
 * in that fixed order. ReferralData embeds it through CREATOR after its own presence flag, so this
 * layout is also part of ReferralData's parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralHeader(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Changing this order needs the same change in the Parcel constructor, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralHeader> {
        override fun createFromParcel(parcel: Parcel): ReferralHeader {
            return ReferralHeader(parcel)
        }

        override fun newArray(size: Int): Array<ReferralHeader?> {
            return arrayOfNulls(size)
        }
    }

}
