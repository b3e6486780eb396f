/*
 * Holds title, body and image-path text, which Gson reads from lower-case keys unlike the other
 * beans here, and parcels them as three strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NonServiceabilityAsset(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("body")
	val body: String? = null,

	@field:SerializedName("imagePath")
	val imagePath: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * The write order title, body, imagePath must match the constructor's reads. A null field
	 * survives the round trip as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(body)
		parcel.writeString(imagePath)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NonServiceabilityAsset> {
		override fun createFromParcel(parcel: Parcel): NonServiceabilityAsset {
			return NonServiceabilityAsset(parcel)
		}

		override fun newArray(size: Int): Array<NonServiceabilityAsset?> {
			return arrayOfNulls(size)
		}
	}
}
