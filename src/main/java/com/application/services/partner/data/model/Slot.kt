/*
 * Pairs a title text configuration with a slot text configuration and makes the pair Parcelable by
 * hand. writeToParcel writes each field as a presence flag followed by the value. The parcel
 * constructor reads them back in the same order, title first and then slot, so the two must change
 * together. The CREATOR companion is what Android uses to rebuild Slot instances and arrays from a
 * parcel.
 */
package com.application.services.partner.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Slot (
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("slot")
    val slot: ZMTextConfig?
    ) : Parcelable
{
    // Each value is preceded by a presence flag: 0 for null, 1 when the value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<ZMTextConfig>().createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested config in place, right after its flag, because the constructor
            // reads it from that exact spot.
            title.writeToParcel(parcel, flags)
        }
        if (slot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            slot.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            return Slot(parcel)
        }

        /**
         * The array comes back full of nulls, and the caller fills the slots.
         */
        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }

}
