/*
 * Holds one line of note text with its serial number and text color, parcelled as three strings
 * and used as list elements inside Note.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NoteItems(

	@field:SerializedName("SerialNumber")
	val serialNumber: String? = null,

	@field:SerializedName("Text")
	val text: String? = null,

	@field:SerializedName("TextColor")
	val textColor: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Note writes these fields inline and reads them back through CREATOR, so the number and order
	 * of strings here must stay in step with the Parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(serialNumber)
		parcel.writeString(text)
		parcel.writeString(textColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NoteItems> {
		override fun createFromParcel(parcel: Parcel): NoteItems {
			return NoteItems(parcel)
		}

		override fun newArray(size: Int): Array<NoteItems?> {
			return arrayOfNulls(size)
		}
	}
}
