/*
 * Wraps a single non-null rating text and parcels it as one string.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingTitle(

    @Expose
    @SerializedName(value = "text")
    val ratingText: String

) : Parcelable {
    /**
     * The !! makes a null string at this position throw NullPointerException. writeToParcel never
     * writes null here, because ratingText is non-nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratingText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingTitle> {
        override fun createFromParcel(parcel: Parcel): RatingTitle {
            return RatingTitle(parcel)
        }

        override fun newArray(size: Int): Array<RatingTitle?> {
            return arrayOfNulls(size)
        }
    }
}
