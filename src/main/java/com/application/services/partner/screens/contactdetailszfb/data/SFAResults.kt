package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.login.Country
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Verification result; makeCall and the success api are optional and carry presence markers in the
 * parcel.
 */
data class SFAResults(
    @SerializedName("hash") @Expose val hash: String?,
    @SerializedName("message_uuid") @Expose val messageUUID: String?,
    @SerializedName("make_call") @Expose val makeCall: Boolean?,
    @SerializedName("entity") @Expose val entity: String?,
    @SerializedName("auth_verification_type") @Expose val authVerificationType: String?,
    @SerializedName("success_api") @Expose val logoutAllDeviceVerifyAPI: URLString? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) URLString.CREATOR.createFromParcel(parcel) else null,
    )

    /** The api to call once the verification succeeds ("success_api"), under the name the SFA observers read. */
    val successApi: URLString?
        get() = logoutAllDeviceVerifyAPI

    /** The countries the phone field may pick from ("country_list"; not carried in the parcel). */
    @SerializedName("country_list") @Expose var countryList: List<Country>? = null

    /** Whether the verified contact is a new user ("is_new_user"; not carried in the parcel). */
    @SerializedName("is_new_user") @Expose var isNewUser: Boolean? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(messageUUID)
        // A leading 0/1 marks whether the flag is present, followed by its value as 0/1
        if (makeCall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (makeCall) 1 else 0)
        }
        parcel.writeString(entity)
        parcel.writeString(authVerificationType)
        // Same presence-marker layout as makeCall, with the URLString written inline after a 1.
        if (logoutAllDeviceVerifyAPI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logoutAllDeviceVerifyAPI.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SFAResults> {
        override fun createFromParcel(parcel: Parcel): SFAResults? = SFAResults(parcel)

        override fun newArray(size: Int): Array<SFAResults?> {
            return arrayOfNulls(size)
        }
    }
}
