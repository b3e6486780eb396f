/*
 * Holds a heading and an optional list of IconTextPair details, read by Gson from Heading and
 * Details. The list is parcelled element by element through IconTextPair's own writer and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class USPS(
    @SerializedName("Heading")
    val heading:String? = null,
    @SerializedName("Details")
    val detail:List<IconTextPair>?  = null

):Parcelable {
    // The list is preceded by a 0/1 presence flag and its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Example: a two-item list arrives as 1, 2, then two IconTextPair records. The size
            // presizes the ArrayList and sets how many records are read.
            val size = parcel.readInt()
            ArrayList<IconTextPair>(size).apply {
                repeat(size) {
                    add(IconTextPair.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    /**
     * Writes the heading, then either 0 for a null list or 1, the size and each item in order. An
     * empty list writes 1 and 0, so it comes back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        if(detail == null){
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(detail.size)
            detail.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<USPS> {
        override fun createFromParcel(parcel: Parcel): USPS {
            return USPS(parcel)
        }

        override fun newArray(size: Int): Array<USPS?> {
            return arrayOfNulls(size)
        }
    }


}
