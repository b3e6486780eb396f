/*
 * Wraps a single ProductDetailsResponse found under the JSON key "response" and makes it
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsPOJO(
    @SerializedName("response")
    val response: ProductDetailsResponse? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductDetailsPOJO> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsPOJO {
            return ProductDetailsPOJO(
                if (parcel.readInt() == 0) null else ProductDetailsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null response becomes a lone 0. Otherwise 1 is written and the response parcels itself,
     * which createFromParcel mirrors by reading the flag before delegating to
     * ProductDetailsResponse.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { response.writeToParcel(out, flags) }
    }
}
