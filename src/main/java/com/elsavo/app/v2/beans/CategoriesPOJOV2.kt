/*
 * Wraps a CategoriesResponseV2 that Gson fills from the JSON key response; its Parcel form is a 0
 * or 1 presence int followed by the nested response when present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesPOJOV2(
    @SerializedName("response")
    val response: CategoriesResponseV2? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesPOJOV2> =
            object : Parcelable.Creator<CategoriesPOJOV2> {
                override fun createFromParcel(parcel: Parcel): CategoriesPOJOV2 {
                    return CategoriesPOJOV2(
                        if (parcel.readInt() == 0) null else CategoriesResponseV2.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<CategoriesPOJOV2?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested value follows the marker without its class name, so createFromParcel must read it
     * with CategoriesResponseV2's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) parcel.writeInt(0) else {
            parcel.writeInt(1); response.writeToParcel(parcel, flags)
        }
    }
}
