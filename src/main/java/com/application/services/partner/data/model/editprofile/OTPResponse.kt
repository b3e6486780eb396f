/*
 * Models the OTP API reply, with status, message, OTP metadata, hash results and a two-factor
 * type, for Gson parsing and Parcelable transport. Strings are written directly, while each
 * nullable object or Int is preceded by a 1 or 0 presence flag. The CREATOR rebuilds the fields by
 * position in that same order.
 */
package com.application.services.partner.data.model.editprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OTPResponse(
    @SerializedName("status")
    @Expose
    private val status: String?,

    @SerializedName("message")
    @Expose
    private val message: String?,

    @SerializedName("metadata")
    @Expose
    private val otpMetaData: OTPMetaData?,

    @SerializedName("results")
    @Expose
    private val otpResults: HashData?,

	@SerializedName("2fa_type")
	@Expose
	private val twoFactorAuthType: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeInt(otpMetaData?.let { 1 } ?: 0)
        otpMetaData?.writeToParcel(parcel, flags)
        parcel.writeInt(otpResults?.let { 1 } ?: 0)
        otpResults?.writeToParcel(parcel, flags)
		// The Int needs its own flag because writeInt cannot store null; for example, type 2 is
		// written as 1 then 2, and null as a single 0.
		parcel.writeInt(twoFactorAuthType?.let { 1 } ?: 0)
		twoFactorAuthType?.let{parcel.writeInt(it)}
    }

    override fun describeContents(): Int {
        return 0
    }

	companion object {
		/**
		 * These are the known values of twoFactorAuthType, and the field itself is null when the
		 * JSON leaves it out.
		 */
		const val twoFactorAuthTypeNone = 1
		const val twoFactorAuthTypePhone = 2
		const val twoFactorAuthTypeEmail = 3

        @JvmField
        val CREATOR: Parcelable.Creator<OTPResponse> = object : Parcelable.Creator<OTPResponse> {
            override fun createFromParcel(parcel: Parcel): OTPResponse {
                return OTPResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else it.run { OTPMetaData.CREATOR.createFromParcel(parcel) }
                    },
                    parcel.readInt().let {
                        if (it == 0) null
                        else it.run { HashData.CREATOR.createFromParcel(parcel) }
                    },
                    parcel.readInt().let {
                        if (it == 0) null
                        else it.run { parcel.readInt() }
                    }
                )
            }

            override fun newArray(size: Int): Array<OTPResponse?> {
                return arrayOfNulls(size)
            }
        }
	}
}
