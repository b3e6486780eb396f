/*
 * Wraps an auto-suggest search response for JSON parsing and parcelling. The nested response is
 * stored behind an int flag, 0 for null and 1 for present, and the constructor reads that flag
 * before deciding whether to call the response's creator.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoSuggestSearchPOJO(
    @SerializedName("response")
    val response: AutoSuggestSearchResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AutoSuggestSearchResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested object
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the response inline rather than with writeParcelable stores no class name,
            // so the reader must already know the type.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AutoSuggestSearchPOJO> {
        override fun createFromParcel(parcel: Parcel): AutoSuggestSearchPOJO =
            AutoSuggestSearchPOJO(parcel)

        override fun newArray(size: Int): Array<AutoSuggestSearchPOJO?> = arrayOfNulls(size)
    }
}
