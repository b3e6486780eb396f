/*
 * Holds one rail's source, heading, icon path and product list as mapped by Gson, and writes it to
 * and reads it from a Parcel. The layout is three strings, then an int flag, and when the flag is
 * 1, a count followed by each ProductV2 payload.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rails(
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("Products")
    val productList: List<ProductV2>? = null
) : Parcelable {
    /**
     * Treats a flag of 0 as a null list; otherwise it reads the count and creates that many
     * products, so a flag of 1 with a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<ProductV2>().apply {
            repeat(parcel.readInt()) {
                add(ProductV2.CREATOR.createFromParcel(parcel))
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(heading)
        parcel.writeString(iconPath)
        // The flag and count are written separately so null and empty lists stay distinct; for
        // example, one product writes 1, then 1, then its payload.
        parcel.writeInt(if (productList == null) 0 else 1)
        if (productList != null) {
            parcel.writeInt(productList.size)
            productList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rails> {
            override fun createFromParcel(parcel: Parcel): Rails = Rails(parcel)

            override fun newArray(size: Int): Array<Rails?> = arrayOfNulls(size)
        }
    }
}
