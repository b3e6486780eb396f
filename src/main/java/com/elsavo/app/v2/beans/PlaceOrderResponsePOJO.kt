/*
 * Wraps a PlaceOrderResponse under the JSON key response, so the reply envelope parses into one
 * object that can be parcelled whole.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaceOrderResponsePOJO (
	@SerializedName("response")
	val response: PlaceOrderResponse?,
): Parcelable {
	/**
	 * Reads the int flag written by writeToParcel; 0 means no response, otherwise the nested
	 * response is read inline from the same parcel.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readInt().let { if (it == 0) null else PlaceOrderResponse.createFromParcel(parcel) }) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PlaceOrderResponsePOJO> {
		override fun createFromParcel(parcel: Parcel): PlaceOrderResponsePOJO {
			return PlaceOrderResponsePOJO(parcel)
		}

		override fun newArray(size: Int): Array<PlaceOrderResponsePOJO?> {
			return arrayOfNulls(size)
		}
	}
}
