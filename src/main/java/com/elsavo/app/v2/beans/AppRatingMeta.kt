/*
 * Holds rating details from JSON and parcels them by hand: a flagged rating int, three strings,
 * then a flagged list of reason ids.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppRatingMeta (
    @SerializedName("Rating") val rating: Int?,
    @SerializedName("RatingColor") val ratingColor: String?,
    @SerializedName("MediaUrl") val mediaUrl: String?,
    @SerializedName("RatingReasonHeading") val ratingReasonHeading: String?,
    @SerializedName("ReasonIds") val reasonIds: List<Int>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Nullable values are prefixed with a presence flag; the list also with its size
        if (rating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rating)
        }
        writeString(ratingColor)
        writeString(mediaUrl)
        writeString(ratingReasonHeading)
        if (reasonIds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(reasonIds.size)
            reasonIds.forEach { writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppRatingMeta> {
        override fun createFromParcel(parcel: Parcel): AppRatingMeta {
            return AppRatingMeta(parcel)
        }

        override fun newArray(size: Int): Array<AppRatingMeta?> {
            return arrayOfNulls(size)
        }
    }

}
