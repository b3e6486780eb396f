/*
 * Holds the optional CartUpdateResponse found under the "response" key and parcels it as a 0/1
 * presence flag. When the flag is 1, the response's own writeToParcel output follows.
 * createFromParcel reads the same flag before delegating to CartUpdateResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdatePOJO(
    @SerializedName("response")
    val response: CartUpdateResponse? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartUpdatePOJO> =
            object : Parcelable.Creator<CartUpdatePOJO> {
                override fun createFromParcel(parcel: Parcel): CartUpdatePOJO =
                    CartUpdatePOJO(
                        if (parcel.readInt() == 0) null
                        else CartUpdateResponse.CREATOR.createFromParcel(parcel)
                    )


                override fun newArray(size: Int): Array<CartUpdatePOJO?> =
                    arrayOfNulls(size)
            }
    }


    override fun describeContents(): Int = 0
    /**
     * No length is written for the nested response, so reading back works only if
     * CartUpdateResponse's creator consumes exactly what its writeToParcel produced.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }
}
