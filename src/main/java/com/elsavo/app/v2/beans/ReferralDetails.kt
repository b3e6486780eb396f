/*
 * Holds a referral code, link, validity flag and several message texts from snake_case JSON keys,
 * and parcels them as a flat sequence. Only the nullable Boolean needs special handling, and every
 * other field is a string written and read in declaration order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys: message holds referral_message_app, headerText
 * holds referral_profile_page_sub_header_app and shareMessage holds referral_share_message_app, so
 * check the SerializedName before reusing a field.
 */
data class ReferralDetails(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("is_referral_code_valid")
    val isReferralCodeValid: Boolean? = null,
    @SerializedName("referral_message")
    val referral_message: String? = null,
    @SerializedName("referral_message_app")
    val message: String? = null,
    @SerializedName("referral_profile_page_header")
    val referral_profile_page_header: String? = null,
    @SerializedName("referral_profile_page_header_app")
    val referral_profile_page_header_app: String? = null,
    @SerializedName("referral_profile_page_sub_header")
    val referral_profile_page_sub_header: String? = null,
    @SerializedName("referral_profile_page_sub_header_app")
    val headerText: String? = null,
    @SerializedName("referral_share_message_app")
    val shareMessage: String? = null


) : Parcelable {
    /**
     * The third argument reads one or two ints: a leading 0 gives null, otherwise the next int is
     * compared with 0, so written ints 1,1 read back as true and 1,0 as false, and the remaining
     * seven strings follow in writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(link)
        val isReferralCodeValid = isReferralCodeValid
        // Presence flag, then the value as 1 or 0
        if (isReferralCodeValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReferralCodeValid) 1 else 0)
        }
        parcel.writeString(referral_message)
        parcel.writeString(message)
        parcel.writeString(referral_profile_page_header)
        parcel.writeString(referral_profile_page_header_app)
        parcel.writeString(referral_profile_page_sub_header)
        parcel.writeString(headerText)
        parcel.writeString(shareMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralDetails> {
        override fun createFromParcel(parcel: Parcel): ReferralDetails {
            return ReferralDetails(parcel)
        }

        override fun newArray(size: Int): Array<ReferralDetails?> {
            return arrayOfNulls(size)
        }
    }
}
