/*
 * Carries a phone number and an email, which Gson reads from the PhoneNumber and Email keys,
 * across a Parcel. The phone number is written first and the email second, and createFromParcel
 * must read them in that order because a Parcel stores values by position, not by name.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contact us.
 *
 * @property phoneNo pass phone number
 * @property email pass email
 */
data class ContactUs (
    @SerializedName("PhoneNumber") val phoneNo: String?,
    @SerializedName("Email") val email : String?
        ) : Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNo)
        out.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<ContactUs> {
        override fun createFromParcel(parcel: Parcel): ContactUs {
            return ContactUs(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactUs?> {
            return arrayOfNulls(size)
        }
    }
}
