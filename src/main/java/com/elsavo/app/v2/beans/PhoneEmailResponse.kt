/*
 * Holds a phone and an email string from the JSON keys Phone and Email and parcels them as two
 * strings. Parcel.writeString accepts null and readString returns it, so no presence flags are
 * needed.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneEmailResponse(
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("Email") val email: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneEmailResponse> {
            override fun createFromParcel(parcel: Parcel): PhoneEmailResponse {
                // Arguments are read in write order, phone first and then email; swapping them
                // would silently exchange the two values.
                return PhoneEmailResponse(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PhoneEmailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
