package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AdCarouselDataItem(

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("Data")
	val data: JsonElement? = null
) : Parcelable {
	/**
	 * Reads type then data, the same order writeToParcel uses.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(AdCarouselDataItem::class.java.classLoader) as JsonElement?
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		// writeValue can only store a type Parcel recognises; the read side casts whatever comes
		// back to JsonElement.
		parcel.writeValue(data)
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
