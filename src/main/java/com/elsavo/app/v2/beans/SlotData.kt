/*
 * Describes one delivery time slot, decoded from JSON by Gson, together with its charge and an
 * optional nudge tag, and made Parcelable by hand. The Parcel layout is id, timeSlot,
 * timeSlotIconHex, dc, slotType, then nudgeTag. Strings are written directly because writeString
 * accepts null. The Int and the two nested Parcelable objects each carry a 0/1 marker ahead of
 * their content.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SlotData(
    @SerializedName("Id")
    val id:Int?=null,
    @SerializedName("TimeSlot")
    val timeSlot:String?=null,
    @SerializedName("TimeSlotIconHex")
    val timeSlotIconHex:String?=null,
    @SerializedName("DC")
    val dc:DeliveryChargeV2?=null,
    @SerializedName("SlotType")
    val slotType:String?=null,
    @SerializedName("NudgeTag")
    val nudgeTag:Tag?=null
) : Parcelable {

    /** [dc] (the slot's delivery charge) under the name the checkout delivery row reads. */
    val deliveryCharge: DeliveryChargeV2?
        get() = dc

    override fun describeContents() = 0

    override fun toString() = "SlotData(id=$id, timeSlot=$timeSlot, timeSlotIconHex=$timeSlotIconHex, dc=$dc, slotType=$slotType, nudgeTag=$nudgeTag)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        // An id of 12 is written as 1, 12, and a missing id as 0 alone, which the reader turns
        // back into null.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(timeSlot)
        writeString(timeSlotIconHex)
        if (dc == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dc.writeToParcel(out, flags)
        }
        writeString(slotType)
        if (nudgeTag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            nudgeTag.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<SlotData> {
        /**
         * Kotlin evaluates these arguments left to right, so each read consumes the Parcel in
         * exactly the order writeToParcel filled it. Reordering either side would shift every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): SlotData = SlotData(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DeliveryChargeV2.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<SlotData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotData> = Creator()
    }
}
