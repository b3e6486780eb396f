/*
 * Carries one optional referral-details object from JSON through Gson and across Android parcels.
 * It writes an int presence flag before the nested object so the reader knows whether to call
 * ReferralDetails.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralResponse (
    @SerializedName("referralDetails")
    val referralDetails: ReferralDetails? = null):
    Parcelable {
    companion object CREATOR:Parcelable.Creator<ReferralResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralResponse {
            // A flag of 0 gives null and reads no more bytes; any other value hands the parcel to
            // the nested creator.
            return ReferralResponse(
                if (parcel.readInt() == 0) null else ReferralDetails.CREATOR.createFromParcel(parcel)
            )    }

        override fun newArray(size: Int): Array<ReferralResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (referralDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referralDetails?.writeToParcel(parcel, flags)
        }    }
}
