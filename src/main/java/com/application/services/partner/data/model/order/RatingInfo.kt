/*
 * Carries aggregate rating text, rating text, color and a nested RatingObj parsed from JSON, and
 * passes them between Android components as a Parcelable. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingInfo(

    @SerializedName("aggregate_rating")
    @Expose
    val aggregateRating: String?,

    @SerializedName("rating_text")
    @Expose
    val ratingText: String?,

    @SerializedName("rating_color")
    @Expose
    val ratingColor: String?,

    @SerializedName("rating_obj")
    @Expose
    val ratingObj: RatingObj

) : Parcelable {
    /**
     * Reads three strings, then the nested RatingObj with no presence flag, because ratingObj is
     * non-nullable and is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        RatingObj.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aggregateRating)
        parcel.writeString(ratingText)
        parcel.writeString(ratingColor)
        // The nested object is written inline with no flag, so the reader must call RatingObj's
        // creator at this exact position.
        ratingObj.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingInfo> {
        override fun createFromParcel(parcel: Parcel): RatingInfo {
            return RatingInfo(parcel)
        }

        override fun newArray(size: Int): Array<RatingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
