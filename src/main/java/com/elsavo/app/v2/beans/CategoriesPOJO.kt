/*
 * Wraps a CategoriesResponse from the JSON key response and flattens it for Parcel transport as a
 * presence int, 0 for null or 1, followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesPOJO(
    @SerializedName("response")
    val response: CategoriesResponse? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesPOJO> =
            object : Parcelable.Creator<CategoriesPOJO> {
                // Reads the marker first; any non-zero value hands the rest of the parcel to
                // CategoriesResponse's CREATOR.
                override fun createFromParcel(parcel: Parcel): CategoriesPOJO {
                    return CategoriesPOJO(
                        if (parcel.readInt() == 0) null else CategoriesResponse.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<CategoriesPOJO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (response == null) out.writeInt(0) else {
            out.writeInt(1); response.writeToParcel(out, flags)
        }
    }
}
