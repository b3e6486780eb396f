/*
 * Holds one rating breakdown entry, with its type, rating and count all kept as strings, and makes
 * it Parcelable by hand. The parcel constructor reads three strings in exactly the order
 * writeToParcel writes them.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitRating(
    @SerializedName("type")
    @Expose
    val type: String?,

    @SerializedName("rating")
    @Expose
    val rating: String?,

    @SerializedName("rating_count")
    @Expose
    val ratingCount: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString and readString both carry null, so a null field comes back null. The order here
     * must stay type, rating, ratingCount to match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(rating)
        parcel.writeString(ratingCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SplitRating> {
        override fun createFromParcel(parcel: Parcel): SplitRating {
            return SplitRating(parcel)
        }

        override fun newArray(size: Int): Array<SplitRating?> {
            return arrayOfNulls(size)
        }
    }

}
