/*
 * Holds the result of a login: phone number, a reset-password flag, an outlet id and a follow-up
 * CTAAction, parsed by Gson and made Parcelable. Fields go into the parcel in declaration order,
 * with the nullable Boolean and Long each preceded by a presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class LoginResponse(
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("ResetPassword")
    val resetPassword: Boolean? = null,
    @SerializedName("OutletId")
    val outletId: Long? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    /**
     * For resetPassword = true the parcel holds 1 then 1, which reads back as true. False holds 1
     * then 0, and null holds only 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readParcelable(LoginResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // nullable values are written as a presence flag followed by the value
        if (resetPassword == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (resetPassword) 1 else 0)
        }
        // writeLong stores the full 64-bit id after the flag, matched by readLong in the parcel
        // constructor.
        if (outletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(outletId)
        }
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel) = LoginResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LoginResponse?>(size)
    }
}
