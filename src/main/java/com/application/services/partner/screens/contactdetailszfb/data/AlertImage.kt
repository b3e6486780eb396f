/*
 * Wraps an optional image URL from the JSON key "url" and passes it through a Parcel as one
 * string, which writeString and readString handle even when it is null.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlertImage(
    @SerializedName("url")
    @Expose
    val url: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This must stay in step with the Parcel constructor. With one field, that is just the
        // url.
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlertImage> = object : Parcelable.Creator<AlertImage> {
            override fun createFromParcel(source: Parcel): AlertImage = AlertImage(source)
            override fun newArray(size: Int): Array<AlertImage?> = arrayOfNulls(size)
        }
    }
}
