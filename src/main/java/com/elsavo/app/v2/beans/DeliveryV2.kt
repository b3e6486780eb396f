/*
 * Describes one delivery entry, with a title, slot data, item summary, product image strings,
 * delivery-by text and icon, and a date, as parsed by Gson and carried across a Parcel. The
 * three-state isSlotEditable takes two ints: a presence flag, then 1 or 0 for true or false, so
 * null, true and false all survive the round trip. Field order in writeToParcel must match the
 * constructor argument order in createFromParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryV2(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("IsSlotEditable")
    val isSlotEditable: Boolean? = null,
    @SerializedName("SlotData")
    val slotData: SlotData? = null,
    @SerializedName("Items")
    val items: String? = null,
    @SerializedName("ItemsIconHex")
    val itemsIconHex: String? = null,
    @SerializedName("ProductImages")
    val productsImage: List<String>?,
    @SerializedName("DeliveryBy")
    val deliveryBy: String? = null,
    @SerializedName("DeliveryByIcon")
    var deliveryByIcon: String? = null,
    @SerializedName("Date")
    val date: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Nullable values are preceded by a presence flag
        if (isSlotEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSlotEditable) 1 else 0)
        }
        if (slotData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slotData.writeToParcel(parcel, flags)
        }
        parcel.writeString(items)
        parcel.writeString(itemsIconHex)
        // writeStringList records a null list itself, and createStringArrayList returns null in
        // that case, so no extra presence flag is needed here.
        parcel.writeStringList(productsImage)
        parcel.writeString(deliveryBy)
        parcel.writeString(deliveryByIcon)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryV2> {
        override fun createFromParcel(parcel: Parcel): DeliveryV2 {
            return DeliveryV2(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) SlotData.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryV2?> {
            return arrayOfNulls(size)
        }
    }
}
