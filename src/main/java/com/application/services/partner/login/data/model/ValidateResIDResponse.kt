/*
 * Holds the result of validating a res ID as parsed by Gson: status and message, name and address,
 * phone and email titles and hints, a default country, helpline contact fields and whether the
 * number exists. It is also a Parcelable. The Parcel constructor reads thirteen values in the
 * order writeToParcel writes them. The nullable numberExists Boolean is encoded as a presence flag
 * followed by the value.
 */
package com.application.services.partner.login.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.login.Country
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidateResIDResponse(
	@Expose
	@SerializedName("status")
	val status: String?,
	@Expose
	@SerializedName("message")
	val message: String?,
	@Expose
	@SerializedName("name")
	val resName: String?,
	@Expose
	@SerializedName("address")
	val resAddress: String?,
	@Expose
	@SerializedName("phone_title")
	val phoneTitle: String?,
	@Expose
	@SerializedName("email_title")
	val emailTitle: String?,
	@Expose
	@SerializedName("phone_hint")
	val phoneHint: String?,
	@Expose
	@SerializedName("email_hint")
	val emailHint: String?,
	@Expose
	@SerializedName("res_default_country_data")
	val country: Country?,
	@Expose
	@SerializedName("helpline_number")
	val helplineNumber: String? = null,
	@Expose
	@SerializedName("helpline_email")
	val helplineEmailAddress: String? = null,
	@Expose
	@SerializedName("helpline_subject")
	val helplineEmailSubject: String? = null,
	@Expose
	@SerializedName("helpline_body")
	val helplineEmailBody: String? = null,
	@Expose
	@SerializedName("numberExists")
	val isNumberExist: Boolean?
) : Parcelable {
	/**
	 * The final read pair decodes the Boolean: a 0 flag means null, otherwise the next int is the
	 * value, with nonzero read as true.
	 */
	constructor(source: Parcel) : this(
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readParcelable(ValidateResIDResponse::class.java.classLoader),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),

		if (source.readInt() == 0) null else source.readInt() != 0)

	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	override fun describeContents() = 0

	/**
	 * Must mirror the Parcel constructor's order exactly, including country sitting between the
	 * hints and the helpline fields.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(status)
		dest.writeString(message)
		dest.writeString(resName)
		dest.writeString(resAddress)
		dest.writeString(phoneTitle)
		dest.writeString(emailTitle)
		dest.writeString(phoneHint)
		dest.writeString(emailHint)
		dest.writeParcelable(country, flags)
		dest.writeString(helplineNumber)
		dest.writeString(helplineEmailAddress)
		dest.writeString(helplineEmailSubject)
		dest.writeString(helplineEmailBody)

		// A present value is written as a 1 flag followed by the value.
		dest.writeInt(isNumberExist?.let {
			// The argument of the outer writeInt is evaluated first, so this flag lands before the
			// value: true writes 1, 1, false writes 1, 0, and null skips the block and writes only
			// 0.
			dest.writeInt(1)
			if(it) 1 else 0
		} ?: 0)

	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<ValidateResIDResponse> =
			object : Parcelable.Creator<ValidateResIDResponse> {
				override fun createFromParcel(source: Parcel): ValidateResIDResponse =
					ValidateResIDResponse(source)

				override fun newArray(size: Int): Array<ValidateResIDResponse?> =
					arrayOfNulls(size)
			}
	}
}
