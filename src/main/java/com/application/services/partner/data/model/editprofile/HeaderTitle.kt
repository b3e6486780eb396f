/*
 * Holds one optional text value that Gson reads from JSON. It is passed between Android components
 * as a Parcelable by writing and reading that single string.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HeaderTitle(
    @SerializedName("text")
    @Expose
    private val text: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderTitle> {
        override fun createFromParcel(parcel: Parcel): HeaderTitle {
            // Reads the one string that writeToParcel wrote, so a null text comes back as null.
            return HeaderTitle(parcel.readString())
        }

        override fun newArray(size: Int): Array<HeaderTitle?> {
            return arrayOfNulls(size)
        }
    }
}
