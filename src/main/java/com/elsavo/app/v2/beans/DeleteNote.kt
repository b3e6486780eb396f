/*
 * Holds a note's text and image path as read by Gson and parcels both strings in a fixed order.
 * DeleteAccountMeta writes and reads each of its notes through this type.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteNote(
    @SerializedName("Text") val text:String?,
    @SerializedName("ImagePath") var imagePath:String?
) : Parcelable {
    /**
     * Reads the text and then the image path, matching writeToParcel, and nulls come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteNote> {
        override fun createFromParcel(parcel: Parcel): DeleteNote {
            return DeleteNote(parcel)
        }

        override fun newArray(size: Int): Array<DeleteNote?> {
            return arrayOfNulls(size)
        }
    }
}
