/*
 * Groups the dining, delivery and single ratings under their upper-case JSON keys and parcels each
 * one as an optional nested SplitRating. Each slot is a presence int followed, only when it is 1,
 * by that rating's own parcel data. Reader and writer must therefore keep the same slot order.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SplitRatings(

    @SerializedName("DINING")
    @Expose
    val diningRating: SplitRating?,

    @SerializedName("DELIVERY")
    @Expose
    val deliveryRating: SplitRating?,

    @SerializedName("SINGLE_RATING")
    @Expose
    val singleRating: SplitRating?

) : Parcelable {
    /**
     * Reads the three slots in write order. The last check is written the other way round but
     * means the same thing: a 0 flag gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SplitRating.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SplitRating.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) SplitRating.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: when only a delivery rating is present, this writes 0, then 1 and the delivery
     * rating's data, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each rating is preceded by a presence flag
        if (diningRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            diningRating.writeToParcel(out, flags)
        }
        if (deliveryRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            deliveryRating.writeToParcel(out, flags)
        }
        if (singleRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            singleRating.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SplitRatings> {
        override fun createFromParcel(parcel: Parcel): SplitRatings {
            return SplitRatings(parcel)
        }

        override fun newArray(size: Int): Array<SplitRatings?> {
            return arrayOfNulls(size)
        }
    }

}
