/*
 * Groups one delivery with its products and tracking data, filled by Gson and passed as
 * Parcelable. It uses the same layout as CheckoutCart: a 0/1 flag before each nullable object, the
 * count before the product list, and the tracking element as JSON text. createFromParcel reads the
 * values in write order and parses the text with JsonParser instead of Gson.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class CheckoutData(

    @SerializedName("Delivery")
	val delivery: Delivery? = null,

    @SerializedName("Products")
	val products: List<ProductV2>? = null,

    @SerializedName("TrackingParams")
	val trackingParams: JsonElement? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader know how many ProductV2 items follow; an empty list reads
            // back as empty, not null.
            parcel.writeInt(products.size)
            for (item in products) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutData> {
        override fun createFromParcel(parcel: Parcel): CheckoutData {
            val delivery: Delivery? =
                if (parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel)
            // Stays null when the flag is 0, so a missing list round-trips as null.
            var products: ArrayList<ProductV2>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                products = ArrayList(size)
                repeat(size) { products.add(ProductV2.CREATOR.createFromParcel(parcel)) }
            }
            return CheckoutData(
                delivery,
                products,
                parcel.readString()?.let { JsonParser().parse(it) }
            )
        }

        override fun newArray(size: Int): Array<CheckoutData?> {
            return arrayOfNulls(size)
        }
    }
}
