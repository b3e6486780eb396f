/*
 * Wraps a brands response found under the JSON key response and makes it Parcelable. An int
 * presence flag is written ahead of the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class BrandsData(
    @field:SerializedName("response") val response: BrandsResponse?
) : Parcelable {
    /**
     * A nonzero flag hands the parcel to the BrandsResponse creator obtained through
     * kotlinx.parcelize's parcelableCreator, which reads the fields that writeToParcel wrote after
     * the 1. A 0 flag gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<BrandsResponse>().createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandsData> {
        override fun createFromParcel(parcel: Parcel): BrandsData {
            return BrandsData(parcel)
        }

        override fun newArray(size: Int): Array<BrandsData?> {
            return arrayOfNulls(size)
        }
    }
}
