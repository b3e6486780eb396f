/*
 * Wraps one optional OrderedItemsResponse from the JSON key "response", defaulting to null. It is
 * parcelled as a flag followed by the response's inline fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemsPOJO(
    @SerializedName("response")
    val response: OrderedItemsResponse? = null
):Parcelable
{
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else
            OrderedItemsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String
    {
        return "OrderedItemsPOJO(response=$response)"
    }

    // An empty wrapper, OrderedItemsPOJO(), parcels as the single int 0 and reads back with
    // response null.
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

    companion object CREATOR : Parcelable.Creator<OrderedItemsPOJO> {
        override fun createFromParcel(parcel: Parcel): OrderedItemsPOJO {
            return OrderedItemsPOJO(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to populate.
         */
        override fun newArray(size: Int): Array<OrderedItemsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
