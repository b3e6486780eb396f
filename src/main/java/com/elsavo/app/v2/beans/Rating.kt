/*
 * Carries rating metadata that Gson fills from JSON: rating levels for delivery and order, reason
 * lists for delivery, order and sample ratings, a compulsory-reason threshold and NPS settings.
 * The whole tree can travel in a Parcel. writeToParcel and the Parcel constructor must handle the
 * seven fields in the same order with the same markers. Lists go through the companion's writeList
 * and readList, which hand each item to RatingMeta or RatingReasonsMeta, and npsMeta is written
 * and read by NPSMeta itself.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("DeliveryRatingMeta")
    val deliveryRatingMeta: List<RatingMeta>?,
    @SerializedName("DeliveryRatingReasonsMeta")
    val deliveryRatingReasonsMeta: List<RatingReasonsMeta>?,
    @SerializedName("OrderRatingMeta")
    val orderRatingMeta: List<RatingMeta>?,
    @SerializedName("OrderRatingReasonsMeta")
    val orderRatingReasonsMeta: List<RatingReasonsMeta>?,
    @SerializedName("SampleRatingReasonsMeta")
    val sampleRatingReasonsMeta: List<RatingReasonsMeta>?,
    @SerializedName("CompulsoryReasonThreshold")
    val compulsoryReasonThreshold: Int?,
    @SerializedName("NPSMeta")
    val npsMeta: NPSMeta?
) : Parcelable {
    /**
     * Reads positionally in writeToParcel's order, so swapping two reads would misread the bytes.
     * RatingMeta and RatingReasonsMeta here are their companion CREATOR objects, passed as item
     * creators.
     */
    constructor(parcel: Parcel) : this(
        readList(parcel, RatingMeta),
        readList(parcel, RatingReasonsMeta),
        readList(parcel, RatingMeta),
        readList(parcel, RatingReasonsMeta),
        readList(parcel, RatingReasonsMeta),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) NPSMeta.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeList(parcel, deliveryRatingMeta, flags)
        writeList(parcel, deliveryRatingReasonsMeta, flags)
        writeList(parcel, orderRatingMeta, flags)
        writeList(parcel, orderRatingReasonsMeta, flags)
        writeList(parcel, sampleRatingReasonsMeta, flags)
        // A null threshold writes only 0; a threshold of 3 writes 1 then 3, matching the flag
        // check in the constructor.
        if (compulsoryReasonThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(compulsoryReasonThreshold)
        }
        // The same flag comes before npsMeta, whose own fields follow the 1.
        if (npsMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            npsMeta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }

        // A leading 0 marks a null list; otherwise 1, the size and the items follow.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // An empty list is written as 1 then 0 and reads back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            repeat(size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        /**
         * Two items write 1, 2, then each item's fields in list order. Items have no per-item
         * marker, so each creator must read exactly what its item wrote.
         */
        private fun writeList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
