/*
 * Holds the pre-login screen settings parsed by Gson from the JSON keys on each field, and carries
 * them between Android components as a Parcelable. The Parcel constructor reads values in exactly
 * the order writeToParcel writes them. Nullable lists and the help-center data are preceded by a
 * presence flag, and booleans travel as 0/1 ints. CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.application.services.partner.login.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.NoOutletConfig
import com.application.services.partner.data.model.TosData
import com.application.services.partner.data.model.login.Country
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreLoginData(
	@Expose
	@SerializedName("login_text")
	val loginText: String?,
	@Expose
	@SerializedName("sign_up_text")
	val signUpText: String?,
	@Expose
	@SerializedName("tos_data")
	val tosData: TosData?,
	@Expose
	@SerializedName("carousel_data")
	val preLoginCarousel: List<LoginCarouselItem>?,
	@Expose
	@SerializedName("helpcenter_data")
	val helpCenterData: HelpCenterData?,
	@Expose
	@SerializedName("device_country_info")
	val deviceCountry: Country?,
	@Expose
	@SerializedName("show_email_login")
	val isEmailLoginEnabled: Boolean,
	@Expose
	@SerializedName("show_google_login")
	val isGoogleLoginEnabled: Boolean,
	@Expose
	@SerializedName("is_oauth_enabled")
	val shouldUseOAuthLogin: Boolean,
	@Expose
	@SerializedName("no_outlet_config")
	val noOutletConfig: NoOutletConfig?,
	@Expose
	@SerializedName("ivr_country_codes")
	val ivrCountries: List<Int>?,

	) : Parcelable {
	// Nullable lists and the help-center data are preceded by a 0/1 presence flag.
	constructor(source: Parcel) : this(
		source.readString(),
		source.readString(),
		source.readParcelable(PreLoginData::class.java.classLoader),
		if (source.readInt() == 0) null else List(source.readInt()) { LoginCarouselItem.CREATOR.createFromParcel(source) },
		if (source.readInt() == 0) null else HelpCenterData.CREATOR.createFromParcel(source),
		source.readParcelable(PreLoginData::class.java.classLoader),
		source.readInt() != 0,
		source.readInt() != 0,
		source.readInt() != 0,
		source.readParcelable(PreLoginData::class.java.classLoader),
		if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() }
	)

	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	override fun describeContents() = 0

	/**
	 * The write order here must match the Parcel constructor value for value; adding or moving a
	 * field in one without the other shifts every later read.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(loginText)
			writeString(signUpText)
			writeParcelable(tosData, flags)
			// Items are written inline with their own writeToParcel rather than writeParcelable,
			// which is why the reader calls LoginCarouselItem.CREATOR directly; two items give 1,
			// 2, item, item, and null gives a lone 0.
			if (preLoginCarousel == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(preLoginCarousel.size)
				for (item in preLoginCarousel) {
					item.writeToParcel(this, flags)
				}
			}
			// Written inline after a 1 flag, matching the reader's direct HelpCenterData.CREATOR
			// call.
			if (helpCenterData == null) {
				writeInt(0)
			} else {
				writeInt(1)
				helpCenterData.writeToParcel(this, flags)
			}
			writeParcelable(deviceCountry, flags)
			// The three login flags go out as 1 or 0 and come back as "!= 0".
			writeInt(
				(if (isEmailLoginEnabled) 1 else 0))
			writeInt(
				(if (isGoogleLoginEnabled) 1 else 0))
			writeInt(
				(if (shouldUseOAuthLogin) 1 else 0))
			writeParcelable(noOutletConfig, flags)
			// A list such as [91, 971] becomes 1, 2, 91, 971; null becomes just 0.
			if (ivrCountries == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(ivrCountries.size)
				for (code in ivrCountries) {
					writeInt(code)
				}
			}
		}
	}

	companion object {


		@JvmField
		val CREATOR: Parcelable.Creator<PreLoginData> = object : Parcelable.Creator<PreLoginData> {
			override fun createFromParcel(source: Parcel): PreLoginData = PreLoginData(source)
			override fun newArray(size: Int): Array<PreLoginData?> = arrayOfNulls(size)
		}
	}
}
