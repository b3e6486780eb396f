/*
 * Carries a copy action's text and the toast text shown with it, both optional, read from JSON by
 * Gson and passed between components as a Parcelable.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CopyAction(
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("toast_text")
    @Expose
    val toastText: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CopyAction> {
        override fun createFromParcel(parcel: Parcel): CopyAction {
            // Reads the two strings in the order writeToParcel wrote them, text first; a null
            // written by writeString comes back as null.
            return CopyAction(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CopyAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(toastText)
    }
}
