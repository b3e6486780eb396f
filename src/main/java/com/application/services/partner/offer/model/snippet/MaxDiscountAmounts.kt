/*
 * Groups a key, a selection method and a selection type with a list of MaxDiscountAmountValue
 * entries, decoded from JSON by Gson and carried across Android components as a Parcelable.
 * Writing is depth-first: the three strings, the list flag and size, then each value writes its
 * offer value and its own nested item list before the next value starts. A Parcel has no field
 * names, so the reader must mirror this exactly, or every later read shifts.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MaxDiscountAmounts(
    @Expose
    @SerializedName("selection_method")
    private val selectionMethod: String?,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("selection_type")
    private val selectionType: String?,
    @Expose
    @SerializedName("values")
    val values: List<MaxDiscountAmountValue>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectionMethod)
        parcel.writeString(key)
        parcel.writeString(selectionType)
        // A presence flag (0 = null, 1 = present) precedes the list size
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaxDiscountAmounts> {
        override fun createFromParcel(parcel: Parcel): MaxDiscountAmounts {
            val selectionMethod = parcel.readString()
            val key = parcel.readString()
            val selectionType = parcel.readString()
            val values: ArrayList<MaxDiscountAmountValue>?
            if (parcel.readInt() == 0) {
                values = null
            } else {
                val size = parcel.readInt()
                values = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each call consumes one whole nested value, including its inner list, and
                    // leaves the parcel at the start of the next value.
                    values.add(MaxDiscountAmountValue.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return MaxDiscountAmounts(
                selectionMethod,
                key,
                selectionType,
                values
            )
        }

        override fun newArray(size: Int): Array<MaxDiscountAmounts?> {
            return arrayOfNulls(size)
        }
    }
}
