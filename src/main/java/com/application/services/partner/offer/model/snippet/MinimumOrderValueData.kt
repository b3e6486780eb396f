/*
 * Describes one minimum order value option: an offer value, a maximum discount amount string and a
 * list of OfferSelectableItem choices taken from the JSON key movs. It is parceled as two strings
 * followed by the flagged, sized list, and MinimumOrderValues writes and reads these records
 * inline within its own parcel data.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MinimumOrderValueData(
    @Expose
    @SerializedName("offer_value")
    val offerValue: String?,
    @Expose
    @SerializedName("max_discount_amount")
    val maxDiscountAmount: String?,
    @Expose
    @SerializedName("movs")
    val movList: List<OfferSelectableItem>?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerValue)
        parcel.writeString(maxDiscountAmount)
        // A presence flag (0 = null, 1 = present) precedes the list size
        if (movList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(movList.size)
            for (item in movList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinimumOrderValueData> {
        override fun createFromParcel(parcel: Parcel): MinimumOrderValueData {
            val offerValue = parcel.readString()
            val maxDiscountAmount = parcel.readString()
            val movList: ArrayList<OfferSelectableItem>?
            if (parcel.readInt() == 0) {
                movList = null
            } else {
                val size = parcel.readInt()
                // For example, a three-item list was written as 1, 3 and three item records, so
                // the size read here is 3 and the loop reads three records.
                movList = ArrayList(size)
                var i = 0
                while (i != size) {
                    movList.add(OfferSelectableItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return MinimumOrderValueData(
                offerValue,
                maxDiscountAmount,
                movList
            )
        }

        override fun newArray(size: Int): Array<MinimumOrderValueData?> {
            return arrayOfNulls(size)
        }
    }
}
