/*
 * Summarises an order's item count and delivery count, kept as strings, together with its split
 * orders, and parcels them for Android. The list is written behind a presence int so that null and
 * empty lists stay distinct: null writes only 0, while an empty list writes 1 and then a size of
 * 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryDetails(
        @SerializedName("TotalItems") val totalItems: String?,
        @SerializedName("TotalDeliveries") val totalDeliveries: String?,
        @SerializedName("SplitOrders") val splitOrders: List<SplitOrder>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalItems)
        parcel.writeString(totalDeliveries)
        if (splitOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // size followed by each order, without per-item presence flags
            parcel.writeInt(splitOrders.size)
            for (splitOrder in splitOrders) {
                splitOrder.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryDetails> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetails {
            return DeliveryDetails(
                parcel.readString(),
                parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // Reads exactly the count written before the items. Each
                        // SplitOrder.createFromParcel must consume precisely what its
                        // writeToParcel produced, or every later order is read from the wrong
                        // position. For example, a size of 2 runs the loop for index 0 and 1.
                        val size = parcel.readInt()
                        val list = ArrayList<SplitOrder>(size)
                        var index = 0
                        while (index != size) {
                            list.add(SplitOrder.createFromParcel(parcel))
                            index++
                        }
                        list
                    } else {
                        null
                    },
            )
        }

        override fun newArray(size: Int): Array<DeliveryDetails?> {
            return arrayOfNulls(size)
        }
    }
}
