/*
 * Holds a title and subtitle taken from Gson's "Title" and "Subtitle" keys and parcels them as two
 * strings in that order. The Parcel constructor must read them in the same order, because swapping
 * the reads would swap the values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NonEligibleMeta(

	@field:SerializedName("Title")
	val title: String?,

	@field:SerializedName("Subtitle")
	val subtitle: String?
):Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(subtitle)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NonEligibleMeta> {
		override fun createFromParcel(parcel: Parcel): NonEligibleMeta {
			return NonEligibleMeta(parcel)
		}

		override fun newArray(size: Int): Array<NonEligibleMeta?> {
			return arrayOfNulls(size)
		}
	}
}
