/*
 * Holds one row of label, value and icon URL, filled from JSON and carried across Parcels as three
 * strings. Both directions use the same label, value, icon order. Parcel strings may be null, so
 * no presence flags are needed.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NEFTItemDetail(
        @SerializedName("Label") val label: String? = null,
        @SerializedName("Value") val value: String? = null,
        @SerializedName("IconUrl") val iconUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NEFTItemDetail(label=$label, value=$value, iconUrl=$iconUrl)"
    }

    companion object CREATOR : Parcelable.Creator<NEFTItemDetail> {
        override fun createFromParcel(parcel: Parcel): NEFTItemDetail {
            // The Parcel stores no field names, so reads must follow the write order. Swapping two
            // reads would quietly swap label and value.
            return NEFTItemDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<NEFTItemDetail?> {
            return arrayOfNulls(size)
        }
    }
}
