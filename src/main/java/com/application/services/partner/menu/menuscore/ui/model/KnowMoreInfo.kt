/*
 * Carries the content of a know-more item: title, image link, header text, a list of notes and an
 * action button. Gson fills it from JSON by the serialized names, and it moves between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must use the same field
 * order: three strings, then the notes block, then the button.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ButtonData
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KnowMoreInfo(
    @Expose
    @SerializedName("title")
    val title: String?,


    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,


    @Expose
    @SerializedName("headerText")
    val headerText: String?,


    @Expose
    @SerializedName("notes")
    val notes: List<AppMessage>?,


    @Expose
    @SerializedName("btnData")
    val actionBtnData: ButtonData?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, and readNotes consumes the whole notes
     * block before the button is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readNotes(parcel),
        parcel.readParcelable(KnowMoreInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(headerText)
        // presence flag, then size, then each note
        if (notes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notes.size)
            for (note in notes) {
                parcel.writeParcelable(note, flags)
            }
        }
        parcel.writeParcelable(actionBtnData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KnowMoreInfo> {
        override fun createFromParcel(parcel: Parcel): KnowMoreInfo {
            return KnowMoreInfo(parcel)
        }

        override fun newArray(size: Int): Array<KnowMoreInfo?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readNotes(parcel: Parcel): List<AppMessage>? {
            // A flag of 0 means nothing else was written for the notes, so reading stops here and
            // the next value read is the button.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<AppMessage?>(size)
            for (index in 0 until size) {
                // Each note is read with this class's loader, so a size of 2 reads two parcelables
                // after the flag and size ints.
                list.add(parcel.readParcelable<AppMessage>(KnowMoreInfo::class.java.classLoader))
            }
            return list as List<AppMessage>
        }
    }
}
