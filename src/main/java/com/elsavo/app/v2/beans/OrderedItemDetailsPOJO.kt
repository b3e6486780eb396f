/*
 * Wraps one optional OrderedItemDetailsResponse found under the JSON key "response" and parcels it
 * behind a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemDetailsPOJO(
    @SerializedName("response")
    val response: OrderedItemDetailsResponse?
):Parcelable
{
    // A leading 0 means no response. Otherwise the response's fields follow inline and are rebuilt
    // by its CREATOR.
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else
        OrderedItemDetailsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String
    {
        return "OrderedItemDetailsPOJO(response=$response)"
    }

    // For a null response this writes only 0. Otherwise it writes 1 and the response then writes
    // itself without a class name, so the reader must already know its type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            response.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderedItemDetailsPOJO> {
        override fun createFromParcel(parcel: Parcel): OrderedItemDetailsPOJO {
            return OrderedItemDetailsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<OrderedItemDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
