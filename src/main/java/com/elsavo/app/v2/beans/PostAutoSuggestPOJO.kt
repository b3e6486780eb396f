/*
 * Holds the single "response" string of an auto-suggest post reply. It parcels that value as one
 * string, which reads back as null if the response was null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostAutoSuggestPOJO(
    @SerializedName("response")
    val response: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
    }

    companion object CREATOR : Parcelable.Creator<PostAutoSuggestPOJO> {
        override fun createFromParcel(parcel: Parcel): PostAutoSuggestPOJO {
            return PostAutoSuggestPOJO(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostAutoSuggestPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
