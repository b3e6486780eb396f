/*
 * Holds a time-slot choice from JSON, made of an optional slot id and its display text, and passes
 * it through Parcels.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimePickerTileValue(
        @SerializedName("slot_id")
        @Expose
        val slotId: Int?,
        @SerializedName("display_value")
        @Expose
        val displayValue: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * slotId is written as a presence flag, followed by the int only when present, so null stays
     * distinct from every number; for example, slot 5 becomes 1,5 and null becomes 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (slotId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(slotId)
        }
        out.writeString(displayValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimePickerTileValue> = object : Parcelable.Creator<TimePickerTileValue> {
            override fun createFromParcel(parcel: Parcel): TimePickerTileValue {
                // Kotlin evaluates arguments left to right, so the flag, the optional int and then
                // the string are read in write order.
                return TimePickerTileValue(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TimePickerTileValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
