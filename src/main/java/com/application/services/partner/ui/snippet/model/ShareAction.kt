/*
 * Wraps one nullable share text that Gson fills from the "text" key and that travels through a
 * Parcel as a single string, with null carried by writeString and readString themselves.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareAction(
    @SerializedName("text") @Expose val text: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        writeString(text)
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcel lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ShareAction> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ShareAction(readString())
        }

        override fun newArray(size: Int): Array<ShareAction?> = arrayOfNulls(size)
    }
}
