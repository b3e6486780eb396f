/*
 * Wraps an optional HPPaymentOptionsResponse under the JSON key "response". It parcels that object
 * by handing off to the response's own writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPPaymentOptionsPOJO(
    @SerializedName("response")
    val response: HPPaymentOptionsResponse? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt().let {
            // A nonzero flag means the nested response was written inline right after it, so its
            // CREATOR carries on reading from the same parcel position.
            if (it == 0) null else HPPaymentOptionsResponse.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents() = 0
    /**
     * Writes a lone 0 for a null response, or a 1 followed by the response's fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (response == null) {
            writeInt(0)
        } else {
            writeInt(1)
            response.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPPaymentOptionsPOJO> =
            object : Parcelable.Creator<HPPaymentOptionsPOJO> {
                override fun createFromParcel(source: Parcel): HPPaymentOptionsPOJO =
                    HPPaymentOptionsPOJO(source)

                override fun newArray(size: Int): Array<HPPaymentOptionsPOJO?> = arrayOfNulls(size)
            }
    }
}
