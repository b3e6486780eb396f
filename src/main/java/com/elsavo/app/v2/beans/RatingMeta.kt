/*
 * Holds one rating value with a label string and reason heading and sub-heading texts, filled by
 * Gson and parcelable. The nullable rating travels as a presence flag plus value, and the three
 * strings follow in a fixed order that reader and writer share.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingMeta(
    @SerializedName("Rating")
    val rating: Int?,
    @SerializedName("RatingString")
    val ratingString: String?,
    @SerializedName("RatingReasonHeading")
    val ratingReasonHeading: String?,
    @SerializedName("RatingReasonSubHeading")
    val ratingReasonSubHeading: String?
) : Parcelable {
    /**
     * Reads the flag first and reads the rating only when the flag is nonzero, then the three
     * strings, which may come back null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A rating of 5 writes 1 then 5; null writes only 0, so the constructor skips the value
        // read.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(ratingString)
        parcel.writeString(ratingReasonHeading)
        parcel.writeString(ratingReasonSubHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingMeta> {
        override fun createFromParcel(parcel: Parcel): RatingMeta {
            return RatingMeta(parcel)
        }

        override fun newArray(size: Int): Array<RatingMeta?> {
            return arrayOfNulls(size)
        }
    }
}
