/*
 * Wraps an optional alternate-product suggestion, read by Gson from the
 * AlternateCartProductSuggestion key, and makes it Parcelable. Its parcel form is a single int
 * flag, 0 for null or 1 for present. When the flag is 1, the suggestion's own parcel data follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdateErrorData(
    @SerializedName("AlternateCartProductSuggestion")
    val alternateProductSuggestion: AlternateProductSuggestion? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartUpdateErrorData> =
            object : Parcelable.Creator<CartUpdateErrorData> {
                // Any nonzero flag hands the following bytes to AlternateProductSuggestion's
                // creator, mirroring the 1 that writeToParcel writes before delegating.
                override fun createFromParcel(parcel: Parcel): CartUpdateErrorData =
                    CartUpdateErrorData(
                        if (parcel.readInt() == 0) null
                        else AlternateProductSuggestion.CREATOR.createFromParcel(parcel)
                    )


                override fun newArray(size: Int): Array<CartUpdateErrorData?> =
                    arrayOfNulls(size)
            }
    }


    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (alternateProductSuggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alternateProductSuggestion.writeToParcel(parcel, flags)
        }
    }
}
