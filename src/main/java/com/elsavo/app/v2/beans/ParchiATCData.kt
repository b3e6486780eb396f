/*
 * Holds a product id, a quantity and a total price as TextData2, which Gson parses and which are
 * parcelled in that order. Each Int is written as a 0 or 1 marker, followed by the value when
 * present. The price goes through writeSerializable and is cast back on read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class ParchiATCData(
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName("Quantity")
    val quantity: Int? = null,
    @SerializedName("TotalPrice")
    val totalPrice: TextData2? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParchiATCData> {
            // Each of the two conditional reads consumes a marker first, so a null productId
            // followed by a quantity of 3 is read from the ints 0, 1, 3.
            override fun createFromParcel(parcel: Parcel): ParchiATCData = ParchiATCData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().toInt(),
                parcel.readSerializable() as TextData2?
            )
            override fun newArray(size: Int): Array<ParchiATCData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId.toInt())
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity.toInt())
        }
        parcel.writeSerializable(totalPrice)
    }


}
