/*
 * Wraps the "response" object of a product payload so Gson can parse the outer JSON. It parcels
 * that object as a presence int followed by the ProductResponseV2's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductPOJOV2(

    @SerializedName(value = "response")
    private val response: ProductResponseV2?

) : Parcelable {

    /**
     * A leading 0 means no response was written; otherwise ProductResponseV2.CREATOR reads the
     * nested data in place.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else ProductResponseV2.CREATOR.createFromParcel(parcel)
    )

    fun getResponse():ProductResponseV2?{
        return response
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPOJOV2) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        // A null response hashes to 0, consistent with equals, which treats two wrappers holding
        // null responses as equal.
        return response?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProductPOJOV2(response=$response)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductPOJOV2> {
        override fun createFromParcel(parcel: Parcel): ProductPOJOV2 {
            return ProductPOJOV2(parcel)
        }

        override fun newArray(size: Int): Array<ProductPOJOV2?> {
            return arrayOfNulls(size)
        }
    }
}
