/*
 * Wraps an optional ParchiLandingResponse under the JSON key "response" so Gson can parse it and
 * it can be sent through a Parcel as a presence flag plus the nested fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiLandingPOJO(
	@SerializedName("response")
	val response: ParchiLandingResponse? = null) : Parcelable {
	constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiLandingResponse.CREATOR.createFromParcel(parcel)
	) {
	}

	/**
	 * The flag is written before the nested fields because the constructor reads it first to
	 * decide whether to call ParchiLandingResponse.CREATOR.
	 */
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
        val CREATOR: Parcelable.Creator<ParchiLandingPOJO> = object : Parcelable.Creator<ParchiLandingPOJO> {
            override fun createFromParcel(parcel: Parcel): ParchiLandingPOJO {
                return ParchiLandingPOJO(parcel)
            }

            override fun newArray(size: Int): Array<ParchiLandingPOJO?> {
                return arrayOfNulls(size)
            }
        }
	}
}
