/*
 * Describes one delivery with its date, deliveryBy, items text, slot, title, deliveryBy icon and
 * product image list. It parcels the six strings in declaration order and then the image list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDelivery(
    @SerializedName("Date")
    val date: String?,
    @SerializedName("DeliveryBy")
    val deliveryBy: String?,
    @SerializedName("Items")
    val items: String?,
    @SerializedName("Slot")
    val slot: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("DeliveryByIcon")
    val deliveryByIcon: String?,
    @SerializedName("ProductImages")
    val productsImage: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(deliveryBy)
        parcel.writeString(items)
        parcel.writeString(slot)
        parcel.writeString(title)
        parcel.writeString(deliveryByIcon)
        // writeStringList writes a -1 length for a null list, which createStringArrayList reads
        // back as null. An empty list stays empty.
        parcel.writeStringList(productsImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDelivery> {
        override fun createFromParcel(parcel: Parcel): OrderDelivery {
            // The arguments map to the constructor by position, so the read order must match the
            // write order. Swapping two readString calls would silently swap two fields.
            return OrderDelivery(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<OrderDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
