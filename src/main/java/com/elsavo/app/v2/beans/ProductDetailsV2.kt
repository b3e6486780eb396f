/*
 * Carries the ordered, delivered and eligible quantities plus unit data for a product, mapped from
 * JSON by Gson and parcelable for passing between Android components. Each nullable value is
 * written as a presence int followed by its data. The Parcel constructor reads that same sequence
 * back, so the field order in both must stay aligned.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsV2(
    @SerializedName("Ordered")
    val qtyOrdered: ProductQty? = null,
    @SerializedName("Delivered")
    val qtyDelivered: ProductQty? = null,
    @SerializedName("Eligible")
    val qtyEligible: ProductQty? = null,
    @SerializedName("Unit")
    val unit: String? = null,
    @SerializedName("IsSubUomReturn")
    val isSubUomReturn: Boolean? = null,
    @SerializedName("PricePerUnit")
    val pricePerUnit: Double? = null) : Parcelable {
    /**
     * A Boolean takes two ints, and a Double takes an int and then a double. A null takes a single
     * 0 in both cases.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductQty.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductQty.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductQty.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (qtyOrdered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qtyOrdered.writeToParcel(out, flags)
        }
        if (qtyDelivered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qtyDelivered.writeToParcel(out, flags)
        }
        if (qtyEligible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            qtyEligible.writeToParcel(out, flags)
        }
        // writeString handles null on its own, which is why unit has no presence int.
        out.writeString(unit)
        if (isSubUomReturn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // True is written as 1, 1 and false as 1, 0, so the reader's first int tells null
            // apart from false.
            out.writeInt(if (isSubUomReturn) 1 else 0)
        }
        if (pricePerUnit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(pricePerUnit)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2 {
            return ProductDetailsV2(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsV2?> {
            return arrayOfNulls(size)
        }
    }
}
