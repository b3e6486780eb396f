/*
 * Wraps an optional ReasonsResponse under the JSON key response and parcels it behind a 0/1
 * presence flag. The response's own fields are left to ReasonsResponse's writeToParcel and
 * CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsPOJO(
    @SerializedName("response")
    val response: ReasonsResponse? = null
) : Parcelable {
    /**
     * Reads the flag first and only on a nonzero value lets ReasonsResponse consume its fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ReasonsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 must come before the response's data because the constructor checks it before
        // handing the parcel to ReasonsResponse.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonsPOJO> {
        override fun createFromParcel(parcel: Parcel): ReasonsPOJO {
            return ReasonsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ReasonsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
