/*
 * Holds a referral's phone number, its hashed form, a header and two CTA buttons, filled by Gson
 * and parcelled field by field. The header is nested by hand with a 0/1 presence flag and
 * ReferralHeader's CREATOR. The CTAs go through writeParcelable and readParcelable, which record
 * the concrete class so it can be found through the given class loader.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ReferralData(
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("HashedPhoneNumber")
    val hashedPhoneNumber: String? = null,
    @SerializedName("Header")
    val header: ReferralHeader? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null

) : Parcelable {
    /**
     * Read order mirrors writeToParcel: two strings, then the header flag and body, then the
     * primary and then the secondary CTA, and swapping the last two lines would swap the buttons.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ReferralHeader.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ReferralData::class.java.classLoader),
        parcel.readParcelable(ReferralData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(hashedPhoneNumber)
        val header = header
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralData> {
        override fun createFromParcel(parcel: Parcel): ReferralData {
            return ReferralData(parcel)
        }

        override fun newArray(size: Int): Array<ReferralData?> {
            return arrayOfNulls(size)
        }
    }

}
