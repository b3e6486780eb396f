/*
 * Wraps the cart details response under the JSON key "response". It is parceled as one flag
 * followed, when present, by the nested response's own fields, and the Parcel constructor reads
 * that flag to decide whether to build the response or leave it null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartDetailsPOJO(
    @SerializedName("response") val response: CartDetailsResponse? = null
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

    /**
     * Named CREATOR so Android finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<CartDetailsPOJO> {
        override fun createFromParcel(parcel: Parcel): CartDetailsPOJO {
            return CartDetailsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CartDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }

    protected constructor(parcel: Parcel) : this(
        response = if (parcel.readInt() == 0) null else CartDetailsResponse.CREATOR.createFromParcel(parcel)
    )
}
