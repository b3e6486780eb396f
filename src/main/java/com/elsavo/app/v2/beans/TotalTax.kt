/*
 * Holds a title and an amount, both kept as nullable strings and filled by Gson from the JSON keys
 * Title and Amount, so the pair can be passed between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalTax (
    @SerializedName("Title")
    private val title:String? = null,

    @SerializedName("Amount")
    private val amount:String? = null

):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes title then amount, which is the order the Parcel constructor reads them, so both
     * sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalTax> {
        override fun createFromParcel(parcel: Parcel): TotalTax {
            return TotalTax(parcel)
        }

        override fun newArray(size: Int): Array<TotalTax?> {
            return arrayOfNulls(size)
        }
    }


}
