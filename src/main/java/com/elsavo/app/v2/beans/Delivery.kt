/*
 * Holds one delivery's display strings and its product image list as parsed by Gson. It parcels
 * them as six strings followed by a string list, and the parcel constructor reads them back in the
 * same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Delivery (
    @SerializedName("Title") val title: String? =null,
    @SerializedName("Slot") val slot: String? =null,
    @SerializedName("Date") val date: String? =null,
    @SerializedName("Items") val items: String? =null,
    @SerializedName("DeliveryBy") val deliveryBy: String? =null,
    @SerializedName("DeliveryByIcon") var deliveryByIcon: String? =null,
    @SerializedName("ProductImages") val productsImage: List<String>?
        ):Parcelable{

        /**
         * The list is read last because writeToParcel writes it last. createStringArrayList
         * returns null when a null list was written, so productsImage stays null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList())

    /**
     * A field added here must be written and read at the same position in both methods, or every
     * field after it is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(slot)
        parcel.writeString(date)
        parcel.writeString(items)
        parcel.writeString(deliveryBy)
        parcel.writeString(deliveryByIcon)
        parcel.writeStringList(productsImage)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel) = Delivery(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
    }
}
