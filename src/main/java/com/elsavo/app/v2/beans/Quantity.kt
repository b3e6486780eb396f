/*
 * Carries an item's cart quantity, display text, unit and minimum order quantity from JSON and
 * moves them through a Parcel. The two nullable Ints each use a 0/1 presence marker before the
 * value, and the two Strings sit between them, so writer and reader must keep this four-field
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Quantity(
    @SerializedName("CartQuantity") val cartQuantity: Int? = null,
    @SerializedName("DisplayValue") val displayValue: String? = null,
    @SerializedName("Unit") val unit: String? = null,
    @SerializedName("MinimumOrderQuantity") val minimumOrderQuantity: Int? = null
) : Parcelable {

    /** The least that can be ordered ([minimumOrderQuantity]). */
    val minOrderQuantity: Int?
        get() = minimumOrderQuantity

    /** The quantity in the cart ([cartQuantity]). */
    val cartQty: Int?
        get() = cartQuantity

    /** [cartQuantity], as the rail add-to-cart step checks it. */
    val value: Int?
        get() = cartQuantity

    override fun describeContents() = 0

    override fun writeToParcel(o: Parcel, flags: Int) {
        // A null cartQuantity writes just 0; a quantity of 3 writes 1 then 3.
        if (cartQuantity == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            o.writeInt(cartQuantity)
        }
        o.writeString(displayValue)
        o.writeString(unit)
        if (minimumOrderQuantity == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            o.writeInt(minimumOrderQuantity)
        }
    }

    class Creator : Parcelable.Creator<Quantity> {
        override fun createFromParcel(parcel: Parcel) = Quantity(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Quantity>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quantity> = Creator()
    }
}
