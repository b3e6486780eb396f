/*
 * Wraps a Gson-parsed DeliveryTimesResponse so it can travel through an Android Parcel. A 0/1
 * presence int is written before the nested response and read back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTimesPOJO(
    @SerializedName("response")
    val response: DeliveryTimesResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested value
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

    companion object CREATOR : Parcelable.Creator<DeliveryTimesPOJO> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimesPOJO {
            // The flag must be read before delegating to DeliveryTimesResponse.CREATOR, and a 0
            // yields a wrapper with a null response that consumes nothing more from the parcel.
            return DeliveryTimesPOJO(
                if (parcel.readInt() == 0) null else DeliveryTimesResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeliveryTimesPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
