/*
 * Holds one category's cart section, filled from JSON by Gson and written into an Android Parcel
 * field by field. writeToParcel and the Parcel constructor must handle the fields in the same
 * order: category name, radius params, products, then margin. The CREATOR companion sends
 * unparceling into that constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CartData(
    @SerializedName("CategoryName" ) val categoryName : String? = null,
    @SerializedName("RadiusParams" ) val radiusParams : RadiusParams? = null,
    @SerializedName("Products"     ) val products     : List<ProductV2>? = null,
    @SerializedName("Margin"       ) val margin       : MarginsParams? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryName)
        val radiusParams = radiusParams
        if (radiusParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            radiusParams.writeToParcel(out, flags)
        }
        val products = products
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count follows the flag so the reader knows how many products to read. For
            // example, two products write 1, then 2, then each product in list order, while a null
            // list writes only 0 and no count.
            out.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(out, flags)
            }
        }
        val margin = margin
        if (margin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            margin.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartData> {
        override fun createFromParcel(parcel: Parcel): CartData {
            return CartData(parcel)
        }

        override fun newArray(size: Int): Array<CartData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side without the other shifts
     * every later read.
     */
    protected constructor(parcel: Parcel) : this(
        categoryName = parcel.readString(),
        radiusParams = if (parcel.readInt() == 0) null else parcelableCreator<RadiusParams>().createFromParcel(parcel),
        products = if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list comes back as an empty list, not null, because its flag was 1.
            val size = parcel.readInt()
            val list = ArrayList<ProductV2>(size)
            for (i in 0 until size) {
                list.add(ProductV2.CREATOR.createFromParcel(parcel))
            }
            list
        },
        margin = if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel)
    )
}
