/*
 * Holds a footer's key, value and text strings from JSON and parcels them as three nullable
 * strings.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferSelectableItemFooterText(
    @Expose
    @SerializedName("key")
    val key: String?,

    @Expose
    @SerializedName("value")
    val value: String?,

    @Expose
    @SerializedName("text")
    val text: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferSelectableItemFooterText> {
            // Reads the three strings in the order writeToParcel writes them: key, value, text. A
            // string written as null reads back as null.
            override fun createFromParcel(parcel: Parcel) = OfferSelectableItemFooterText(
                key = parcel.readString(),
                value = parcel.readString(),
                text = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<OfferSelectableItemFooterText>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(key)
        writeString(value)
        writeString(text)
    }
}
