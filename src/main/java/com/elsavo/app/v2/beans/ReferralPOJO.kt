/*
 * Wraps one ReferralResponse under the "response" key and parcels it behind an int flag: 0 on its
 * own for null, or 1 followed by the response's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralPOJO(
    @SerializedName("response")
    val response: ReferralResponse? = null

) : Parcelable {
    /**
     * Hands off to ReferralResponse's CREATOR only after a nonzero flag, so a null response
     * consumes exactly one int from the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ReferralResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralPOJO> {
        override fun createFromParcel(parcel: Parcel): ReferralPOJO {
            return ReferralPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ReferralPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
