/*
 * Wraps a scheduled items listing under the JSON key response and parcels it as a 1 flag followed
 * by the nested payload, or a single 0 when it is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduledItemsListingPOJO(
    @SerializedName("response")
    val response: ScheduledItemsListingResponse? = null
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

    companion object CREATOR : Parcelable.Creator<ScheduledItemsListingPOJO> {
        /**
         * The flag is read first. A 0 yields a wrapper with a null response, and any other value
         * hands the rest of the parcel to the nested creator.
         */
        override fun createFromParcel(parcel: Parcel): ScheduledItemsListingPOJO {
            return ScheduledItemsListingPOJO(
                if (parcel.readInt() == 0) null else ScheduledItemsListingResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScheduledItemsListingPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
