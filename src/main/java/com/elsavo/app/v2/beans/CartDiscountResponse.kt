/*
 * Wraps an optional cart discount and an optional list of aero bars. Gson fills cartDiscount from
 * either the CartDiscount or the SamplingData key. Both parcel methods use one order, discount
 * first and then the list, and each value is preceded by a 0/1 null flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartDiscountResponse(
    @SerializedName(value = "CartDiscount", alternate = ["SamplingData"])
    var cartDiscount: CartDiscount? = null,
    @SerializedName("Aerobars")
    val aeroBarList: List<AeroBar>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartDiscountResponse> {
        override fun createFromParcel(parcel: Parcel): CartDiscountResponse {
            return CartDiscountResponse(
                parcel.readInt().let { if (it == 0) null else CartDiscount.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<AeroBar>(size).apply {
                        repeat(size) { add(AeroBar.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CartDiscountResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        if (cartDiscount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // cartDiscount is a var, so Kotlin cannot smart cast it after the null check, and the
            // non-null assertion is used instead.
            cartDiscount!!.writeToParcel(out, flags);
        }

        if (aeroBarList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(aeroBarList.size);
            for (item in aeroBarList) {
                item.writeToParcel(out, flags);
            }
        }


    }
}
