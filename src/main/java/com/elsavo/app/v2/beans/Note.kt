/*
 * Holds a header and a list of NoteItems. The header string is written first, then the list with
 * its presence flag and size. Each item writes its own three strings inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Note(

	@field:SerializedName("Header")
	val header: String?=null,

	@field:SerializedName("NoteItems")
	val noteItems: List<NoteItems>? = null
) :Parcelable{
	// The list is preceded by a presence flag (0 = null) and its size
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<NoteItems>(size)
			// Each item is rebuilt through NoteItems.CREATOR, which reads exactly the three
			// strings that NoteItems.writeToParcel emits. Any change there shifts everything after
			// it in this parcel.
			repeat(size) { list.add(NoteItems.CREATOR.createFromParcel(parcel)) }
			list
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(header)
		val items = noteItems
		// A null list writes only the flag 0, while an empty list writes 1 and 0 and reads back as
		// an empty list.
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			for (item in items) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Note> {
		override fun createFromParcel(parcel: Parcel): Note {
			return Note(parcel)
		}

		override fun newArray(size: Int): Array<Note?> {
			return arrayOfNulls(size)
		}
	}

}
