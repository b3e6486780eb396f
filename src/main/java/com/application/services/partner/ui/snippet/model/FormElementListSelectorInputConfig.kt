/*
 * Holds one selectable option, an int id and optional display text, and parcels it as an int
 * followed by a string.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FormElementListSelectorInputConfig(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("display_text") val displayText: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementListSelectorInputConfig> {
        override fun createFromParcel(parcel: Parcel): FormElementListSelectorInputConfig {
            // Arguments are read in declaration order, id before text, which matches
            // writeToParcel. A null display text written by writeString comes back as null from
            // readString.
            return FormElementListSelectorInputConfig(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FormElementListSelectorInputConfig?> {
            return arrayOfNulls(size)
        }
    }
}
