/*
 * Holds a privacy link's title and URL, read from JSON by Gson, and parcels both nullable strings
 * for passing between Android components.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrivacyInfo (

	@SerializedName("title") @Expose val title : String?,
	@SerializedName("privacy_url") @Expose val privacyUrl : String?
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<PrivacyInfo> {
		override fun createFromParcel(parcel: Parcel) = PrivacyInfo(
			parcel.readString(),
			parcel.readString()
		)

		override fun newArray(size: Int): Array<PrivacyInfo?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	/**
	 * Title must be written before privacyUrl, because createFromParcel reads them back in that
	 * order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(privacyUrl)
	}
}
