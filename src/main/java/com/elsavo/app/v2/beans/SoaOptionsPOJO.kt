/*
 * Wraps the statement options response found at the top level of the JSON reply. It parcels the
 * response as a presence flag followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaOptionsPOJO(
    @SerializedName("response")
    val response: SoaOptionsResponse?= null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SoaOptionsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline rather than through writeParcelable, so no class name goes into the
            // parcel. For that reason the constructor must call SoaOptionsResponse.CREATOR
            // directly.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaOptionsPOJO> {
        override fun createFromParcel(parcel: Parcel): SoaOptionsPOJO {
            return SoaOptionsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SoaOptionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
