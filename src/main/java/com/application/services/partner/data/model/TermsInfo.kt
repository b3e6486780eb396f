/*
 * Carries a title and a terms URL, filled from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel writes the two strings in order, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them back in that same order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TermsInfo(@Expose @SerializedName("title") val title: String?,
                     @Expose @SerializedName("terms_url") val termsUrl: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TermsInfo> {
        override fun createFromParcel(parcel: Parcel): TermsInfo {
            return TermsInfo(parcel)
        }

        override fun newArray(size: Int): Array<TermsInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must match writeToParcel's order, title first and then termsUrl, or the two values
     * swap.
     */
    protected constructor(reader: Parcel) : this(
            title = reader.readString(),
            termsUrl = reader.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeString(title)
        writer.writeString(termsUrl)
    }
}
