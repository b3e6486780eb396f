/*
 * Wraps the cart discount response under the JSON key "response" and parcels it as a presence flag
 * followed, when present, by that response's fields. The Parcel constructor reads the flag first
 * and builds the response through its CREATOR only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartDiscountPOJO(
    @SerializedName("response") val response: CartDiscountResponse? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // A presence flag (0 = null, 1 = present) precedes the response
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = response
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartDiscountPOJO> {
        override fun createFromParcel(parcel: Parcel): CartDiscountPOJO {
            return CartDiscountPOJO(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, as the Parcelable contract
         * requires.
         */
        override fun newArray(size: Int): Array<CartDiscountPOJO?> {
            return arrayOfNulls(size)
        }
    }

    protected constructor(parcel: Parcel) : this(
        response = if (parcel.readInt() == 0) null else CartDiscountResponse.CREATOR.createFromParcel(parcel)
    )
}
