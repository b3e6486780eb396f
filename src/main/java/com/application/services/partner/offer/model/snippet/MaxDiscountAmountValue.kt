/*
 * Pairs an offer value with a list of selectable maximum discount amounts, mapped from JSON by
 * Gson and flattened into a Parcel. writeToParcel writes the string, then the list header, then
 * each OfferSelectableItem inline through its own writeToParcel. createFromParcel reads everything
 * back in that same sequence using OfferSelectableItem.CREATOR, so it must stay in step both with
 * this writer and with the item's own format.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaxDiscountAmountValue(
    @Expose
    @SerializedName("offer_value")
    val offerValue: String?,
    @Expose
    @SerializedName("max_amounts")
    val maxAmounts: List<OfferSelectableItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerValue)
        // A presence flag (0 = null, 1 = present) precedes the list size
        if (maxAmounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAmounts.size)
            for (item in maxAmounts) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaxDiscountAmountValue> {
        override fun createFromParcel(parcel: Parcel): MaxDiscountAmountValue {
            val offerValue = parcel.readString()
            val maxAmounts: ArrayList<OfferSelectableItem>?
            if (parcel.readInt() == 0) {
                maxAmounts = null
            } else {
                val size = parcel.readInt()
                maxAmounts = ArrayList(size)
                var i = 0
                while (i != size) {
                    maxAmounts.add(OfferSelectableItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return MaxDiscountAmountValue(
                offerValue,
                maxAmounts
            )
        }

        override fun newArray(size: Int): Array<MaxDiscountAmountValue?> {
            return arrayOfNulls(size)
        }
    }
}
