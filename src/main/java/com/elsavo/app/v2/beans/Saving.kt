/*
 * Carries a saving's text and image URL, both defaulting to null so that either can be left out
 * when constructing. The two strings are parcelled in declaration order and read back in that
 * order. writeString and readString keep nulls as nulls.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Saving(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Image")
    val imageURL: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Saving> {
        override fun createFromParcel(parcel: Parcel): Saving {
            return Saving(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Saving?> {
            return arrayOfNulls(size)
        }
    }

}
