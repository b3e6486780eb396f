/*
 * Holds a delivery time slot id and label taken from JSON, and parcels them: the nullable id as a
 * presence int followed by its value, then the label as a string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTime(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("timeSlot")
    val timeSlot: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryTime> {
        override fun createFromParcel(parcel: Parcel): DeliveryTime {
            return DeliveryTime(
                if (parcel.readInt() != 0) (parcel.readInt()) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id 5 the parcel holds 1 then 5, and for a null id it holds only 0. The reader
        // therefore runs its second readInt only when the flag is nonzero.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeSlot)
    }
}
