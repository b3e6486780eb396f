/*
 * Wraps a ProductDetailsV2Response under the JSON key "response". It parcels it as one presence
 * int, 0 for null or 1 otherwise, followed by the wrapped object's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsV2POJO(
    @SerializedName("response")
    val response: ProductDetailsV2Response? = null) : Parcelable {
    /**
     * Reads the presence int first. A 1 hands the rest of the parcel to the response's creator,
     * which must consume exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProductDetailsV2Response.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2POJO> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2POJO {
            return ProductDetailsV2POJO(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsV2POJO?> {
            return arrayOfNulls(size)
        }
    }
}
