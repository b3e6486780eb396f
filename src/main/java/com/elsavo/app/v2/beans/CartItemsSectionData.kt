/*
 * Wraps the "Data" list of CartData so it can be parceled. The list is written as a presence
 * marker, then an element count, then each element's body in order, and createFromParcel reads
 * back the same sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartItemsSectionData(
        @SerializedName("Data")
        val cartDataList: List<CartData>? = null
) : Parcelable {
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) =
            with(
                    parcel
            ) {
                // Null and empty lists stay distinct. Null writes only 0, while an empty list
                // writes 1 then 0 and reads back as an empty ArrayList.
                if (cartDataList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(
                            cartDataList.size
                    )
                    // Elements get no per-element marker, which matches the non-null CartData
                    // element type.
                    cartDataList.forEach {
                        it.writeToParcel(
                                this,
                                flags
                        )
                    }
                }
            }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartItemsSectionData> {
        override fun createFromParcel(
                parcel: Parcel
        ) =
                with(
                        parcel
                ) {
                    val list: ArrayList<CartData>?
                    if (readInt() == 0) {
                        list = null
                    } else {
                        // For a list of three items the parcel holds 1, 3, then three CartData
                        // bodies. The count serves as both the ArrayList capacity and the loop
                        // count.
                        val size = readInt()
                        list = ArrayList(
                                size
                        )
                        repeat(size) {
                            list.add(
                                    CartData.CREATOR.createFromParcel(
                                            this
                                    )
                            )
                        }
                    }
                    // The ArrayList is passed in as the List-typed property.
                    CartItemsSectionData(
                            list
                    )
                }

        override fun newArray(
                size: Int
        ) =
                arrayOfNulls<CartItemsSectionData>(
                        size
                )
    }
}
