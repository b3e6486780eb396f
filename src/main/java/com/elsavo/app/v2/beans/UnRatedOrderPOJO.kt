/*
 * Wraps an optional UnRatedOrderResponse from the JSON key response. It parcels it as a 0/1 flag
 * followed, when present, by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnRatedOrderPOJO(
    @SerializedName("response")
    private val response: UnRatedOrderResponse?
):Parcelable{
    // A leading 0/1 flag marks whether the response is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UnRatedOrderResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * This write order must mirror the Parcel constructor. The flag goes first so the reader knows
     * whether to call UnRatedOrderResponse.CREATOR; without it a null response could not be told
     * apart from a present one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<UnRatedOrderPOJO> {
        override fun createFromParcel(parcel: Parcel): UnRatedOrderPOJO {
            return UnRatedOrderPOJO(parcel)
        }

        override fun newArray(size: Int): Array<UnRatedOrderPOJO?> {
            return arrayOfNulls(size)
        }
    }


}
