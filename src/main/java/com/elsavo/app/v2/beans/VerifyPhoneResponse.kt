/*
 * Carries a call-to-action plus three tracking and password payloads kept as raw Gson JsonElement
 * trees, so their inner shape is not fixed here. Parcelling stores the action as a nested
 * Parcelable and each JSON tree as its JSON text. The Parcel constructor parses them back in the
 * same field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class VerifyPhoneResponse(
    @field:SerializedName("ActionData")
    val action: CTAAction? = null,
    @field:SerializedName("OTPTrackingParams")
    val otpTrackingParams: JsonElement? = null,
    @field:SerializedName("PasswordTrackingParams")
    val passwordTrackingParams: JsonElement? = null,
    @field:SerializedName("ForgetPasswordParams")
        val forgetPasswordParams: JsonElement? = null
) : Parcelable {
    /**
     * Example: a tracking tree {"k":1} is written as the string {"k":1} and parsed back into an
     * equal tree. A null field is written as a null string, and the let leaves it null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(VerifyPhoneResponse::class.java.classLoader),
            parcel.readString()?.let { JsonParser().parse(it) },
            parcel.readString()?.let { JsonParser().parse(it) },
            parcel.readString()?.let { JsonParser().parse(it) },
            ) {
    }

    /**
     * writeParcelable and writeString both record null themselves, so no presence flags are written
     * here, unlike the sibling beans.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
        parcel.writeString(otpTrackingParams?.toString())
        parcel.writeString(passwordTrackingParams?.toString())
        parcel.writeString(forgetPasswordParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyPhoneResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyPhoneResponse {
            return VerifyPhoneResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyPhoneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
