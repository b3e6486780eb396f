/*
 * Pairs a title CTA and a date CTA, parceled by hand: each is written as a nested Parcelable and
 * read back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CardTitle(
    @SerializedName("TitleTag") val title: CTA? = null,
    @SerializedName("Date") val date: CTA? = null
) : Parcelable {
    /**
     * readParcelable uses this class's loader to find the CTA creator. A null written by
     * writeParcelable comes back as null, so absent values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CardTitle::class.java.classLoader),
        parcel.readParcelable(CardTitle::class.java.classLoader)
    ) {
    }

    /**
     * The incoming flags are passed on to each nested CTA write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(date, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardTitle> {
        override fun createFromParcel(parcel: Parcel): CardTitle {
            return CardTitle(parcel)
        }

        override fun newArray(size: Int): Array<CardTitle?> {
            return arrayOfNulls(size)
        }
    }
}
