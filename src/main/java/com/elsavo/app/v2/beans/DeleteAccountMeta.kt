/*
 * Holds account-deletion data read by Gson (reasons, notes, a raw JSON popup and a delete flag)
 * and parcels it. writeToParcel and the parcel constructor go through the four fields in the same
 * order, each one behind a presence int. The two lists pass each item to the writeToParcel and
 * CREATOR of Reason and DeleteNote.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class DeleteAccountMeta(@SerializedName("Reasons") val reasonList: List<Reason>?,
                             @SerializedName("Notes") val notes: List<DeleteNote>?,
                             @SerializedName("SuccessModalPopup") val successModalPopup: JsonElement? = null,
                             @SerializedName("AllowDelete") val allowDelete: Boolean? = null) :
    Parcelable {
    // Nullable values are stored as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Reason.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DeleteNote.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else JsonParser().parse(parcel.readString()),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * For a list of two reasons this writes 1 and 2, then each reason's own fields. A null list
     * writes only 0, so the reader never looks for a size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reasonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonList.size)
            for (reason in reasonList) {
                reason.writeToParcel(parcel, flags)
            }
        }
        if (notes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notes.size)
            for (note in notes) {
                note.writeToParcel(parcel, flags)
            }
        }
        // The JSON element is stored as its JSON text, so the reader must use the same order and
        // parse it back.
        if (successModalPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(successModalPopup.toString())
        }
        if (allowDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as an int after the presence 1, so true becomes 1 and false
            // becomes 0. The reader treats any nonzero int as true.
            parcel.writeInt(if (allowDelete) 1 else 0)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteAccountMeta> {
        override fun createFromParcel(parcel: Parcel): DeleteAccountMeta {
            return DeleteAccountMeta(parcel)
        }

        override fun newArray(size: Int): Array<DeleteAccountMeta?> {
            return arrayOfNulls(size)
        }
    }
}
