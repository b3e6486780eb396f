/*
 * Pairs a type string with an untyped JSON payload, which Gson fills from the Type and Data
 * fields, and carries both through a Parcel as two strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AdCarouselDataItem(

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("Data")
	val data: JsonElement? = null
) : Parcelable {
	/**
	 * Reads type, then data, in write order; a null data string stays null, and any other string
	 * is parsed back by a new Gson instance.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		// data is stored as its JSON text; the read side parses it back into a JsonElement.
		parcel.writeString(data?.toString())
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AdCarouselDataItem> {
		override fun createFromParcel(parcel: Parcel): AdCarouselDataItem {
			return AdCarouselDataItem(parcel)
		}

		override fun newArray(size: Int): Array<AdCarouselDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
