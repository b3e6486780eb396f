/*
 * Wraps an optional PincodeServiceabilityResponse under the JSON key response. writeToParcel
 * writes a presence int and then the nested response's three strings inline. createFromParcel
 * reads the flag and, when it is nonzero, passes the same parcel to
 * PincodeServiceabilityResponse.CREATOR to read those strings back in order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PincodeServiceabilityPOJO(
    @SerializedName("response") val response: PincodeServiceabilityResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested strings follow the flag directly, so a reader must consume the flag
            // before delegating.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PincodeServiceabilityPOJO> {
            override fun createFromParcel(parcel: Parcel): PincodeServiceabilityPOJO {
                // Any nonzero flag counts as present; 0 yields a null response without reading
                // further.
                return PincodeServiceabilityPOJO(
                    if (parcel.readInt() == 0) null else PincodeServiceabilityResponse.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PincodeServiceabilityPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
