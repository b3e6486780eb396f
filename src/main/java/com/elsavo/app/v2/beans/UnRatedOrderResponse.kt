/*
 * Holds an order id and an order number from the JSON keys OrderId and OrderNumber. It parcels
 * them so that a null id survives the trip even though a Parcel int cannot be null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnRatedOrderResponse(
    @SerializedName("OrderId")
    private val orderId:Int?,
    @SerializedName("OrderNumber")
    private val OrderNumber:String?
):Parcelable{
    // The order id is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Example: id 42 with number "A1" writes 1, 42, "A1", while a null id writes just 0 before the
     * string. The constructor reads the second int only when the flag is nonzero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        parcel.writeString(OrderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnRatedOrderResponse> {
        override fun createFromParcel(parcel: Parcel): UnRatedOrderResponse {
            return UnRatedOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<UnRatedOrderResponse?> {
            return arrayOfNulls(size)
        }
    }


}
