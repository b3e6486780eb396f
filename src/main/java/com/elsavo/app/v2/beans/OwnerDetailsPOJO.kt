/*
 * Wraps a single optional OwnerDetailsResponse, which Gson reads from the "response" key, so the
 * whole payload can be placed in a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDetailsPOJO(
    @SerializedName("response")
    val response: OwnerDetailsResponse? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OwnerDetailsPOJO> {
            override fun createFromParcel(parcel: Parcel): OwnerDetailsPOJO = OwnerDetailsPOJO(
                if (parcel.readInt() == 0) null else OwnerDetailsResponse.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<OwnerDetailsPOJO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks an absent response. A 1 is followed by the response's own fields,
        // which createFromParcel reads back through OwnerDetailsResponse.CREATOR.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }
}
