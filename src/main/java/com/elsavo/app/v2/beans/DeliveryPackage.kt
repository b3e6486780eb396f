/*
 * Bundles one delivery package, as parsed by Gson, and parcels it for Android. The package holds
 * an optional id, its DeliveryV2, a heading, the compressed product list and free-form tracking
 * JSON. The nullable id, delivery and products each get a 0/1 presence int before their data, and
 * the reader branches on that int in the same order. The tracking JSON is stored as text, so
 * createFromParcel builds a freshly parsed JsonElement instead of returning the same instance.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class DeliveryPackage(
        @SerializedName("Id") val id: Long? = null,
        @SerializedName("Delivery") val delivery: DeliveryV2? = null,
        @SerializedName("ProductListHeading") val productListHeading: String? = null,
        @SerializedName("CompressedProducts") val products: List<ProductV3>? = null,
        @SerializedName("TrackingParams") val trackingParams: JsonElement? = null,

        ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // id is a nullable Long, so it needs a presence int, because writeLong alone
                // cannot express null. For example, null writes 0, while 42 writes 1 and then 42.
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeLong(id)
                }
                if (delivery == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        delivery.writeToParcel(parcel, flags)
                }
                parcel.writeString(productListHeading)
                if (products == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // size followed by each product, without per-item presence flags
                        parcel.writeInt(products.size)
                        for (product in products) {
                                product.writeToParcel(parcel, flags)
                        }
                }
                // trackingParams goes last as its JSON text and is parsed back into a JsonElement.
                parcel.writeString(trackingParams?.toString())
        }

        companion object CREATOR : Parcelable.Creator<DeliveryPackage> {
                override fun createFromParcel(parcel: Parcel): DeliveryPackage {
                        return DeliveryPackage(
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            if (parcel.readInt() == 0) null else DeliveryV2.createFromParcel(parcel),
                            parcel.readString(),
                            if (parcel.readInt() != 0) {
                                    val size = parcel.readInt()
                                    val list = ArrayList<ProductV3>(size)
                                    var index = 0
                                    while (index != size) {
                                            list.add(ProductV3.createFromParcel(parcel))
                                            index++
                                    }
                                    list
                            } else {
                                    null
                            },
                            parcel.readString()?.let { JsonParser().parse(it) }
                        )
                }

                override fun newArray(size: Int): Array<DeliveryPackage?> {
                        return arrayOfNulls(size)
                }
        }
}
