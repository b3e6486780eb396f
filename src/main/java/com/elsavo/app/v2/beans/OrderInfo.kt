/*
 * Holds the order summary texts and product image URLs as a Gson-mapped data class. It is
 * parcelled as three strings followed by a string list, read back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderInfo(

    @SerializedName("ItemText")
    val itemText: String? = null,

    @SerializedName("OrderIdText")
    val orderIdText: String? = null,

    @SerializedName("AmountText")
    val amountText: String? = null,

    @SerializedName("ProductImages")
    val productImages: List<String>? = null,

    ) : Parcelable {
    /**
     * Reads fields in exactly writeToParcel's order: three strings, then the image list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemText)
        parcel.writeString(orderIdText)
        parcel.writeString(amountText)
        parcel.writeStringList(productImages)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to a static CREATOR field, which is what Android looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfo> {

        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
