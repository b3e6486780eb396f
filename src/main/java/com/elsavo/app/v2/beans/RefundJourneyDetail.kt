/*
 * Holds one image, text and value triple that Gson fills from the JSON keys Image, Text and Value,
 * and lets it pass between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundJourneyDetail(

	@field:SerializedName("Image")
	val image: String? = null,

	@field:SerializedName("Text")
	val text: String? = null,

	@field:SerializedName("Value")
	val value: String? = null
) : Parcelable {
	/**
	 * Reads the three strings in the order writeToParcel writes them; changing either order would
	 * put values in the wrong fields.
	 */
	constructor(parcel: Parcel) : this(
	parcel.readString(),
	parcel.readString(),
	parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
		parcel.writeString(text)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RefundJourneyDetail> {
		override fun createFromParcel(parcel: Parcel): RefundJourneyDetail {
			return RefundJourneyDetail(parcel)
		}

		override fun newArray(size: Int): Array<RefundJourneyDetail?> {
			return arrayOfNulls(size)
		}
	}
}
