/*
 * Pairs a serial number with a text, both nullable strings from the JSON keys SerialNumber and
 * Text, and passes them through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UniversalListItem(
    @SerializedName("SerialNumber")
    val serialNumber:String? = null,
    @SerializedName("Text")
    val text:String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes serialNumber before text, which is the order the Parcel constructor reads them.
     * Reordering either side would swap the two values on arrival.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UniversalListItem> {
        override fun createFromParcel(parcel: Parcel): UniversalListItem {
            return UniversalListItem(parcel)
        }

        override fun newArray(size: Int): Array<UniversalListItem?> {
            return arrayOfNulls(size)
        }
    }


}
