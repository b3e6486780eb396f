/*
 * Wraps one response object under the JSON key response and parcels it behind a presence flag: 1
 * followed by the nested payload, or a single 0 for null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledItemPaymentListingPOJO(
    @SerializedName("response")
    val response: ScheduledItemPaymentListingResponse? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds instances. createFromParcel reads the flag written above before it hands
     * the parcel to the nested creator.
     */
    companion object CREATOR : Parcelable.Creator<ScheduledItemPaymentListingPOJO> {
        override fun createFromParcel(parcel: Parcel): ScheduledItemPaymentListingPOJO {
            return ScheduledItemPaymentListingPOJO(
                if (parcel.readInt() == 0) null else ScheduledItemPaymentListingResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScheduledItemPaymentListingPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
