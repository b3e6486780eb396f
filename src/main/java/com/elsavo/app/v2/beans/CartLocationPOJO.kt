/*
 * Holds a single optional CartLocationResponse under the JSON key "response". It is parceled as an
 * int marker followed by the response body written inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartLocationPOJO(
        @SerializedName("response")
        val response: CartLocationResponse? = null
) : Parcelable {
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) =
            with(
                    parcel
            ) {
                // A null response writes only 0. Otherwise the marker 1 is followed by the
                // response's own body.
                if (response == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    response.writeToParcel(
                            this,
                            flags
                    )
                }
            }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartLocationPOJO> {
        override fun createFromParcel(
                parcel: Parcel
        ) =
                with(
                        parcel
                ) {
                    // The read side mirrors the write side: it reads the marker first and calls
                    // the concrete CREATOR only when the marker is not 0.
                    CartLocationPOJO(
                            if (readInt() == 0) null else CartLocationResponse.CREATOR.createFromParcel(
                                    this
                            )
                    )
                }

        override fun newArray(
                size: Int
        ) =
                arrayOfNulls<CartLocationPOJO>(
                        size
                )
    }
}
