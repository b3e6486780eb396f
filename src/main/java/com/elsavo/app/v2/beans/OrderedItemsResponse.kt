/*
 * Holds the order-detail and order-type lists of a response, filled from JSON by the serialized
 * names and passed between Android components as a Parcelable. The writer and
 * CREATOR.createFromParcel must mirror each other, since the reader takes values in exactly the
 * order they were written.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderedItemsResponse(
    @SerializedName("ListOfOrderDetail")
    val listOfOrderDetail: List<OrderedItem>? = null,
    @SerializedName("ListOfOrderType")
    val listOfOrderType: List<OrderType>? = null
) : Parcelable {

    // Each list is written as a presence flag, then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val listOfOrderDetail = listOfOrderDetail
        if (listOfOrderDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listOfOrderDetail.size)
            for (item in listOfOrderDetail) {
                // Each item is flattened inline with no class tag, so the reader must build it
                // with OrderedItem's own CREATOR.
                item.writeToParcel(parcel, flags)
            }
        }
        val listOfOrderType = listOfOrderType
        if (listOfOrderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listOfOrderType.size)
            for (item in listOfOrderType) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderedItemsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderedItemsResponse {
            // A zero flag yields null and any other value yields a list, while an empty list (flag
            // 1, size 0) reads back as an empty list, not null. For example, null details plus two
            // order types give the ints 0, 1, 2, followed by the two items.
            val listOfOrderDetail = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<OrderedItem>(size)
                for (i in 0 until size) {
                    list.add(OrderedItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val listOfOrderType = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<OrderType>(size)
                for (i in 0 until size) {
                    list.add(OrderType.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return OrderedItemsResponse(listOfOrderDetail, listOfOrderType)
        }

        override fun newArray(size: Int): Array<OrderedItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
