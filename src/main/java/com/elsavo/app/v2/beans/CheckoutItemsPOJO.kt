/*
 * Wraps the checkout response from the JSON key "response" and parcels it as a 0/1 presence flag,
 * followed by the response's own fields when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutItemsPOJO(

    @SerializedName("response") val response: CheckoutItemsResponse? = null,

    ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) out.writeInt(0) else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckoutItemsPOJO> {

        override fun createFromParcel(parcel: Parcel): CheckoutItemsPOJO = CheckoutItemsPOJO(
            if (parcel.readInt() == 0) null else CheckoutItemsResponse.createFromParcel(parcel),

        )

        override fun newArray(size: Int): Array<CheckoutItemsPOJO?> = arrayOfNulls(size)
    }
}
