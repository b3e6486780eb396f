/*
 * Wraps an optional ParchiCartResponse under the JSON key "response" for Gson and parcels it as an
 * int presence flag, 1 or 0, followed by the response's own fields when present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiCartPOJO(
	@SerializedName("response")
	val response : ParchiCartResponse? = null): Parcelable {
	/**
	 * Reads the flag written by writeToParcel; on 1 the nested CREATOR reads the response's fields
	 * starting at the current parcel position.
	 */
	constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiCartResponse.CREATOR.createFromParcel(parcel)
	) {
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

	companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParchiCartPOJO> = object : Parcelable.Creator<ParchiCartPOJO> {
            override fun createFromParcel(parcel: Parcel): ParchiCartPOJO {
                return ParchiCartPOJO(parcel)
            }

            override fun newArray(size: Int): Array<ParchiCartPOJO?> {
                return arrayOfNulls(size)
            }
        }
	}
}
