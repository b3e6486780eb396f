/*
 * Wraps an optional RegularBuysResponse from the JSON key response and writes it to a Parcel as a
 * 0/1 flag, followed by the response's own fields when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegularBuysPOJO(

	@field:SerializedName("response")
	private val response: RegularBuysResponse? = null
) : Parcelable {
	/**
	 * A 0 flag yields a null response without reading further, which matches writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else RegularBuysResponse.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RegularBuysPOJO> {
		override fun createFromParcel(parcel: Parcel): RegularBuysPOJO {
			return RegularBuysPOJO(parcel)
		}

		override fun newArray(size: Int): Array<RegularBuysPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
