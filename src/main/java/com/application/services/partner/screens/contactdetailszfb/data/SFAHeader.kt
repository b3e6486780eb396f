/*
 * Pairs a title and a button, each an optional SFAComponent, for Gson to fill and for Parcels to
 * carry. Each component is written behind a 0/1 presence marker, and the Parcel constructor reads
 * the markers and components back in the same title-then-button order.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SFAHeader(
    @SerializedName("title") @Expose val title: SFAComponent?,
    @SerializedName("button") @Expose val button: SFAComponent?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    /**
     * A header that has only a button writes 0 for the title and then 1 followed by the button's
     * fields, so the reader moves straight on to the button.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SFAHeader> {
        override fun createFromParcel(parcel: Parcel): SFAHeader {
            return SFAHeader(parcel)
        }

        override fun newArray(size: Int): Array<SFAHeader?> {
            return arrayOfNulls(size)
        }
    }
}
