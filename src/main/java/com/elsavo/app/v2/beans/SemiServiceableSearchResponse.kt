/*
 * Holds a search response's heading, category and product list and copies it through an Android
 * Parcel, writing the two strings first and then the list, in the order the Parcel constructor
 * reads them back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SemiServiceableSearchResponse(

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("Category")
    val category: String? = null,

    @SerializedName("Products")
    val productList: List<ProductV2>? = null

): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read before the items so the loop knows how many products follow; two
            // products are written as 1, 2, then each product's fields, and an empty list as 1, 0,
            // which reads back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<ProductV2>(size)
            repeat(size) { list.add(ProductV2.CREATOR.createFromParcel(parcel)) }
            list
        })

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(category)
        // A leading 0 marks a missing list, 1 is followed by the size and the items
        if (productList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productList.size)
            for (product in productList) {
                product.writeToParcel(out, flags)
            }
        }
    }
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<SemiServiceableSearchResponse>
    {
        override fun createFromParcel(parcel: Parcel): SemiServiceableSearchResponse { return SemiServiceableSearchResponse(parcel) }

        override fun newArray(size: Int): Array<SemiServiceableSearchResponse?> { return arrayOfNulls(size) }
    }
}
