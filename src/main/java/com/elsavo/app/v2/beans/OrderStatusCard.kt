/*
 * Describes an order status card: media links, status text, timestamp, slot and optional
 * DeliveryData. Gson fills it from JSON, and it is flattened to a Parcel to pass between Android
 * components. Every property defaults to null, so OrderStatusCard() is valid and parcels as five
 * null strings followed by a 0 flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatusCard(
    @SerializedName("GifUrl")
    val gifUrl: String? = null,
    @SerializedName("MediaUrl")
    val mediaUrl: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Timestamp")
    val timeStamp: String? = null,
    @SerializedName("Slot")
    val slot: String? = null,
    @SerializedName("DeliveryData")
    val deliveryData: DeliveryData? = null
):Parcelable
{
    // The five strings come back in the order gifUrl, mediaUrl, status, timeStamp, slot. The
    // trailing int decides whether DeliveryData fields follow.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0)null else DeliveryData.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String {
        return "OrderStatusCard(gifURL=$gifUrl, mediaURL=$mediaUrl, status=$status," +
                " timeStamp=$timeStamp, slot=$slot, deliveryData=$deliveryData)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gifUrl)
        parcel.writeString(mediaUrl)
        parcel.writeString(status)
        parcel.writeString(timeStamp)
        parcel.writeString(slot)
        // For absent delivery data this writes only 0. Otherwise it writes 1 followed by
        // DeliveryData's own fields with no class name, which matches the constructor's use of
        // DeliveryData.CREATOR.
        if(deliveryData==null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            deliveryData.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusCard> {
        override fun createFromParcel(parcel: Parcel): OrderStatusCard {
            return OrderStatusCard(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatusCard?> {
            return arrayOfNulls(size)
        }
    }
}
