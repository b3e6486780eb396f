/*
 * Carries the contact being verified between Android components by flattening its six nullable
 * strings into a Parcel and rebuilding them in the same order.
 */
package com.application.services.partner.screens.verifycontactdetails.model

import android.os.Parcel
import android.os.Parcelable

data class VerifyContactDetailsData(
    val value: String?,
    val title: String?,
    val subtitle: String?,
    val resendUrl: String?,
    val type: String?,
    val imageUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Must write fields in exactly the order the Parcel constructor reads them, since parcel
     * strings are read by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(resendUrl)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this factory through the static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<VerifyContactDetailsData> {
        override fun createFromParcel(parcel: Parcel): VerifyContactDetailsData {
            return VerifyContactDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<VerifyContactDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
