/*
 * Holds a location's latitude, longitude, heading and subheading, filled by Gson and passed
 * between components as a Parcel. Fields go into the parcel in the order latitude, heading,
 * subheading, longitude, and the Parcel constructor must read them in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddressData(

	@field:SerializedName("Latitude")
	val latitude: Double? = null,

	@field:SerializedName("LocationHeading")
	val locationHeading: String? = null,

	@field:SerializedName("LocationSubHeading")
	val locationSubHeading: String? = null,

	@field:SerializedName("Longitude")
	val longitude: Double? = null
) : Parcelable {
	// Coordinates are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readDouble() else null
	) {
	}

	/**
	 * The strings need no flag because writeString records null itself; the doubles are written as
	 * primitives, so the flag is what keeps null apart from a value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val latitude = latitude
		if (latitude == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(latitude)
		}
		parcel.writeString(locationHeading)
		parcel.writeString(locationSubHeading)
		val longitude = longitude
		if (longitude == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(longitude)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AddressData> {
		override fun createFromParcel(parcel: Parcel): AddressData {
			return AddressData(parcel)
		}

		override fun newArray(size: Int): Array<AddressData?> {
			return arrayOfNulls(size)
		}
	}
}
