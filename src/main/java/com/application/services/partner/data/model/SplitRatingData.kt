/*
 * Carries a partner's rating flags and nested split ratings, filled by Gson from the JSON keys and
 * passed between Android components as a Parcelable. A Parcel stores no field names, so the parcel
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitRatingData(
    @SerializedName("is_newly_opened")
    @Expose
    val isNewlyOpened: Boolean,

    @SerializedName("is_suspicious")
    @Expose
    val isSuspicious: Boolean,

    @SerializedName("suspicious_rating_count")
    @Expose
    val suspiciousRatingCount: Int,

    @SerializedName("is_newly_opened_for_delivery")
    @Expose
    val isNewlyOpenedForDelivery: Boolean,

    @SerializedName("ratings")
    @Expose
    val splitRatings: SplitRatings?

) : Parcelable {
    /**
     * Any nonzero int reads as true. The fifth int is a presence flag that decides whether the
     * nested ratings follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SplitRatings.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a partner that is newly opened, not suspicious, with count 3, not new for delivery
     * and with no ratings writes the ints 1, 0, 3, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isNewlyOpened) 1 else 0)
        out.writeInt(if (isSuspicious) 1 else 0)
        // The count is written as a plain int, with no flag.
        out.writeInt(suspiciousRatingCount)
        out.writeInt(if (isNewlyOpenedForDelivery) 1 else 0)
        // Presence flag precedes the nested ratings
        if (splitRatings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            splitRatings.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SplitRatingData> {
        override fun createFromParcel(parcel: Parcel): SplitRatingData {
            return SplitRatingData(parcel)
        }

        override fun newArray(size: Int): Array<SplitRatingData?> {
            return arrayOfNulls(size)
        }
    }

}
