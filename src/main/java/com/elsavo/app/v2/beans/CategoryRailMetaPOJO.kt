/*
 * Wraps one optional SectionData response parsed by Gson and makes it Parcelable. It writes a
 * presence flag before delegating to SectionData's own writeToParcel, and reads it back through
 * SectionData.CREATOR in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryRailMetaPOJO(@SerializedName("response") val response: SectionData? = null) : Parcelable {
    /**
     * Reads the flag first, then reads SectionData fields only when the flag is nonzero, mirroring
     * writeToParcel exactly.
     */
    private constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else SectionData.CREATOR.createFromParcel(parcel)) {
    }

    // A flag of 0 marks a missing response, 1 a present one
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<CategoryRailMetaPOJO> {
        override fun createFromParcel(parcel: Parcel): CategoryRailMetaPOJO {
            return CategoryRailMetaPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CategoryRailMetaPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
