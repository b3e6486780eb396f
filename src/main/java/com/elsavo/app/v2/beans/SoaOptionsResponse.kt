/*
 * Groups the parts of a statement options reply as Gson fills them: header, utility, option list,
 * notes and footer. Each nested object is parcelled inline through its own writeToParcel and read
 * back through its CREATOR. The order header, utility, options, notes, footer must therefore match
 * in writeToParcel and in the Parcel constructor. One wrong or missing read shifts every value
 * after it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaOptionsResponse(
    @SerializedName("Header")
    val header: SoaHeader?= null,

    @SerializedName("Utility")
    val soaUtility: SoaUtility?= null,

    @SerializedName("Options")
    val soaOptions: List<SoaOption>?= null,

    @SerializedName("Notes")
    val note: Note?= null,

    @SerializedName("Footer")
    val footer: SoaFooter?= null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SoaHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SoaUtility.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The count comes straight after the presence flag. For example, a list of two options
            // is written as 1, 2, followed by each option's fields in turn.
            val size = parcel.readInt()
            val list = ArrayList<SoaOption>(size)
            repeat(size) { list.add(SoaOption.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else Note.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SoaFooter.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (soaUtility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            soaUtility.writeToParcel(parcel, flags)
        }
        // An empty list still writes 1 followed by a count of 0. It reads back as an empty list,
        // so it stays distinct from null.
        if (soaOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soaOptions.size)
            for (option in soaOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        if (note == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            note.writeToParcel(parcel, flags)
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoaOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): SoaOptionsResponse {
            return SoaOptionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SoaOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
