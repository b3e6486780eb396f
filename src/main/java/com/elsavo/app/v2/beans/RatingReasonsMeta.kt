/*
 * Holds one reason entry tied to a rating value and type, with its text and id, and is the item
 * type Rating's reason lists read and write. Both nullable Ints travel as a presence flag plus
 * value, and the strings sit between them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingReasonsMeta(
    @SerializedName("Rating")
    val rating: Int?,
    @SerializedName("RatingType")
    val ratingType: String?,
    @SerializedName("Reason")
    val reason: String?,
    @SerializedName("ReasonId")
    val reasonId: Int?
) : Parcelable {
    /**
     * A flag of 0 means null with no value following; any other flag means the next int is the
     * value. Both strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(ratingType)
        parcel.writeString(reason)
        // reasonId 12 writes 1, 12; null writes 0. This must stay after the two strings to match
        // the constructor.
        if (reasonId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingReasonsMeta> {
        override fun createFromParcel(parcel: Parcel): RatingReasonsMeta {
            return RatingReasonsMeta(parcel)
        }

        override fun newArray(size: Int): Array<RatingReasonsMeta?> {
            return arrayOfNulls(size)
        }
    }
}
