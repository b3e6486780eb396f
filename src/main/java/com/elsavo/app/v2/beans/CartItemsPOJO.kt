/*
 * Wraps the cart items response, taken from the JSON key "response". It is parcelled as a 0/1
 * presence flag followed, when present, by the CartItemsResponse fields written inline.
 * createFromParcel reads the flag and calls CartItemsResponse.CREATOR only when the flag is
 * non-zero, so both sides must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartItemsPOJO(
    @SerializedName(value = "response")
    val response: CartItemsResponse? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartItemsPOJO> {
        override fun createFromParcel(parcel: Parcel): CartItemsPOJO {
            return CartItemsPOJO(
                if (parcel.readInt() == 0) null else CartItemsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CartItemsPOJO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            response.writeToParcel(out, flags);
        }


    }
}
