/*
 * Describes a selectable delivery slot with its id, label, start time, delivery charge, slot type
 * and before and after selection texts, mapped by Gson from capitalized JSON keys. It is parcelled
 * in declaration order. The nullable Int fields and the nested DeliveryChargeV2 each carry a
 * leading presence int, while the strings go straight through writeString, which handles null
 * itself.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTimeV2(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("TimeSlot")
    val timeSlot: String? = null,
    @SerializedName("SlotStartTime")
    val startTimeSlot: Int? = null,
    @SerializedName("DC")
    val deliveryChargeV2: DeliveryChargeV2? = null,
    @SerializedName("SlotType")
    val slotType: String? = null,
    @SerializedName("PreSelectText")
    val preSelectText: String? = null,
    @SerializedName("PostSelectText")
    val postSelectText: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryTimeV2> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimeV2 {
            return DeliveryTimeV2(
                if (parcel.readInt() != 0) (parcel.readInt()) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt()) else null,
                if (parcel.readInt() != 0) DeliveryChargeV2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryTimeV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(timeSlot)
        // startTimeSlot uses the same flag-then-value layout as id. Adding a field between them on
        // one side only would shift every read after it.
        if (startTimeSlot != null) {
            parcel.writeInt(1)
            parcel.writeInt(startTimeSlot)
        } else {
            parcel.writeInt(0)
        }
        // The reader builds DeliveryChargeV2 only after this flag reads nonzero, and it consumes
        // whatever DeliveryChargeV2.writeToParcel wrote here before the slotType string.
        if (deliveryChargeV2 != null) {
            parcel.writeInt(1)
            deliveryChargeV2.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(slotType)
        parcel.writeString(preSelectText)
        parcel.writeString(postSelectText)
    }
}
